/*
 * Gson wrapper that reads the "demo" array into a list of TrackingCarPosition samples.
 */
package com.obrilix.obrilix.rest.models.location;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DemoTrackingCarPosition
{
    @SerializedName("demo")
    List<TrackingCarPosition> mList;

    public List<TrackingCarPosition> getList()
    {
        return mList;
    }

    public void setList(List<TrackingCarPosition> list)
    {
        mList = list;
    }
}
