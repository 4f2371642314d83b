/*
 * Builds and updates the editor SDK's animated sub assets for text, sticker, interactive sticker
 * and lyric overlays, and converts their placement between draft Transforms, SDK AssetTransforms
 * and StickerTextCommonData. Each asset's opaque string carries its kind and z-index, and
 * optionally a scale, as dash-separated segments such as sticker-3-0.5; the prefix checks, the
 * z-index lookup and the scale read and write all parse that string. Time ranges written to an
 * asset are widened by SDK_MIN_TIME_STAMP, and isTimeRangeChanged compares against that widened
 * form. generateAnimatedSubAsset ties these together: it creates or reuses an asset, sets its
 * path, range and opaque, and replaces its key frames with one frame holding the converted
 * transform. All members are static, and the only state is the asset objects that callers pass in.
 */
package com.velbeno.gifshow.edit.previewer.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.kuaishou.edit.draft.LyricAsset;
import com.kuaishou.edit.draft.StickerResult;
import com.kuaishou.edit.draft.TimeRange;
import com.kuaishou.edit.draft.Transform;
import com.kwai.video.editorsdk2.EditorSdk2InternalErrorException;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.media.util.VPBitmapUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.Log;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class AnimatedSubAssetDraftUtil {

  public static final String TAG = "AnimatedSubAssetDraftUtil";

  public static final String SUBTITLE_PREFIX = "subtitle_";

    public static final String SUB_ASSET_OPAQUE_TEXT_PREFIX = "text-";
    public static final String SUB_ASSET_OPAQUE_STICKER_PREFIX    = "sticker-";
    public static final String SUB_ASSET_OPAQUE_LYRIC_PREFIX      = "lyric-";
    public static final String SUB_ASSET_OPAQUE_INTERACT_STICKER_PREFIX = "interact_sticker-";

    public static final int DEFAULT_PICTURE_DENSITY = 320;
    public static final int INVALID_Z_INDEX = -1;

  public static final int LYRIC_MIN_Z_INDEX = 429496736;
  /**
   * Amount each written time range is shifted: the start moves earlier by it (but not below zero)
   * and the duration grows by it. For start 2.0 and duration 3.0, the asset gets start 1.999 and
   * duration 3.001.
   */
  public static final float SDK_MIN_TIME_STAMP = 0.001f;
  /**
   * Base scale for output-file assets; it matches the scale of 100 in the fallback identity
   * transform.
   */
  public static final double ELEMENT_SDK_CONVERT_FACTOR = 100;
  /**
   * Separates opaque segments; String.split treats it as a pattern, and a plain dash matches
   * itself.
   */
  public static final String ANIMATED_SUB_ASSET_SPLITTER = "-";
  public static final int TEXT_STICKER_MIN_Z_INDEX = 0;

    /**
     * Wraps an SDK transform as AnimatedSubAsset-typed common data with a transformed scale of 1,
     * then lets generateData convert it to the requested type. Only scaleX is read. Null in either
     * argument gives null.
     */
    public static StickerTextCommonData convertAssetTransformTo(EditorSdk2.AssetTransform transform, StickerTextValueType stickerTextValueType) {
        if (transform == null || stickerTextValueType == null) {
            return null;
        }

        StickerTextCommonData textCommonData = new StickerTextCommonData(
                (float) transform.positionX, (float) transform.positionY, (float) transform.scaleX, (float) transform.rotate,
                StickerTextValueType.AnimatedSubAsset,
                1);

        return textCommonData.generateData(stickerTextValueType);
    }

  /**
   * Rewrites displayRange and clippedRange independently, each only when isTimeRangeChanged
   * reports a difference, and creates a missing range first. Returns true if either range was
   * written. For start 0 the start stays 0; for start 2.0 it becomes 1.999.
   */
  public static boolean changeAnimatedSubAssetTimeRange(double start, double duration, EditorSdk2.AnimatedSubAsset animatedSubAsset) {
    if (animatedSubAsset == null) {
      return false;
    }
    boolean changeSucceed = false;
    if (AnimatedSubAssetDraftUtil.isTimeRangeChanged(start, duration, animatedSubAsset.displayRange)) {
      if(animatedSubAsset.displayRange == null){
        animatedSubAsset.displayRange = new EditorSdk2.TimeRange();
      }
      if (start <= SDK_MIN_TIME_STAMP) {
        animatedSubAsset.displayRange.start = 0d;
      } else {
        animatedSubAsset.displayRange.start = start - SDK_MIN_TIME_STAMP;
      }
      // duration 延长 SDK_MIN_TIME_STAMP
      animatedSubAsset.displayRange.duration = duration + SDK_MIN_TIME_STAMP;
      changeSucceed = true;
      Log.i(TAG, "changeAnimatedSubAssetTimeRange TimeRange changed");
    }

    // clippedRange 与 displayRange 保持一致
    if (AnimatedSubAssetDraftUtil.isTimeRangeChanged(start, duration, animatedSubAsset.clippedRange)) {
      if (animatedSubAsset.clippedRange == null) {
        animatedSubAsset.clippedRange = new EditorSdk2.TimeRange();
      }
      if (start <= SDK_MIN_TIME_STAMP) {
        animatedSubAsset.clippedRange.start = 0d;
      } else {
        animatedSubAsset.clippedRange.start = start - SDK_MIN_TIME_STAMP;
      }
      animatedSubAsset.clippedRange.duration = duration + SDK_MIN_TIME_STAMP;
      changeSucceed = true;
    }

    Log.i(TAG, "changeAnimatedSubAssetTimeRange" +
            " startTime:" + start +
            ",duration:" + duration +
            ",animatedSubAsset:" + animatedSubAsset +
            ",changeSucceed:" + changeSucceed);

    return changeSucceed;
  }

  /**
   * Returns null only when the argument is the shared default instance itself. The check is by
   * reference, so an equal but separately built empty Transform is still converted.
   */
  public static StickerTextCommonData convertDraftTransformToAnimatedSubAssetCommonData(@NonNull Transform transform) {
    if (transform == Transform.getDefaultInstance()) {
      return null;
    }
    StickerTextCommonData textCommonData = new StickerTextCommonData(
      (float) transform.getPositionX(),
      (float) transform.getPositionY(),
      (float) transform.getScaleX(),
      (float) transform.getRotate(),
      StickerTextValueType.Draft,
      1);

    return textCommonData.generateData(StickerTextValueType.AnimatedSubAsset);
  }

  /**
   * Like the Transform conversion, but keeps the caller's assetTransformedScale, which
   * getAssetTransformFromCommonData later multiplies into the scale. A result that is the default
   * instance yields null.
   */
  public static StickerTextCommonData convertStickerResultToCommonData(@NonNull StickerResult result, float assetTransformedScale) {
    if (result == StickerResult.getDefaultInstance()) {
      return null;
    }
    StickerTextCommonData textCommonData = new StickerTextCommonData(
      result.getCenterX(),
      result.getCenterY(),
      result.getScale(),
      result.getRotate(),
      StickerTextValueType.Draft,
            assetTransformedScale
    );

    return textCommonData.generateData(StickerTextValueType.AnimatedSubAsset);
  }

  /**
   * Renders the line to an image at path first and returns null if saving fails, so no lyric is
   * built without its image.
   */
  public static LyricAsset.Builder fillLyricsLineToStickerResult(String path, int zIndex, String lyricsText, double start, double duration,
                                                                 float centerX, float centerY,
                                                                 TextPaint textPaint, int maxWidth, float sdkScaleRatio) {
    if (!saveLyricsLineToPath(path, textPaint, lyricsText, maxWidth)) {
      return null;
    }

    LyricAsset.Builder lyricBuilder = LyricAsset.newBuilder();
    double validStart = start;
    double validDuration = duration;
    // Example: start -0.5 with duration 2 gives start 0 and duration 1.5; start -3 with duration 2
    // gives duration 0 rather than a negative value.
    if (start < 0) {
      // start 小于 0 时直接用 0，duration 减去超出部分
      validStart = 0;
      validDuration = Math.max(validDuration + start, 0);
    }

    TimeRange timeRange = TimeRange.newBuilder()
      .setStart(validStart)
      .setDuration(validDuration)
      .build();

    StickerResult.Builder stickerResultBuilder = StickerResult.newBuilder();
    stickerResultBuilder.setRange(timeRange);
    stickerResultBuilder.setCenterX(centerX);
    stickerResultBuilder.setCenterY(centerY);
    stickerResultBuilder.setZIndex(zIndex);
    stickerResultBuilder.setScale(sdkScaleRatio);

    lyricBuilder.setText(lyricsText);
    lyricBuilder.setResult(stickerResultBuilder);

    return lyricBuilder;
  }

  public static EditorSdk2.AnimatedSubAsset generateAnimatedSubAssetAndOpen(StickerTextCommonData animatedSubAssetCommonData,
                                                                       EditorSdk2.AnimatedSubAsset animatedSubAsset,
                                                                       @NonNull String assetPath,
                                                                       double startTime, double duration,
                                                                       String opaque,
                                                                       boolean assetFileIsOutputFile) {
    // Opens the file through the SDK when no asset is passed in; both this method and the NotOpen
    // variant mark the asset as not rendered in thumbnails.
    return generateAnimatedSubAsset(animatedSubAssetCommonData, animatedSubAsset, assetPath, startTime, duration,
      opaque, true, true, assetFileIsOutputFile);
  }

  public static EditorSdk2.AnimatedSubAsset generateAnimatedSubAssetNotOpen(StickerTextCommonData animatedSubAssetCommonData,
                                                                            EditorSdk2.AnimatedSubAsset animatedSubAsset,
                                                                            @NonNull String assetPath,
                                                                            double startTime, double duration,
                                                                            String opaque,
                                                                            boolean assetFileIsOutputFile) {
    // With no asset passed in, creates an empty asset instead of calling openAnimatedSubAsset.
    return generateAnimatedSubAsset(animatedSubAssetCommonData, animatedSubAsset, assetPath, startTime, duration,
      opaque, false, true, assetFileIsOutputFile);
  }

  /**
   * @param needOpenAnimatedSubAsset 为 true 时通过 SDK 打开素材文件
   * @return 更新后的 animatedSubAsset，传入为 null 时新建
   */
  @NonNull
  public static EditorSdk2.AnimatedSubAsset generateAnimatedSubAsset(StickerTextCommonData animatedSubAssetCommonData,
                                                             EditorSdk2.AnimatedSubAsset animatedSubAsset,
                                                             @NonNull String assetPath,
                                                             double startTime, double duration,
                                                             String opaque, boolean needOpenAnimatedSubAsset,
                                                             boolean notRenderInThumbnail,
                                                             boolean assetFileIsOutputFile) {
    // A new asset, whether opened or empty, always gets a fresh random id. If opening throws, the
    // error is logged and an empty asset is used, so the method still returns non-null.
    EditorSdk2.AnimatedSubAsset finalAnimatedSubAsset;
    if (animatedSubAsset == null) {
      if (needOpenAnimatedSubAsset) {
        try {
          finalAnimatedSubAsset = EditorSdk2Utils.openAnimatedSubAsset(assetPath);
        } catch (Exception e) {
          DebugUtil.logError(e);
          animatedSubAsset = new EditorSdk2.AnimatedSubAsset();
          finalAnimatedSubAsset = animatedSubAsset;
        }
      } else {
        animatedSubAsset = new EditorSdk2.AnimatedSubAsset();
        finalAnimatedSubAsset = animatedSubAsset;
      }
      finalAnimatedSubAsset.assetId = EditorSdk2Utils.getRandomID();

    } else {
      finalAnimatedSubAsset = animatedSubAsset;
    }

    // Any change of file path also gives the asset a new random id, even for an asset that was
    // passed in.
    if (!finalAnimatedSubAsset.assetPath.equals(assetPath)) {
      finalAnimatedSubAsset.assetPath = assetPath;
      finalAnimatedSubAsset.assetId = EditorSdk2Utils.getRandomID();
    }

    // The result is ignored; the asset simply keeps its range when it already matches.
    changeAnimatedSubAssetTimeRange(startTime, duration, finalAnimatedSubAsset);

    finalAnimatedSubAsset.opaque = opaque;

    // The key frame duration is the raw duration, without the SDK_MIN_TIME_STAMP added to the
    // ranges.
    EditorSdk2.SubAssetAnimationKeyFrame subAssetFirstFrame = new EditorSdk2.SubAssetAnimationKeyFrame();
    subAssetFirstFrame.duration = duration;

    // With null or non-AnimatedSubAsset common data, this is an identity transform.
    EditorSdk2.AssetTransform assetTransformation = getAssetTransformFromCommonData(animatedSubAssetCommonData);
    subAssetFirstFrame.assetTransformation = assetTransformation;

    // Non-output files keep the common-data scale, which already includes the transformed scale.
    // Output files drop the common-data scale and get 100 times the transformed scale. Either way,
    // a transformed scale other than 1 is appended to the opaque: sticker-3 with 0.5 becomes
    // sticker-3-0.5, and an output file also gets scale 50.
    if (!assetFileIsOutputFile) {
      if (animatedSubAssetCommonData != null && animatedSubAssetCommonData.getAssetTransformedScale() != 1) {
        finalAnimatedSubAsset.opaque = AnimatedSubAssetDraftUtil.setExtScaleForOpaque(opaque,
                animatedSubAssetCommonData.getAssetTransformedScale());
      }
    } else {
        // 输出文件以 scale 100 为基准，再乘以缩放比
        assetTransformation.scaleX = ELEMENT_SDK_CONVERT_FACTOR;
        assetTransformation.scaleY = ELEMENT_SDK_CONVERT_FACTOR;
        if (animatedSubAssetCommonData != null && animatedSubAssetCommonData.getAssetTransformedScale() != 1) {
            assetTransformation.scaleX *= animatedSubAssetCommonData.getAssetTransformedScale();
            assetTransformation.scaleY *= animatedSubAssetCommonData.getAssetTransformedScale();
            finalAnimatedSubAsset.opaque = AnimatedSubAssetDraftUtil.setExtScaleForOpaque(opaque,
                    animatedSubAssetCommonData.getAssetTransformedScale());
        }
    }

    // Replaces any existing key frames, so an asset passed in loses its earlier frames.
    finalAnimatedSubAsset.keyFrames = new EditorSdk2.SubAssetAnimationKeyFrame[]{subAssetFirstFrame};
    finalAnimatedSubAsset.notRenderInThumbnail = notRenderInThumbnail;
    Log.i(TAG, "generateAnimatedSubAssetNotOpen animatedSubAsset:" + finalAnimatedSubAsset
      + ",needOpenAnimatedSubAsset:" + needOpenAnimatedSubAsset
      + ",startTime:" + startTime + ",duration:" + duration
      + ",opaque:" + opaque
      + ",assetFileIsOutputFile:" + assetFileIsOutputFile
      + ",assetFilePath:" + assetPath
            + ",animatedSubAssetCommonData:" + animatedSubAssetCommonData);
    return finalAnimatedSubAsset;
  }

  /**
   * Falls back to the current time in milliseconds when no z-index is given; text- with 5 gives
   * text-5.
   */
  @NonNull
  public static String generateAnimatedSubAssetOpaque(String prefix, Integer zIndex) {
      return prefix + (zIndex != null ? zIndex : System.currentTimeMillis());
  }

  /**
   * Returns the first asset whose parsed z-index equals zIndex, or null for a null or empty array
   * or when nothing matches.
   */
  public static EditorSdk2.AnimatedSubAsset getAnimatedSubAssetFromProjectByZIndex(EditorSdk2.AnimatedSubAsset[] animatedSubAssetList, int zIndex) {
    if (ArrayUtil.isEmpty(animatedSubAssetList)) {
      return null;
    }

    for (EditorSdk2.AnimatedSubAsset animatedSubAsset : animatedSubAssetList) {
      if (getZIndexFromAnimatedSubAsset(animatedSubAsset.opaque) == zIndex) {
        return animatedSubAsset;
      }
    }

    return null;
  }

  /**
   * Returns the first key frame's transform, creating an identity transform in place when it is
   * missing, so callers can edit the returned object to change the asset directly.
   */
  public static EditorSdk2.AssetTransform getAnimatedSubAssetTransform(EditorSdk2.AnimatedSubAsset subAsset) {

    if (subAsset == null || ArrayUtil.isEmpty(subAsset.keyFrames) || subAsset.keyFrames[0] == null) {
      return null;
    }

    if (subAsset.keyFrames[0].assetTransformation == null) {
      subAsset.keyFrames[0].assetTransformation = newEditorSdkAssetTransform();
    }
    return subAsset.keyFrames[0].assetTransformation;
  }

  /**
   * Copies position, rotation and scale only from AnimatedSubAsset-typed data, multiplying the
   * scale by the transformed scale; 80 times 1.5 gives 120 on both axes. Any other input returns
   * an identity transform.
   */
  @NonNull
  public static EditorSdk2.AssetTransform getAssetTransformFromCommonData(StickerTextCommonData animatedSubAssetCommonData) {
    if (animatedSubAssetCommonData != null
            && animatedSubAssetCommonData.getStickerTextValueType() == StickerTextValueType.AnimatedSubAsset) {

      EditorSdk2.AssetTransform assetTransform = newEditorSdkAssetTransform();
      assetTransform.positionX = animatedSubAssetCommonData.getPositionXPercent();
      assetTransform.positionY = animatedSubAssetCommonData.getPositionYPercent();
      assetTransform.scaleX = animatedSubAssetCommonData.getScale() * animatedSubAssetCommonData.getAssetTransformedScale();
      assetTransform.scaleY = animatedSubAssetCommonData.getScale() * animatedSubAssetCommonData.getAssetTransformedScale();
      assetTransform.rotate = animatedSubAssetCommonData.getRotate();
      return assetTransform;
    } else {
      return newEditorSdkAssetTransform();
    }
  }

  /**
   * Null yields the default Transform; otherwise the scale is converted from scaleX alone and
   * written to both axes.
   */
  @NonNull
  public static Transform getDraftTransformFromAssetTransform(EditorSdk2.AssetTransform assetTransform) {
    if (assetTransform == null) {
      return Transform.getDefaultInstance();
    }

    StickerTextCommonData commonData = convertAssetTransformTo(assetTransform, StickerTextValueType.Draft);
    Transform.Builder transformBuilder = Transform.newBuilder();
    transformBuilder.setPositionX(commonData.getPositionXPercent());
    transformBuilder.setPositionY(commonData.getPositionYPercent());
    transformBuilder.setRotate(commonData.getRotate());
    transformBuilder.setScaleX(commonData.getScale());
    transformBuilder.setScaleY(commonData.getScale());
    return transformBuilder.build();
  }

  /**
   * Ratio of the preview project's computed width to the draft's first preview width; 540 over
   * 1080 gives 0.5. A zero draft width is logged and gives 1 instead of dividing.
   */
  public static float getExtScale(@NonNull WorkspaceDraft workspaceDraft, @NonNull EditorSdk2.VideoEditorProject videoEditorProject) {
    int workspaceDraftWidth = workspaceDraft.getFirstMessage().getPreview().getWidth();
    if (workspaceDraftWidth == 0) {
      DebugUtil.logError(new RuntimeException("getExtScale original width or height is zero"));
      return 1.0f;
    }
    float screenProjectWidth = PostEditorSdkUtil.getProjectComputedWidthForPreview(videoEditorProject);

    return screenProjectWidth * 1.0f / workspaceDraftWidth;
  }

  // opaque 第三段为缩放比，缺失或无法解析时返回 1
  public static float getExtScaleFromOpaque(String opaque) {
    // For example, sticker-3-0.5 gives 0.5 and sticker-3 gives 1.
    String[] skinSplit = opaque.split(ANIMATED_SUB_ASSET_SPLITTER);
    if (skinSplit.length > 2) {
      String scaleStr = skinSplit[2];
      if (!TextUtils.isEmpty(scaleStr)) {
        try {
          return Float.parseFloat(scaleStr);
        } catch (NumberFormatException e) {
          DebugUtil.logError(e);
        }
      }
    }

    return 1.0f;
  }

  /**
   * Reads the second segment, so lyric-12 gives 12. text- gives -1 because split drops the
   * trailing empty segment. A non-numeric segment is logged and also gives -1, the same value as
   * INVALID_Z_INDEX.
   */
  public static int getZIndexFromAnimatedSubAsset(String opaque) {
    String[] skinSplit = opaque.split(ANIMATED_SUB_ASSET_SPLITTER);
    if (skinSplit.length >= 2) {
      String zIndexStr = skinSplit[1];
      if (TextUtils.isEmpty(zIndexStr)) {
        return -1;
      }

      try {
        return Integer.parseInt(zIndexStr);
      } catch (NumberFormatException e) {
        DebugUtil.logError(e);
      }
    }

    return -1;
  }

  /**
   * Checks only the prefix; the z-index and scale segments are not validated.
   */
  public static boolean isInteractStickerAnimatedSubAsset(String opaque) {
    return !com.velbeno.utility.TextUtils.isEmpty(opaque) && opaque.startsWith(SUB_ASSET_OPAQUE_INTERACT_STICKER_PREFIX);
  }

  public static boolean isLyricAnimatedSubAsset(String opaque) {
    return !com.velbeno.utility.TextUtils.isEmpty(opaque) && opaque.startsWith(SUB_ASSET_OPAQUE_LYRIC_PREFIX);
  }

  public static boolean isStickerAnimatedSubAsset(String opaque) {
    return !TextUtils.isEmpty(opaque) && opaque.startsWith(SUB_ASSET_OPAQUE_STICKER_PREFIX);
  }

  public static boolean isTextAnimatedSubAsset(String opaque) {
    return !TextUtils.isEmpty(opaque) && opaque.startsWith(SUB_ASSET_OPAQUE_TEXT_PREFIX);
  }

  /**
   * For a start at or below SDK_MIN_TIME_STAMP, the stored start is compared with start itself;
   * otherwise it is compared with start minus SDK_MIN_TIME_STAMP. The stored duration must equal
   * duration plus SDK_MIN_TIME_STAMP, and all comparisons use exact double equality.
   */
  public static boolean isTimeRangeChanged(double start, double duration, EditorSdk2.TimeRange timeRange) {
    return timeRange == null
            || (start <= SDK_MIN_TIME_STAMP && timeRange.start != start)
            || (start >= SDK_MIN_TIME_STAMP && timeRange.start != start - SDK_MIN_TIME_STAMP)
            || timeRange.duration != duration + SDK_MIN_TIME_STAMP;
  }

  /**
   * @return AssetTransform对象并且与Identity矩阵做相关的初始化
   */
  public static EditorSdk2.AssetTransform newEditorSdkAssetTransform() {
    // If the SDK cannot create the identity transform, a centred fallback is built by hand with
    // anchor and position 50, scale 100, no rotation and opacity 100.
    try {
      // build matrix
      return EditorSdk2Utils.createIdentityTransform();
    } catch (EditorSdk2InternalErrorException e) {
      DebugUtil.logError(e);
      EditorSdk2.AssetTransform averageAssetTransform = new EditorSdk2.AssetTransform();
      averageAssetTransform.anchorX = 50;
      averageAssetTransform.anchorY = 50;
      averageAssetTransform.positionX = 50;
      averageAssetTransform.positionY = 50;
      averageAssetTransform.scaleX = 100;
      averageAssetTransform.scaleY = 100;
      averageAssetTransform.rotate = 0.0;
      averageAssetTransform.opacity = 100.0;
      return averageAssetTransform;
    }

  }

  /**
   * Draws one centred text line into a maxWidth-wide ARGB image and saves it to path; returns
   * false only when saving throws IOException.
   */
  public static boolean saveLyricsLineToPath(String path, TextPaint textPaint, String lyricsText, int maxWidth) {
    Bitmap bitmap;

    float textWidth = textPaint.measureText(lyricsText);
    // Text wider than maxWidth is capped, and StaticLayout then wraps it onto more lines, which
    // makes the image taller. For example, a width of 300.4 rounds to 300 within a maxWidth of
    // 600.
    int measuredWidth = Math.min((int) (textWidth + 0.5f), maxWidth);
    StaticLayout isLineTooLongStaticLayout = new StaticLayout(lyricsText, textPaint, measuredWidth, Layout.Alignment.ALIGN_CENTER, 1, 0, false);
    int height = isLineTooLongStaticLayout.getHeight();
    bitmap = Bitmap.createBitmap(maxWidth, height, Bitmap.Config.ARGB_8888);

    Canvas measureTextCanvas = new Canvas(bitmap);

    // 文字在 bitmap 中居中绘制
    float textStartWidth = (bitmap.getWidth() - measuredWidth) / 2;
    float textStartHeight = (bitmap.getHeight() - height) / 2;

    measureTextCanvas.save();
    measureTextCanvas.translate(textStartWidth, textStartHeight);
    isLineTooLongStaticLayout.draw(measureTextCanvas);
    measureTextCanvas.restore();

    try {
      VPBitmapUtil.saveToFile(bitmap, path, 100);
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }

  /**
   * opaque 格式为 prefix-zIndex[-scale]，写入或替换其中的缩放比
   */
  public static String setExtScaleForOpaque(@NonNull String opaque, float scale) {
    // A single-segment opaque is returned unchanged. With scale 1.5, sticker-3 becomes
    // sticker-3-1.5 and sticker-3-0.5 also becomes sticker-3-1.5; any segments after the third are
    // kept.
    String newOpaque = opaque;
    String[] skinSplit = opaque.split(ANIMATED_SUB_ASSET_SPLITTER);
    if (skinSplit.length == 2) {
      newOpaque = opaque + ANIMATED_SUB_ASSET_SPLITTER + scale;
    } else if (skinSplit.length > 2) {
      skinSplit[2] = String.valueOf(scale);
      newOpaque = TextUtils.join(ANIMATED_SUB_ASSET_SPLITTER, skinSplit);
    }

    return newOpaque;
  }

  /**
   * Moves every animated sub asset of the project to start at 0 and last singleAssetDuration, with
   * the usual SDK_MIN_TIME_STAMP extension.
   */
  public static void singlePictureAnimatedSubAssetTimeRangeUpdate(@NonNull EditorSdk2.VideoEditorProject videoProject, double singleAssetDuration) {
    EditorSdk2.AnimatedSubAsset[] originAltasAnimatedSubAssets = videoProject.animatedSubAssets;
    if (!ArrayUtil.isEmpty(originAltasAnimatedSubAssets)) {
      for (EditorSdk2.AnimatedSubAsset originSubAsset : originAltasAnimatedSubAssets) {
        AnimatedSubAssetDraftUtil.changeAnimatedSubAssetTimeRange(0, singleAssetDuration, originSubAsset);
      }
    }
  }

    /**
     * 根据文字贴纸的缩放比改变独立渲染Sdk模式下文字贴纸的缩放参数
     */
    public static void updateTextStickerAssetTransformedScale(EditorSdk2.AnimatedSubAsset animatedSubAsset, float curAssetTransformedScale, boolean updateAllInteractionSticker) {
        // Stickers and interactive stickers are always rescaled, text only when
        // updateAllInteractionSticker is true, and the first key frame must already hold a
        // transform. The scale is multiplied by the current scale over the one stored in the
        // opaque: scaleX 100 stored at 0.5 and updated to 1.0 becomes 200, and the opaque then
        // records 1.0. A stored scale of 0 leaves the asset untouched.
        if (isStickerAnimatedSubAsset(animatedSubAsset.opaque) ||  isInteractStickerAnimatedSubAsset(animatedSubAsset.opaque)  ||  (updateAllInteractionSticker && isTextAnimatedSubAsset(animatedSubAsset.opaque))) {
            float originalAssetTransformedScale = getExtScaleFromOpaque(animatedSubAsset.opaque);
            if (originalAssetTransformedScale != 0) {
                double finalScale = animatedSubAsset.keyFrames[0].assetTransformation.scaleX*(curAssetTransformedScale/originalAssetTransformedScale);
                animatedSubAsset.keyFrames[0].assetTransformation.scaleX = finalScale;
                animatedSubAsset.keyFrames[0].assetTransformation.scaleY *= curAssetTransformedScale/originalAssetTransformedScale;
                animatedSubAsset.opaque = setExtScaleForOpaque(animatedSubAsset.opaque, curAssetTransformedScale);
                Log.d(TAG, "updateTextStickerAssetTransformedScale originalAssetTransformedScale:" + originalAssetTransformedScale
                        + ",assetTransformedScale:" + curAssetTransformedScale
                        + ",finalScale:" + animatedSubAsset.keyFrames[0].assetTransformation.scaleX);
            }
        }
    }

}
