/*
 * Requests the user's configuration, sending only the base JSON fields, and parses the reply. On
 * code 200 the data object is deserialized into AlarmDevices, using ConnectedUserDeserializer for
 * ConnectedUser values, and the car list becomes the result. As a side effect, "sos_phones" is
 * normalized into a list of strings and handed to Configs. Any other code returns the server
 * message with a false status.
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.cars.ConnectedUser;
import com.obrilix.obrilix.rest.models.cars.ConnectedUserDeserializer;
import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;
import com.obrilix.obrilix.rest.repositories.device_repository.AlarmDevices;
import com.obrilix.obrilix.rest.utils.configs.Configs;

import java.util.ArrayList;
import java.util.List;

public class UserGetConfigSpecification extends AbstractRestSpecification {
  private static final String TAG = UserGetConfigSpecification.class.getSimpleName();

  @Override
  public RequestType getRequestType() {
    return RequestType.USER_GET_CONFIG;
  }

  @Override
  public String getJson() {
    return getJsonObject().toString();
  }

  @Override
  public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
    Logger.log(TAG, "mapResponse() called with: restResponse = [" + restResponse + "]");
    boolean status = restResponse.getCode() == 200;
    Object result;
    if (status) {
      GsonBuilder gsonBuilder = new GsonBuilder();
      // The custom adapter must be registered before create(), because a Gson instance cannot take
      // new adapters afterwards.
      gsonBuilder.registerTypeAdapter(ConnectedUser.class, new ConnectedUserDeserializer());
      Gson gson = gsonBuilder.create();
      AlarmDevices alarmDevices = gson.fromJson(restResponse.getData(), AlarmDevices.class);
      result = alarmDevices.getCars();
      // "sos_phones" is handled in two shapes, an array or an object keyed by slot. If it is
      // neither, an empty list is stored.
      JsonElement sosPhones = restResponse.getData().get("sos_phones");
      List<String> sosNumbers = new ArrayList<>();

      if (sosPhones.isJsonArray()) {
        JsonArray jsonArray = sosPhones.getAsJsonArray();
        for (int i = 0; i < jsonArray.size(); i++) {
          // Exactly 11 characters means the first character is dropped, for example "12345678901"
          // becomes "2345678901". A 10-character value is kept unchanged.
          if (jsonArray.get(i).getAsString().length() == 11) {
            sosNumbers.add(jsonArray.get(i).getAsString().substring(1));
          } else {
            sosNumbers.add(jsonArray.get(i).getAsString());
          }
        }
      } else if (sosPhones.isJsonObject()) {
        JsonObject jsonObject = sosPhones.getAsJsonObject();
        // In the object form, exactly the keys "0", "1" and "2" are read, in that order. The list
        // therefore has three entries, and each index matches its key.
        for (int i = 0; i < 3; i++) {
          if (jsonObject.get(String.valueOf(i)).getAsString().length() == 11) {
            sosNumbers.add(jsonObject.get(String.valueOf(i)).getAsString().substring(1));
          } else {
            sosNumbers.add(jsonObject.get(String.valueOf(i)).getAsString());
          }
        }
      }
      // The numbers reach callers only through Configs, because the Pair carries just the car
      // list.
      Configs.get().setSosNumbers(sosNumbers);
    } else {
      result = restResponse.getMessage();
    }
    return new Pair<>(status, result);
  }
}
