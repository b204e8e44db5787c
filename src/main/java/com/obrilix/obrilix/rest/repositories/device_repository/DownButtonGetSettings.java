package com.obrilix.obrilix.rest.repositories.device_repository;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the settings "bottom" array. Only "id" is read: the factory builds the tile from
 * its type alone.
 */
public class DownButtonGetSettings {

    @SerializedName("id")
    private int mId;

    public int getId() {
        return mId;
    }

}
