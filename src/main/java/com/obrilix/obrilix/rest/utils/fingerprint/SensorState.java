/*
 * Results of checkSensorState, which isSensorStateAt compares against the caller's expected value.
 */
package com.obrilix.obrilix.rest.utils.fingerprint;

public enum SensorState {
    NOT_SUPPORTED,
    NOT_BLOCKED,
    NO_FINGERPRINTS,
    READY,
}
