/*
 * Contract for the start screen's presenter: it receives agreement, Next, demo, checkbox and
 * phone-text events from the view.
 */
package com.obrilix.obrilix.rest.ui.start.presenter;

import com.obrilix.obrilix.rest.ui.start.view.StartViewContract;
import com.obrilix.obrilix.rest.utils.mvp.Presenter;

public interface StartPresenter extends Presenter<StartViewContract> {

    void onAgreement();

    void onNext();

    void onDemo();

    void onCheckedChanged(boolean b);

    void onPhoneChange(String text);
}
