/*
 * Registers a car, sending brand, model, plate and IMEI under the keys marka, model, gosnomer and
 * device_imei next to secr. On a 200 response the data object is decoded into AddObject and
 * returned with true; any other code returns false with the server's message.
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;
import com.obrilix.obrilix.rest.ui.car_detail.presenter.AddObject;

public class DeviceAddSpecification extends AbstractRestSpecification {

    private String mBrand;
    private String mModel;
    private String mGosnomer;
    private String mImei;

    public DeviceAddSpecification(String brand, String model, String gosnomer, String imei) {
        mBrand = brand;
        mModel = model;
        mGosnomer = gosnomer;
        mImei = imei;

        // Only a null model is replaced, by an empty string; the other fields are sent as given.
        if (mModel == null)
            mModel = "";
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.DEVICE_ADD;
    }

    @Override
    public String getJson() {
        JsonObject jsonObject = getJsonObject();
        jsonObject.addProperty("marka", mBrand);
        jsonObject.addProperty("model", mModel);
        jsonObject.addProperty("gosnomer", mGosnomer);
        jsonObject.addProperty("device_imei", mImei);
        return jsonObject.toString();
    }

    @Override
    public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
        if (restResponse.getCode() == 200) {
            // The whole data object is decoded into AddObject.
            AddObject addObject = new Gson().fromJson(restResponse.getData(), AddObject.class);
            return new Pair<>(true, addObject);
        } else {
            return new Pair<>(false, restResponse.getMessage());
        }
    }

}
