/*
 * Presenter chosen when ManualActivity is opened in demo mode. Every callback has an empty body,
 * so it keeps no view reference and needs no ObjectManager. Lifecycle calls, back presses, pin
 * results, delete errors and alarm events all reach it and have no effect.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.manual.presenter;

import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.ui.drawer.fragments.manual.view.ManualViewContract;

public class ManualPresenterDemoImpl implements ManualPresenter {
    @Override
    public void attachView(ManualViewContract viewContract) {

    }

    @Override
    public void viewIsReady() {

    }

    @Override
    public void detachView() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onPinResult(int result) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onErrorDeleteDevice(String error) {

    }

    @Override
    public void onAlarmMessage(AlarmEvent event) {

    }
}
