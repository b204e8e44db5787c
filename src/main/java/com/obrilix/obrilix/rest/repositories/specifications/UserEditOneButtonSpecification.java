/*
 * Builds the body of a RequestType.USER_EDIT_ONE_BUTTON request, which assigns an id to one button
 * slot. A response code of 200 counts as success, and the server message is returned in either
 * case.
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;

public class UserEditOneButtonSpecification extends AbstractRestSpecification {
  private int mPosition;
  private int mId;

  public UserEditOneButtonSpecification(int position, int id) {
    mPosition = position;
    mId = id;
  }

  @Override
  public RequestType getRequestType() {
    return RequestType.USER_EDIT_ONE_BUTTON;
  }

  @Override
  public String getJson() {
    JsonObject jsonObject = new JsonObject();
    // The slot number becomes the key, for example position 2 with id 15 gives {"2":15}. The
    // object is a new JsonObject rather than getJsonObject(), so "secr" from getSecr() is the only
    // other field added.
    jsonObject.addProperty(String.valueOf(mPosition), mId);
    long secr = getSecr();
    jsonObject.addProperty("secr", secr);
    return jsonObject.toString();
  }

  @Override
  public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
    return new Pair<>(restResponse.getCode() == 200, restResponse.getMessage());
  }
}
