/*
 * Gives the camera and editing code named switches over the AB config, so callers never spell
 * experiment keys themselves. Every method asks ABTestManager afresh on each call and caches
 * nothing, so it reflects the config that is current at the time of the call.
 */
package com.velbeno.gifshow.experiment;

import app.experiment.ABTestManager;

/**
 * The shooting and post-editing experiments (camera, beauty, album, edit cut) as the app reads them.
 * Each switch reads its experiment key (named as the switch) from the AB config; with no config a
 * switch is off, a count or type is 0 and a name is empty.
 */
public final class PostExperimentUtils {

  /**
   * Holds only static reads and is never instantiated.
   */
  private PostExperimentUtils() {
  }

  public static boolean enableAlbumDraftImport() {
    return ABTestManager.getBoolean("enableAlbumDraftImport");
  }

  public static boolean enableBeautyDetailFocus() {
    return ABTestManager.getBoolean("enableBeautyDetailFocus");
  }

  public static boolean enableBeautyPanelMemorize() {
    return ABTestManager.getBoolean("enableBeautyPanelMemorize");
  }

  public static boolean enableDraftJumpShoot() {
    return ABTestManager.getBoolean("enableDraftJumpShoot");
  }

  public static boolean enableMultiSegmentRecordAutomatic() {
    return ABTestManager.getBoolean("enableMultiSegmentRecordAutomatic");
  }

  public static boolean enableNewEditCut() {
    return ABTestManager.getBoolean("enableNewEditCut");
  }

  public static boolean enableNewThinFaceBarEndValue() {
    return ABTestManager.getBoolean("enableNewThinFaceBarEndValue");
  }

  public static boolean enableRecordBtnNewStyle() {
    return ABTestManager.getBoolean("enableRecordBtnNewStyle");
  }

  public static boolean enableSlideUpAlbum() {
    return ABTestManager.getBoolean("enableSlideUpAlbum");
  }

  /**
   * The key drops the method's "is" prefix: autoShowMagicPanel.
   */
  public static boolean isAutoShowMagicPanel() {
    return ABTestManager.getBoolean("autoShowMagicPanel");
  }

  /**
   * The key is enableNewWhiteningConfig, without the "is".
   */
  public static boolean isEnableNewWhiteningConfig() {
    return ABTestManager.getBoolean("enableNewWhiteningConfig");
  }

  /**
   * The key is not the method name: it is enablePreviewScaleFulladr, so a config written under the
   * method's name would not be read here.
   */
  public static boolean isEnablePreviewScaleFull() {
    return ABTestManager.getBoolean("enablePreviewScaleFulladr");
  }

  public static boolean isEnableTannerForFace() {
    return ABTestManager.getBoolean("enableTannerForFace");
  }

  /**
   * The key is kuaishanEntranceMoveDown, lowercase and without "is".
   */
  public static boolean isKuaishanEntranceMoveDown() {
    return ABTestManager.getBoolean("kuaishanEntranceMoveDown");
  }

  public static boolean isMakeupMaterialsMoveUp() {
    return ABTestManager.getBoolean("makeupMaterialsMoveUp");
  }

  public static boolean isPhotoAndVideoUseOnePage() {
    return ABTestManager.getBoolean("photoAndVideoUseOnePage");
  }

  /**
   * The key is themeOriginUseDordaRex.
   */
  public static boolean isThemeOriginUseDordaRex() {
    return ABTestManager.getBoolean("themeOriginUseDordaRex");
  }

  public static boolean isUseFaceAttributeModelForGenderDetect() {
    return ABTestManager.getBoolean("useFaceAttributeModelForGenderDetect");
  }

  public static boolean showEditMusicCollectionTab() {
    return ABTestManager.getBoolean("showEditMusicCollectionTab");
  }

  /**
   * The only read that is not boolean. It asks for the value as a String, with "" as the fallback.
   */
  public static String getKuaishanName() {
    return ABTestManager.getValue("kuaishanName", String.class, "");
  }
}
