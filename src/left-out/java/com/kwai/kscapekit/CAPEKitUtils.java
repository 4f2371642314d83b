/*
 * Wraps editor SDK helpers used when preparing a CAPE analysis, and decides from the export
 * options and the project whether the analysis may run and whether output is treated as fmp4. The
 * fps, resolution and transcode-skip methods forward straight to EditorSdk2Utils, while
 * shouldExportFmp4 and checkCapeAnalyzerSupport hold the local rules. checkCapeAnalyzerSupport
 * tests its conditions in a fixed order and returns the first matching negative code, or 0 when
 * every check passes.
 */
package com.kwai.kscapekit;

import android.os.Build;
import android.util.Pair;

import androidx.annotation.Keep;

import com.kwai.kscapekit.logger.KSCAPELogger;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

@Keep
public class CAPEKitUtils {
  // 开启cape需要的最小的mcbb的解码支持的api版本号
  public static final int kMinMcbbSupportedApiVersion = Build.VERSION_CODES.LOLLIPOP;
  public final static int kCapeLimitMinPairCount = 4;
  public final static int kCapeLimitMaxPairCount = 10;
  public final static int UNIT_SECOND_TO_MILLISECOND = 1000;


  public static double calcExportFps(EditorSdk2.VideoEditorProject project, EditorSdk2.ExportOptions exportOptions) {
    return EditorSdk2Utils.CalcExportFps(project, exportOptions);
  }


  public static Pair<Integer, Integer> getExportResulotion(EditorSdk2.VideoEditorProject project, EditorSdk2.ExportOptions exportOptions, EditorSdk2Utils.PreviewSizeLimitation previewSizeLimitation) {
    return EditorSdk2Utils.getExportResulotion(project, exportOptions, previewSizeLimitation);
  }

  // 判断是否要导出fmp4
  public static boolean shouldExportFmp4(EditorSdk2.ExportOptions exportOptions, String exportFilePath) {
    // Only outputFormat values 2 and 3 count as video-only; any other value, or a separate audio
    // track, returns false before the path is examined.
    boolean isVideoOnly = exportOptions.outputFormat == 2 || exportOptions.outputFormat == 3;
    // separateAudioTrack == true ，则输出音频文件，也是不需要导出fmp4的
    if(exportOptions.separateAudioTrack || !isVideoOnly){
      return false;
    }
    String extensionName = EditorSdk2Utils.getFileNameExtensionName(exportFilePath);
    // True only when the extracted extension equals exactly "mp4" or "mov", as lowercase literals
    // compared with equals.
    return "mp4".equals(extensionName) || "mov".equals(extensionName);
  }

  public static boolean willTranscodeSkip(EditorSdk2.VideoEditorProject project, EditorSdk2.ExportOptions exportOptions, boolean useWeaver) {
    return EditorSdk2Utils.willTranscodeSkip(project, exportOptions, useWeaver);
  }

  // 校验是否执行cape
  // return 0: ok
  // return -12: project is photo movie not support cape -13: project is kwai mv -14 height or width invaild -15:device not support mecbb-16: project has image or gif-17: project duration < 4s
  private static final int RESULT_CODE_CAPE_PROJECT_IS_PHOTOMOVIE_NOT_SUPPORT = -12;
  private static final int RESULT_CODE_CAPE_PROJECT_IS_KWAI_MV_NOT_SUPPORT = -13;
  private static final int RESULT_CODE_CAPE_EXPORT_SIZE_HEIGHT_INVAILD = -14;
  private static final int RESULT_CODE_CAPE_NOT_SUPPORT_EN_CODE = -15;
  private static final int RESULT_CODE_CAPE_PROJECT_HAS_IMAGE_NOT_SUPPORT = -16;
  private static final int RESULT_CODE_CAPE_PROJECT_DURATION_LESS_THAN = -17;
  /**
   * Checks run in this order: API level, photo movie, Kwai MV, image or gif assets, export pixel
   * count, duration; the first failure decides the code, so a short photo movie reports -12, not
   * -17.
   */
  public static int checkCapeAnalyzerSupport(int exportWidth,
                                             int exportHeight,
                                             EditorSdk2.VideoEditorProject project) {
    // 不支持低于kMinMcbbSupportedApiVersion Api版本的手机
    if (Build.VERSION.SDK_INT < kMinMcbbSupportedApiVersion) {
      KSCAPELogger.info("CAPE not support, device not support mcbb decoding");
      return RESULT_CODE_CAPE_NOT_SUPPORT_EN_CODE;
    }
    // 相册照片电影不支持去跑cape
    if (project.isKwaiPhotoMovie) {
      KSCAPELogger.info("CAPE not support, project is photo movie");
      return RESULT_CODE_CAPE_PROJECT_IS_PHOTOMOVIE_NOT_SUPPORT;
    }
    // kwaiMv 不适用cape
    if (project.isKwaiMv) {
      KSCAPELogger.info("CAPE not support, project is kwai mv");
      return RESULT_CODE_CAPE_PROJECT_IS_KWAI_MV_NOT_SUPPORT;
    }
    // 有图和gif的project不适用cape
    for (EditorSdk2.TrackAsset asset :
        project.trackAssets) {
      // A single asset that is an image or has a gif extension rejects the whole project with -16;
      // assets are checked in track order.
      if (EditorSdk2Utils.isSingleImagePath(asset.assetPath)) {
        KSCAPELogger.info("CAPE not support, project has image track");
        return RESULT_CODE_CAPE_PROJECT_HAS_IMAGE_NOT_SUPPORT;
      }
      if ("gif".equals(EditorSdk2Utils.getFileNameExtensionName(asset.assetPath))) {
        KSCAPELogger.info("CAPE not support, project has image track");
        return RESULT_CODE_CAPE_PROJECT_HAS_IMAGE_NOT_SUPPORT;
      }
    }
    // 宽高乘积超出范围不跑cape
    int exportSize = exportWidth * exportHeight;
    if (exportSize < 414720 || exportSize > 2506752) {
      KSCAPELogger.info("CAPE not support, export size invaild");
      return RESULT_CODE_CAPE_EXPORT_SIZE_HEIGHT_INVAILD;
    }

    // project duration < 4s 不跑cape
    if (project.privateData.computedDuration < 4) {
      KSCAPELogger.info("CAPE not support, project duration is less than 4s");
      return RESULT_CODE_CAPE_PROJECT_DURATION_LESS_THAN;
    }
    return 0;
  }

}
