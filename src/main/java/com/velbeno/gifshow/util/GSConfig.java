package com.velbeno.gifshow.util;

import com.velbeno.gifshow.widget.PicturesRecyclerViewConfigKt;

/**
 * The app's media sizes and encode settings for recording, importing and exporting. No server
 * setting reaches them in this build, so each is the app's default.
 */
public final class GSConfig {
  private GSConfig() {
  }

  /** What a maximum size is asked for. */
  public enum SizeType {
    VIDEO
  }

  /** The encoder settings in use. */
  public static final class EncodeConfig {
    private final boolean mUse265Encode;

    EncodeConfig(boolean use265Encode) {
      mUse265Encode = use265Encode;
    }

    public boolean isUse265Encode() {
      return mUse265Encode;
    }
  }

  private static final int VIDEO_WIDTH = 720;
  private static final int VIDEO_HEIGHT = 1280;
  /** Frame delay of a video of 30 frames a second, in milliseconds. */
  private static final int FRAME_DELAY_MS = 33;
  private static final int ATLAS_LONG_SIDE = 2048;
  private static final int ATLAS_QUALITY = 85;
  private static final EncodeConfig ENCODE_CONFIG = new EncodeConfig(false);

  public static int getVideoWidth(boolean recording) {
    return VIDEO_WIDTH;
  }

  public static int getVideoHeight(boolean recording) {
    return VIDEO_HEIGHT;
  }

  public static int getMaxSize(SizeType type) {
    return VIDEO_HEIGHT;
  }

  public static int getDelay() {
    return FRAME_DELAY_MS;
  }

  public static int getPhotoMovieWidth() {
    return VIDEO_WIDTH;
  }

  public static int getPhotoMovieHeight() {
    return VIDEO_HEIGHT;
  }

  /** The shorter side an imported video keeps on export: 720p, so no 1080p export. */
  public static int getImportedVideoMinSize() {
    return VIDEO_WIDTH;
  }

  /** No frame-rate mode is set for imports (the exporter then uses mode 0). */
  public static String getImportFrameRateMode(boolean imported) {
    return "";
  }

  public static int getSingleImageLongSide() {
    return (int) PicturesRecyclerViewConfigKt.SINGLE_IMAGE_BITMAP_LONG_SIDE_SIZE;
  }

  public static int getAtlasLongSide() {
    return ATLAS_LONG_SIDE;
  }

  public static int getAtlasQuality() {
    return ATLAS_QUALITY;
  }

  public static EncodeConfig getEncodeConfig() {
    return ENCODE_CONFIG;
  }
}
