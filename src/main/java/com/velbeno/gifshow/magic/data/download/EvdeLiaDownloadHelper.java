/*
 * Downloads and unpacks the resource archive of a magic emoji item, trying each CDN url in turn.
 * download builds the url list and starts at index 0, and add records the current index in
 * mResourceIndex, starts a DownloadManager task, and stores the task id and the per-item listener.
 * The listener checks the md5, unzips the archive, and forwards progress and results to registered
 * MagicDownloadListeners. It also logs a CDN stat event and, on error, calls retryNextUrl, which
 * moves to the next index until the urls run out. All three maps are shared state keyed by the
 * item's unique identifier.
 */
package com.velbeno.gifshow.magic.data.download;

import com.google.common.collect.Sets;
import com.google.gson.JsonObject;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.velbeno.download.DownloadManager;
import com.velbeno.download.DownloadTask;
import com.velbeno.download.SimpleDownloadListener;
import com.velbeno.gifshow.log.CdnResourceLoadStatEventBuilder;
import com.velbeno.gifshow.log.ILogManager;
import com.velbeno.gifshow.magic.data.datahub.EvdeLiaController;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.util.CDNUtil;
import com.velbeno.gifshow.util.UnzipUtils;
import com.velbeno.utility.DigestUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.NetworkUtils;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.io.FileUtils;
import com.velbeno.utility.singleton.Singleton;

import androidx.annotation.NonNull;

