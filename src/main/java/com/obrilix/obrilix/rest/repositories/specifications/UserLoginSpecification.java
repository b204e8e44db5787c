/*
 * Builds the body of a RequestType.USER_LOGIN request from the base JSON fields plus "phone_num",
 * and reads the reply. On code 200 the result is the integer "user_id" from the data object. On
 * any other code the result is the server message, with a false status.
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;

public class UserLoginSpecification extends AbstractRestSpecification {
  private static final String TAG = UserConfirmSpecification.class.getSimpleName();
  private String mPhone;

  public UserLoginSpecification(String phone) {
    mPhone = phone;
  }

  @Override
  public RequestType getRequestType() {
    return RequestType.USER_LOGIN;
  }

  @Override
  public String getJson() {
    JsonObject jsonObject = getJsonObject();
    // The stored phone is sent with "7" in front, so "123" goes out as "7123".
    jsonObject.addProperty("phone_num",
        "7" + mPhone);
    return jsonObject.toString();
  }

  @Override
  public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
    Logger.log(TAG, "mapResponse() called with: restResponse = [" + restResponse + "]");
    Object result;
    boolean resultStatus;
    if (restResponse.getCode() == 200) {
      resultStatus = true;
      // Callers get the id as an Integer inside the Object slot of the Pair, and the message
      // String only when the status is false.
      result = restResponse.getData().get("user_id").getAsInt();
    } else {
      resultStatus = false;
      result = restResponse.getMessage();
    }
    return new Pair<>(resultStatus, result);
  }
}
