// Stands in for the video editor engine's utilities (native, not to be had here): the decoder config and
// resource paths the init tasks hand over, and the engine's model helpers that the editor calls (making
// model messages, a project's durations, sizes and asset positions). No native library is loaded and no
// media file is decoded: an opened asset's duration and size are read from the file's metadata when the
// platform can, else they stay 0.
package com.kwai.video.editorsdk2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import com.kwai.ksvideorendersdk.EditorSDKSoLoader;
import com.kwai.video.clipkit.hardware.HardwareConfigManager;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

import java.io.File;
import java.util.Locale;
import java.util.Random;

/**
 * Stands in for the video editor engine's utilities (native), with the members the init tasks
 * call: the decoder config and the resource paths are kept for the engine; no native library is loaded.
 */
public final class EditorSdk2Utils {
  private static HardwareConfigManager.AndroidDecodeConfig sDecoderConfig;
  private static EditorSdk2.ResourcePathConfig sResourcePaths;

  private EditorSdk2Utils() {
  }

  public static void setAndroidDecoderConfig(HardwareConfigManager.AndroidDecodeConfig config) {
    sDecoderConfig = config;
  }

  /**
   * Ends the engine's current edit session (a re-edit or the publish page starts a new one). The stand-in
   * opens no native session: no decoder, player or project buffer is held between edits, so none is freed.
   */
  public static void releaseCurrentEditSession() {
  }

  public static void initJni(Context context, EditorSDKSoLoader.Handler loader,
      EditorSdk2.ResourcePathConfig resourcePaths) {
    sResourcePaths = resourcePaths;
  }

