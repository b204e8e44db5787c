/*
 * Defines what the drawer presenter may ask of its screen: menu and toolbar setup, fragment
 * swapping, the about and test-period panels, car choice, command results, sounds, navigation to
 * other activities, and the pin, permission and server-error dialogs. It extends four other view
 * contracts, so an implementation also takes on the loading, dialog and pin-check duties declared
 * there. Within this interface only three methods return a value: the chooser dialog getter and
 * two state checks for the pin check and the server error.
 */
package com.obrilix.obrilix.rest.ui.drawer.activity.view;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.obrilix.obrilix.rest.models.buttons.up.UpButtonSize;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonType;
import com.obrilix.obrilix.rest.models.buttons.up.command_result.CommandResult;
import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.ui.drawer.activity.DrawerMenuItem;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.view.ChooseCarDialogFragment;
import com.obrilix.obrilix.rest.ui.pin.PinCheckShower;
import com.obrilix.obrilix.rest.ui.pin.presenter.PinCodeMode;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.DialogShower;
import com.obrilix.obrilix.rest.ui.ui_utils.loading.LoadingShower;
import com.obrilix.obrilix.rest.utils.mvp.ViewContract;

import java.util.ArrayList;
import java.util.List;

public interface DrawerViewContract extends ViewContract, LoadingShower, DialogShower,
        PinCheckShower {
    void setMenu(List<DrawerMenuItem> menu);

    /**
     * Both overloads set the title, but only the three-argument form below also supplies a click
     * listener for the toolbar.
     */
    void setToolbarTitle(int title);

    void setToolbarTitle(String car, String name, View.OnClickListener onToolbarClick);

    void setToolbarBackground();

    void replaceFragment(Fragment fragment);

    void setTestItem(boolean visible);

    void setPaymentItem(boolean visible);

    void showExit();

    /**
     * setAbout is overloaded as well: it takes a flag here, or serial, name and image strings in
     * the next declaration.
     */
    void setAbout(boolean car);

    void setAbout(String serial, String name, String image);

    void showTestRemaining();

    void hideTestRemaining();

    void setTestRemaining(int days);

    void showChooseCarDialog(ArrayList<Car> cars);

    void closeChooseCarDialog();

    void setMessagesCount(int count);

    void showCommandResult(CommandResult type);

    void hideCommandResult(CommandResult type);

    void startCarDetailActivity(String carSerial);

    void playEngineOn();

    void playEngineOff();

    void playService();

    void stopPlayService();

    void startDemoActivity(UpButtonType buttonType);

    void startActivity(UpButtonType mUpButtonType, List<Car> cars);

    void setMenuItemChecked(int checkedCar);

    ChooseCarDialogFragment getChooseCarDialogFragment();

    void startStartActivity();

    void startSupportActivity(List<Car> cars);

    void startSettingsActivityEditSos(List<Car> cars);

    void startPhone(String phone);

    void showExplanationDialog(UpButtonType id, UpButtonSize mButtonSize, int[] permissions);

    void closePinCheck(ArrayList<Car> mCars, UpButtonType mUpButtonType, UpButtonSize mButtonSize,
                       int[] permissions);

    boolean isPinCheckShowed();

    boolean isShowingServerUnreachableError();

    void closeServerUnreachableError();

    void closeExplanationDialog();

    void dismissTestActivateDialog();

    void showServerUnreachableError();

    void startTestActivateDialog();

    void startPinCheck(PinCodeMode delete);

    /**
     * Redeclared from one of the extended interfaces; it adds no new signature.
     */
    @Override
    void releaseDrawerComponent();
}
