package com.velbeno.gifshow.util;

import android.text.TextUtils;

import com.velbeno.gifshow.media.model.CameraConfig;
import com.velbeno.gifshow.media.model.EncodeConfig;
import com.velbeno.gifshow.media.model.KtvMvEncodeConfig;
import com.velbeno.gifshow.media.model.PhotoMovieEncodeConfig;
import com.velbeno.gifshow.media.model.PhotoMovieTransitionEncodeConfig;
import com.velbeno.gifshow.media.model.PreviewConfig;

import app.resources.strings.common.store.ConfigStore;

/** Post (record/edit) configs the server sent, as saved in the default preferences. */
public final class PostPreferenceUtils {

  private PostPreferenceUtils() {
  }

  /** The saved preview config, or the defaults when none was saved. */
  public static PreviewConfig getPreviewConfig() {
    PreviewConfig config = read("preview_config", PreviewConfig.class);
    return config != null ? config : new PreviewConfig();
  }

  /** The saved camera config, or the defaults when none was saved; so are the encode configs below. */
  public static CameraConfig getCameraConfig() {
    CameraConfig config = read("CameraConfig", CameraConfig.class);
    return config != null ? config : new CameraConfig();
  }

  /** The encode config as first read since the last reset; kept in memory while a camera page records. */
  private static EncodeConfig sEncodeConfig;

  public static synchronized EncodeConfig getEncodeConfig() {
    if (sEncodeConfig == null) {
      EncodeConfig config = read("encode_config", EncodeConfig.class);
      sEncodeConfig = config != null ? config : new EncodeConfig();
    }
    return sEncodeConfig;
  }

  /** Drops the encode config kept in memory; the next read takes the saved one again. */
  public static synchronized void resetMemoryCacheEncodeConfig() {
    sEncodeConfig = null;
  }

  public static KtvMvEncodeConfig getKtvMvEncodeConfig() {
    KtvMvEncodeConfig config = read("ktv_mv_encode_config", KtvMvEncodeConfig.class);
    return config != null ? config : new KtvMvEncodeConfig();
  }

  public static EncodeConfig getLongEncodeConfig() {
    EncodeConfig config = read("long_encode_config", EncodeConfig.class);
    return config != null ? config : new EncodeConfig();
  }

  public static EncodeConfig getPhotoMovieEncodeConfig() {
    PhotoMovieEncodeConfig config = read("photo_movie_encode_config", PhotoMovieEncodeConfig.class);
    return config != null ? config : new PhotoMovieEncodeConfig();
  }

  public static PhotoMovieTransitionEncodeConfig getPhotoMovieTransitionEncodeConfig() {
    PhotoMovieTransitionEncodeConfig config =
        read("photo_movie_transition_encode_config", PhotoMovieTransitionEncodeConfig.class);
    return config != null ? config : new PhotoMovieTransitionEncodeConfig();
  }

  @SuppressWarnings("unchecked")
  private static <T> T read(String key, Class<T> type) {
    String json = ConfigStore.getPreferences("DefaultPreferenceHelper").getString(key, "");
    return TextUtils.isEmpty(json) ? null : (T) ConfigStore.fromJson(json, type);
  }
}
