/*
 * Operations a presenter can drive on the PIN view: header text, the count of entered digits,
 * error visibility, fingerprint feedback, extra buttons, the result code, vibration and moving to
 * other screens. It also inherits loading and dialog display.
 */
package com.obrilix.obrilix.rest.ui.pin.view;

import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.DialogShower;
import com.obrilix.obrilix.rest.ui.ui_utils.loading.LoadingShower;
import com.obrilix.obrilix.rest.utils.mvp.ViewContract;

public interface PinViewContract
        extends ViewContract, LoadingShower, DialogShower {
    void showFingerprintError(int message);

    void showFingerprintError(String message);

    void showCancelButton();

    void showForgotten();

    void setHeadText(int headText);

    void setCountEnteredDigits(int count);

    void hideErrorMessage();

    void showErrorMessage();

    void setResult(int result);

    void startStartActivity();

    void startDrawer();

    @Override
    void releaseDrawerComponent();

    void showUsingFingerprint();

    void startVibration();
}
