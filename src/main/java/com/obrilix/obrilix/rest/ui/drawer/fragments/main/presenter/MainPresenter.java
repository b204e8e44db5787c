/*
 * Declares the main page presenter contract: a presenter bound to MainViewContract that also
 * receives up-button clicks, plus payment, page, support, phone, service and command actions.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.main.presenter;

import android.view.View;

import com.obrilix.obrilix.rest.models.buttons.up.UpButton;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.view.MainViewContract;
import com.obrilix.obrilix.rest.utils.mvp.Presenter;

public interface MainPresenter extends Presenter<MainViewContract>, UpButtonClickListener {

    View.OnClickListener getOnPaymentClickListener();

    void onPageSelected(int page);

    void onSupportSelected();

    void onPhone();

    void onServiceClick();

    void sendCommand(UpButton button);

}
