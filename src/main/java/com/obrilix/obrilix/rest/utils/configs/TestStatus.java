/*
 * Holds a stat code and a remaining count that Gson fills from the "stat" and "remaining" keys.
 * Absent keys leave 0, and setters can change either value.
 */
package com.obrilix.obrilix.rest.utils.configs;

import com.google.gson.annotations.SerializedName;

public class TestStatus {

    @SerializedName("stat")
    private int mStat;

    @SerializedName("remaining")
    private int mRemaining;

    public int getStat() {
        return mStat;
    }

    public void setStat(int stat) {
        mStat = stat;
    }

    public int getRemaining() {
        return mRemaining;
    }

    public void setRemaining(int remaining) {
        mRemaining = remaining;
    }
}
