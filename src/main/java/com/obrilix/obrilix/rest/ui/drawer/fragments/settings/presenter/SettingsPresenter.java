/*
 * Contract the settings view calls into: user actions (focus changes, switches, row commands,
 * activity results and SOS digits), plus setShouldEditSos and setCars, which
 * AbstractSettingsPresenter reads in viewIsReady and so must be set before it.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.settings.presenter;

import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.ui.drawer.fragments.settings.view.SettingsViewContract;
import com.obrilix.obrilix.rest.utils.mvp.Presenter;

import java.util.List;

public interface SettingsPresenter extends Presenter<SettingsViewContract> {

    void onFocusChanged(int id);

    void onSwitchAudio(boolean isChecked);

    void onSwitchUseFingerprint(boolean isChecked);

    void onSettings(SettingsCommand settingsCommand);

    void onRequestAutostart(int result);

    void onRequestDelegate(int result);

    void onPinChange();

    void setSosNumber(int id, String sequence);

    void setShouldEditSos(boolean b);

    void setCars(List<Car> cars);
}
