package com.velbeno.gifshow.plugin.impl.map;

/** A location fix as the map plugin hands it out: latitude and longitude in degrees. */
public class MapLocation {
  public final double mLatitude;
  public final double mLongitude;
  /** The province and city of the fix, where the map plugin has resolved them (the location sticker shows them). */
  public String mProvince;
  public String mCity;

  public MapLocation(double latitude, double longitude) {
    mLatitude = latitude;
    mLongitude = longitude;
  }

  public String getLatitudeString() {
    return String.valueOf(mLatitude);
  }

  public String getLongitudeString() {
    return String.valueOf(mLongitude);
  }
}
