/*
 * Contract for showing or closing a PIN check and arming or cancelling fingerprint reading.
 */
package com.obrilix.obrilix.rest.ui.pin;

public interface PinCheckShower {

    boolean startPinCheck();
    boolean closePinCheck();

    void readyFingerprint();
    void cancelFingerprint();
}
