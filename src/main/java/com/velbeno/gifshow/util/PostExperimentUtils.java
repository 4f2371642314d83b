package com.velbeno.gifshow.util;

import app.experiment.ABTestManager;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
/**
 * The editor's experiments (layout, clip, cover, music, text, encode) as the app reads them.
 * Each switch reads its experiment key (named as the switch) from the AB config; with no config a
 * switch is off, a count or type is 0 and a name is empty.
 */
public final class PostExperimentUtils {

  private PostExperimentUtils() {
  }

  /** The editor's layout style: 0 the classic layout, 2 the full-screen layout. */
  @IntDef({0, 2})
  @Retention(RetentionPolicy.SOURCE)
  public @interface EditNewLayoutType {
  }

  public static boolean enableEditAddSpeedAndFrameAdjust() {
    return ABTestManager.getBoolean("enableEditAddSpeedAndFrameAdjust");
  }

  /** The template-video entrance sits lower on the camera page (not as the record page's own control). */
  public static boolean isKuaishanEntranceMoveDown() {
    return ABTestManager.getBoolean("kuaishanEntranceMoveDown");
  }

  public static boolean enablePhotoMovieKsTheme() {
    return ABTestManager.getBoolean("enablePhotoMovieKsTheme");
  }

  public static boolean enableRecommendStyleFirst() {
    return ABTestManager.getBoolean("enableRecommendStyleFirst");
  }

  public static boolean enableRemoveMixImport() {
    return ABTestManager.getBoolean("enableRemoveMixImport");
  }

  public static boolean enableVideoCoverCrop() {
    return ABTestManager.getBoolean("enableVideoCoverCrop");
  }

  public static boolean isAx2cEnabled() {
    return ABTestManager.getBoolean("ax2cEnabled");
  }

  public static boolean isDordaRexStyleViewExpose() {
    return ABTestManager.getBoolean("dordaRexStyleViewExpose");
  }

  public static boolean isEditCoverGuideTipEnable() {
    return ABTestManager.getBoolean("editCoverGuideTipEnable");
  }

  public static boolean isEnableCapeEncodeAndr() {
    return ABTestManager.getBoolean("enableCapeEncodeAndr");
  }

  public static boolean isEnableDynamicEncodeTypeAndr() {
    return ABTestManager.getBoolean("enableDynamicEncodeTypeAndr");
  }

  public static boolean isFineTuningEnable() {
    return ABTestManager.getBoolean("fineTuningEnable");
  }

  public static boolean isFullScreenEditLayout() {
    return ABTestManager.getBoolean("fullScreenEditLayout");
  }

  public static boolean isNewStyleLoading() {
    return ABTestManager.getBoolean("newStyleLoading");
  }

  public static boolean showDownLoadEntranceLocalAlbum() {
    return ABTestManager.getBoolean("showDownLoadEntranceLocalAlbum");
  }

  public static int getBubbleLibraryShowType() {
    return ABTestManager.getInt("bubbleLibraryShowType");
  }

  public static int getEditCoverMaterialGuideTipCount() {
    return ABTestManager.getInt("editCoverMaterialGuideTipCount");
  }

  public static int getMusicDetailShowType() {
    return ABTestManager.getInt("musicDetailShowType");
  }

  public static int getPicAutoMusicStrategy() {
    return ABTestManager.getInt("picAutoMusicStrategy");
  }
}
