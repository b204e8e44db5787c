/*
 * Builds the body of a RequestType.USER_SET request: "login" always, "fms_id" only when a token
 * was given, on top of the base JSON fields. On code 200 the result is the "sid" string from the
 * data object. Otherwise the result is the server message, with a false status.
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;

public class UserSetSpecification extends AbstractRestSpecification {
  private static final String TAG = UserSetSpecification.class.getSimpleName();
  private String mPhone;

  /**
   * This stays null when the one-argument constructor is used, and a null value is what leaves
   * "fms_id" out of the body.
   */
  private String mFMSToken;

  public UserSetSpecification(String phone) {
    mPhone = phone;
  }

  public UserSetSpecification(String phone, String FMSToken) {
    mPhone = phone;
    mFMSToken = FMSToken;
  }

  @Override
  public RequestType getRequestType() {
    return RequestType.USER_SET;
  }

  @Override
  public String getJson() {
    JsonObject jsonObject = getJsonObject();
    jsonObject.addProperty("login", mPhone);

    if (mFMSToken != null) {
      jsonObject.addProperty("fms_id", mFMSToken);
    }

    return jsonObject.toString();
  }

  @Override
  public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
    Logger.log(TAG, "mapResponse() called with: restResponse = [" + restResponse + "]");
    Object result;
    boolean resultStatus;
    if (restResponse.getCode() == 200) {
      resultStatus = true;
      // The result is a String in both branches, so the status flag is the only way to tell "sid"
      // from an error message.
      result = restResponse.getData().get("sid").getAsString();
    } else {
      resultStatus = false;
      result = restResponse.getMessage();
    }
    return new Pair<>(resultStatus, result);
  }
}
