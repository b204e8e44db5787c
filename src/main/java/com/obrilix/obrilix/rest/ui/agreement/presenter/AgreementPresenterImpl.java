/*
 * Agreement presenter built on PresenterBase. On each resume it asks the background update
 * listener whether a PIN is due. If one is due, it runs the version check, shows loading and
 * starts the PIN check, then sets the listener's close-app flag.
 */
package com.obrilix.obrilix.rest.ui.agreement.presenter;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.ui.agreement.view.AgreementViewContract;
import com.obrilix.obrilix.rest.utils.mvp.PresenterBase;

public class AgreementPresenterImpl extends PresenterBase<AgreementViewContract> implements AgreementPresenter {

    public AgreementPresenterImpl(ObjectManager objectManager) {
        super(objectManager);
    }

    @Override
    public void viewIsReady() {    }

    @Override
    public void onResume() {
        // Nothing happens on resume unless the listener reports that the PIN should be shown.
        if (getBackgroundUpdateListener().isShouldShowPin()) {
            checkVersion();
            shouldShowPin();
        }
    }

    /**
     * This is protected so AgreementPresenterStartImpl can replace it with a loading indicator
     * only, with no PIN check.
     */
    protected void shouldShowPin() {
        getView().startLoading();
        getView().startPinCheck();
        getBackgroundUpdateListener().setShouldCloseApp(true);
    }

}
