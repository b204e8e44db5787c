/*
 * Read-only holder for a delete request's pretty phone, raw phone and device id, sent by
 * ChooseCarPresenterImpl.onDelete to the drawer as a CHOOSE_CAR payload.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.presenter;

public class ChooseCarShowDialogObject {
    private String mPrettyPhone;
    private String mPhone;
    private String mImei;

    public ChooseCarShowDialogObject(String prettyPhone, String phone, String imei) {

        mPrettyPhone = prettyPhone;
        mPhone = phone;
        mImei = imei;
    }

    public String getPrettyPhone() {
        return mPrettyPhone;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getImei() {
        return mImei;
    }
}