  private static final Random RANDOM = new Random();
  private static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".webp", ".bmp", ".heic", ".gif"};

  /** A fresh id for an asset or effect: positive, random. */
  public static long getRandomID() {
    synchronized (RANDOM) {
      long id;
      do {
        id = RANDOM.nextLong() & Long.MAX_VALUE;
      } while (id == 0);
      return id;
    }
  }

  /** A visual effect of that type over the range, with a new id. */
  public static EditorSdk2.VisualEffectParam createVisualEffectParam(int visualEffectType,
      EditorSdk2.TimeRange range) {
    EditorSdk2.VisualEffectParam param = new EditorSdk2.VisualEffectParam();
    param.id = getRandomID();
    param.visualEffectType = visualEffectType;
    param.range = range;
    return param;
  }

  public static EditorSdk2.TimeRange createTimeRange(double start, double duration) {
    EditorSdk2.TimeRange range = new EditorSdk2.TimeRange();
    range.start = start;
    range.duration = duration;
    return range;
  }

  public static EditorSdk2.Color createRGBAColor(float red, float green, float blue, float alpha) {
    EditorSdk2.Color color = new EditorSdk2.Color();
    color.red = red;
    color.green = green;
    color.blue = blue;
    color.alpha = alpha;
    return color;
  }

  public static EditorSdk2.Rational createRational(long num, long den) {
    EditorSdk2.Rational rational = new EditorSdk2.Rational();
    rational.num = num;
    rational.den = den;
    return rational;
  }

  /** Centred, at full size, not turned (positions, anchors, scales and opacity are percentages). */
  public static EditorSdk2.AssetTransform createIdentityTransform() {
    EditorSdk2.AssetTransform transform = new EditorSdk2.AssetTransform();
    transform.positionX = 50;
    transform.positionY = 50;
    transform.anchorX = 50;
    transform.anchorY = 50;
    transform.scaleX = 100;
    transform.scaleY = 100;
    transform.rotate = 0;
    transform.opacity = 100;
    return transform;
  }

  public static EditorSdk2.AudioFilterParam createAudioFilterParam(int audioChangeType, int audioEffectType,
      boolean enableFade) {
    EditorSdk2.AudioFilterParam param = new EditorSdk2.AudioFilterParam();
    param.audioChangeType = audioChangeType;
    param.audioEffectType = audioEffectType;
    param.enableFade = enableFade;
    return param;
  }

  public static EditorSdk2.KwaiPhotoMovieParam createKwaiPhotoMovieParam(int transitionType) {
    EditorSdk2.KwaiPhotoMovieParam param = new EditorSdk2.KwaiPhotoMovieParam();
    param.transitionType = transitionType;
    return param;
  }

  public static EditorSdk2.TouchEffectParam createTouchEffectParam(int touchEffectType, EditorSdk2.TimeRange range) {
    EditorSdk2.TouchEffectParam param = new EditorSdk2.TouchEffectParam();
    param.touchEffectType = touchEffectType;
    param.range = range;
    return param;
  }

  public static EditorSdk2.ExportOptions createDefaultExportOptions() {
    EditorSdk2.ExportOptions options = new EditorSdk2.ExportOptions();
    options.videoFrameRate = createRational(30, 1);
    return options;
  }

  public static boolean isSingleImagePath(String path) {
    if (TextUtils.isEmpty(path)) {
      return false;
    }
    String lower = path.toLowerCase(Locale.US);
    for (String suffix : IMAGE_SUFFIXES) {
      if (lower.endsWith(suffix)) {
        return true;
      }
    }
    return false;
  }

  /** One track asset that is a picture. */
  public static boolean isSingleImageProject(EditorSdk2.VideoEditorProject project) {
    return project != null && project.trackAssets != null && project.trackAssets.length == 1
        && project.trackAssets[0] != null && isSingleImagePath(project.trackAssets[0].assetPath);
  }

  /** The asset's length as played: its clipped range (else the whole file) at its speed. */
  public static double getTrackAssetDisplayDuration(EditorSdk2.TrackAsset asset) {
    if (asset == null) {
      return 0;
    }
    double duration;
    if (asset.clippedRange != null) {
      duration = asset.clippedRange.duration;
    } else if (asset.probedAssetFile != null) {
      duration = asset.probedAssetFile.duration;
    } else {
      duration = 0;
    }
    double speed = asset.assetSpeed > 0 ? asset.assetSpeed : 1.0;
    return duration / speed;
  }

  /** The track assets one after another, without the deleted ranges. */
  public static double getComputedDuration(EditorSdk2.VideoEditorProject project) {
    if (project == null || project.trackAssets == null) {
      return 0;
    }
    double total = 0;
    for (EditorSdk2.TrackAsset asset : project.trackAssets) {
      total += getTrackAssetDisplayDuration(asset);
    }
    if (project.deletedRanges != null) {
      for (EditorSdk2.TimeRange range : project.deletedRanges) {
        if (range != null) {
          total -= range.duration;
        }
      }
    }
    return Math.max(0, total);
  }

  public static double getDisplayDuration(EditorSdk2.VideoEditorProject project) {
    return getComputedDuration(project);
  }

  /** Where (in the project's time) the asset at index starts, and how long it plays. */
  public static EditorSdk2.TimeRange getTrackAssetDisplayRangeByIndex(EditorSdk2.VideoEditorProject project,
      int index) {
    double start = 0;
    for (int i = 0; i < index && i < project.trackAssets.length; i++) {
      start += getTrackAssetDisplayDuration(project.trackAssets[i]);
    }
    double duration = index >= 0 && index < project.trackAssets.length
        ? getTrackAssetDisplayDuration(project.trackAssets[index]) : 0;
    return createTimeRange(start, duration);
  }

  public static EditorSdk2.TimeRange getTrackAssetRenderPosRangeByIndex(EditorSdk2.VideoEditorProject project,
      int index) {
    return getTrackAssetDisplayRangeByIndex(project, index);
  }

  /** The index of the asset that plays at pts (the last one when pts is past the end, -1 when none). */
  public static int getTrackAssetIndexByPts(EditorSdk2.VideoEditorProject project, double pts) {
    if (project == null || project.trackAssets == null || project.trackAssets.length == 0) {
      return -1;
    }
    double start = 0;
    for (int i = 0; i < project.trackAssets.length; i++) {
      double end = start + getTrackAssetDisplayDuration(project.trackAssets[i]);
      if (pts < end) {
        return i;
      }
      start = end;
    }
    return project.trackAssets.length - 1;
  }

  public static RenderPosDetail renderPosDetailOfRenderPos(EditorSdk2.VideoEditorProject project, double renderPos) {
    int index = getTrackAssetIndexByPts(project, renderPos);
    if (index < 0) {
      return new RenderPosDetail(-1, 0);
    }
    EditorSdk2.TrackAsset asset = project.trackAssets[index];
    double offset = renderPos - getTrackAssetDisplayRangeByIndex(project, index).start;
    double speed = asset.assetSpeed > 0 ? asset.assetSpeed : 1.0;
    double clipStart = asset.clippedRange != null ? asset.clippedRange.start : 0;
    return new RenderPosDetail(index, clipStart + offset * speed);
  }

  /** The asset's size, turned by its rotation (90 or 270 degrees swap width and height). */
  public static int getTrackAssetWidth(EditorSdk2.TrackAsset asset) {
    if (asset == null || asset.probedAssetFile == null) {
      return 0;
    }
    return isQuarterTurned(asset) ? asset.probedAssetFile.height : asset.probedAssetFile.width;
  }

  public static int getTrackAssetHeight(EditorSdk2.TrackAsset asset) {
    if (asset == null || asset.probedAssetFile == null) {
      return 0;
    }
    return isQuarterTurned(asset) ? asset.probedAssetFile.width : asset.probedAssetFile.height;
  }

  private static boolean isQuarterTurned(EditorSdk2.TrackAsset asset) {
    int deg = ((asset.rotationDeg % 360) + 360) % 360;
    return deg == 90 || deg == 270;
  }

  /** The project's output size, else that of its first asset. */
  public static int getComputedWidth(EditorSdk2.VideoEditorProject project) {
    if (project.projectOutputWidth > 0) {
      return project.projectOutputWidth;
    }
    return project.trackAssets != null && project.trackAssets.length > 0 ? getTrackAssetWidth(project.trackAssets[0]) : 0;
  }

  public static int getComputedHeight(EditorSdk2.VideoEditorProject project) {
    if (project.projectOutputHeight > 0) {
      return project.projectOutputHeight;
    }
    return project.trackAssets != null && project.trackAssets.length > 0 ? getTrackAssetHeight(project.trackAssets[0]) : 0;
  }

  /** A project of the one media file at path, as its only track asset. */
  public static EditorSdk2.VideoEditorProject createProjectWithFile(String path) {
    EditorSdk2.VideoEditorProject project = new EditorSdk2.VideoEditorProject();
    project.projectId = getRandomID();
    project.trackAssets = new EditorSdk2.TrackAsset[] {openTrackAsset(path)};
    return project;
  }

  /** Opens with the caller's options (the frame rate of a still image); the stand-in probes the same way. */
  public static EditorSdk2.TrackAsset openTrackAsset(String path, Object listener,
      EditorSdk2.InputFileOptions options) {
    return openTrackAsset(path);
  }

  public static EditorSdk2.TrackAsset openTrackAsset(String path) {
    EditorSdk2.TrackAsset asset = new EditorSdk2.TrackAsset();
    asset.assetId = getRandomID();
    asset.assetPath = path;
    asset.assetSpeed = 1.0;
    asset.volume = 1.0;
    asset.probedAssetFile = probeFile(path);
    asset.clippedRange = createTimeRange(0, asset.probedAssetFile.duration);
    return asset;
  }

  public static EditorSdk2.AudioAsset openAudioAsset(String path) throws java.io.IOException {
    EditorSdk2.AudioAsset asset = new EditorSdk2.AudioAsset();
    asset.assetId = getRandomID();
    asset.assetPath = path;
    asset.volume = 1.0;
    asset.probedAssetFile = probeFile(path);
    asset.clippedRange = createTimeRange(0, asset.probedAssetFile.duration);
    return asset;
  }

  public static EditorSdk2.AnimatedSubAsset openAnimatedSubAsset(String path) {
    EditorSdk2.AnimatedSubAsset asset = new EditorSdk2.AnimatedSubAsset();
    asset.assetId = getRandomID();
    asset.assetPath = path;
    EditorSdk2.ProbedFile probed = probeFile(path);
    asset.clippedRange = createTimeRange(0, probed.duration);
    asset.displayRange = createTimeRange(0, probed.duration);
    return asset;
  }

  public static double getAudioTrackDuration(String path) {
    return probeFile(path).duration;
  }

  /** Reads a media file's duration (seconds) and size from its metadata; a missing file fails. */
  private static EditorSdk2.ProbedFile probeFile(String path) {
    if (TextUtils.isEmpty(path) || !new File(path).exists()) {
      throw new EditorSdk2InternalErrorException("no such file: " + path);
    }
    EditorSdk2.ProbedFile probed = new EditorSdk2.ProbedFile();
    probed.path = path;
    if (isSingleImagePath(path)) {
      android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      android.graphics.BitmapFactory.decodeFile(path, options);
      probed.width = Math.max(0, options.outWidth);
      probed.height = Math.max(0, options.outHeight);
      return probed;
    }
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      retriever.setDataSource(path);
      probed.duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000.0;
      probed.width = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
      probed.height = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
    } catch (RuntimeException e) {
      // Unreadable metadata leaves the duration and size at 0.
    } finally {
      try {
        retriever.release();
      } catch (Exception ignored) {
        // nothing more to free
      }
    }
    return probed;
  }

  private static long parse(String value) {
    if (TextUtils.isEmpty(value)) {
      return 0;
    }
    try {
      return Long.parseLong(value.trim());
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  /**
   * A colour filter of the given kind (the engine's colour filter type, also carried as the param's
   * id) with its strength and look-up resources, for BitmapFilterRenderer.
   */
  public static EditorSdk2.ColorFilterParam createColorFilterParam(int type, double intensity,
      String[] resourcePaths) {
    EditorSdk2.ColorFilterParam param = new EditorSdk2.ColorFilterParam();
    param.id = type;
    param.type = type;
    param.intensity = (float) intensity;
    param.resourceFiles = resourcePaths;
    return param;
  }

  /** The engine's plain beauty filter of the given kind with its bright and soft strengths. */
  public static EditorSdk2.BeautyFilterParam createBeautyFilterParam(int type, int bright, int soft) {
    EditorSdk2.BeautyFilterParam param = new EditorSdk2.BeautyFilterParam();
    param.type = type;
    param.bright = bright;
    param.soft = soft;
    return param;
  }

  /** A copy of the project whose output size is its computed size fitted to the limitation. */
  public static EditorSdk2.VideoEditorProject loadProjectWithSizeLimitation(EditorSdk2.VideoEditorProject project,
      PreviewSizeLimitation limitation) throws EditorSdk2InternalErrorException {
    EditorSdk2.VideoEditorProject copy = project.clone();
    int width = getComputedWidth(project);
    int height = getComputedHeight(project);
    copy.projectOutputWidth = getLimitedWidth(width, height, limitation);
    copy.projectOutputHeight = getLimitedHeight(width, height, limitation);
    return copy;
  }

  /** The cap the preview puts on a project's short side. */
  public enum PreviewSizeLimitation {
    PREVIEW_SIZE_LIMITATION_720P(720),
    PREVIEW_SIZE_LIMITATION_1080P(1080);

    final int shortSide;

    PreviewSizeLimitation(int shortSide) {
      this.shortSide = shortSide;
    }
  }

  /** The width of a width x height frame scaled so its short side fits the limitation (even). */
  public static int getLimitedWidth(int width, int height, PreviewSizeLimitation limitation) {
    return limitSide(width, Math.min(width, height), limitation);
  }

  public static int getLimitedHeight(int width, int height, PreviewSizeLimitation limitation) {
    return limitSide(height, Math.min(width, height), limitation);
  }

  private static int limitSide(int side, int shortSide, PreviewSizeLimitation limitation) {
    if (limitation == null || shortSide <= limitation.shortSide) {
      return side;
    }
    int limited = (int) Math.round((double) side * limitation.shortSide / shortSide);
    return limited - limited % 2;
  }

  /** The project's size fitted inside maxWidth x maxHeight (a bound of 0 is none), kept even. */
  public static android.util.Pair<Integer, Integer> getExportSize(EditorSdk2.VideoEditorProject project,
      int maxWidth, int maxHeight) {
    int width = getComputedWidth(project);
    int height = getComputedHeight(project);
    double scale = 1;
    if (maxWidth > 0 && width > maxWidth) {
      scale = Math.min(scale, (double) maxWidth / width);
    }
    if (maxHeight > 0 && height > maxHeight) {
      scale = Math.min(scale, (double) maxHeight / height);
    }
    int w = (int) (width * scale);
    int h = (int) (height * scale);
    return new android.util.Pair<>(w - w % 2, h - h % 2);
  }
}
