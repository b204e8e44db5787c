/*
 * Operations the verification presenter can ask of its view, on top of the shared view, loading
 * and dialog contracts it extends.
 */
package com.obrilix.obrilix.rest.ui.verification.view;

import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.DialogShower;
import com.obrilix.obrilix.rest.ui.ui_utils.loading.LoadingShower;
import com.obrilix.obrilix.rest.utils.mvp.ViewContract;

public interface VerificationViewContract
    extends ViewContract, LoadingShower, DialogShower {

    void showCountdown();

    void setCountdown(int countdown);

    void hideCountdown();

    void showSendAgainButton();

    void hideSendAgainButton();

    void setEditText(String text);

    void startAuth();

    void startPinCreate();

    /**
     * Redeclares startStartActivity, which is inherited from one of the extended interfaces.
     */
    @Override
    void startStartActivity(int error);
}
