/*
 * Turns a list of media items and their per-item export settings into export tasks, then runs
 * those tasks one after another through the editor SDK, emitting progress and finished file paths.
 * buildTasks fixes each item's size, snaps near-center crop positions and picks output dimensions
 * with calculateExportWH. It then gives tasks that share a duration-free cache key the longest
 * duration among them, so one exported file can serve them all. rxExportTask returns a picture
 * path directly when no export is needed. Otherwise it builds a one-track project cropped by
 * calculateCropOptions, looks for a usable cached file, and falls back to rxSdkExport, which
 * writes a temporary file and moves it into the cache directory once finished.
 */
package com.velbeno.gifshow.encode;

import android.util.Pair;

import com.kwai.video.clipkit.mv.ClipMvUtils;
import com.kwai.video.editorsdk2.EditorSdk2InternalErrorException;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.ExportEventListener;
import com.kwai.video.editorsdk2.ExportTask;
import com.kwai.video.editorsdk2.ExportTaskNoQueueing;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.media.VideoProcessorSDK;
import com.velbeno.gifshow.media.model.EncodeConfig;
import com.velbeno.gifshow.models.KSAssetExportInfo;
import com.velbeno.gifshow.models.QMedia;
import com.velbeno.gifshow.plugin.impl.edit.EditPlugin;
import com.velbeno.gifshow.util.AdvEditUtil;
import com.velbeno.gifshow.util.BitmapUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.GSConfig;
import com.velbeno.utility.Dimension;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.io.FileUtils;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.Singleton;

import androidx.annotation.NonNull;

