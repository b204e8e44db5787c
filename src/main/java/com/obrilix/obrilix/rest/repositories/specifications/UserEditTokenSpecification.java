/*
 * Builds the body of a RequestType.USER_EDIT_TOKEN request: the token goes out as "fms_id", and
 * "os" is always "ANDROID", on top of the base JSON fields. Code 200 means success, and the server
 * message is returned in both cases.
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;

public class UserEditTokenSpecification extends AbstractRestSpecification {
  private String mToken;

  public UserEditTokenSpecification(String token) {
    mToken = token;
  }

  @Override
  public RequestType getRequestType() {
    return RequestType.USER_EDIT_TOKEN;
  }

  @Override
  public String getJson() {
    JsonObject jsonObject = getJsonObject();
    jsonObject.addProperty("fms_id", mToken);
    jsonObject.addProperty("os",
        "ANDROID");
    return jsonObject.toString();
  }

  @Override
  public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
    return new Pair<>(restResponse.getCode() == 200,
        restResponse.getMessage());
  }
}
