/*
 * Describes one media export: source, clip range, crop position, output size, volume, scale and an
 * optional face magic parameter, all checked on construction. mClipDuration is the only field that
 * can change afterwards. Cache files are named "<duration-free key>_<export duration>.mp4" in
 * RxExportApi's cache directory. findUsableCache returns the exact file when present, or for
 * videos any file with the same key and an equal or longer duration. getExportDuration stretches
 * video clips to mCacheMinDuration, capped at the source length.
 */
package com.velbeno.gifshow.encode;

import android.text.TextUtils;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.util.MD5Utils;
import com.velbeno.gifshow.util.PatternUtil;
import com.velbeno.utility.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 导出任务
 */

public class RxExportTask {
  public static final String TAG = "RxExportTask";
  // name_duration
  public static final String CACHE_KEY_DELIMITER = "_";

  @NonNull
  public final String mMediaPath;
  //导出的x264参数
  public final String mH264Params;
  //媒体的宽度
  public final int mMediaWidth;
  //媒体的高度
  public final int mMediaHeight;
  //媒体的时长
  public final long mSrcDuration;
  //剪切的开始位置
  public final long mClipStart;
  //导出的时长
  public long mClipDuration;
  //起始x
  public final float mExportStartX;
  //起始y
  public final float mExportStartY;
  //导出视频的宽度
  public final int mExportWidth;
  //导出视频的高度
  public final int mExportHeight;
  // 视频音量
  public final float mVolume;
  //缩放参数
  public final float mScale;
  //魔法参数
  public final EditorSdk2.WesterosFaceMagicParam mMagicParam;
  //优化的最少时间,单位ms
  public final long mCacheMinDuration;
  // 是否为视频
  public final boolean mIsVideo;

  /**
   * Throws IllegalArgumentException for an empty path, non-positive media or export sizes, a
   * non-positive clip duration or a negative start. mIsVideo is decided by matching the path
   * against the video pattern, not by the media type, and is set after validation, which does not
   * read it.
   */
  public RxExportTask(@NonNull String mediaPath,
      String h264Params,
      int mediaWidth, int mediaHeight, long srcDuration,
      long clipStart, long clipDuration,
      float exportStartX, float exportStartY, int exportWidth, int exportHeight,
      float volume, float scale, long cacheMinDuration, EditorSdk2.WesterosFaceMagicParam magicParam) {
    mMediaPath = mediaPath;
    mH264Params = h264Params;
    mMediaWidth = mediaWidth;
    mMediaHeight = mediaHeight;
    mSrcDuration = srcDuration;
    mClipStart = clipStart;
    mClipDuration = clipDuration;
    mExportStartX = exportStartX;
    mExportStartY = exportStartY;
    mExportWidth = exportWidth;
    mExportHeight = exportHeight;
    mVolume = volume;
    mScale = scale;
    mMagicParam = magicParam;
    mCacheMinDuration = cacheMinDuration;

    if (isInValid()) {
      throw new IllegalArgumentException("wrong args " + this);
    }

    //只需构造时计算一次
    mIsVideo = PatternUtil.getVideoPattern().matcher(mMediaPath).matches();
  }

  /**
   * 参数是否有效
   *
   * @return true if is invalid
   */
  private boolean isInValid() {
    return TextUtils.isEmpty(mMediaPath)
        || (mMediaWidth <= 0 || mMediaHeight <= 0)
        || (mExportWidth <= 0 || mExportHeight <= 0)
        || (mClipDuration <= 0)
        || (mClipStart < 0);
  }