import app.export.ListenerAttachConsumer;
import app.cache.dir.AppDirManager;
import app.progress.PercentResult;
import app.progress.PercentResultList;
import app.thread.ThreadSchedulers;
import app.experiment.ABTestManager;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 导出视频，利用了rx的切换线程和检测缓存的功能.
 * 支持任务的缓存，利用了 {@link RxExportApi#EXPORT_CACHE_DIR} 作为缓存目录
 */

public final class RxExportApi {

  public static final String TAG = "RxExportApi";
  public static final String EXPORT_CACHE_DIR = "export_api";

  /**
   * Tolerance for snapping export positions to CLIP_CENTER. For example, 0.495 differs from 0.5 by
   * 0.005, which is below 0.01, so it becomes exactly 0.5 and the media can count as full frame.
   */
  public static final float EPSILON = 0.01f;
  public static final float CLIP_CENTER = 0.5f;

  /**
   * The short side given to pictures and the upper width tier for full-frame videos;
   * NORMALIZE_W_SMALL is the lower tier.
   */
  public static final int NORMALIZE_W_LARGE = 720;
  public static final int NORMALIZE_W_SMALL = 540;


  /**
   * Carried to subscribers through onError when the SDK reports an export failure.
   */
  public static class RxExportException extends RuntimeException {
    public RxExportException(String msg) {
      super(msg);
    }
  }


  /**
   * 导出列表
   *
   * @param mediaList 要导出的文件
   * @param info 导出的参数
   * @param outAudioVolume 音频音量
   * @param defaultMinDuration 默认的单个视频的最短导出时间
   * @return 已完成的文件
   */
  public static Observable<PercentResultList<String>> rxExportList(
      @NonNull List<QMedia> mediaList,
      @NonNull KSAssetExportInfo info,
      float outAudioVolume,
      long defaultMinDuration) {
    // buildTasks runs inside fromCallable on the computation scheduler, so its
    // IllegalArgumentException reaches subscribers as onError instead of being thrown to the
    // caller. doFinally releases the edit session on completion, error or disposal.
    return Observable
        .fromCallable(() -> buildTasks(mediaList, info, outAudioVolume, defaultMinDuration))
        .subscribeOn(ThreadSchedulers.computationScheduler)
        .flatMap(RxExportApi::rxExportList)
        .doFinally(EditorSdk2Utils::releaseCurrentEditSession);
  }

  /**
   * 导出列表
   *
   * @param tasks 任务列表
   * @return 已完成的文件
   */
  public static Observable<PercentResultList<String>> rxExportList(
      @NonNull List<RxExportTask> tasks) {
    if (tasks.isEmpty()) {
      return Observable.error(new IllegalArgumentException("tasks is empty"));
    }
    // One aggregate sized to the task count; every per-task result passes through
    // ListenerAttachConsumer, which holds it.
    PercentResultList<String> percentResultList = new PercentResultList<>(tasks.size());

    // concatMap subscribes to the next task only after the previous one completes, so exports run
    // strictly one at a time in list order.
    return Observable.fromIterable(tasks)
        .concatMap(RxExportApi::rxExportTask)
        .map(new ListenerAttachConsumer(percentResultList));
  }

  @NonNull
  public static List<RxExportTask> buildTasks(
      @NonNull List<QMedia> mediaList, @NonNull KSAssetExportInfo info, float outAudioVolume,
      long minDuration) {
    if (mediaList.isEmpty()) {
      throw new IllegalArgumentException("mediaList is empty");
    }

    final int mediaListNum = mediaList.size();
    // Extra export infos are only logged. More media than infos throws, because the loop reads the
    // info lists by media index.
    if (mediaListNum != info.infoNum()) {
      String message =
          "mediaList.size=" + mediaListNum + " exportInfoList.infoNum=" + info.infoNum();
      Log.w(TAG, "buildTasks: " + message);
      if (mediaListNum > info.infoNum()) {
        throw new IllegalArgumentException(message);
      }
    }

    List<RxExportTask> tasks = new ArrayList<>(mediaListNum);
    for (int assetIdx = 0; assetIdx < mediaList.size(); assetIdx++) {
      final QMedia media = mediaList.get(assetIdx);
      // 首先修复media的size以及clip duration
      final Size size;
      // Videos always re-read their size from the file. Pictures read bitmap dimensions only when
      // a stored side is 0; otherwise the stored size is kept.
      if (media.isVideo()) {
        size = EncodingUtils.getVideoSize(media.path);
      } else if (media.mWidth == 0 || media.mHeight == 0) {
        //防止有些地方还没有打上图片的宽高,这里对图片打上宽高
        size = new Size(media.mWidth, media.mHeight);
        Log.e(TAG, "buildTasks: no media.mWidth or media.mHeight " + media.path);
        Dimension cropSize = BitmapUtil.getDimension(media.path);
        size.width = cropSize.width;
        size.height = cropSize.height;
      } else {
        size = new Size(media.mWidth, media.mHeight);
      }
      // Writes the corrected size back into the caller's media object.
      media.mWidth = size.width;
      media.mHeight = size.height;

      // 修复一下media
      KSAssetExportInfo.Size exportSize = info.mAssetExportSizeList.get(assetIdx);

      if (Math.abs(CLIP_CENTER - media.mExportPositionX) < EPSILON) {
        media.mExportPositionX = CLIP_CENTER;
      }
      if (Math.abs(CLIP_CENTER - media.mExportPositionY) < EPSILON) {
        media.mExportPositionY = CLIP_CENTER;
      }

      // True for any media, picture or video, that starts at 0 and is centered on both axes. It
      // selects the two-tier width in calculateExportWH and decides whether minDuration applies.
      boolean isVideoFullFrame = media.mClipStart == 0 && media.mExportPositionX == CLIP_CENTER
          && media.mExportPositionY == CLIP_CENTER;

      // normalize处理
      Size exportWH = calculateExportWH(size.width, size.height, exportSize.mWidth,
          exportSize.mHeight, media.isVideo(), isVideoFullFrame);

      // Visible duration multiplied by 1000, e.g. 2.5 becomes 2500; rxExportTask later divides by
      // 1000 again for the SDK time range.
      media.mClipDuration = (long) (info.mVisibleTimeList.get(assetIdx).mDuration * 1000.0);

      // The minimum cache duration is passed only for full-frame media; other tasks get 0, which
      // never stretches their clip.
      tasks.add(new RxExportTask(media.path,
          VideoProcessorSDK.getContext().getEncodeConfig().getX264Params(),
          size.width, size.height,
          media.duration,
          media.mClipStart, media.mClipDuration,
          media.mExportPositionX, media.mExportPositionY,
          exportWH.width, exportWH.height, outAudioVolume,
          info.mScale, isVideoFullFrame ? minDuration : 0, info.getFaceMagicParam(assetIdx))
      );
    }


    // 做一下min opt
    Map<String, Long> maxDurationMap = new HashMap<>();
    // First pass: groups tasks by their duration-free key and records the longest export duration
    // of each group.
    for (RxExportTask task : tasks) {
      final String key = task.getCacheKeyWithOutDuration();

      Long maxDuration = maxDurationMap.get(key);
      long currentDuration = task.getExportDuration();
      if (maxDuration == null || currentDuration > maxDuration) {
        maxDurationMap.put(key, currentDuration);
      }
    }

    // Second pass: every task's key was stored by the first pass, so each task takes its group's
    // maximum. For example, durations 3000 and 5000 with the same key both become 5000, and the
    // later task then finds the earlier one's cache file.
    for (RxExportTask task : tasks) {
      final String key = task.getCacheKeyWithOutDuration();
      Long maxDuration = maxDurationMap.get(key);
      if (maxDuration != null) {
        Log.i(TAG, "buildTasks: set max duration=" + maxDuration + " for=" + task.mMediaPath);
        task.mClipDuration = maxDuration;
      }
    }

    Log.i(TAG, "buildTasks: size=" + tasks.size());
    return tasks;
  }

  /**
   * Pictures get a short side of 720: 1080x1920 gives width 720 and height 720/0.5625 = 1280.
   * Non-full-frame videos take width min(asset, media) and height from the asset ratio, shrunk
   * when taller than the media: asset 720x1280 on media 1080x1080 gives 720x1280, capped to height
   * 1080 and width 607. Full-frame videos use width 540 or 720 and height from the media ratio:
   * 480x854 gives 540 and 960.
   */
  @NonNull
  public static Size calculateExportWH(int mediaWidth, int mediaHeight, int assetExportWidth,
      int assetExportHeight, boolean isVideo, boolean isVideoFullFrame) {
    final float assetExportRatio = assetExportWidth * 1.0f / assetExportHeight;
    final float mediaRatio = mediaWidth * 1.0f / mediaHeight;
    int exportWidth, exportHeight;
    if (!isVideo) {
      //  - 如果h>w exportWidth = 720， exportHeight = 720 * h / w
      //  - 如果w>h exportWidth = w / h * 720，exportHeight = 720
      if (mediaWidth > mediaHeight) {
        exportWidth = (int) (NORMALIZE_W_LARGE * mediaRatio);
        exportHeight = NORMALIZE_W_LARGE;
      } else {
        exportWidth = NORMALIZE_W_LARGE;
        exportHeight = (int) (exportWidth / mediaRatio);
      }
    } else {
      int width = Math.min(assetExportWidth, mediaWidth);

      if (!isVideoFullFrame) {//如果不是満屏视频 就敢于使用较大的宽高
        exportWidth = width;
        exportHeight = (int) (exportWidth / assetExportRatio);
        if (exportHeight > mediaHeight) {
          // too large
          exportHeight = mediaHeight;
          exportWidth = (int) (exportHeight * assetExportRatio);
        }
      } else {
        // 满屏视频只用两档宽度：小于540用540，否则用720
        if (width < NORMALIZE_W_SMALL) {
          exportWidth = NORMALIZE_W_SMALL;
        } else {
          if (width > NORMALIZE_W_LARGE) {
            Log.w(TAG, "calculateExportWH: too big?  want to export w=" + width);
          }
          exportWidth = NORMALIZE_W_LARGE;
        }
        exportHeight = (int) (exportWidth / mediaRatio);
      }


    }


    Log.i(TAG, "calculateExportWH normalize=" + isVideoFullFrame
        + ", assetRatio: " + assetExportRatio
        + ", mediaRatio: " + mediaRatio
        + ", assetWidth: " + assetExportWidth
        + ", assetHeight: " + assetExportHeight
        + ", mediaWidth: " + mediaWidth
        + ", mediaHeight: " + mediaHeight
        + ", exportWidth: " + exportWidth
        + ", exportHeight: " + exportHeight);

    return new Size(exportWidth, exportHeight);
  }

  /**
   * Builds a source-pixel rectangle with the export aspect ratio, centered at the fractional
   * position. When the export is wider than the source, the full width is kept and the height is
   * cropped around exportPositionY; otherwise the full height is kept and the width is cropped
   * around exportPositionX. For example, media 1080x1920 exported at 720x720 gives a 1080x1080
   * rectangle with rectY = 1920*0.5 - 540 = 420.
   */
  @NonNull
  public static EditorSdk2.CropOptions calculateCropOptions(int mediaWidth, int mediaHeight,
      float exportPositionX, float exportPositionY, int mediaExportWidth, int mediaExportHeight) {
    int rectX = 0;
    int rectY = 0;
    final int rectWidth, rectHeight;

    double currentRatio = 1.0 * mediaExportWidth / mediaExportHeight;
    double originalRatio = 1.0 * mediaWidth / mediaHeight;
    if (currentRatio > originalRatio) {
      rectWidth = mediaWidth;
      rectHeight = (int) (1.0 * mediaWidth * mediaExportHeight / mediaExportWidth);

      rectX = 0;
      rectY = (int) (mediaHeight * exportPositionY - rectHeight / 2f);
    } else {
      rectWidth = (int) (1.0 * mediaExportWidth * mediaHeight / mediaExportHeight);
      rectHeight = mediaHeight;

      rectX = (int) (mediaWidth * exportPositionX - rectWidth / 2f);
      rectY = 0;
    }

    Log.i(TAG, "calculateCropOptions rectX: " + rectX
        + ", rectY: " + rectY
        + ", cropWidth: " + rectWidth
        + ", cropHeight: " + rectHeight
        + ", exportPositionX: " + exportPositionX
        + ", exportPositionY: " + exportPositionY
        + ", mediaWidth: " + mediaWidth
        + ", mediaHeight: " + mediaHeight
        + ", mediaExportWidth: " + mediaExportWidth
        + ", mediaExportHeight: " + mediaExportHeight
    );

    // The rectangle size is passed as both the crop size and the output size.
    return ClipMvUtils.getCropOptionsByAssetRectangle(mediaWidth, mediaHeight, rectX, rectY,
        rectWidth, rectHeight, rectWidth, rectHeight);
  }

  /**
   * Reads an integer from the experiment configuration, returning -1 when none is set.
   */
  public static int getMinCacheOpt() {
    // 从实验配置读取，默认 -1
    Integer value = ABTestManager
        .getValue2("kuaishanVideoCropAdr", Integer.class, -1);

    Log.i(TAG, "getMinCacheOpt: minCache=" + value);

    return value;
  }


  public static Observable<PercentResult<String>> rxExportTask(@NonNull final RxExportTask task) {
    Log.i(TAG, "rxExportTask() " + task);
    // Pictures without magic skip the SDK and complete at once with their original path.
    if (task.isImageAndNoMagic()) {
      Log.i(TAG, "rxExportTask: just a picture no need to export");
      return Observable.just(new PercentResult<>(task.mMediaPath));
    }


    if (!AdvEditUtil.isSdkInitialized()) {
      AdvEditUtil.initializeSDKIfNeeded();
    }
    // Milliseconds to seconds, e.g. 1500 becomes 1.5.
    final double start = task.mClipStart / 1000.0F;
    // Uses getExportDuration rather than mClipDuration, so a video may be stretched to the minimum
    // or capped at its source length.
    final double duration = task.getExportDuration() / 1000.0F;


    EditorSdk2.VideoEditorProject project = new EditorSdk2.VideoEditorProject();
    // The project output is scaled by mScale (720x1280 at 0.5 gives 360x640). The crop and
    // getExportSize below use the unscaled size.
    project.projectOutputWidth = (int) (task.mExportWidth * task.mScale);
    project.projectOutputHeight = (int) (task.mExportHeight * task.mScale);

    project.trackAssets = new EditorSdk2.TrackAsset[1];
    EditorSdk2.TrackAsset asset = new EditorSdk2.TrackAsset();
    project.trackAssets[0] = asset;

    if (task.mMagicParam != null) {
      Log.i(TAG, "rxExportTask: set magicParam for video=" + task.mMediaPath);
      //必须要清空
      task.mMagicParam.trackAssetTimeRange = null;
      asset.westerosFaceMagicParam = task.mMagicParam;
    }

    asset.volume = task.mVolume;
    asset.assetPath = task.mMediaPath;
    asset.assetId = EditorSdk2Utils.getRandomID();
    asset.clippedRange = EditorSdk2Utils.createTimeRange(
        start, duration);
    asset.cropOptions = calculateCropOptions(task.mMediaWidth, task.mMediaHeight,
        task.mExportStartX, task.mExportStartY, task.mExportWidth, task.mExportHeight);


    @SuppressWarnings("SuspiciousNameCombination") Pair<Integer, Integer> exportSize = EditorSdk2Utils
        .getExportSize(project, task.mExportWidth, task.mExportHeight);

    Log.i(TAG, "rxExportTask exportSize: width: " + exportSize.first
        + ", height: " + exportSize.second
        + ", scale: " + task.mScale
        + ", startTime " + start
        + ", duration " + duration
        + ", projectOutputWidth: " + project.projectOutputWidth
        + ", projectOutputHeight: " + project.projectOutputHeight
    );

    final EditorSdk2.ExportOptions exportOptions;

    // Failure to create default options is returned as an error Observable rather than thrown.
    try {
      exportOptions = EditorSdk2Utils.createDefaultExportOptions();
    } catch (EditorSdk2InternalErrorException e) {
      Log.e(TAG, "rxExportTask: ", e);
      return Observable.error(e);
    }

    exportOptions.width = exportSize.first;
    exportOptions.height = exportSize.second;
    exportOptions.x264Params = task.mH264Params;

    boolean isHwEncodeSupported = PluginManager.get(EditPlugin.class)
        .isHwEncodeSupported(exportOptions.width, exportOptions.height);
    // The hardware path starts with a GOP of 250 and a bitrate of 8,000,000; both are replaced by
    // the import encode config when one exists.
    if (isHwEncodeSupported) {
      EncodeConfig.ImportEncodeConfig importEncodeConfig = GSConfig.getEncodeConfig()
          .getImportEncodeConfig();

      // 硬编码
      exportOptions.videoEncoderType = 5;
      exportOptions.videoGopSize = 250;
      exportOptions.videoBitrate = 8 * 1000 * 1000;

      //复用导入的参数
      if (importEncodeConfig != null) {
        exportOptions.videoGopSize = importEncodeConfig.mVideoGopSize;
        exportOptions.videoBitrate = importEncodeConfig.mVideoBitrate;
      }
      Log.i(TAG, "rxExportTask: using hard encode videoGopSize="
          + exportOptions.videoGopSize + " videoBitrate=" + exportOptions.videoBitrate);
    }

    // An empty cache path becomes an empty Observable, which switchIfEmpty replaces with the SDK
    // export. The argument to switchIfEmpty is evaluated while the chain is assembled, so
    // getTaskCacheFile, rxSdkExport's exists check and the SDK task creation run on the calling
    // thread at once. The export itself starts only on subscription.
    return Observable.fromCallable(task::findUsableCache)
        .subscribeOn(ThreadSchedulers.computationScheduler)
        .flatMap(cachePath -> {
          Log.i(TAG, "rxExportTask: cache path =" + cachePath + ";");
          if (TextUtils.isEmpty(cachePath)) {
            return Observable.empty();
          } else {
            return Observable.just(new PercentResult<>(cachePath));
          }
        })
        .switchIfEmpty(rxSdkExport(task.getTaskCacheFile().getAbsolutePath(), project, exportOptions));
  }

  /**
   * Returns the target path at once if the file already exists. Otherwise the SDK writes to the
   * path plus "_exp_.mp4", so partial output never sits under the name that findUsableCache and
   * this check look for.
   */
  public static Observable<PercentResult<String>> rxSdkExport(
      @NonNull String exportFilePath, @NonNull EditorSdk2.VideoEditorProject project,
      @NonNull EditorSdk2.ExportOptions options) {
    if (TextUtils.isEmpty(exportFilePath)) {
      return Observable.error(new IllegalArgumentException("exportFilePath is empty"));
    }
    // hit cache?
    final File currentExportFile = new File(exportFilePath);
    if (currentExportFile.exists()) {
      Log.i(TAG, "rxSdkExport: hit cache export " + exportFilePath);
      return Observable.just(new PercentResult<>(exportFilePath));
    }
    Log.i(TAG, "rxSdkExport: no cache exportFilePath=" + exportFilePath);
    // using temp export file
    final String tempExportFilePath = exportFilePath + "_exp_.mp4";
    final ExportTaskNoQueueing task;

    try {
      task = new ExportTaskNoQueueing(CommonUtil.context(), project, tempExportFilePath, options);
    } catch (IOException e) {
      Log.e(TAG, "rxSdkExport: ", e);
      return Observable.error(e);
    }

    return Observable.create(emitter -> {
      PercentResult<String> wrapper = new PercentResult<>();
      final ExportEventListener listener = new ExportEventListener() {
        @Override
        public void onProgress(ExportTask exportTask, double progress) {

          android.util.Log
              .v(TAG, "rxSdkExport onProgress: exportFilePath=" + exportFilePath + " v="
                  + progress);
          // The same wrapper instance is emitted for every progress step and for the final result.
          wrapper.setProgress(progress);
          emitter.onNext(wrapper);
        }


        @Override
        public void onCancelled(ExportTask exportTask) {

          // Cancellation emits nothing; the stream ends through disposal.
          Log.i(TAG, "rxSdkExport onCancelled: exportFilePath=" + exportFilePath);
        }

        @Override
        public void onFinished(ExportTask exportTask, EditorSdk2.RenderRange[] renderRanges) {
          Log.i(TAG, "rxSdkExport onFinished: exportFilePath=" + exportFilePath);
          final File target = new File(exportFilePath);
          final File tempFile = new File(exportTask.getFilePath());

          // Removes an existing target so the move can put the new file under the cache name.
          if (target.exists()) {
            Log.w(TAG, "rxSdkExport onFinished: des exist() remove " + target);
            if (!target.delete()) {
              Log.e(TAG, "rxSdkExport onFinished: remove failed " + target);
            }
          }

          try {
            FileUtils.moveFile(tempFile, target);
            wrapper.mResult = exportFilePath;
          } catch (IOException e) {
            Log.e(TAG, "rxSdkExport onFinished: failed ", e);
            // If the move fails, the temp file's path is delivered as the result instead of
            // failing the stream.
            wrapper.mResult = tempExportFilePath;
          }
          wrapper.setPercent(100);
          emitter.onNext(wrapper);
          emitter.onComplete();
        }

        @Override
        public void onError(ExportTask exportTask) {

          Log.e(TAG, "rxSdkExport onError: " + exportTask.getError());
          emitter.onError(new RxExportException("export error " + exportTask.getError()));
        }
      };
      task.setExportEventListener(listener);

      // On disposal the listener is detached before cancelling, so no further events reach the
      // disposed emitter.
      emitter.setCancellable(() -> {
        Log.i(TAG, "rxSdkExport cancel: exportFilePath=" + exportFilePath);
        task.setExportEventListener(null);
        task.cancel();
      });

      Log.i(TAG, "rxSdkExport: start export exportFilePath=" + exportFilePath);
      task.run();
    }).unsubscribeOn(ThreadSchedulers.computationScheduler)
        .doFinally(() -> {
          Log.i(TAG, "rxSdkExport: release");
          task.release();
        });
  }

  /**
   * Resolves "export_api" under the ".video_cache" subdirectory. mkdir creates only the last
   * level, so its parent must already exist. Throws IllegalStateException when creation fails or
   * the path is not a directory.
   */
  @NonNull
  public static File getCacheDir() {
    File cacheDir = new File(Singleton.get(AppDirManager.class).getCacheSubDir(
        ".video_cache")
        + File.separator + EXPORT_CACHE_DIR);
    if (!cacheDir.exists()) {
      Log.d(TAG, "getCacheDir: create new dir " + cacheDir);
      if (!cacheDir.mkdir()) {
        throw new IllegalStateException("failed create " + cacheDir);
      }
    }

    if (!cacheDir.isDirectory()) {
      Log.e(TAG, "getCacheDir: is not directory " + cacheDir);
      throw new IllegalStateException("is not directory " + cacheDir);
    }

    return cacheDir;
  }
}
