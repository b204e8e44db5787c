/*
 * Builds a request tagged DEVICE_SET_TEST_ACCESS that sends the given phone and password as
 * manager_login and manager_pass. The reply maps to a flag that is true only for code 200, with
 * the server message.
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;

public class DeviceSetTestActivateSpecification extends AbstractRestSpecification {

    private String mPhone;
    private String mPassword;

    public DeviceSetTestActivateSpecification(String phone, String password) {
        this.mPhone = phone;
        this.mPassword = password;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.DEVICE_SET_TEST_ACCESS;
    }

    @Override
    public String getJson() {
        JsonObject jsonObject = getJsonObject();
        // The phone value serves as the login, and both strings are placed in the body exactly as
        // given.
        jsonObject.addProperty("manager_login", mPhone);
        jsonObject.addProperty("manager_pass", mPassword);
        return jsonObject.toString();
    }

    @Override
    public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
        return new Pair<>(restResponse.getCode() == 200, restResponse.getMessage());
    }
}
