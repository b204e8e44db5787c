/*
 * Presenter contract for the PIN screen: it receives the view and vibration callbacks, plus one
 * method for each keypad or extra button press.
 */
package com.obrilix.obrilix.rest.ui.pin.presenter;

import com.obrilix.obrilix.rest.ui.pin.view.PinViewContract;
import com.obrilix.obrilix.rest.ui.ui_utils.vibration.VibrationTaskCallback;
import com.obrilix.obrilix.rest.utils.mvp.Presenter;

public interface PinPresenter extends Presenter<PinViewContract>, VibrationTaskCallback {

    // Buttons
    void onButton(int i);
    void onCancel();
    void onDelete();
    void onForgotten();

}
