/*
 * Stores the last known map location as JSON under one SharedPreferences key taken from the
 * current MapAdapter, and rebuilds it from there. Gson writes keys named after the Java fields by
 * default, and getLastLocation reads them back by those names, so renaming a MapLocation field
 * stops old values from loading. Both methods do nothing when no preferences are available.
 */
package com.velbeno.gifshow.plugin.impl.map.inner;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.velbeno.gifshow.plugin.impl.map.MapConfig;
import com.velbeno.gifshow.plugin.impl.map.MapLocation;

import org.json.JSONException;
import org.json.JSONObject;

public class MapInnerUtils
{
    public static final String sLastLocationKey = "last_location";

    public interface MapLocationFactory<T extends MapLocation> {
        T create(double latitude, double longitude, String address);
    }

    /**
     * Returns null when nothing is stored or parsing fails; a missing key gives NaN for a
     * coordinate and an empty string for text.
     */
    public static <T extends MapLocation> T getLastLocation(MapLocationFactory<T> factory) {
        T ret = null;
        SharedPreferences sharedPreferences = MapConfig.getMapAdapter().getAppSharedPreferences();
        if (sharedPreferences != null) {
            try {
                String lastValue = sharedPreferences.getString(sLastLocationKey,"");
                if (!TextUtils.isEmpty(lastValue)) {
                    JSONObject jsonObject = new JSONObject(lastValue);
                    ret = factory.create(jsonObject.optDouble("mLatitude"),jsonObject.optDouble("mLongitude"),jsonObject.optString("mAddress"));
                    ret.mCountry = jsonObject.optString("mCountry");
                    ret.mProvince = jsonObject.optString("mProvince");
                    ret.mCity = jsonObject.optString("mCity");
                    ret.mCounty = jsonObject.optString("mCounty");
                    ret.mStreet = jsonObject.optString("mStreet");
                }

            }catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return ret;
    }

    public static void saveLastLocation(MapLocation mapLocation) {
        SharedPreferences sharedPreferences = MapConfig.getMapAdapter().getAppSharedPreferences();
        if (sharedPreferences != null) {
            // apply() overwrites the previous value and writes to disk in the background.
            sharedPreferences.edit().putString(sLastLocationKey,new Gson().toJson(mapLocation)).apply();
        }
    }
}
