/*
 * Start-flow variant that keeps the base class's resume logic but, when a PIN is due, only shows
 * loading. It drops the PIN check and the update step, and it ignores PIN results and
 * device-deletion errors.
 */
package com.obrilix.obrilix.rest.ui.agreement.presenter;

import com.obrilix.obrilix.rest.ObjectManager;

public class AgreementPresenterStartImpl extends AgreementPresenterImpl {

    public AgreementPresenterStartImpl(ObjectManager objectManager) {
        super(objectManager);
    }

    @Override
    protected void shouldShowPin() {
        getView().startLoading();
    }

    /**
     * The empty override turns off PresenterBase's update step for this flow.
     */
    @Override
    protected void startUpdate() {
    }

    @Override
    protected void checkedVersion(boolean checked) {
        // Loading stops only on a successful check. A false result leaves the loading indicator
        // showing.
        if (checked) {
            getView().stopLoading();
        }
    }

    @Override
    public void onPinResult(int resultCode) {
    }

    @Override
    public void onErrorDeleteDevice(String errorMessage) {
    }

}
