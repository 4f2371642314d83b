/*
 * Gson model holding separate photo-count limits for frequent and non-frequent cities.
 */
package app.photo.limit;

import com.google.gson.annotations.SerializedName;

public class CityPhotoLimitConfig {

  @SerializedName("freqCityConfig")
  public PhotoCountLimit mFreqCityConfig;

  @SerializedName("nonFreqCityConfig")
  public PhotoCountLimit mNonFreqCityConfig;
}
