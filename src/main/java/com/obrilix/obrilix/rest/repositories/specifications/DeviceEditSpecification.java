/*
 * Builds a DEVICE_EDIT request that sends the four constructor strings under the keys marka,
 * model, gosnomer and device_imei. The reply maps to a flag that is true only for code 200, plus
 * the server message.
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;

public class DeviceEditSpecification extends AbstractRestSpecification {

    private String mBrand;
    private String mModel;
    private String mGosnomer;
    private String mImei;

    public DeviceEditSpecification(String brand, String model, String gosnomer, String imei) {
        this.mBrand = brand;
        this.mModel = model;
        this.mGosnomer = gosnomer;
        this.mImei = imei;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.DEVICE_EDIT;
    }

    @Override
    public String getJson() {
        // Every key is added even when its value is null; Gson then writes JSON null instead of
        // leaving the key out.
        JsonObject jsonObject = getJsonObject();
        jsonObject.addProperty("marka", mBrand);
        jsonObject.addProperty("model", mModel);
        jsonObject.addProperty("gosnomer", mGosnomer);
        jsonObject.addProperty("device_imei", mImei);
        return jsonObject.toString();
    }

    @Override
    public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
        return new Pair<>(restResponse.getCode() == 200, restResponse.getMessage());
    }
}
