/*
 * Each downloadable resource kind is an enum constant that passes most BaseCategory calls to its
 * own DownloadableResource, built from the constant's name and unzip flag. Only the ycnn-config
 * flag, renaming, the no-media file, the charset and the logging ids are settled here. Every kind
 * is renamed after unpacking, gets a no-media file, reads zip entry names as UTF-8 and logs under
 * its resource name.
 */
package com.velbeno.gifshow.util.resource;

import com.velbeno.gifshow.util.resource.response.BaseConfigResponse;

/**
 * The downloadable resource kinds of the main resource config (filters, stickers, themes, emoji,
 * beauty resources ...) and the few ylab models fetched through the ylab model config. Each one
 * unpacks to its own folder named after it.
 */
public enum Category implements BaseCategory {
  BEAUTY_RESOURCE("beauty_resource", true, false),
  EFFECT("effect", true, false),
  EMOJI("emoji", true, false),
  /**
   * EMOJI_TTF is the only kind whose download is not unzipped.
   */
  EMOJI_TTF("emoji_ttf", false, false),
  FILTER_HOLDER("filter_holder", true, false),
  GLASSES("glasses", true, false),
  HIAI_MAGIC_EMOJI_TRACK_DATA("hiai_magic_emoji_track_data", true, false),
  HUAWEI_HIAI("huawei_hiai", true, false),
  MAGIC_FINGER("magic_finger", true, false),
  /**
   * The three MAGIC_YCNN kinds are the only ones whose URLs come from the ylab model config.
   */
  MAGIC_YCNN_RICKON_DRL_CC("magic_ycnn_rickon_drl_cc", true, true),
  MAGIC_YCNN_SCENE("magic_ycnn_scene", true, true),
  MAGIC_YCNN_SKIN_COLOR_DETECTION_V2("magic_ycnn_skin_color_detection_v2", true, true),
  MESSAGE_EMOJI("message_emoji", true, false),
  STICKER("sticker", true, false),
  TEXT("text", true, false),
  THEME("theme", true, false),
  VOICE_DETECT("voice_detect", true, false);

  /**
   * Created once per constant when the enum loads, so all users of a constant share this one
   * resource object and its state.
   */
  private final DownloadableResource mResource;
  private final boolean mUseYcnnModelConfig;

  Category(String resourceName, boolean needUnzip, boolean useYcnnModelConfig) {
    mResource = new DownloadableResource(resourceName, needUnzip);
    mUseYcnnModelConfig = useYcnnModelConfig;
  }

  /**
   * Not part of BaseCategory, so callers holding only a BaseCategory cannot reach it.
   */
  public boolean isResourceFileExist() {
    return mResource.isResourceFileExist();
  }

  @Override
  public String getResourceName() {
    return mResource.getResourceName();
  }

  @Override
  public String getResourceDir() {
    return mResource.getResourceDir();
  }

  @Override
  public String getUnzipDir() {
    return mResource.getUnzipDir();
  }

  @Override
  public String getInitDownloadUrl(BaseConfigResponse config) {
    return mResource.getInitDownloadUrl(config);
  }

  @Override
  public String getRetryDownloadUrl(BaseConfigResponse config) {
    return mResource.getRetryDownloadUrl(config);
  }

  @Override
  public boolean needDownload(BaseConfigResponse config) {
    return mResource.needDownload(config);
  }

  @Override
  public boolean isNeedUnzip() {
    return mResource.isNeedUnzip();
  }

  @Override
  public boolean needRename() {
    return true;
  }

  @Override
  public boolean needAddNoMediaFile() {
    return true;
  }

  @Override
  public boolean useYcnnModelConfig() {
    return mUseYcnnModelConfig;
  }

  @Override
  public String getCharset() {
    return "UTF-8";
  }

  @Override
  public boolean checkMd5() {
    return mResource.checkMd5();
  }

  @Override
  public void markHaveDownloaded() {
    mResource.markHaveDownloaded();
  }

  @Override
  public void removeOutdatedFiles() {
    mResource.removeOutdatedFiles();
  }

  @Override
  public String getEventUrl() {
    // For example, FILTER_HOLDER is logged under "resource_filter_holder", and its download id is
    // "filter_holder".
    return "resource_" + getResourceName();
  }

  @Override
  public String getDownloadId() {
    return getResourceName();
  }

  @Override
  public int getRetryTimes() {
    return mResource.getRetryTimes();
  }
}
