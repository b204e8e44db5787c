/*
 * PIN check variant that shows a cancel button and starts the fingerprint read as soon as the view
 * is ready. It reports success to the view as result 0 and cancel as result 1, instead of opening
 * the drawer.
 */
package com.obrilix.obrilix.rest.ui.pin.presenter;

import android.content.Context;

import com.obrilix.obrilix.rest.ObjectManager;

public class PinCheckMainCmdPresenter extends PinCheckPresenter {

    public PinCheckMainCmdPresenter(ObjectManager objectManager, Context context) {
        super(objectManager, context);
    }

    @Override
    public void viewIsReady() {
        super.viewIsReady();

        getView().showCancelButton();
        prepareSensor();
    }

    @Override
    protected void pinSuccess(boolean isFingerprint) {
        getView().setResult(0);
    }

    @Override
    public void onCancel() {
        getView().setResult(1);
    }
}
