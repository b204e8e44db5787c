package com.obrilix.obrilix.rest.repositories.device_repository;

import com.google.gson.annotations.SerializedName;
import com.obrilix.obrilix.rest.models.cars.Car;

import java.util.List;

/**
 * Gson target for the config data, reading only its "devices" array: the user's cars.
 */
public class AlarmDevices {

    @SerializedName("devices")
    private List<Car> mCars;

    /**
     * Null when "devices" is absent from the JSON.
     */
    public List<Car> getCars() {
        return mCars;
    }

}
