/*
 * Base PIN-pad presenter that collects up to four typed digits in a StringBuilder and reports
 * their count to the view. Entry is reset whenever the view becomes ready or resumes. A vibration
 * flag, set by onPreExecute and cleared by onPostExecute, blocks digit input while an error is
 * being shown. Subclasses read and replace the buffer through the package-level accessors and
 * decide what a full code means, while onCancel clears the pin screen flag and closes the view.
 */
package com.obrilix.obrilix.rest.ui.pin.presenter;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.ui.pin.view.PinViewContract;
import com.obrilix.obrilix.rest.utils.mvp.PresenterBase;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

abstract class AbstractPinPresenter extends PresenterBase<PinViewContract> implements PinPresenter {

    private Preferences mPreferences;
    private StringBuilder mCurrentCode;
    /**
     * True between onPreExecute and onPostExecute; while it is set, onButton ignores every press.
     */
    private boolean mIsVibration = false;

    AbstractPinPresenter(ObjectManager objectManager) {
        super(objectManager);
        mPreferences = objectManager.getPreferences();
    }

    @Override
    public void viewIsReady() {
        mCurrentCode = new StringBuilder();
        setCountEnteredDigits();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {
        // Resuming discards any partial entry, so the digit indicator returns to zero.
        mCurrentCode = new StringBuilder();
        setCountEnteredDigits();
    }

    @Override
    public void onButton(int i) {
        if (mIsVibration) {
            return;
        }
        if (isViewAttached()) {
            getView().hideErrorMessage();
        }
        // Caps the buffer at four digits; further presses leave it unchanged but still refresh the
        // count.
        if (mCurrentCode.length() < 4) {
            mCurrentCode.append(i);
        }
        setCountEnteredDigits();
    }

    void setCountEnteredDigits() {
        if (isViewAttached()) {
            getView().setCountEnteredDigits(mCurrentCode.length());
        }
    }

    @Override
    public void onCancel() {
        getBackgroundUpdateListener().setShouldShowPinScreen(false);
        if (isViewAttached()) {
            getView().finish();
        }
    }

    @Override
    public void onForgotten() {

    }

    @Override
    public void onDelete() {
        // An empty buffer has nothing to remove; otherwise the last digit is dropped, e.g. "123"
        // becomes "12".
        if (mCurrentCode.length() == 0) {
            return;
        }
        mCurrentCode.delete(mCurrentCode.length() - 1, mCurrentCode.length());
        setCountEnteredDigits();
    }

    @Override
    public void onPreExecute() {
        if (isViewAttached()) {
            getView().showErrorMessage();
        }
        mIsVibration = true;
    }

    @Override
    public void onPostExecute() {
        if (isViewAttached()) {
            getView().setCountEnteredDigits(0);
        }
        mIsVibration = false;
        // A fresh buffer after the error cycle, so the next attempt starts from zero digits.
        mCurrentCode = new StringBuilder();
    }

    Preferences getPreferences() {
        return mPreferences;
    }

    StringBuilder getCurrentCode() {
        return mCurrentCode;
    }

    boolean isVibration() {
        return mIsVibration;
    }

    void setCurrentCode(StringBuilder code) {
        mCurrentCode = code;
    }
}
