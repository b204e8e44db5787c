/*
 * Fingerprint authentication callback that starts a sensor read with a crypto object. It forwards
 * errors, hints and failures to the attached PinCheckPresenter as strings. On success it uses the
 * authenticated cipher to decode the PIN stored in preferences, then passes that PIN on. The
 * presenter must be set with setPresenter before startAuth, because every callback calls it, and
 * cancel stops the read started by the latest startAuth.
 */
package com.obrilix.obrilix.rest.ui.pin.presenter;

import android.content.Context;
import android.os.Build;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.obrilix.obrilix.rest.utils.encryption.CryptoUtils;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import javax.crypto.Cipher;

public class FingerprintHelper extends FingerprintManagerCompat.AuthenticationCallback {

    private Context mContext;
    private CancellationSignal mCancellationSignal;
    private Preferences mPreferences;
    private CryptoUtils mCryptoUtils;
    private PinCheckPresenter mPresenter;

    FingerprintHelper(Context context, Preferences preferences) {
        mContext = context;
        mPreferences = preferences;

        // CryptoUtils is obtained only on API 23 and above.
        if (Build.VERSION.SDK_INT >= 23) {
            mCryptoUtils = CryptoUtils.get(context);
        }
    }

    void startAuth(FingerprintManagerCompat.CryptoObject cryptoObject) {
        // A new signal for each read, so cancel affects only the most recent authentication.
        mCancellationSignal = new CancellationSignal();
        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat
                .from(mContext);
        // This object is passed as the callback, with no flags and no handler.
        fingerprintManager.authenticate(cryptoObject,
                0,
                mCancellationSignal,
                this,
                null);
    }

    public void cancel() {
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId,
                                      CharSequence helpString) {
        mPresenter.onAuthenticationError(helpString.toString());
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        mPresenter.onAuthenticationHelp(helpString.toString());
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        // The cipher comes from the crypto object unlocked by the successful read, and it decodes
        // the encoded PIN held in preferences.
        Cipher cipher = result.getCryptoObject().getCipher();
        String encodedPin = mPreferences.getEncodedPin();
        String decodedPin = mCryptoUtils.decode(encodedPin, cipher);
        mPresenter.onAuthenticationSucceeded(decodedPin);
    }

    @Override
    public void onAuthenticationFailed() {
        mPresenter.onAuthenticationFailed();
    }

    public void setPresenter(PinCheckPresenter pinCheckPresenter) {
        mPresenter = pinCheckPresenter;
    }
}
