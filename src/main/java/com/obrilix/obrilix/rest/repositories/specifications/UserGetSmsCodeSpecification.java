/*
 * Builds the body of a RequestType.USER_GET_SMS_CODE request from the base JSON fields plus
 * "phone_number". A response of 200 maps to success, and the server message is returned either
 * way.
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;

public class UserGetSmsCodeSpecification extends AbstractRestSpecification {
  private String mPhone;

  public UserGetSmsCodeSpecification(String phone) {
    mPhone = phone;
  }

  @Override
  public RequestType getRequestType() {
    return RequestType.USER_GET_SMS_CODE;
  }

  @Override
  public String getJson() {
    JsonObject jsonObject = getJsonObject();
    // Unlike UserLoginSpecification and UserEditSosSpecification, no "7" is added here; the phone
    // is sent exactly as passed in.
    jsonObject.addProperty("phone_number", mPhone);
    return jsonObject.toString();
  }

  @Override
  public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
    return new Pair<>(restResponse.getCode() == 200,
        restResponse.getMessage());
  }
}
