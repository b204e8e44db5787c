/*
 * Confirms a user with an id and SMS code, optionally adding a token. On code 200 it returns the
 * sid string from the response data; otherwise the pair carries the server message. Every reply is
 * logged through Logger before it is mapped.
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;

public class UserConfirmSpecification extends AbstractRestSpecification {

    private static final String TAG = UserConfirmSpecification.class.getSimpleName();

    private int mUserId;
    private int mSmsCode;
    private String mFMSToken;

    /**
     * This form leaves the token null, so getJson leaves out fms_id.
     */
    public UserConfirmSpecification(int userId, int smsCode) {
        this.mUserId = userId;
        this.mSmsCode = smsCode;
    }

    public UserConfirmSpecification(int userId, int smsCode, String FMSToken) {
        this.mUserId = userId;
        this.mSmsCode = smsCode;
        this.mFMSToken = FMSToken;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.USER_CONFIRM;
    }

    @Override
    public String getJson() {
        JsonObject jsonObject = getJsonObject();
        // Both ids are ints, so they go out as JSON numbers rather than quoted strings.
        jsonObject.addProperty("user_id", mUserId);
        jsonObject.addProperty("sms_code", mSmsCode);
        if (mFMSToken != null) {
            jsonObject.addProperty("fms_id", mFMSToken);
        }
        return jsonObject.toString();
    }

    @Override
    public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
        Logger.log(TAG, "mapResponse() called with: restResponse = [" + restResponse + "]");
        Pair<Boolean, Object> pair;
        if (restResponse.getCode() == 200) {
            // A success reply without sid makes get return null, and getAsString then throws.
            pair = new Pair<>(true, restResponse.getData().get("sid").getAsString());
        } else {
            pair = new Pair<>(false, restResponse.getMessage());
        }
        return pair;
    }
}
