/*
 * Gson model of three minimum photo counts bound to the JSON keys below; any absent key leaves its
 * int at 0.
 */
package app.photo.limit;

import com.google.gson.annotations.SerializedName;

public class PhotoCountLimit {

  @SerializedName("minPhotoNumPerHour")
  public int mMinPhotoNumPerHour;

  @SerializedName("minPhotoNumPerDay")
  public int mMinPhotoNumPerDay;

  @SerializedName("minPhotoNumToMachinePerHour")
  public int mMinPhotoNumToMachinePerHour;
}
