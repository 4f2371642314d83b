/*
 * Keeps the per-business app config and the offline package config in step with the server, in
 * memory and in SharedPreferences. checkAppConfigUpdate and checkHybridConfigUpdate first load the
 * stored state on a background task if it is not loaded yet, then post the local versions to one
 * of the two check-update endpoints. An app config response replaces the current config under
 * YodaBridge.CONFIG_PARAM_LOCK, rebuilds the business version map and notifies listeners. A
 * package response is merged entry by entry by hyId and starts downloads or removals, with each
 * outcome recorded in HybridRecorder, which is committed after the loop and again when each
 * download ends.
 */
package com.kwai.yoda.hybrid;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.async.Async;
import com.kwai.middleware.azeroth.utils.Callback;
import com.velbeno.utility.TextUtils;
import com.kwai.yoda.Yoda;
import com.kwai.yoda.YodaBridge;
import com.kwai.yoda.cache.ResourceCache;
import com.kwai.yoda.logger.HybridLoadParams;
import com.kwai.yoda.logger.ResultType;
import com.kwai.yoda.model.AppConfigParams;
import com.kwai.yoda.model.HybridConfigParams;
import com.kwai.yoda.model.HybridPackageInfo;
import com.kwai.yoda.util.FileUtil;
import com.kwai.yoda.util.GsonUtil;
import com.kwai.yoda.util.StringUtil;
import com.kwai.yoda.util.YodaLogUtil;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class HybridManagerImpl extends HybridManager {

  /**
   * SharedPreferences keys for the stored app config, business version map and package config map.
   */
  public static final String KEY_BIZ_CONFIG = "key_biz_config";
  public static final String KEY_BIZ_VERSION_MAP = "key_biz_version";
  public static final String KEY_HYBRID_CONFIG = "key_hybrid_config";
  /**
   * Form field names for the JSON lists that the two check-update requests send.
   */
  public static final String KEY_BIZ_LIST = "bizList";
  public static final String KEY_PKG_LIST = "packageList";
  public static final String BIZ_UPDATE_URL = "/rest/zt/appsupport/hybrid/biz/checkupdate";
  public static final String PKG_UPDATE_URL = "/rest/zt/appsupport/hybrid/pkg/checkupdate";

  public final String TAG = "HybridManagerImpl";
  /**
   * Null means the versions have not been loaded yet, which checkAppConfigUpdate uses to decide
   * whether to load them first; after loading, the whole map is replaced at once rather than
   * edited in place.
   */
  public volatile Map<String, Integer> mBizVersionMap;
  public Context mContext;
  public Set<ConfigUpdateListener> mUpdateListenerSet;
  /**
   * Set to true only at the end of initCacheConfig, after both the app config and the package map
   * have been loaded from disk.
   */
  public volatile boolean mCacheConfigInited;
  public static volatile HybridManagerImpl sInstance;

  /**
   * Double-checked locking; sInstance is volatile so another thread never sees a half-built
   * instance.
   */
  public static HybridManagerImpl getInstance() {
    if (sInstance == null) {
      synchronized (HybridManagerImpl.class) {
        if (sInstance == null) {
          sInstance = new HybridManagerImpl();
        }
      }
    }
    return sInstance;
  }

  public HybridManagerImpl() {
    mUpdateListenerSet = new CopyOnWriteArraySet<>();
    mContext = Azeroth.get().getContext();
  }

  /**
   * Posts the stored business versions, using HTTPS unless common params report debug mode.
   */
  public void doCheckAppConfigUpdate(String from) {
    Azeroth.get()
        .newApiRequesterBuilder("yoda")
        .setSubBiz(from)
        .setUseHttps(!Azeroth.get().getCommonParams().isDebugMode())
        .build()
        .doPostRequest(BIZ_UPDATE_URL, buildBizRequestParams(),
            AppConfigParams.class, new Callback<AppConfigParams>() {
              @Override
              public void onFailure(Throwable err) {
                // A null error or an empty message is logged as an empty string.
                YodaLogUtil.d(TAG, err != null && !TextUtils.isEmpty(err.getMessage()) ? err.getMessage() : StringUtil.EMPTY_STRING);
              }

              @Override
              public void onSuccess(AppConfigParams appConfigParams) {
                YodaLogUtil.d(TAG, GsonUtil.toJson(appConfigParams));
                // A degraded response is ignored, so the current config, the stored copy and the
                // listeners stay as they were.
                if (appConfigParams.mDegraded) {
                  return;
                }

                // initCacheConfig holds the same lock while it checks for and applies the disk
                // copy, so a stored config cannot replace this fresh one between that check and
                // its write.
                synchronized (YodaBridge.CONFIG_PARAM_LOCK) {
                  setAppConfigParams(appConfigParams);
                }

                // Rebuilds and persists the version map from the config just set, on a background
                // task, so listeners below may run before it is written.
                asyncUpdateAppConfigParams();

                if (appConfigParams.mDomainInfo != null) {
                  // TODO 这里来源更新时，是否需要更新部分能力
                  Yoda.get().getConfig().setOfflinePackageEnable(appConfigParams.mDomainInfo.mEnableOfflinePackage);
                  Yoda.get().getConfig().setPreloadWebViewEnable(appConfigParams.mDomainInfo.mEnablePreloadWebView);
                }

                for (ConfigUpdateListener listener : mUpdateListenerSet) {
                  if (listener != null) {
                    listener.onAppConfigUpdate(appConfigParams);
                  }
                }
              }
            });
  }

  /**
   * Posts the hyId and version of every known package; the requester is told not to observe on the
   * main thread, so the downloads and deletes that follow are not started there.
   */
  private void doCheckHybridConfigUpdate(String from) {
    Azeroth.get()
        .newApiRequesterBuilder("yoda")
        .setSubBiz(from)
        .setUseHttps(!Azeroth.get().getCommonParams().isDebugMode())
        .setObserveOnMainThread(false)
        .build()
        .doPostRequest(PKG_UPDATE_URL, buildPackageRequestBody(),
            HybridConfigParams.class,
            new Callback<HybridConfigParams>() {
              @Override
              public void onFailure(Throwable err) {
                YodaLogUtil.d(TAG, err.getMessage());
              }

              @Override
              public void onSuccess(HybridConfigParams hybridConfigParams) {
                handleHybirdPackageResult(hybridConfigParams);
              }
            });
  }

  @Override
  public void clearCache() {
    // Runs on a background task because it deletes package directories from disk.
    Async.submit(new Runnable() {
      @Override
      public void run() {
        // The emptied map is written back so a later initCacheConfig does not restore the old
        // packages.
        getHybridConfigParams().clear();
        ResourceCache.clear();
        SharedPreferencesUtil.putMap(mContext, KEY_HYBRID_CONFIG, getHybridConfigParams(), String.class, HybridPackageInfo.class);
        File rootDir = Azeroth.get().getContext().getFilesDir();
        if (!rootDir.exists()) {
          return;
        }
        // Only entries of the files directory that contain a _manifest_.json count as package
        // directories; everything else there is left alone.
        for (String child : rootDir.list()) {
          if (new File(rootDir + File.separator + child + File.separator + "_manifest_.json")
              .exists()) {
            deleteFile(new File(rootDir, child));
          }
        }
      }
    });
  }

  private void handleHybirdPackageResult(HybridConfigParams hybridConfigParams) {
    YodaLogUtil.d(TAG, GsonUtil.toJson(hybridConfigParams));
    // Reloads saved records and actual directory sizes first, so HybridRecorder.available sees
    // what is on disk now.
    HybridRecorder.get().refreshCacheDirSize();
    // Any result code other than 1 leaves the current config, files and records unchanged and
    // notifies no one.
    if (hybridConfigParams == null || hybridConfigParams.mResultCode != 1) {
      return;
    }

    List<HybridPackageInfo> hybridPackageInfoList = hybridConfigParams.mPackageInfoList;

    if (hybridPackageInfoList == null) {
      return;
    }

    for (HybridPackageInfo info : hybridPackageInfoList) {
      if (info == null) {
        continue;
      }
      // The previous entry is read before it is overwritten so shouldDownload can compare the old
      // checksum with the new one.
      HybridPackageInfo curHybridPackage = getHybridConfigParams().get(info.mHyId);
      getHybridConfigParams().put(info.mHyId, info);
      // An empty package URL means the package is withdrawn: cleanHybrid deletes its files,
      // removes the entry just put and records a REMOVE result.
      if (TextUtils.isEmpty(info.mPackageUrl)) {
        cleanHybrid(info.mHyId);
        continue;
      }
      // For example, an old checksum "a" and a new one "a" skip the download and add no record for
      // that hyId; a new checksum "b" goes to tryDownloadHybrid.
      if (shouldDownload(curHybridPackage, info)) {
        tryDownloadHybrid(info);
      }
    }
    // Reports only if every tracked hyId already has a result; downloads started above are still
    // pending, so the report usually waits for their callbacks to commit again.
    HybridRecorder.get().tryCommit();
    SharedPreferencesUtil.putMap(mContext, KEY_HYBRID_CONFIG, getHybridConfigParams(), String.class, HybridPackageInfo.class);

    // Listeners hear of the new config once it is stored, while downloads it started may still be
    // running.
    for (ConfigUpdateListener listener : mUpdateListenerSet) {
      if (listener != null) {
        listener.onHybridConfigUpdate(hybridConfigParams);
      }
    }
  }

  private void tryDownloadHybrid(final HybridPackageInfo info) {

    final String targetPath = HybridManager.getUnzipPath(info.mHyId);

    // Package type 1 always downloads again: the old directory and its record are dropped, so
    // available is never consulted for it.
    if (info.mPackageType == 1) {
      // The wipe runs on this thread, so it is finished before the download unpacks here.
      File targetDir = new File(targetPath);
      if (targetDir.exists()) {
        deleteFile(targetDir);
      }
      HybridRecorder.get().removeRecord(info.mHyId);
    } else {
      // an already available package is only recorded as unchanged
      if (HybridRecorder.get().available(info.mHyId)) {
        final HybridLoadParams.HybridRecord record = new HybridLoadParams.HybridRecord();
        record.mResultType = ResultType.NO_CHANGE;
        record.mHyId = info.mHyId;
        record.mHyVersion = info.mVersion;
        record.mSize = HybridRecorder.get().getSize(info.mHyId);
        record.mUrl = TextUtils.emptyIfNull(info.mPackageUrl);
        HybridRecorder.get().updateRecord(record);
        return;
      }
    }

    // only load types 1 and 2 are downloaded
    if (info.mLoadType != 1 && info.mLoadType != 2) {
      return;
    }

    // Adds the hyId to the action set without a result yet, which keeps tryCommit from reporting
    // until this download's callback records one.
    HybridRecorder.get().addPendingRecord(info.mHyId);

    // Load type 2 is passed as a preload download.
    downloadPackage(info.mHyId, info.mPackageUrl, info.mLoadType == 2, info.mChecksum,
        targetPath, new FileDownloadCallback() {
          @Override
          public void onFailure(ResultType throwable, String errorMessage) {
            // The inner callback in downloadPackage has already stored this result, so the commit
            // below counts it.
            super.onFailure(throwable, errorMessage);
            HybridRecorder.get().tryCommit();
          }

          @Override
          public void onFinish(long size) {
            super.onFinish(size);
            HybridRecorder.get().tryCommit();
          }
        });
  }

  /**
   * 从磁盘初始化BizVersionMap
   */
  private void initBizVersionMap() {
    // Not synchronized; it only loads from disk when the map is still null.
    if (mBizVersionMap == null) {
      mBizVersionMap = new ConcurrentHashMap<>(SharedPreferencesUtil.getMap(mContext, KEY_BIZ_VERSION_MAP, String.class, Integer.class));
    }
  }

  private void asyncUpdateAppConfigParams() {
    Async.submit(new Runnable() {
      @Override
      public void run() {

        AppConfigParams appConfig = HybridManager.get().getAppConfigParams();

        // With no config or no business list the in-memory map becomes empty, but the stored
        // version map is not rewritten.
        if (appConfig == null || appConfig.mBizInfoList == null) {
          mBizVersionMap = new ConcurrentHashMap<>();
        } else {
          // The map is filled completely before it is assigned to the volatile field, so readers
          // never see it half-built; for a repeated bizId the last entry wins.
          Map<String, Integer> tempMap = new ConcurrentHashMap<>();
          for (AppConfigParams.BizInfo bizInfo : appConfig.mBizInfoList) {
            if (bizInfo != null) {
              tempMap.put(bizInfo.mBizId, bizInfo.mVersion);
            }
          }
          mBizVersionMap = tempMap;
          SharedPreferencesUtil.putMap(mContext, KEY_BIZ_VERSION_MAP, mBizVersionMap, String.class, Integer.class);
        }
        // Stored so initCacheConfig can restore this config when the app starts again.
        SharedPreferencesUtil.putObject(mContext, KEY_BIZ_CONFIG, appConfig);
      }
    });
  }

  /**
   * Wraps the caller's callback so the result is written to HybridRecorder before the caller hears
   * of it.
   */
  @Override
  public void downloadPackage(@NonNull final String hyId, @NonNull final String packageUrl,
      boolean isPreload, @NonNull final String checksum, @NonNull String targetPath,
      final FileDownloadCallback fileDownloadCallback) {
    YodaHttpRequest.download(hyId, packageUrl, isPreload, checksum, new File(targetPath),
        new FileDownloadCallback() {
          @Override
          public void onFailure(ResultType throwable, String errorMessage) {
            super.onFailure(throwable, errorMessage);
            YodaLogUtil.d(TAG, "onFailure : " + errorMessage);

            // A failure record carries the error type and message but no size.
            final HybridLoadParams.HybridRecord record = new HybridLoadParams.HybridRecord();
            record.mResultType = throwable;
            record.mHyId = hyId;
            record.mUrl = TextUtils.emptyIfNull(packageUrl);
            record.mErrorMessage = TextUtils.emptyIfNull(errorMessage);
            HybridRecorder.get().updateRecord(record);

            if (fileDownloadCallback != null) {
              fileDownloadCallback.onFailure(throwable, errorMessage);
            }
          }

          @Override
          public void onFinish(long size) {
            super.onFinish(size);
            YodaLogUtil.d(TAG, "onFinish");

            final HybridLoadParams.HybridRecord record = new HybridLoadParams.HybridRecord();
            record.mResultType = ResultType.SUCCESS;
            record.mHyId = hyId;
            record.mSize = size;
            record.mUrl = TextUtils.emptyIfNull(packageUrl);
            // The directory size is stored with the same number as the record's size, so available
            // later finds them equal.
            HybridRecorder.get().updateDirSize(record.mHyId, size);
            HybridRecorder.get().updateRecord(record);

            if (fileDownloadCallback != null) {
              fileDownloadCallback.onFinish(size);
            }
          }
        });
  }

  /**
   * 清除设备上指定的缓存文件
   */
  private void clearTargetPath(final String targetPath) {
    // Deletion runs on a background task; callers do not wait for it.
    Async.submit(new Runnable() {
      @Override
      public void run() {
        File targetDir = new File(targetPath);
        if (targetDir.exists()) {
          deleteFile(targetDir);
        }
      }
    });
  }

  /**
   * 包更新时，但是后台未下发新Url时，除了清除缓存，还需要记录
   */
  private void cleanHybrid(String hyId) {
    // The size comes from HybridRecorder's map, read before the deletion is scheduled, so the
    // REMOVE record keeps the last known size.
    long size = HybridRecorder.get().getSize(hyId);
    clearTargetPath(getUnzipPath(hyId));
    // Without an entry the hyId is left out of the next package request.
    getHybridConfigParams().remove(hyId);

    final HybridLoadParams.HybridRecord record = new HybridLoadParams.HybridRecord();
    record.mResultType = ResultType.REMOVE;
    record.mHyId = hyId;
    record.mSize = size;
    HybridRecorder.get().updateRecord(record);
  }

  @Deprecated
  @Override
  public Map<String, Long> getCacheDirSizeMap() {
    // Same directory scan as HybridRecorder.refreshCacheDirSize, but the sizes go into a new map
    // and are not stored.
    File rootDir = Azeroth.get().getContext().getFilesDir();
    Map<String, Long> dirSizeMap = new HashMap<>();

    if (rootDir.exists()) {
      for (File dir : rootDir.listFiles()) {
        if (dir.isDirectory() && new File(dir, "_manifest_.json").exists()) {
          dirSizeMap.put(dir.getName(), FileUtil.getFileSize(dir));
        }
      }
    }

    return dirSizeMap;
  }

  @Override
  public void registerConfigUpdateListener(ConfigUpdateListener listener) {
    mUpdateListenerSet.add(listener);
  }

  private boolean shouldDownload(HybridPackageInfo oldInfo, HybridPackageInfo newInfo) {
    // Only the checksum decides; a package that is new locally always downloads, and a changed
    // version with an equal checksum does not.
    return oldInfo == null || !TextUtils.equals(oldInfo.mChecksum, newInfo.mChecksum);
  }

  /**
   * Depth-first: files go first and a directory is deleted only after its children, since
   * File.delete fails on a non-empty directory.
   */
  public static void deleteFile(File file) {
    if (file.isFile()) {
      System.out.println(file.getAbsoluteFile());
      file.delete();
      return;
    }
    for (String child : file.list()) {
      deleteFile(new File(file.getAbsoluteFile() + "/" + child));
    }
    System.out.println(file.getAbsoluteFile());
    file.delete();
  }

  /**
   * 构建包含本地所有包版本的请求参数
   */
  private Map<String, String> buildPackageRequestBody() {
    Map<String, String> params = new HashMap<>();
    final List<HybridRequestBodyParams> requestBodyParamsList = new ArrayList<>();

    try {
      for (String hyId : getHybridConfigParams().keySet()) {
        HybridPackageInfo info = getHybridConfigParams().get(hyId);
        if (info == null) {
          continue;
        }
        HybridRequestBodyParams body = new HybridRequestBodyParams();
        body.mHyId = TextUtils.emptyIfNull(hyId);
        body.mVersion = info.mVersion;
        requestBodyParamsList.add(body);
      }
    } catch (Exception e) {
      // If iteration fails, the entries gathered so far are still sent.
      e.printStackTrace();
    }

    // The parameterized type tells Gson the element class of the list it serializes.
    Type type = TypeToken
        .getParameterized(List.class, HybridRequestBodyParams.class).getType();
    params.put(KEY_PKG_LIST,
        TextUtils.emptyIfNull(GsonUtil.toJson(requestBodyParamsList, type)));

    return params;
  }

  /**
   * 构建包含本地所有业务版本的请求参数
   */
  private Map<String, String> buildBizRequestParams() {
    // With no map loaded, bizList carries an empty JSON list.
    Map<String, String> params = new HashMap<>();
    final List<BizRequestBodyParams> requestBodyParamsList = new ArrayList<>();

    if (mBizVersionMap != null) {
      for (String name : mBizVersionMap.keySet()) {
        Integer item = mBizVersionMap.get(name);
        if (item == null) {
          continue;
        }
        BizRequestBodyParams body = new BizRequestBodyParams();
        body.mBizId = TextUtils.emptyIfNull(name);
        body.mVersion = item;
        requestBodyParamsList.add(body);
      }
    }
    Type type = TypeToken
        .getParameterized(List.class, BizRequestBodyParams.class).getType();
    params.put(KEY_BIZ_LIST,
        TextUtils.emptyIfNull(GsonUtil.toJson(requestBodyParamsList, type)));
    return params;
  }

  private boolean bizVersionInited() {
    return mBizVersionMap != null;
  }

  private boolean cacheConfigInited() {
    return mCacheConfigInited;
  }

  private void initCacheConfig() {
    if (cacheConfigInited()) {
      return;
    }

    AppConfigParams appConfig = SharedPreferencesUtil.getObject(mContext, KEY_BIZ_CONFIG, AppConfigParams.class);
    synchronized (YodaBridge.CONFIG_PARAM_LOCK) {
      // The stored config is applied only if none is in memory or the current one is degraded, so
      // it never replaces a fresh server response.
      if (getAppConfigParams() == null || getAppConfigParams().mDegraded) {
        if (appConfig != null) {
          setAppConfigParams(appConfig);
          notifyConfigChanged(appConfig);
        }
      }
    }

    // The package map is always replaced by the stored copy, whatever is in memory.
    setHybridConfigParams(SharedPreferencesUtil.getMap(mContext, KEY_HYBRID_CONFIG, String.class, HybridPackageInfo.class));
    mCacheConfigInited = true;
  }

  private void notifyConfigChanged(AppConfigParams config) {
    for (ConfigUpdateListener listener : mUpdateListenerSet) {
      if (listener != null) {
        listener.onAppConfigUpdate(config);
      }
    }
  }

  @Override
  public void checkAppConfigUpdate(final String from) {
    // On the first call the versions are loaded on a background task before the request, so the
    // server sees the stored versions and not an empty list.
    if (bizVersionInited()) {
      doCheckAppConfigUpdate(from);
    } else {
      Async.execute(() -> {
        initBizVersionMap();
        doCheckAppConfigUpdate(from);
      });
    }
  }

  @Override
  public void checkHybridConfigUpdate(final String from) {
    // Loading the package map before the request means its body lists every stored package.
    if (cacheConfigInited()) {
      doCheckHybridConfigUpdate(from);
    } else {
      Async.execute(() -> {
        initCacheConfig();
        doCheckHybridConfigUpdate(from);
      });
    }
  }

  /**
   * One element of packageList, serialized under the names hyId and version.
   */
  class HybridRequestBodyParams implements Serializable {
    public static final long serialVersionUID = 8456175766202882744L;

    @SerializedName("hyId")
    public String mHyId = StringUtil.EMPTY_STRING;

    @SerializedName("version")
    public int mVersion;

    public HybridRequestBodyParams() {}
  }

  /**
   * One element of bizList, serialized under the names bizId and version.
   */
  class BizRequestBodyParams implements Serializable {

    public static final long serialVersionUID = 8456175766202882744L;

    @SerializedName("bizId")
    public String mBizId = StringUtil.EMPTY_STRING;

    @SerializedName("version")
    public int mVersion;

    public BizRequestBodyParams() {}
  }
}
