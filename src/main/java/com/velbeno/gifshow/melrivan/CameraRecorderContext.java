/*
 * Services the recorder gets from its host, on top of the media processor and MelriVan contexts:
 * debug logging, exception reporting, camera config, A/B values by key with caller defaults, video
 * context, user and location data, and a security check.
 */
package com.velbeno.gifshow.melrivan;

import com.velbeno.gifshow.media.VideoProcessorSDK;
import com.velbeno.gifshow.media.model.CameraConfig;
import com.velbeno.gifshow.model.LocationInfo;

public interface CameraRecorderContext extends VideoProcessorSDK.MediaProcessorContext, IMelriVanContext{

  void onDebugLogInfo(String key, String bizType, String message, String... extraValues);
  void postCatchedException(Throwable t);

  CameraConfig getCameraConfig();
  String getAbTestConfig();
  String getBeautyResourceDirectory();

  boolean getBooleanValueFromAbTestConfig(String key, boolean defaultVal);

  int getIntValueFromAbTestConfig(String key, int defaultVal);

  String getVideoContext(String key);

  String getUserId();

  LocationInfo getLocationInfo();
  boolean checkSecurity();
  @Override
  public boolean isMagicEmojiAvailable();

}
