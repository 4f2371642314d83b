/*
 * Tracks one outcome record and one directory size per package id, saves the records under
 * "hybrid_record" and reports them once every package that was acted on has an outcome.
 * mActionRecords holds every id with a pending or finished action, mHybridRecords holds the ids
 * that have a result, and tryCommit compares their sizes. The single instance is created by the
 * holder class on the first call to get().
 */
package com.kwai.yoda.hybrid;

import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.yoda.logger.HybridLoadParams;
import com.kwai.yoda.logger.ResultType;
import com.kwai.yoda.logger.YodaLogger;
import com.kwai.yoda.util.FileUtil;
import com.kwai.yoda.util.YodaLogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class HybridRecorder {

  public final Map<String, HybridLoadParams.HybridRecord> mHybridRecords = new ConcurrentHashMap<>();

  public final Map<String, Long> mDirSizeMap = new HashMap<>();

  public final Set<String> mActionRecords = new HashSet<>();

  public static HybridRecorder get() {
    return Holder.INSTANCE;
  }

  public void addPendingRecord(String id) {
    mActionRecords.add(id);
  }

  /**
   * For example, a SUCCESS record of size 1200 with a directory of 1200 is available; with no
   * directory size known the record's size is compared with 0.
   */
  public boolean available(String id) {
    HybridLoadParams.HybridRecord record = mHybridRecords.get(id);
    Long localSize = mDirSizeMap.get(id);
    if (record == null) {
      return false;
    }
    ResultType result = record.mResultType;
    return (result == ResultType.SUCCESS || result == ResultType.NO_CHANGE) &&
        (record.mSize == (localSize != null ? localSize : 0));
  }

  public long getSize(String id) {
    Long dirSize = mDirSizeMap.get(id);
    return dirSize != null ? dirSize.longValue() : 0;
  }

  /**
   * 重新读取保存的记录，并计算每个包目录的大小
   */
  public void refreshCacheDirSize() {
    // Saved records replace any in-memory record with the same id; other in-memory records stay.
    mHybridRecords.putAll(SharedPreferencesUtil.getMap(Azeroth.get().getContext(), "hybrid_record", String.class, HybridLoadParams.HybridRecord.class));
    File rootDir = Azeroth.get().getContext().getFilesDir();

    if (rootDir.exists()) {
      for (File dir : rootDir.listFiles()) {
        if (dir.isDirectory() && new File(dir, "_manifest_.json").exists()) {
          mDirSizeMap.put(dir.getName(), FileUtil.getFileSize(dir));
        }
      }
    }
  }

  public void removeRecord(String hyId) {
    mHybridRecords.remove(hyId);
    mActionRecords.remove(hyId);
  }

  public void save() {
    YodaLogUtil.w(HybridLoadParams.HybridRecord.class.getSimpleName(),
        "[YodaDebug]save current size=" + mHybridRecords.size());
    SharedPreferencesUtil.putMap(Azeroth.get().getContext(), "hybrid_record", mHybridRecords, String.class, HybridLoadParams.HybridRecord.class);
  }

  public void tryCommit() {
    save();
    // For example, with records for A and B and a pending C, the sizes are 2 and 3 and nothing is
    // reported until C's record arrives; the records are saved either way.
    if (mHybridRecords.size() == mActionRecords.size()) {
      YodaLogger.reportHybridLoadEvent(new ArrayList<HybridLoadParams.HybridRecord>(mHybridRecords.values()));
    }
  }

  public void updateDirSize(String id, long size) {
    YodaLogUtil.w(HybridLoadParams.HybridRecord.class.getSimpleName(), "updateDirSize for hyId=" + id);
    mDirSizeMap.put(id, size);
  }

  public void updateRecord(HybridLoadParams.HybridRecord record) {
    mHybridRecords.put(record.mHyId, record);
    mActionRecords.add(record.mHyId);
  }

  private static final class Holder {
    public static final HybridRecorder INSTANCE = new HybridRecorder();

    public Holder() {}
  }

}
