/*
 * Builds a PAYMENT_SET_INSTALLMENT request with uid, serial and price, and maps the reply to a
 * flag that is true only for code 200, plus the server message.
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;

public class PaymentSetInstallmentSpecification extends AbstractRestSpecification {

    private String mUid;
    private String mSerial;
    private String mPrice;

    public PaymentSetInstallmentSpecification(String uid, String serial, String price) {
        this.mUid = uid;
        this.mSerial = serial;
        this.mPrice = price;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.PAYMENT_SET_INSTALLMENT;
    }

    @Override
    public String getJson() {
        JsonObject jsonObject = getJsonObject();
        jsonObject.addProperty("uid", mUid);
        jsonObject.addProperty("serial", mSerial);
        // Price is held as a string, so a value like "1500" is sent quoted rather than as a JSON
        // number.
        jsonObject.addProperty("price", mPrice);
        return jsonObject.toString();
    }

    @Override
    public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
        return new Pair<>(restResponse.getCode() == 200, restResponse.getMessage());
    }
}
