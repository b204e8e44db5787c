/*
 * Declares the commands the car detail screen accepts beyond those of ViewContract and Shower.
 * They cover opening and closing the SMS and password dialogs, and enabling, focusing,
 * highlighting and filling the brand, model, complect, gosnomer and imei fields. They also cover
 * toggling the add, save and delete buttons and supplying the model and complect lists.
 */
package com.obrilix.obrilix.rest.ui.car_detail.view;

import com.obrilix.obrilix.rest.ui.Shower;
import com.obrilix.obrilix.rest.utils.mvp.ViewContract;

import java.util.List;

public interface CarDetailViewContract extends ViewContract, Shower {

    void setResult(int result);

    void startSmsDialog();

    void startPassDialog();

    void closeEnterDialog();

    void clearFocus();

    void hideKeyboard();

    void shakeBrandField();

    /**
     * The brand, model and complect fields each take separate active and focusable flags, so the
     * two states are set together in one call.
     */
    void setActiveBrand(boolean active, boolean focusable);

    void setActiveModel(boolean active, boolean focusable);

    void setActiveComplect(boolean active, boolean focusable);

    void setSelectionBrand(int position);

    void setSelectionModel(int position);

    void setSelectionComplect(int position);

    void setFocusableModel(boolean focusable);

    void requestModelFocus();

    void setEditTextBrandNotEnable();

    void setEditTextModelNotEnable();

    void setEditTextGosnomerNotEnable();

    void setEditTextImeiNotEnable();

    void setBrandBackground(boolean isError);

    void setModelBackground(boolean isError);

    void setComplectBackground(boolean isError);

    void setModelInputMode(boolean isInputMode);

    void setEditTextBrand(String brand);

    void setEditTextModel(String model);

    void setEditTextComplect(String complect);

    void setEditTextGosnomer(String gosnomer);

    void setEditTextImei(String imei);

    void setModelHint(int hint, boolean onFocus);

    void setVisibilityButtonAdd(boolean visibility);

    void setVisibilityButtonSave(boolean visibility);

    void setVisibilityButtonDelete(boolean visibility);

    void setSaveButtonNotEnable();

    void setButtonsNotEnable();

    void setModels(List<String> models);

    void setComplects(List<String> complects);

    void showComplectName(boolean visibility);

    void setImeiHint(int hint, boolean onFocus);

    void setImeiInputMode(boolean isInputMode);
}