import common.utility.app.context.AppContextHolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class EvdeLiaDownloadHelper {

  public static final String TAG = "EvdeLiaDownloadHelper";

  /**
   * Created eagerly, and getInstance hands out this one object, so the maps below are shared by
   * every caller and by every listener.
   */
  public static final EvdeLiaDownloadHelper sInstance = new EvdeLiaDownloadHelper();

  public static EvdeLiaDownloadHelper getInstance() {
    return sInstance;
  }

  /**
   * Values are typed Object and read back through an instanceof check, so an entry of another type
   * is treated as absent.
   */
  public final Map<String, Object> mDownloadListeners = new ConcurrentHashMap<>();

  /**
   * Each task id is stored twice, under the unique identifier and under mId, and
   * removeMagicFromDownloadingMap clears both keys.
   */
  public final Map<String, Integer> mDownloadIds = new ConcurrentHashMap<>();

  /**
   * Holds the index into the url array currently being downloaded; it is removed on completion or
   * once the index passes the end of the array.
   */
  public final Map<String, Integer> mResourceIndex = new ConcurrentHashMap<>();

  // 获取任务id
  public int getDownloadId(@NonNull MagicEmoji.EvdeLia evdeLia) {

    Integer downloadId = mDownloadIds.get(evdeLia.getUniqueIdentifier());

    if (downloadId == null) {
      // Integer.MIN_VALUE is the same sentinel add returns when no url is left to try.
      return Integer.MIN_VALUE;
    }

    return downloadId;
  }

  // 判断是否开始了下载任务
  public boolean isRunning(@NonNull MagicEmoji.EvdeLia evdeLia) {
    Integer downloadId = mDownloadIds.get(evdeLia.getUniqueIdentifier());
    if (downloadId == null) {
      return false;
    }
    // An item counts as running only if a task id is recorded and the manager still reports that
    // id as running.
    return DownloadManager.getInstance().isRunning(downloadId);
  }

  public void clearListener(@NonNull MagicEmoji.EvdeLia evdeLia) {
    mDownloadListeners.remove(evdeLia.getUniqueIdentifier());
  }

  // 下载下一个节点
  public boolean retryNextUrl(@NonNull MagicEmoji.EvdeLia evdeLia,
                       String[] urls, boolean durationLessThan5S,
                       MagicDownloadListener listener) {

    // The old task id is dropped even when this returns false, so a failed retry leaves no
    // recorded id.
    removeMagicFromDownloadingMap(evdeLia);

    boolean isNetworkConnected = NetworkUtils.isNetworkConnected(AppContextHolder.get().getAppContext());
    if (!isNetworkConnected) {
      // Without a network no further url is tried, so the caller reports the failure instead.
      return false;
    }

    // The next url is the recorded index plus one, e.g. with 3 urls and index 1 it tries index 2,
    // but with index 2 it gets 3, which is not below 3, so it returns false.
    int index = mResourceIndex.get(evdeLia.getUniqueIdentifier()) + 1;

    if (index < urls.length) {
      add(index, urls, listener, evdeLia, durationLessThan5S);
      return true;
    }

    return false;
  }

  public int download(@NonNull MagicEmoji.EvdeLia evdeLia,
                      MagicDownloadListener listener, boolean durationLessThan5S) {

    String[] urls = CDNUtil.convertToUrls(evdeLia.mResources, evdeLia.mResource);

    // Always starts from the first url, and later urls are reached only through retryNextUrl.
    return add(0, urls, listener, evdeLia, durationLessThan5S);
  }

  private EvdeLiaDownloadListener createEvdeLiaDownloadListener(@NonNull MagicEmoji.EvdeLia evdeLia,
                                                                    String[] urls,
                                                                    boolean durationLessThan5S,
                                                                    MagicDownloadListener listener) {
    // The resource type is computed once here and kept by the listener for stat logging.
    return new EvdeLiaDownloadListener(evdeLia, urls, durationLessThan5S, listener, getResourceType(evdeLia));
  }

  private int add(int index, String[] urls,
                  MagicDownloadListener listener,
                  MagicEmoji.EvdeLia evdeLia,
                  boolean limitDownloadSpeed) {

    if (index >= urls.length) {
      mResourceIndex.remove(evdeLia.getUniqueIdentifier());
      // The stale index is cleared so no retry continues from it.
      return Integer.MIN_VALUE;
    }

    // Downloads into the shared folder as key plus ".tmp", and blockComplete later unzips into a
    // folder named by the key without the suffix.
    return add(index, urls, listener, evdeLia,
            EvdeLiaResourceHelper.getEvdeLiaFolder().getAbsolutePath(),
            EvdeLiaResourceHelper.getEvdeLiaFileKey(evdeLia) + ".tmp", limitDownloadSpeed);
  }

  /**
   * Gifts map to 29, resource type 1 to 14 and anything else to 3, and the same value goes on the
   * request and into the stat event.
   */
  private int getResourceType(MagicEmoji.EvdeLia evdeLia) {

    //礼包类型
    if (evdeLia.isMagicGift()) {
      return 29;
    }

    return evdeLia.mResourceType == 1 ?
        14 : 3;
  }

  private int add(int index, String[] urls, MagicDownloadListener listener,
                  MagicEmoji.EvdeLia evdeLia,
                  String dst, String fileName, boolean limitDownloadSpeed) {

    if (index >= urls.length) {
      mResourceIndex.remove(evdeLia.getUniqueIdentifier());
      return Integer.MIN_VALUE;
    }

    // The index must be recorded before the task starts, because an error leads to retryNextUrl,
    // which reads it to pick the next url.
    mResourceIndex.put(evdeLia.getUniqueIdentifier(), index);

    DownloadTask.DownloadRequest request = new DownloadTask.DownloadRequest(urls[index])
        .setDestinationDir(dst)
        .setAllowedNetworkTypes(3)
        .setDestinationFileName(fileName)
        .setBizType("Magic_Face")
        .setResourceType(getResourceType(evdeLia));


    // Only gifts set enqueue, and they are enqueued exactly when the speed is limited.
    if (evdeLia.isMagicGift()) {
      if (limitDownloadSpeed) {
        request.setEnqueue(true);
      } else {
        request.setEnqueue(false);
      }
    }

    //设置下载任务的类型
    if (EvdeLiaPreDownloadHelper.getInstance().isPreDownloaded(evdeLia)) {
      request.setDownloadTaskType(DownloadTask.DownloadTaskType.PRE_DOWNLOAD);
    }

    // Retries reuse the listener stored by the previous attempt, so the wrappers already
    // registered on it keep receiving callbacks.
    Object obj = mDownloadListeners.get(evdeLia.getUniqueIdentifier());
    EvdeLiaDownloadListener downloadListener = obj instanceof EvdeLiaDownloadListener ?
        (EvdeLiaDownloadListener) obj : null;

    if (downloadListener == null) {
      // A fresh listener starts with no caller listener, and the caller's listener is attached
      // through the wrapper below.
      downloadListener = createEvdeLiaDownloadListener(evdeLia, urls, limitDownloadSpeed, null);
    }

    // Updated on every attempt so the stat event reports the url actually tried.
    downloadListener.mUrl = urls[index];

    // The wrapper is attached only on the first attempt, and retries run on the reused listener,
    // which already holds it.
    if (index == 0) {

      downloadListener.addListener(new MagicDownloadListener() {
        @Override
        public void onProgress(@NonNull MagicEmoji.EvdeLia evdeLia, int progress, int size) {
          if (listener != null) {
            listener.onProgress(evdeLia, progress, size);
          }
        }

        @Override
        public void onCompleted(@NonNull MagicEmoji.EvdeLia evdeLia) {
          Log.d("MagicGiftDownloadPost", "EvdeLiaDownloadHelper --  onCompleted: " + evdeLia);
          // On success the index is cleared before the caller is told, and the task ids are
          // cleared after.
          mResourceIndex.remove(evdeLia.getUniqueIdentifier());
          if (listener != null) {
            listener.onCompleted(evdeLia);
          }
          removeMagicFromDownloadingMap(evdeLia);
        }

        @Override
        public void onFailed(@NonNull MagicEmoji.EvdeLia evdeLia, Throwable throwable) {

          // Failure clears the task ids before the caller is told.
          removeMagicFromDownloadingMap(evdeLia);
          if (listener != null) {
            listener.onFailed(evdeLia, throwable);
          }
        }
      });
    }

    int downloadId = DownloadManager.getInstance().start(request, downloadListener);

    Log.d("MagicGiftDownloadPost", "EvdeLiaDownloadHelper really create download task !!!!  magicGift: " + evdeLia + "  dowloadId: " + downloadId + " limitDownloadSpeed: " + limitDownloadSpeed);

    // The speed limit for gifts is applied to the task id after start, mirroring the enqueue
    // choice above.
    if (evdeLia.isMagicGift()) {//添加处理是否限速
      if (limitDownloadSpeed) {
        DownloadManager.getInstance().limitTaskDownloadSpeed(downloadId);
      } else {
        DownloadManager.getInstance().resumeTaskDownloadSpeed(downloadId);
      }
    }

    mDownloadIds.put(evdeLia.getUniqueIdentifier(), downloadId);
    mDownloadIds.put(evdeLia.mId, downloadId);

    // Storing the listener lets a retry or a later add find it through the lookup above.
    mDownloadListeners.put(evdeLia.getUniqueIdentifier(), downloadListener);

    return downloadId;
  }

  private void removeMagicFromDownloadingMap(@NonNull MagicEmoji.EvdeLia evdeLia) {

    // Guards a null argument even though the parameter is annotated non-null.
    if (evdeLia == null) {
      return;
    }

    mDownloadIds.remove(evdeLia.getUniqueIdentifier());
    mDownloadIds.remove(evdeLia.mId);

  }

  /**
   * One instance per item bridges DownloadManager callbacks to any number of
   * MagicDownloadListeners and carries the url list needed for retries.
   */
  public static class EvdeLiaDownloadListener extends SimpleDownloadListener {

    public final MagicEmoji.EvdeLia mEvdeLia;
    /**
     * Being a set, listeners equal to one already present are added only once.
     */
    public final Set<MagicDownloadListener> mListeners = Sets.newHashSet();
    public String[] mUrls;
    public boolean mLimitDownloadSpeed;
    public long mTimeStart;
    public final int mResourceType;
    public String mUrl; // 当前请求资源链接

    public EvdeLiaDownloadListener(@NonNull MagicEmoji.EvdeLia evdeLia,
                                     String[] urls,
                                     boolean durationLessThan5S,
                                     MagicDownloadListener listener, int resourceType) {
      mEvdeLia = evdeLia;
      mUrls = urls;
      // The constructor's durationLessThan5S flag is kept as the speed-limit flag and passed to
      // every retry.
      mLimitDownloadSpeed = durationLessThan5S;
      if (listener != null) {
        mListeners.add(listener);
      }
      mTimeStart = System.currentTimeMillis();
      mResourceType = resourceType;

      //下载时尝试获取本地表情数据,为了经过下载流程后保留passThrough数据
      MagicEmoji.EvdeLia face = EvdeLiaController.getEvdeLiaFromId(mEvdeLia.mId);
      // Copies the locally stored passThrough params only when the item has none, and
      // blockComplete reads their md5 code.
      if (mEvdeLia.mPassThroughParams == null && face != null && face.mPassThroughParams != null) {
        mEvdeLia.mPassThroughParams = face.mPassThroughParams;
      }
    }

    public void addListener(@NonNull MagicDownloadListener listener) {
      if (!mListeners.contains(listener)) {
        mListeners.add(listener);
      }
    }

    @Override
    public void blockComplete(DownloadTask task) throws IOException {

      super.blockComplete(task);

      File targetFile = new File(task.getTargetFilePath());
      // The md5 check runs only for resource type 1 with a non-empty expected code, and a mismatch
      // deletes the file and throws before anything is unzipped.
      if (mEvdeLia.mResourceType == 1) {
        if (mEvdeLia.mPassThroughParams != null && !TextUtils.isEmpty(mEvdeLia.mPassThroughParams.mMd5Code)) {
          String md5Hex = DigestUtils.md5Hex(targetFile);

          Log.i(TAG, "magic face type: " + mEvdeLia.mResourceType + " , md5: " + md5Hex + " , mMd5Code: " + mEvdeLia.mPassThroughParams.mMd5Code);

          if (!TextUtils.equals(md5Hex, mEvdeLia.mPassThroughParams.mMd5Code)) {
            targetFile.delete();
            Log.e(TAG, "md5 check failed, delete file: " + targetFile.getAbsolutePath());
            throw new FileNotFoundException("md5 check failed.");
          }
        }
      }

      String unzipFolder = task.getDestinationDir() + File.separator
          + EvdeLiaResourceHelper.getEvdeLiaFileKey(mEvdeLia);
      // The target folder is emptied first so files from an earlier version do not mix with the
      // new archive, and the archive is deleted after unzipping.
      FileUtils.deleteContents(new File(unzipFolder));
      UnzipUtils.unzipFile(targetFile, unzipFolder);
      targetFile.delete();

      Log.d("MagicGiftDownloadPost", "blockComplete --- targetFile: " + targetFile.getAbsolutePath() + "  folderPath: " + unzipFolder);

    }

    private void log(DownloadTask task, Throwable e, int status) {
      // The cost is measured from construction or from the previous log call, so after a failed
      // attempt the next attempt is timed on its own.
      long cost = System.currentTimeMillis() - mTimeStart;

      CdnResourceLoadStatEventBuilder builder = new CdnResourceLoadStatEventBuilder();
      builder
          .id(task.getId())
          .resourceType(mResourceType)
          .downloadedSize(task.getSmallFileSoFarBytes())
          .expectedSize(task.getSmallFileTotalBytes())
          .totalFileSize(task.getSmallFileTotalBytes())
          .url(TextUtils.isEmpty(mUrl) ? TextUtils.emptyIfNull(mEvdeLia.mResource) : mUrl)
          .ip("")
          .lastUrl(false)
          .loadStatus(status)
          .networkCost(cost)
          .totalCost(cost)
          .exception(e);

      // 礼物类型附带表情 id
      if (mEvdeLia.isMagicGift() && !TextUtils.isEmpty(mEvdeLia.mId)) {
        JsonObject summary = new JsonObject();
        summary.addProperty("magic_face_id", mEvdeLia.mId);
        builder.summary(summary.toString());
      }

      ClientStat.CdnResourceLoadStatEvent statEvent = builder.build();

      ClientStat.StatPackage statPackage = new ClientStat.StatPackage();
      statPackage.cdnResourceLoadStatEvent = statEvent;
      Singleton.get(ILogManager.class).logEvent(statPackage);
      mTimeStart = System.currentTimeMillis();
    }

    @Override
    public void progress(DownloadTask task, long current, long total) {
      super.progress(task, current, total);

      // The counts are cast to int, so sizes beyond Integer.MAX_VALUE would not fit.
      if (total == -1) { // 总大小未知时不回调
        return;
      }

      for (MagicDownloadListener listener : mListeners) {
        listener.onProgress(mEvdeLia, (int) current, (int) total);
      }
    }

    @Override
    public void completed(DownloadTask task) {
      super.completed(task);

      for (MagicDownloadListener listener : mListeners) {
        listener.onCompleted(mEvdeLia);
      }

      // Clearing removes this listener from the helper's map, so a later download creates a fresh
      // one.
      clearListener();
      log(task, null, 1);
    }

    @Override
    public void canceled(DownloadTask task) {
      super.canceled(task);
      // A cancel is logged with status 2 but no listener is notified.
      log(task, null, 2);

    }

    @Override
    public void error(DownloadTask task, Throwable e) {
      super.error(task, e);
      log(task, e, 3);
      boolean flag = false;
      // Stops at the first listener for which a retry starts, and with an empty listener set no
      // retry is tried and nobody is notified.
      for (MagicDownloadListener listener : mListeners) {
        if (getInstance().retryNextUrl(mEvdeLia, mUrls, mLimitDownloadSpeed, listener)) {
          flag = true;
          break;
        }
      }

      if (!flag) {
        for (MagicDownloadListener listener : mListeners) {
          listener.onFailed(mEvdeLia, e);
        }
        clearListener();
      }
    }

    /**
     * Clears both the helper's map entry and this listener's own set.
     */
    public void clearListener() {
      EvdeLiaDownloadHelper.getInstance().clearListener(mEvdeLia);
      mListeners.clear();
    }

  }

}
