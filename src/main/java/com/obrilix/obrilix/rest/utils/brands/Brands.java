/*
 * Gson fills mBrands from the JSON "brands" array, and the list stays null if that key is absent.
 */
package com.obrilix.obrilix.rest.utils.brands;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Brands {
    @SerializedName("brands")
    List<String> mBrands;

    public List<String> getBrands() {
        return mBrands;
    }
}
