/*
 * Builds a DEVICE_MASTER_ADD request from an id, gosnomer, serial number and complect name, and
 * maps the reply to a flag that is true only for code 200, plus the server message.
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;

public class DeviceMasterAddSpecification extends AbstractRestSpecification {

    private String mMasterId;
    private String mGosnomer;
    private String mSerialNumber;
    /**
     * Does not add its own field to the body; it only chooses which key carries the id in getJson.
     */
    private boolean mIsManager;
    private String mComplectName;

    public DeviceMasterAddSpecification(String masterId, String gosnomer, String serialNumber, boolean isManager, String complectName) {
        this.mMasterId = masterId;
        this.mGosnomer = gosnomer;
        this.mSerialNumber = serialNumber;
        this.mIsManager = isManager;
        this.mComplectName = complectName;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.DEVICE_MASTER_ADD;
    }

    @Override
    public String getJson() {
        JsonObject jsonObject = getJsonObject();
        // The same id goes under manager_id when mIsManager is true and under master_id otherwise,
        // so exactly one of the two keys is present; for example, isManager true with id "7" gives
        // "manager_id":"7".
        jsonObject.addProperty(mIsManager ? "manager_id" : "master_id", mMasterId);
        jsonObject.addProperty("gosnomer", mGosnomer);
        jsonObject.addProperty("serial_number", mSerialNumber);
        jsonObject.addProperty("complect_name", mComplectName);
        return jsonObject.toString();
    }

    @Override
    public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
        return new Pair<>(restResponse.getCode() == 200, restResponse.getMessage());
    }
}
