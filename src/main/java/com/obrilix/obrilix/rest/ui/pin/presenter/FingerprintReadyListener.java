/*
 * Callbacks that start and cancel the fingerprint sensor read.
 */
package com.obrilix.obrilix.rest.ui.pin.presenter;

public interface FingerprintReadyListener {
    void prepareSensor();
    void cancelSensor();
}
