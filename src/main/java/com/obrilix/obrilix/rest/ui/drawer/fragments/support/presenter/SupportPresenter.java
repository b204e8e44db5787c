/*
 * Presenter contract for the support screen: sending, text edits, placing a support call and
 * recording whether the car list is empty.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.support.presenter;

import com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.SupportViewContract;
import com.obrilix.obrilix.rest.utils.mvp.Presenter;

public interface SupportPresenter extends Presenter<SupportViewContract> {

    void onSend();

    void onTextChanged(String txt);

    void onSupportCall();

    void setCars(boolean empty);
}