  /**
   * 是否存在需要使用的缓存，用于加速
   *
   * @return 缓存路径
   */
  @NonNull
  public String findUsableCache() {
    // 首先检测当前缓存有没有（结尾长度可变）
    final File taskCacheFile = getTaskCacheFile();
    // An exact match on key and duration is used for pictures and videos alike.
    if (taskCacheFile.isFile()) {
      Log.i(TAG, "findUsableCache: hit cache directly " + taskCacheFile);
      return taskCacheFile.getAbsolutePath();
    }

    // 只有视频才找缓存
    if (!mIsVideo) {
      // For pictures only exact matches count.
      return "";
    }

    // 找缓存
    final File cacheDir = RxExportApi.getCacheDir();
    final String cacheKey = getCacheKeyWithOutDuration();

    final long currentDuration = getExportDuration();
    // 只找大的Duration的
    final FilenameFilter findSameFile = (dir, name) -> {
      // Accepts names starting with the key whose remainder, after removing the key plus "_" and
      // ".mp4", parses as a duration at least the current one. With current 3000, "K_5000.mp4" is
      // accepted, "K_2000.mp4" is rejected, and unparsable names are rejected.
      if (name.startsWith(cacheKey)) {
        String durationStr = name.replace(cacheKey + "_", "").replace(".mp4", "");
        try {
          long duration = Long.parseLong(durationStr);
          return duration >= currentDuration;
        } catch (NumberFormatException e) {
          Log.e(TAG, "findUsableCache accept: ", e);
          return false;
        }
      }
      return false;
    };

    String[] files = cacheDir.list(findSameFile);
    if (files == null || files.length == 0) {
      Log.i(TAG, "findUsableCache: cant find cache " + this);
      return "";
    }

    // File.list gives no ordering, so any qualifying file may be picked, and it can be longer than
    // the requested duration.
    String usableCache = cacheDir.getAbsolutePath() + File.separator + files[0];

    Log.i(TAG, "findUsableCache: find a cache "
        + "exportDuration=" + currentDuration
        + " cache=" + usableCache);
    return usableCache;
  }

  @NonNull
  public String getCacheKey() {
    final String cacheKey = getCacheKeyWithOutDuration() + CACHE_KEY_DELIMITER + getExportDuration();
    Log.i(TAG, "getCacheKey: " + cacheKey + " file=" + mMediaPath);
    return cacheKey;
  }

  @NonNull
  public String getCacheKeyWithOutDuration() {
    // Validation is repeated here because mClipDuration can change after construction.
    if (isInValid()) {
      throw new IllegalArgumentException("is not valid" + this);
    }
    String magic = mMagicParam != null ? mMagicParam.toString() : "";
    // The hash covers every setting except duration; clip start and output size are appended in
    // plain text after it.
    String name = MD5Utils.hexdigest(
        TextUtils.join(CACHE_KEY_DELIMITER,
            new Object[]{
                mMediaPath,
                mVolume,
                mClipStart,
                mScale,
                mExportStartX,
                mExportStartY,
                mExportWidth,
                mExportHeight,
                mH264Params,
                magic
            })
    );

    String cacheKey =
        name
            + CACHE_KEY_DELIMITER
            + mClipStart
            + CACHE_KEY_DELIMITER
            + mExportWidth
            + CACHE_KEY_DELIMITER
            + mExportHeight;
    Log.i(TAG, "getCacheKeyWithOutDuration: " + cacheKey + " file=" + mMediaPath);
    return cacheKey;
  }

  /**
   * 计算导出时间
   * 如果是视频的就剪切一下最小值，以及最长不要超过文件
   *
   * @return 导出的时间
   */
  public long getExportDuration() {
    if (mIsVideo) {
      // For example, clip 2000, minimum 3000 and source 2500 give max 3000, then min 2500.
      // Pictures return mClipDuration unchanged.
      return Math.min(Math.max(mClipDuration, mCacheMinDuration), mSrcDuration);
    }
    return mClipDuration;
  }

  @NonNull
  public File getTaskCacheFile() {
    // Goes through getCacheDir, so this may create the directory or throw IllegalStateException.
    File dir = RxExportApi.getCacheDir();
    String key = getCacheKey();
    return new File(dir, key + ".mp4");
  }

  /**
   * 是否是图片且无魔法
   *
   * @return 判断是否为图片且无魔法
   */
  public boolean isImageAndNoMagic() {
    return (!mIsVideo) && mMagicParam == null;
  }

  @NonNull
  @Override
  public String toString() {
    // Prints only whether a magic parameter is present, not its contents.
    return "RxExportTask{" +
        "mMediaPath='" + mMediaPath + '\'' +
        ", mMediaWidth=" + mMediaWidth +
        ", mMediaHeight=" + mMediaHeight +
        ", mSrcDuration=" + mSrcDuration +
        ", mClipStart=" + mClipStart +
        ", mClipDuration=" + mClipDuration +
        ", mExportStartX=" + mExportStartX +
        ", mExportStartY=" + mExportStartY +
        ", mExportWidth=" + mExportWidth +
        ", mExportHeight=" + mExportHeight +
        ", mVolume=" + mVolume +
        ", mScale=" + mScale +
        ", mCacheMinDuration=" + mCacheMinDuration +
        ", mMagicParam=" + (mMagicParam != null) +
        '}';
  }
}
