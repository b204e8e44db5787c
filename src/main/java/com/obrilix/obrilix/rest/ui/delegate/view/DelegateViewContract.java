/*
 * Operations DelegateFragment exposes to its presenter. It combines ViewContract and Shower with
 * screen-specific calls for the car picker and its selection, keyboard and focus, button text, the
 * SMS code field, disabling inputs, a pin check and the activity result.
 */
package com.obrilix.obrilix.rest.ui.delegate.view;

import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.ui.Shower;
import com.obrilix.obrilix.rest.utils.mvp.ViewContract;

import java.util.List;

public interface DelegateViewContract extends ViewContract, Shower
{
    void setNumberPicker(List<Car> cars);

    void hidePickCar();

    void setPickedCar(String string);

    void setNumberPickerValue(int i);

    void hideKeyboard();

    void clearFocus();

    /**
     * The int is a string resource id, as DelegateFragment passes it to setText.
     */
    void setButton(int string);

    void showEnterSmsField();

    void hideEnterSmsField();

    void setEnterSmsField(String code);

    void setFieldsNotEnabled();

    void startPinCheckBeforeRequest();

    void setResult(int result);

    void showPickCar();
}
