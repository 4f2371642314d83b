package com.velbeno.gifshow.media.util;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

/**
 * Where a picture was taken, read from its EXIF GPS tags: retrieve() reads them (on a background
 * thread, it reads the file), isAvailable() tells whether the picture carries a place.
 */
public class MediaLocationRetriever {
    private final String mPath;
    private double[] mLatLong;

    public MediaLocationRetriever(String path) {
        mPath = path;
    }

    public void retrieve() {
        mLatLong = null;
        if (mPath == null) {
            return;
        }
        try {
            mLatLong = new ExifInterface(mPath).getLatLong();
        } catch (IOException | RuntimeException e) {
            mLatLong = null;
        }
    }

    public boolean isAvailable() {
        return mLatLong != null;
    }

    public double getLatitude() {
        return mLatLong == null ? 0 : mLatLong[0];
    }

    public double getLongitude() {
        return mLatLong == null ? 0 : mLatLong[1];
    }
}
