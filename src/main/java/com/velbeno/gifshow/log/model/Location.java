/*
 * Mutable holder for coordinates and address parts; the doubles default to 0.0 and the strings to
 * null.
 */
package com.velbeno.gifshow.log.model;

public class Location {
    public String mAddress;
    public double mLatitude;
    public double mLongitude;
    public String mCity;
    public String mCountry;
    public String mProvince;
    public String mStreet;
    public String mCounty;
}
