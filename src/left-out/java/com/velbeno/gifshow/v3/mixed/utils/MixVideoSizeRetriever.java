package com.velbeno.gifshow.v3.mixed.utils;

import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.v3.mixed.model.MixVideoTrack;
import com.velbeno.utility.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class MixVideoSizeRetriever {

  /**
   * Ratios here are height over width. 20/9 (about 2.22) is the tallest output the original-size
   * path allows.
   */
  public static final float MAX_HEIGHT_WIDTH_RATIO = 20f / 9;
  public static final float ONE_TO_ONE_RATIO = 1.0f;
  public static final float THREE_TO_FOUR_RATIO = 4.0f / 3;
  public static final float NINE_TO_SIXTEEN_RATIO = 16.f / 9f;
  public static final float FOUR_TO_THREE_RATIO = 3.f / 4f;

  /**
   * The output takes the widest track's width and the tallest height/width ratio, capped at 20/9.
   * For example, 720x1280 and 1080x1080 give 1080 x (int)(1080 * 1.778) = 1080x1920. An empty
   * list, or only zero-sized tracks, gives 0x0.
   */
  public static Size getOutputSize(ArrayList<MixVideoTrack> tracks) {
    float maxHeightWidthRatio = 0;
    int maxWidth = 0;
    float ratio;
    for (MixVideoTrack track : tracks) {
      int width = track.mOriginWidth;
      int height = track.mOriginHeight;
      // Skipping a zero side keeps the ratio from dividing by zero.
      if (width == 0 || height == 0) continue;
      ratio = height * 1.0f / width;
      if (ratio > maxHeightWidthRatio) {
        maxHeightWidthRatio = ratio;
      }
      if (width > maxWidth) {
        maxWidth = width;
      }
    }

    if (maxHeightWidthRatio >= MAX_HEIGHT_WIDTH_RATIO) {
      maxHeightWidthRatio = MAX_HEIGHT_WIDTH_RATIO;
    }

    int height = (int) (maxWidth * maxHeightWidthRatio);
    return new Size(maxWidth, height);
  }

  /**
   * Same rule as getOutputSize, but written into the project. Each track with both sides non-zero
   * also gets a blurred padding area; zero-sized tracks keep their padding options.
   */
  public static void onResizeWithOriginSize(EditorSdk2.VideoEditorProject project) {
    int width;
    int height;
    float ratio;
    float maxHeightWidthRatio = 0;
    float maxWidth = 0;
    for (EditorSdk2.TrackAsset trackAsset : project.trackAssets) {
      width = EditorSdk2Utils.getTrackAssetWidth(trackAsset);
      height = EditorSdk2Utils.getTrackAssetHeight(trackAsset);
      if (width == 0 || height == 0) continue;
      ratio = height * 1F / width;
      if (ratio > maxHeightWidthRatio) {
        maxHeightWidthRatio = ratio;
      }
      if (width > maxWidth) {
        maxWidth = width;
      }
      addBlur(trackAsset);
    }
    if (maxHeightWidthRatio >= MAX_HEIGHT_WIDTH_RATIO) {
      maxHeightWidthRatio = MAX_HEIGHT_WIDTH_RATIO;
    }
    project.projectOutputWidth = (int) maxWidth;
    project.projectOutputHeight = (int) (maxWidth * maxHeightWidthRatio);

    Log.i("MixImport", "onResize: maxRatio = " + maxHeightWidthRatio + ", maxWidth = " + maxWidth +
            ", projectOutputWidth = " + project.projectOutputWidth
            + ", projectOutputHeight = " + project.projectOutputHeight);
  }

  // style 1 keeps the original size; 2, 3, 4 and 5 give a 9:16, 3:4, 1:1 and 4:3 output
  public static void onResize(int style, @NonNull EditorSdk2.VideoEditorProject project) {
    // Styles 2, 3 and 5 size from the tallest portrait or square track (ratio >= 1) if there is
    // one, otherwise from the widest landscape track. Style 4 uses the largest side seen.
    int maxHeight = 0;
    int maxWidth = 0;
    float ratio;

    if (style == 1) {
      onResizeWithOriginSize(project);
      return;
    }

    for (EditorSdk2.TrackAsset trackAsset : project.trackAssets) {
      int width = EditorSdk2Utils.getTrackAssetWidth(trackAsset);
      int height = EditorSdk2Utils.getTrackAssetHeight(trackAsset);
      if (width == 0 || height == 0) continue;

      ratio = height * 1F / width;
      switch (style) {
        case 2:
        case 3:
        case 5:
          if (ratio >= 1) {
            maxHeight = Math.max(maxHeight, height);
          } else {
            maxWidth = Math.max(maxWidth, width);
          }
          break;
        case 4:
          // maxWidth carries the running square side, so the max holds across tracks.
          maxHeight = Math.max(maxWidth, Math.max(width, height));
          maxWidth = maxHeight;
          break;
        default:
          break;
      }
      addBlur(trackAsset);
    }

    float outputHeightWidthRatio = ONE_TO_ONE_RATIO;

    switch (style) {
      case 2:
        outputHeightWidthRatio = NINE_TO_SIXTEEN_RATIO;
        break;
      case 3:
        outputHeightWidthRatio = THREE_TO_FOUR_RATIO;
        break;
      case 4:
        break;
      case 5:
        outputHeightWidthRatio = FOUR_TO_THREE_RATIO;
        break;
      // Unknown styles return here after blur was already added, leaving the output size
      // untouched.
      default:
        return;
    }

    // Any portrait track fixes the height. For example, style 2 with a 1280 tall track gives width
    // (int)(1280 / (16/9)) = 720.
    if (maxHeight > 0) {
      project.projectOutputHeight = maxHeight;
      project.projectOutputWidth = (int) (maxHeight / outputHeightWidthRatio);
    } else {
      project.projectOutputHeight = (int) (maxWidth * outputHeightWidthRatio);
      project.projectOutputWidth = maxWidth;
    }
    Log.i("MixImport", "onResizeWithOriginStyle: ratio = " + outputHeightWidthRatio +
            ", maxWidth = " + maxWidth +
            ", maxHeight = " + maxHeight +
            ", projectOutputWidth = " + project.projectOutputWidth +
            ", projectOutputHeight = " + project.projectOutputHeight);
  }

  /**
   * This replaces any existing padding options, so the area outside the video shows a blurred copy
   * of the current frame.
   */
  public static void addBlur(EditorSdk2.TrackAsset trackAsset) {
    trackAsset.paddingAreaOptions = new EditorSdk2.PaddingAreaOptions();
    trackAsset.paddingAreaOptions.useCurrentFrame = true;
    trackAsset.paddingAreaOptions.currentFrameBlurOptions = new EditorSdk2.BlurOptions();
    trackAsset.paddingAreaOptions.currentFrameBlurOptions.type = 1;
    trackAsset.paddingAreaOptions.currentFrameBlurOptions.gaussianBlurRadius = 0.0187f;
  }

  public static void removeBlur(EditorSdk2.TrackAsset trackAsset) {
    trackAsset.paddingAreaOptions = null;
  }
}
