package com.kwai.imsdk.internal.db;

import java.io.Serializable;

/** Where a group is: a place name and its id, and its coordinates. */
public class GroupLocation implements Serializable {
    private static final long serialVersionUID = 1L;

    public String mPoi;
    public String mPoiId;
    public double mLatitude;
    public double mLongitude;

    public GroupLocation() {
    }
}
