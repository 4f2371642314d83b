package com.velbeno.gifshow.webview;

import android.content.Intent;

import com.kwai.yoda.model.LaunchModel;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.TextUtils;

/**
 * The launch model a Yoda web screen opens its page with, kept in the intent under "model" and
 * made from the old web screen's extras (KEY_URL, KEY_BIZ_ID, ...) where none was given.
 */
public final class YodaIntentHelper {
  public static final String KEY_MODEL = "model";

  private YodaIntentHelper() {}

  public static LaunchModel.Builder createDefaultModel(String url, String bizId) {
    return new LaunchModel.Builder(url).setBizId(bizId);
  }

  /**
   * The old screen's way of asking for a page without its top bar or swipe back
   * (KEY_HIDE_ACTIONBAR, KEY_ENABLE_SWIPE_BACK), said in the model's terms.
   */
  public static void migrateBuild(LaunchModel.Builder builder, Intent intent, String launchUrl) {
    if (IntentUtils.getBooleanExtra(intent, "KEY_HIDE_ACTIONBAR", false)) {
      builder.setTopBarPosition("none");
    }
    if (intent.hasExtra("KEY_ENABLE_SWIPE_BACK")) {
      builder.setSlideBackBehavior(
          IntentUtils.getBooleanExtra(intent, "KEY_ENABLE_SWIPE_BACK", false) ? "default" : "none");
    }
  }

  /** The model's page is the intent's page too (KEY_URL), so the screen's url getters agree. */
  public static void appendKwaiConfig(LaunchModel model, Intent intent, String url) {
    if (model == null) {
      return;
    }
    if (TextUtils.isEmpty(model.getUrl()) && !TextUtils.isEmpty(url)) {
      model.setUrl(url);
    }
    intent.putExtra("KEY_URL", model.getUrl());
    intent.putExtra(KEY_MODEL, model);
  }

  /** Makes the model from the intent's extras when there is none yet. */
  public static void ensureLaunchModelBuild(Intent intent) {
    if (intent == null || getLaunchModel(intent) != null) {
      return;
    }
    String url = IntentUtils.getStringExtra(intent, "KEY_URL");
    if (TextUtils.isEmpty(url)) {
      return;
    }
    LaunchModel.Builder builder =
        createDefaultModel(url, IntentUtils.getStringExtra(intent, "KEY_BIZ_ID"));
    migrateBuild(builder, intent, url);
    intent.putExtra(KEY_MODEL, builder.build());
  }

  /** Whether the intent has (or can now be given) a model with a page to load. */
  public static boolean ensureLaunchModelInit(Intent intent) {
    ensureLaunchModelBuild(intent);
    LaunchModel model = getLaunchModel(intent);
    return model != null && !TextUtils.isEmpty(model.getUrl());
  }

  public static LaunchModel getLaunchModel(Intent intent) {
    Object model = intent == null ? null : IntentUtils.getSerializableExtra(intent, KEY_MODEL);
    return model instanceof LaunchModel ? (LaunchModel) model : null;
  }
}
