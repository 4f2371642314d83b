/*
 * Tracks an atlas source's upload progress by bytes. onStart sums the sizes of the existing files
 * in getAllFiles, computes a CRC32 per picture, and zeroes one byte slot per file index. Each
 * progress callback replaces its index's slot through updateProgress, which re-sums all slots into
 * mDoneFileSize, and getProgress divides that sum by the total. The Gson names let this state be
 * serialized.
 */
package com.velbeno.gifshow.upload.atlas;

import android.text.TextUtils;

import com.velbeno.gifshow.upload.CRCUtils;
import com.velbeno.gifshow.upload.IAtlasUploadSource;
import com.velbeno.gifshow.upload.UploadInfo;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 实现了进度、文件大小和图片CRC的计算
 */
public abstract class BaseAtlasUploadSource implements IAtlasUploadSource {
  @SerializedName("doneCount")
  public int mDoneCount;

  @SerializedName("doneFileSize")
  public long mDoneFileSize;

  @SerializedName("totalFileSize")
  public long mTotalFileSize;

  /**
   * The map is keyed by the uploader's segment index, in getAllFiles order: pictures, then music,
   * then cover.
   */
  @SerializedName("doneSizeMap")
  public final Map<Integer, Long> mDoneSizeMap = new ConcurrentHashMap<>();

  @SerializedName("pictureCrc")
  public final Map<String, Long> mPictureCrc = new HashMap<>();

  public BaseAtlasUploadSource(UploadInfo uploadInfo) {
  }

  private void computePictureCrc() {
    mPictureCrc.clear();
    for (String picture : getPictureFiles()) {
      File image = new File(picture);
      mPictureCrc.put(picture, CRCUtils.getFileCRC32(image.getAbsolutePath()));
    }
  }

  /**
   * Empty paths, and paths that are missing or are not regular files, add nothing to the total.
   */
  private void computeTotalFileSize() {
    long totalSize = 0;
    for (String file : getAllFiles()) {
      if (TextUtils.isEmpty(file)) {
        continue;
      }
      File f = new File(file);
      if (!f.exists() || !f.isFile()) {
        continue;
      }
      totalSize += f.length();
    }
    mTotalFileSize = totalSize;
  }

  @Override
  public List<String> getAllFiles() {
    List<String> ret = new ArrayList<>();
    ret.addAll(getPictureFiles());
    if (!TextUtils.isEmpty(getMusicFile())) {
      ret.add(getMusicFile());
    }
    if (!TextUtils.isEmpty(getCoverFile())) {
      ret.add(getCoverFile());
    }

    return ret;
  }

  @Override
  public int getDoneCount() {
    return mDoneCount;
  }

  @Override
  public long getDoneFileSize() {
    return mDoneFileSize;
  }

  @Override
  public long getPictureCrc(String path) {
    // Paths absent from the map, for example before onStart has run, give 0.
    return mPictureCrc.containsKey(path) ? mPictureCrc.get(path) : 0;
  }

  @Override
  public float getProgress() {
    // Example: 1,000 of 4,000 bytes done gives 0.25. The result is capped at 1, and is 0 when no
    // file size was found.
    return mTotalFileSize == 0 ? 0 : Math.min(mDoneFileSize / ((float) mTotalFileSize), 1);
  }

  @Override
  public long getTotalFileSize() {
    return mTotalFileSize;
  }

  @Override
  public void onElementSuccess() {
    mDoneCount++;
  }

  @Override
  public void onStart() {
    computeTotalFileSize();
    computePictureCrc();

    mDoneFileSize = 0;
    mDoneCount = 0;
    mDoneSizeMap.clear();
    for (int i = 0; i < getAllFiles().size(); i++) {
      mDoneSizeMap.put(i, 0L);
    }
  }

  @Override
  public void onTotalSuccess() {
    mDoneFileSize = mTotalFileSize;
  }

  @Override
  public void updateProgress(int index, long size) {
    // size replaces the stored value rather than adding to it, so each slot holds the last count
    // reported for its index.
    mDoneSizeMap.put(index, size);
    long doneSize = 0;
    for (long v : mDoneSizeMap.values()) {
      doneSize += v;
    }

    mDoneFileSize = doneSize;
  }
}
