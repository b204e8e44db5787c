/*
 * Reports how ready fingerprint sign-in is. checkSensorState tests, in order, whether hardware is
 * present, whether the keyguard is secure and whether fingerprints are enrolled. isSensorStateAt
 * compares that result with the state the caller expects. Every call queries the system again, and
 * only the Context is kept.
 */
package com.obrilix.obrilix.rest.utils.fingerprint;

import android.app.KeyguardManager;
import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

public class FingerprintUtils {

    private Context mContext;

    public FingerprintUtils(Context context) {
        mContext = context;
    }

    /**
     * Only checks that a sensor exists; enrollment and lock-screen state are left to
     * checkSensorState.
     */
    public boolean checkFingerprintCompatibility() {
        return FingerprintManagerCompat.from(mContext).isHardwareDetected();
    }

    private SensorState checkSensorState() {
        if (checkFingerprintCompatibility()) {
            KeyguardManager keyguardManager = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);

            // A null KeyguardManager does not return NOT_BLOCKED; it falls through to the
            // enrolled-fingerprint check instead.
            if (keyguardManager != null && !keyguardManager.isKeyguardSecure()) {
                return SensorState.NOT_BLOCKED;
            } else {
                if (!FingerprintManagerCompat.from(mContext).hasEnrolledFingerprints()) {
                    return SensorState.NO_FINGERPRINTS;
                } else {
                    return SensorState.READY;
                }
            }
        } else {
            return SensorState.NOT_SUPPORTED;
        }
    }

    public boolean isSensorStateAt(SensorState state) {
        return checkSensorState() == state;
    }
}
