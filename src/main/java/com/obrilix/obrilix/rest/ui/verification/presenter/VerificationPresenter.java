/*
 * Actions the verification view forwards: submitting the code, going home, text edits and a resend
 * request.
 */
package com.obrilix.obrilix.rest.ui.verification.presenter;

import com.obrilix.obrilix.rest.ui.verification.view.VerificationViewContract;
import com.obrilix.obrilix.rest.utils.mvp.Presenter;

public interface VerificationPresenter extends Presenter<VerificationViewContract> {

    void onNext();

    void onHome();

    void onTextChanged(String string);

    void onSendAgain();

}
