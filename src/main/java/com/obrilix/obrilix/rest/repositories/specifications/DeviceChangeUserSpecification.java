/*
 * Builds the request body for a DEVICE_CHANGE_USER call and maps its reply to a success flag plus
 * the server message. The constructor chosen decides the body: the three-argument form leaves the
 * SMS code null, so getJson omits sms_code, while the four-argument form sends it along with the
 * phone numbers and IMEI.
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;

public class DeviceChangeUserSpecification extends AbstractRestSpecification {

    private String mOldPhone;
    private String mNewPhone;
    private String mDeviceImei;
    private String mSmsCode;

    public DeviceChangeUserSpecification(String oldPhone, String newPhone, String deviceImei) {
        this.mOldPhone = oldPhone;
        this.mNewPhone = newPhone;
        this.mDeviceImei = deviceImei;
        this.mSmsCode = null;
    }

    public DeviceChangeUserSpecification(String oldPhone, String newPhone, String deviceImei, String smsCode) {
        this.mOldPhone = oldPhone;
        this.mNewPhone = newPhone;
        this.mDeviceImei = deviceImei;
        this.mSmsCode = smsCode;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.DEVICE_CHANGE_USER;
    }

    @Override
    public String getJson() {
        JsonObject jsonObject = getJsonObject();
        jsonObject.addProperty("old_phone_num", mOldPhone);
        jsonObject.addProperty("new_phone_num", mNewPhone);
        jsonObject.addProperty("device_imei", mDeviceImei);
        // Skipping the key matters because a null passed to addProperty would be written as JSON
        // null rather than left out.
        if (mSmsCode != null) {
            jsonObject.addProperty("sms_code", mSmsCode);
        }
        return jsonObject.toString();
    }

    @Override
    public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
        // The flag is true only for code exactly 200, and the message is returned whether or not
        // the call succeeded.
        return new Pair<>(restResponse.getCode() == 200, restResponse.getMessage());
    }
}
