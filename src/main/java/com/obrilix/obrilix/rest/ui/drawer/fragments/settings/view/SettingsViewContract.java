/*
 * Declares the operations the settings screen offers: tab states, SOS phone masks, values and
 * per-field results, fingerprint and audio switches, disabling sections, focus and keyboard
 * control, and opening related screens. It extends both ViewContract and Shower.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.settings.view;

import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.ui.Shower;
import com.obrilix.obrilix.rest.ui.drawer.fragments.settings.presenter.SettingsState;
import com.obrilix.obrilix.rest.ui.drawer.fragments.settings.presenter.SosResult;
import com.obrilix.obrilix.rest.utils.mvp.ViewContract;

import java.util.List;

public interface SettingsViewContract extends ViewContract, Shower {

    /**
     * SOS takes only a boolean, while audio, notification and immo each take a full SettingsState.
     */
    void setTabs(SettingsState audio, SettingsState notification, SettingsState immo, boolean isSos);

    void setPhoneMask(int position, String mask);

    void setPhone(int position, String phone, SosResult result);

    void hideKeyboard();

    void setFocus(int position);

    void clearFocus();

    void setResult(int position);

    void setSosResult(int position, SosResult result);

    void setFingerprintSwitch(boolean isEnable);

    void showFingerprintSwitch();

    void setAudioChecked(boolean isEnable);

    void setNotEnableSos();

    void setNotEnableDelegationManagement();

    void setNotEnableAutostart();

    void setNotEnableSortLabels();

    void startSortButtonsActivity();

    void startPinUpdateActivity();

    void startAgreementActivity(boolean isFromSettings);

    void startDelegateActivity(List<Car> cars);

    void startAutostartActivity();

    @Override
    void releaseDrawerComponent();

}
