package com.velbeno.gifshow.model;

/** Where the user is, as the recorder SDK is told: latitude and longitude as text ("0" when unknown). */
public class LocationInfo {
    public String mLatitude;
    public String mLongitude;
}
