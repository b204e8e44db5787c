/*
 * Builds the body of a RequestType.USER_EDIT_SOS request, which stores one SOS phone under its
 * slot number. A response code of 200 counts as success, and the server message is returned either
 * way.
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;

public class UserEditSosSpecification extends AbstractRestSpecification {
  private String mPhone;
  private int mNumberOfPhone;

  public UserEditSosSpecification(int numberOfPhone, String phone) {
    mNumberOfPhone = numberOfPhone;
    // The "7" is added once, at construction. UserGetConfigSpecification strips the first
    // character from 11-character numbers, so a 10-character phone sent here comes back in its
    // original form.
    mPhone = "7" + phone;
  }

  @Override
  public RequestType getRequestType() {
    return RequestType.USER_EDIT_SOS;
  }

  @Override
  public String getJson() {
    JsonObject jsonObject = getJsonObject();
    // The slot number is the key: slot 1 and phone "123" add "1":"7123" to the base fields.
    jsonObject.addProperty(String.valueOf(mNumberOfPhone), mPhone);
    return jsonObject.toString();
  }

  @Override
  public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
    return new Pair<>(restResponse.getCode() == 200,
        restResponse.getMessage());
  }
}
