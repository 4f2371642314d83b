package com.velbeno.gifshow.util;

import android.text.TextUtils;

import com.velbeno.gifshow.media.model.PreviewConfig;

import app.resources.strings.common.store.ConfigStore;

/** Post (record/edit) configs the server sent, as saved in the default preferences. */
public final class PostPreferenceUtils {

  private PostPreferenceUtils() {
  }

  /** The saved preview config, or the defaults when none was saved. */
  public static PreviewConfig getPreviewConfig() {
    String json = ConfigStore.getPreferences("DefaultPreferenceHelper").getString("preview_config", "");
    PreviewConfig config = TextUtils.isEmpty(json)
        ? null : (PreviewConfig) ConfigStore.fromJson(json, PreviewConfig.class);
    return config != null ? config : new PreviewConfig();
  }
}
