/*
 * Configuration for VOD P2SP downloading, read from SwitchConfigManager as JSON under one of two
 * keys, one used by getConfig and one by getConfigSlide. Fields start at the DEFAULT_ constants,
 * so keys missing from the switch JSON keep those values, and when a switch yields no value the
 * shared DEFAULT_INSTANCE is returned instead.
 */
package com.kwai.framework.player.config;

import androidx.annotation.Keep;

import switchconfig.SwitchConfigManager;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;

/**
 * Keep stops code shrinking from renaming or removing the class, whose fields Gson fills by
 * reflection.
 */
@Keep
public class VodP2spConfig {

  public static final String SWITCH_KEY_VOD_P2SP_CONFIG = "playerVodP2spConfig";
  public static final String SWITCH_KEY_VOD_P2SP_CONFIG_SLIDE = "playerVodP2spConfigSlide";
  /**
   * Handed out by both getters as the fallback; because its fields are public and mutable, a
   * change made through one caller is seen by every later caller that falls back.
   */
  public static final VodP2spConfig DEFAULT_INSTANCE = new VodP2spConfig();
  /**
   * 128 × 1024 × 1024 = 134,217,728, which still fits in an int.
   */
  public static final int DEFAULT_TASK_MAX_SIZE = 128 * 1024 * 1024;
  public static final int DEFAULT_CDN_REQUEST_MAX_SIZE = 64 * 1024;
  public static final int DEFAULT_CDN_REQUEST_INITIAL_SIZE = 1024 * 1024;
  public static final int DEFAULT_ON_THRESHOLD = 90;
  public static final int DEFAULT_OFF_THRESHOLD = 50;
  public static final int DEFAULT_TASK_TIMEOUT = 5000;

  @SerializedName("policy")
  public String policy = "";

  @SerializedName("taskMaxSize")
  public int taskMaxSize = DEFAULT_TASK_MAX_SIZE;

  @SerializedName("cdnRequestMaxSize")
  public int cdnRequestMaxSize = DEFAULT_CDN_REQUEST_MAX_SIZE;

  @SerializedName("cdnRequestInitialSize")
  public int cdnRequestInitialSize = DEFAULT_CDN_REQUEST_INITIAL_SIZE;

  @SerializedName("onThreshold")
  public int onThreshold = DEFAULT_ON_THRESHOLD;

  @SerializedName("offThreshold")
  public int offThreshold = DEFAULT_OFF_THRESHOLD;


  @SerializedName("taskTimeout")
  public int taskTimeout = DEFAULT_TASK_TIMEOUT;

  @SerializedName("holeIgnoreSpeedcal")
  public boolean holeIgnoreSpeedcal =false;

  /**
   * NonNull holds because DEFAULT_INSTANCE is passed as the fallback value.
   */
  @NonNull
  public static VodP2spConfig getConfig() {
    return SwitchConfigManager.getInstance().getValue(SWITCH_KEY_VOD_P2SP_CONFIG,
            VodP2spConfig.class, DEFAULT_INSTANCE);
  }

  @NonNull
  public static VodP2spConfig getConfigSlide() {
    // Reads the "playerVodP2spConfigSlide" key into the same type, falling back to the same shared
    // default.
    return SwitchConfigManager.getInstance().getValue(SWITCH_KEY_VOD_P2SP_CONFIG_SLIDE,
            VodP2spConfig.class, DEFAULT_INSTANCE);
  }
}
