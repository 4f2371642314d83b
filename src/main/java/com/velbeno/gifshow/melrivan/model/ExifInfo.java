/*
 * Collects a photo's EXIF metadata into a flat, serializable record and converts it to a
 * PhotoMeta. A record can be built in two ways: by reading tags from an image file through
 * ExifInterface, or by parsing JSON whose keys match the SerializedName annotations. Numeric tags
 * missing from a file are stored as -1 or -1.0, and missing string tags are stored as null.
 * toPhotoMeta copies every field across, turning null strings into empty strings and passing
 * numeric sentinels through unchanged.
 */
package com.velbeno.gifshow.melrivan.model;

import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;

import app.gson.config.GsonHolder;

import androidx.exifinterface.media.ExifInterface;

import camera.record.proto.edit.model.PhotoMeta;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

public final class ExifInfo implements Serializable {
  public static final long serialVersionUID = 1L;
  public static final String TAG = "ExifInfo";

  /**
   * These SerializedName keys are the JSON field names Gson uses in parseFromJsonString, so
   * renaming a key breaks JSON that was already stored.
   */
  @SerializedName("orientation")
  public int mOrientation;

  @SerializedName("make")
  public String mMake;

  @SerializedName("model")
  public String mModel;

  @SerializedName("flash")
  public int mFlash;

  @SerializedName("image_length")
  public int mImageLength;

  @SerializedName("image_width")
  public int mImageWidth;

  @SerializedName("exposure_time")
  public String mExposureTime;

  @SerializedName("aperture")
  public String mAperture;

  @SerializedName("iso")
  public String mIso;

  @SerializedName("gps_timestamp")
  public String mGpsTimestamp;

  @SerializedName("gps_datestamp")
  public String mGpsDatestamp;

  @SerializedName("gps_latitude")
  public String mGpsLatitude;

  @SerializedName("gps_longitude")
  public String mGpsLongitude;

  @SerializedName("gps_latitude_ref")
  public String mGpsLatitudeRef;

  @SerializedName("gps_longitude_ref")
  public String mGpsLongitudeRef;

  @SerializedName("gps_altitude")
  public double mGpsAltitude;

  @SerializedName("gps_altitude_ref")
  public int mGpsAltitudeRef;

  @SerializedName("white_balance")
  public int mWhiteBalance;

  @SerializedName("datetime")
  public String mDatetime;

  @SerializedName("focal_length")
  public double mFocalLength;

  @SerializedName("gps_processing_method")
  public String mGpsProcessingMethod;

  @SerializedName("software")
  public String mSoftWare;

  /**
   * Returns null for a null file or when ExifInterface throws IOException, for example when the
   * file cannot be read. In that case nothing partial is returned, because info is discarded.
   */
  public static ExifInfo parseFromFile(File target) {
    if (target == null) {
      return null;
    }
    try {
      ExifInfo info = new ExifInfo();
      ExifInterface reader = new ExifInterface(target.getPath());
      // A default of -1 means the tag is absent, so callers can tell it apart from a real value
      // such as 0.
      info.mOrientation = reader.getAttributeInt("Orientation", -1);
      info.mDatetime = reader.getAttribute("DateTime");
      info.mMake = reader.getAttribute("Make");
      info.mModel = reader.getAttribute("Model");
      info.mFlash = reader.getAttributeInt("Flash", -1);
      info.mImageWidth = reader.getAttributeInt("ImageWidth", -1);
      info.mImageLength = reader.getAttributeInt("ImageLength", -1);
      info.mGpsLatitude = reader.getAttribute("GPSLatitude");
      info.mGpsLongitude = reader.getAttribute("GPSLongitude");
      info.mGpsLatitudeRef = reader.getAttribute("GPSLatitudeRef");
      info.mGpsLongitudeRef = reader.getAttribute("GPSLongitudeRef");
      info.mExposureTime = reader.getAttribute("ExposureTime");
      // The EXIF FNumber tag is stored as the aperture string.
      info.mAperture = reader.getAttribute("FNumber");
      info.mIso = reader.getAttribute("ISOSpeedRatings");

      // A default of -1.0 marks a missing altitude or focal length in the same way as the integer
      // defaults.
      info.mGpsAltitude = reader.getAttributeDouble("GPSAltitude", -1.0);
      info.mGpsAltitudeRef = reader.getAttributeInt("GPSAltitudeRef", -1);
      info.mGpsTimestamp = reader.getAttribute("GPSTimeStamp");
      info.mGpsDatestamp = reader.getAttribute("GPSDateStamp");

      info.mWhiteBalance = reader.getAttributeInt("WhiteBalance", -1);
      info.mFocalLength = reader.getAttributeDouble("FocalLength", -1.0);
      info.mGpsProcessingMethod = reader.getAttribute("GPSProcessingMethod");
      info.mSoftWare = reader.getAttribute("Software");
      return info;
    } catch (IOException e) {
      Log.e(TAG, "parseFromFile: ", e);
    }
    return null;
  }

  /**
   * Returns null for null or empty input and for malformed JSON. In the malformed case the
   * exception is only logged, and info stays null. JSON keys missing from the input leave their
   * fields at Java defaults (0 or null), not at the -1 sentinels used by parseFromFile.
   */
  public static ExifInfo parseFromJsonString(String data) {
    if (TextUtils.isEmpty(data)) {
      return null;
    }

    ExifInfo info = null;
    try {
      info = GsonHolder.GSON.fromJson(data, ExifInfo.class);
    } catch (JsonSyntaxException e) {
      Log.logCrashStackTrace(e);
    }
    return info;
  }

  /**
   * Every string field goes through emptyIfNull, so PhotoMeta never receives null text. An int
   * such as mOrientation = -1 is copied as -1.
   */
  public PhotoMeta toPhotoMeta() {
    PhotoMeta photoMeta = new PhotoMeta();
    photoMeta.orientation = mOrientation;
    photoMeta.datetime = TextUtils.emptyIfNull(mDatetime);
    photoMeta.make = TextUtils.emptyIfNull(mMake);
    photoMeta.model = TextUtils.emptyIfNull(mModel);
    photoMeta.flash = mFlash;
    photoMeta.imageWidth = mImageWidth;
    photoMeta.imageLength = mImageLength;
    photoMeta.gpsLatitude = TextUtils.emptyIfNull(mGpsLatitude);
    photoMeta.gpsLongitude = TextUtils.emptyIfNull(mGpsLongitude);
    photoMeta.gpsLatitudeRef = TextUtils.emptyIfNull(mGpsLatitudeRef);
    photoMeta.gpsLongitudeRef = TextUtils.emptyIfNull(mGpsLongitudeRef);
    photoMeta.exposureTime = TextUtils.emptyIfNull(mExposureTime);
    photoMeta.aperture = TextUtils.emptyIfNull(mAperture);
    photoMeta.iso = TextUtils.emptyIfNull(mIso);
    photoMeta.gpsAltitude = mGpsAltitude;
    photoMeta.gpsAltitudeRef = mGpsAltitudeRef;
    photoMeta.gpsTimestamp = TextUtils.emptyIfNull(mGpsTimestamp);
    photoMeta.gpsDatestamp = TextUtils.emptyIfNull(mGpsDatestamp);
    photoMeta.whiteBalance =mWhiteBalance;
    photoMeta.focalLength = mFocalLength;
    photoMeta.gpsProcessingMethod = TextUtils.emptyIfNull(mGpsProcessingMethod);
    photoMeta.software = TextUtils.emptyIfNull(mSoftWare);
    return photoMeta;
  }
}
