/*
 * Presenter for demo mode that works without ObjectManager. It only keeps the attached view and
 * closes the view on back press. Every other lifecycle, PIN, device-error and alarm callback does
 * nothing.
 */
package com.obrilix.obrilix.rest.ui.agreement.presenter;

import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.ui.agreement.view.AgreementViewContract;

public class AgreementPresenterDemoImpl implements AgreementPresenter {

    private AgreementViewContract mView;

    @Override
    public void attachView(AgreementViewContract view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void viewIsReady() {
    }

    @Override
    public void onResume() {    }

    @Override
    public void onPause() {

    }

    @Override
    public void destroy() {    }

    @Override
    public void onBackPressed() {
        // getView() returns null after detachView(), so this must run only while a view is
        // attached.
        getView().finish();
    }

    @Override
    public void onPinResult(int resultCode) {
    }

    @Override
    public void onErrorDeleteDevice(String errorMessage) {
    }

    public AgreementViewContract getView() {
        return mView;
    }

    @Override
    public void onAlarmMessage(AlarmEvent message) {

    }
}
