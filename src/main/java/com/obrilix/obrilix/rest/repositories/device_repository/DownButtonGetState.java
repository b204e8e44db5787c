package com.obrilix.obrilix.rest.repositories.device_repository;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the state "bottom" array: the tile's shown "text" and its "percent".
 */
public class DownButtonGetState {

    @SerializedName("id")
    private int mId;

    @SerializedName("enable")
    private int mEnable;

    @SerializedName("text")
    private String mText;

    @SerializedName("percent")
    private int mPercent;

    public int getId() {
        return mId;
    }

    /**
     * True only when "enable" is 1, as for the main buttons.
     */
    public boolean isEnable() {
        return mEnable == 1;
    }

    /**
     * Null when "text" is absent from the JSON.
     */
    public String getText() {
        return mText;
    }

    public int getPercent() {
        return mPercent;
    }

}
