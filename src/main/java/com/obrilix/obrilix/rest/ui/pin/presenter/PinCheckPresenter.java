/*
 * PIN check presenter that compares a four-digit entry, or a PIN decoded by a fingerprint read,
 * with the PIN stored in preferences. The stored PIN is loaded once on a new thread and cached,
 * with a loading indicator shown meanwhile. A match calls pinSuccess, which subclasses override,
 * and a mismatch starts vibration on the view. The presenter acts only while resumed and cancels
 * any running fingerprint read on pause and destroy; prepareSensor starts a read through a
 * FingerprintHelper that calls back into this class.
 */
package com.obrilix.obrilix.rest.ui.pin.presenter;

import android.content.Context;
import android.os.Build;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.utils.encryption.CryptoUtils;
import com.obrilix.obrilix.rest.utils.fingerprint.FingerprintUtils;
import com.obrilix.obrilix.rest.utils.fingerprint.SensorState;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PinCheckPresenter extends AbstractPinPresenter {

    private static final String TAG = PinCheckPresenter.class.getSimpleName();
    public static final String KEY_PASSWORD = "key_password";

    /**
     * Cached stored PIN; null until the first check loads it from preferences.
     */
    private String mPin;
    private Context mContext;
    private CryptoUtils mCryptoUtils;
    private FingerprintHelper mFingerprintHelper;
    private FingerprintUtils mFingerprintUtils;
    /**
     * True from onResume until onPause; it gates the loading indicator and drops a deferred check
     * that completes while paused.
     */
    private boolean mShouldDoing = false;

    public PinCheckPresenter(ObjectManager objectManager, Context context) {
        super(objectManager);
        mContext = context;
        mFingerprintUtils = objectManager.getFingerprintUtils();
        if (Build.VERSION.SDK_INT >= 23) {
            mCryptoUtils = CryptoUtils.get(context);
        }
    }

    @Override
    protected void startUpdate() {
    }

    @Override
    protected void checkedVersion(boolean mustUpdate) {
        Logger.log(TAG, "checkedVersion() called with: result = [" + mustUpdate + "]");
    }

    @Override
    public void viewIsReady() {
        super.viewIsReady();
        if (getPreferences().isUsingFingerprint() && isViewAttached()) {
            getView().showUsingFingerprint();
        }

        if (isViewAttached()) {
            getView().setHeadText(R.string.pin_enter_code);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        Logger.log(TAG, "destroy() called");
        cancelSensor();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing marks the presenter inactive and stops the sensor; onResume here does not
        // restart it.
        mShouldDoing = false;
        cancelSensor();
    }

    public void cancelSensor() {
        if (mFingerprintHelper != null) {
            mFingerprintHelper.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mShouldDoing = true;
    }

    @Override
    public void onButton(int i) {
        super.onButton(i);
        Logger.log(TAG, "onButton() called");
        // The base class has already added the digit, so checking starts only at four digits. A
        // fifth press leaves the length at 4, so the check runs again unless vibration is active.
        if (getCurrentCode().length() < 4) {
            return;
        }
        if (isVibration()) {
            return;
        }

        checkCurrentCode(false);
    }

    private void checkCurrentCode(boolean isFingerprint) {
        Logger.log(TAG, "checkCurrentCode() called");
        // The first check loads the PIN off the main thread; later checks use the cache and
        // compare at once.
        if (mPin == null) {
            if (isViewAttached() && mShouldDoing) {
                getView().startLoading();
            }
            Completable.create(emitter -> {
                mPin = getPreferences().getPin();
                emitter.onComplete();
            })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        // If the presenter paused while loading, the result is dropped, but mPin
                        // stays cached for the next attempt.
                        if (mShouldDoing) {
                            if (isViewAttached()) {
                                getView().stopLoading();
                            }
                            checkCode(isFingerprint);
                        }
                    }, throwable -> executeCryptoNullException());
        } else {
            checkCode(isFingerprint);
        }
    }

    private void checkCode(boolean isFingerprint) {
        // Exact string match against the cached PIN, e.g. "1234" equals "1234" but not "1243".
        if (getCurrentCode().toString().equals(mPin)) {
            pinSuccess(isFingerprint);
        } else {
            if (isViewAttached()) {
                getView().startVibration();
            }
        }
    }

    /**
     * Default success stops showing the pin screen, opens the drawer, then closes this view;
     * subclasses replace this step.
     */
    protected void pinSuccess(boolean isFingerprint) {
        Logger.log(TAG, "pinSuccess() called");
        getBackgroundUpdateListener().setShouldShowPinScreen(false);
        if (isViewAttached()) {
            getView().startDrawer();
        }
        if (isViewAttached()) {
            getView().finish();
        }
    }

    public void prepareSensor() {
        // A read starts only when fingerprint use is enabled and the sensor reports READY.
        if (!getPreferences().isUsingFingerprint()) {
            return;
        }
        if (mFingerprintUtils.isSensorStateAt(SensorState.READY)) {
            FingerprintManagerCompat.CryptoObject cryptoObject = mCryptoUtils.getCryptoObject();

            // A null crypto object shows a message asking for the PIN instead of starting a read.
            if (cryptoObject != null) {
                mFingerprintHelper = new FingerprintHelper(mContext, getPreferences());
                mFingerprintHelper.setPresenter(this);
                mFingerprintHelper.startAuth(cryptoObject);
            } else {
                if (isViewAttached()) {
                    getView().showFingerprintError("new fingerprint enrolled. enter pin again");
                }
            }
        }
    }

    @Override
    public void onErrorDeleteDevice(String message) {
        Logger.log(TAG, "onErrorDeleteDevice() called with: message = [" + message + "]");
    }

    @Override
    public void onAlarmMessage(AlarmEvent message) {
        Logger.log(TAG, "onAlarmMessage() called with: message = [" + message + "]");
    }

    public void onAuthenticationError(String error) {
        Logger.log(TAG, "onAuthenticationError() called with: error = [" + error + "]");
        if (isViewAttached()) {
            getView().showFingerprintError(error);
        }
    }

    public void onAuthenticationHelp(String help) {
        Logger.log(TAG, "onAuthenticationHelp() called with: help = [" + help + "]");
        if (isViewAttached()) {
            getView().showFingerprintError(help);
        }
    }

    public void onAuthenticationSucceeded(String decodedPin) {
        Logger.log(TAG, "onAuthenticationSucceeded() called");
        // A null decoded PIN is ignored, and the typed entry stays as it was.
        if (decodedPin == null) {
            return;
        }
        // The decoded PIN replaces the typed digits, so the indicator shows its length (e.g. 4 for
        // "1234") before the check runs with the fingerprint flag set.
        setCurrentCode(new StringBuilder(decodedPin));
        StringBuilder currentCode = getCurrentCode();
        if (isViewAttached() && currentCode != null) {
            getView().setCountEnteredDigits(currentCode.length());
        }
        checkCurrentCode(true);
    }

    public void onAuthenticationFailed() {
        Logger.log(TAG, "onAuthenticationFailed() called");
        if (isViewAttached()) {
            // A rejected finger only shows a retry message; this method does not restart the
            // sensor read.
            getView().showFingerprintError(R.string.pin_try_again);
        }
    }
}
