/*
 * Each constant wraps its own DownloadableResource, built from its resource name, and passes most
 * BaseCategory calls to it. So URL choice, retry counting, the on-disk folder and the record of
 * the downloaded URL are kept per model in that object. The remaining answers (rename, .nomedia,
 * ycnn config, charset) are fixed for every model.
 */
package com.velbeno.gifshow.util.resource;

import com.velbeno.gifshow.util.resource.response.BaseConfigResponse;

/**
 * The ylab models (face landmarks, face attributes, segmentation, pose ...) that magic emoji,
 * beauty and makeup need; all of them come through the ylab model config. Each one unpacks to its
 * own folder named after it.
 */
public enum MagicModel implements BaseCategory {
  MAGIC_MMU_FACEPROP("magic_mmu_faceprop"),
  MAGIC_YCNN_FACE_ATTRIBUTES("magic_ycnn_face_attributes"),
  MAGIC_YCNN_FACE_SEG("magic_ycnn_face_seg"),
  MAGIC_YCNN_GENERAL_RECOG("magic_ycnn_general_recog"),
  MAGIC_YCNN_HUMANPOSE("magic_ycnn_humanpose"),
  MAGIC_YCNN_LANDMARK("magic_ycnn_landmark");

  private final DownloadableResource mResource;

  MagicModel(String resourceName) {
    // needUnzip is true for every model, so each download is unpacked and lands in getUnzipDir's
    // folder as a subfolder named after the resource.
    mResource = new DownloadableResource(resourceName, true);
  }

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
    // Resets the URL index to 0 and returns the config's first URL for this model.
    // getRetryDownloadUrl then steps to the next URL, and returns "" once the config has no more.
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
    // Returning true lets MagicEmojiResourceHelper resolve these names and pairs every model with
    // the ylab model config.
    return true;
  }

  @Override
  public String getCharset() {
    return "UTF-8";
  }

  @Override
  public boolean checkMd5() {
    // No checksum is compared: this passes whenever the model's folder exists after unpacking.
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
    // For example, MAGIC_YCNN_LANDMARK is logged as "ycnn_model_magic_ycnn_landmark".
    return "ycnn_model_" + getResourceName();
  }

  @Override
  public String getDownloadId() {
    return getResourceName();
  }

  @Override
  public int getRetryTimes() {
    // This is the index of the config URL in use, so it stays 0 until a retry has moved on to a
    // second URL.
    return mResource.getRetryTimes();
  }
}
