/*
 * Downloads, unpacks and tracks on-disk resources described by a server config, one directory per
 * category. download(category, ...) first gets a cached or freshly fetched config, then on
 * DOWNLOAD_POOL calls the synchronized download(config, ...). That overload skips categories that
 * already have a task, caches the config and starts a DownloadManager task through an
 * HttpDnsSource. The task's listener retries on the next resolved IP, then on the next CDN URL. On
 * completion it unpacks and MD5-checks the file in the background. Results reach listeners through
 * Callback and an in-process broadcast. Static maps keyed by category hold start times and task
 * ids shared by all these paths.
 */
package com.velbeno.gifshow.util.resource;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.kuaishou.android.model.response.ConfigResponse;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.velbeno.download.DownloadManager;
import com.velbeno.download.DownloadTask;
import com.velbeno.download.SimpleDownloadListener;
import com.velbeno.gifshow.log.CdnResourceLoadStatEventBuilder;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPlugin;
import com.velbeno.gifshow.util.UnzipUtils;
import com.velbeno.gifshow.util.resource.response.BaseConfigResponse;
import com.velbeno.gifshow.util.resource.response.YlabModelConfigResponse;
import com.velbeno.retrofit.consumer.ResponseFunction;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.Utils;
import com.velbeno.utility.concurrent.DefaultThreadFactory;
import com.velbeno.utility.io.FileUtils;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.Singleton;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.thread.TaskExecutor;
import app.thread.ProfilingThreadPool;

import app.login.gate.LoginGate;

import common.utility.app.context.AppContextHolder;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ResourceManager {
  public static final String TAG = "resourcemanager";
  public static final String YCNN2_TAG = "YCNN2_DEBUG";
  public static final String NO_MEDIA_NAME = ".nomedia";
  /**
   * Start time of the attempt against the current URL or IP; reset by each download(HttpDnsSource,
   * ...) call and by started(), and used by the listener callbacks to compute the per-attempt
   * cost.
   */
  public static final Map<BaseCategory, Long> sCurrentCDNDownloadStartTimes = new ConcurrentHashMap<>();
  /**
   * Start time of a category's whole download, set when download(config, ...) picks the first URL
   * and again in started(); upZipResource subtracts it to report total_cost.
   */
  public static final Map<BaseCategory, Long> sDownloadStartTimes = new ConcurrentHashMap<>();
  /**
   * Latest DownloadManager id per category, overwritten by every retry; a running or waiting id
   * here makes later requests adjust that task instead of starting a duplicate.
   */
  public static final Map<BaseCategory, Integer> sDownloadIds = new ConcurrentHashMap<>();
  /**
   * Core size 0, at most one thread and an unbounded queue, so under ThreadPoolExecutor rules
   * config-driven starts run one at a time and extra ones wait instead of being rejected.
   */
  public static final ThreadPoolExecutor DOWNLOAD_POOL = new ProfilingThreadPool(
      0, 1, 3000, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new DefaultThreadFactory("post-download-pool"));
  /**
   * Set by download(config, ...); once set, updateConfig returns it without a network call, and
   * getNextUrl and the logo URL read it.
   */
  public static ConfigResponse sDownloadConfig;
  /**
   * Ylab model counterpart of sDownloadConfig; also set only by download(config, ...), and used by
   * getNextUrl as the fallback source of retry URLs.
   */
  public static YlabModelConfigResponse sYModelDownloadConfig;

  static {
    // Registered once at class load: a broadcast whose category extra is present starts that
    // category through downloadImmediately; a missing extra or a failed cast is only logged.
    ResourceIntent.registerDownlaodActionReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        try {
          BaseCategory category =
              (BaseCategory) IntentUtils.getSerializableExtra(intent, "resource.intent.action.EXTRA_BASE_CATEGORY");
          if (category == null) {
            Log.e(TAG, "getSerializableExtra null  ");
            return;
          }
          downloadImmediately(category);
        } catch (Exception e) {
          Log.e(TAG, "onReceive " + e.getMessage());
        }
      }
    });
  }

  public static final String CATEGORY_CONFIG_FILE = "android2.json";
  /**
   * Notified only on SUCCESS; copy-on-write lets a callback add or remove listeners while
   * dispatchDownloadEvent is iterating.
   */
  public static final List<Callback> sCallback = new CopyOnWriteArrayList<>();

  /**
   * Runs on the caller's thread and covers only Category values, not MagicModel entries;
   * addAllNoMediaFile moves this work off the main thread.
   */
  public static void asyncAddAllNoMediaFile() {
    for (Category category : Category.values()) {
      addNoMediaFileIfNeed(category);
    }
  }

  public static void addAllNoMediaFile() {
    if (Utils.isOnMainThread()) {
      TaskExecutor.execute(new Runnable() {
        @Override
        public void run() {
          asyncAddAllNoMediaFile();
        }
      });
    } else {
      asyncAddAllNoMediaFile();
    }
  }

  public static void addDownloadCallback(Callback callback) {
    // Duplicates are detected by equals, so the same listener added twice is still notified once
    // per success.
    if (!sCallback.contains(callback)) {
      sCallback.add(callback);
    }
  }

  public static void addNoMediaFileIfNeed(BaseCategory category) {
    // The marker is written only into an existing, non-empty resource directory, so a category
    // that was never unpacked gets no empty folder; a failed create is logged and ignored.
    if (!category.needAddNoMediaFile()) {
      return;
    }
    File categoryDir = new File(category.getResourceDir());
    if (!categoryDir.exists()) {
      return;
    }

    File[] files = categoryDir.listFiles();
    if (ArrayUtil.isEmpty(files)) {
      return;
    }

    File noMediaFile = new File(categoryDir, NO_MEDIA_NAME);
    if (!noMediaFile.exists()) {
      try {
        noMediaFile.createNewFile();
      } catch (Throwable e) {
        Log.w(TAG, "addNoMediaFileIfNeed failed. ", e);
      }
    }
  }

  public static void deleteCategoryResource(BaseCategory category) {
    File file = new File(category.getResourceDir());
    if (file.exists()) {
      FileUtils.deleteQuietly(file);
    }
  }

  /**
   * The categories listed below and the entries in MagicEmojiResourceHelper.RESOURCE_CHECK_LIST
   * are examined. A directory is
   * deleted when isNeedDownload reports that the config wants a new copy.
   */
  public static void deleteOutdatedResource(BaseConfigResponse config) {

    Log.i(YCNN2_TAG, "deleteOutdatedPostResource");

    List<Category> resourceCheckList = Arrays.asList(
        Category.BEAUTY_RESOURCE,
        Category.MAGIC_YCNN_SKIN_COLOR_DETECTION_V2,
        Category.MAGIC_YCNN_SCENE,
        Category.MAGIC_YCNN_RICKON_DRL_CC);

    List<BaseCategory> resources = new ArrayList<>();
    resources.addAll(resourceCheckList);
    resources.addAll(MagicEmojiResourceHelper.RESOURCE_CHECK_LIST);

    // isNeedDownload is false for a null config, when login is not allowed (except MESSAGE_EMOJI),
    // for the two HIAI categories and when there is no init URL, so those directories are kept.
    for (BaseCategory res : resources) {
      if (isNeedDownload(config, res)) {
        Log.i(YCNN2_TAG, "del:" + res.getResourceName());
        FileUtils.deleteQuietly(new File(res.getResourceDir()));
      }
    }
  }

  /**
   * @param status    此状态可能是成功失败 取消 下载
   * @param category  下载的是什么资源，可以查看category 类型
   * @param completed 下载进度 范围 0-1.0
   */
  public static void dispatchDownloadEvent(ResourceIntent.Status status, @NonNull BaseCategory category, float completed) {

    // Listeners and the magic-model status change only on SUCCESS; every status, progress updates
    // included, is still broadcast below.
    if (status == ResourceIntent.Status.SUCCESS) {
      for (Callback callback : sCallback) {
        callback.onResourceDownloaded(category);
      }

      if (category instanceof MagicModel) {
        MagicEmojiResourceHelper.setMagicModelStatus(category.getResourceName(), true);
      }
    }

    Intent intent = new Intent("resource.intent.action.DOWNLOAD_STATUS");
    intent.putExtra("resource.intent.action.EXTRA_STATUS", status);
    // A category that is not Serializable is broadcast without the category extra, so receivers
    // that filter on it, such as the one in downloadSync, ignore that event.
    if (category instanceof Serializable) {
      intent.putExtra("resource.intent.action.EXTRA_BASE_CATEGORY", (Serializable) category);
    }
    intent.putExtra("resource.intent.action.EXTRA_PROGRESS", completed);
    LocalBroadcastManager.getInstance(AppContextHolder.get().getAppContext()).sendBroadcast(intent);
  }

  public static void download(@NonNull final BaseCategory category,
      final boolean limitSpeedWhenHighLevelResDownloading,
      final boolean isNetworkTypeRequired,
      final boolean isPreDownload) {
    Log.i(TAG, "download " + category.getResourceName() + " limitSpeedWhenHighLevelResDownloading " + limitSpeedWhenHighLevelResDownloading);
    // The config comes from cache or the network; the actual start is queued on DOWNLOAD_POOL, and
    // a config error only broadcasts FAILED with progress 0.
    updateConfig(category)
        .subscribe(config -> DOWNLOAD_POOL.execute(
            () -> download(config, category, limitSpeedWhenHighLevelResDownloading, isNetworkTypeRequired, isPreDownload)),
            error -> dispatchDownloadEvent(ResourceIntent.Status.FAILED, category, 0));
  }

  public static void download(@NonNull final BaseConfigResponse config,
      @NonNull final BaseCategory category,
      final boolean limitSpeedWhenHighLevelResDownloading,
      final boolean isNetworkTypeRequired) {
    // Same as the five-argument overload with isPreDownload false.
    download(config, category, limitSpeedWhenHighLevelResDownloading, isNetworkTypeRequired, false);
  }

  public static synchronized void download(@NonNull final BaseConfigResponse config,
      @NonNull final BaseCategory category,
      final boolean limitSpeedWhenHighLevelResDownloading,
      final boolean isNetworkTypeRequired,
      final boolean isPreDownload) {
    // Synchronized on the class, so two callers cannot both pass this check for one category. An
    // existing running or waiting task is only adjusted: network types are widened when not
    // required, and an unlimited request resumes its speed and calls startImmediately.
    Integer downloadId = sDownloadIds.get(category);
    if (downloadId != null && (DownloadManager.getInstance().isRunning(downloadId) || DownloadManager.getInstance().isWaiting(downloadId))) {

      if (!isNetworkTypeRequired && DownloadManager.getInstance().getDownloadTask(downloadId) != null) {
        DownloadManager.getInstance().getDownloadTask(downloadId).setAllowedNetworkTypes(3);
      }
      if (!limitSpeedWhenHighLevelResDownloading) {
        DownloadManager.getInstance().resumeTaskDownloadSpeed(downloadId);
        DownloadManager.getInstance().startImmediately(downloadId);
      }
      return;
    }

    // Caching the config here makes later updateConfig calls and getNextUrl retries use this same
    // response.
    if (config instanceof ConfigResponse) {
      sDownloadConfig = (ConfigResponse) config;
    } else if (config instanceof YlabModelConfigResponse) {
      sYModelDownloadConfig = (YlabModelConfigResponse) config;
      MagicModelConfig.setConfigResponse((YlabModelConfigResponse) config);
    }

    String url = category.getInitDownloadUrl(config);
    Log.d(TAG, category.getResourceName() + " getUrl：" + url);
    // An empty init URL starts nothing and broadcasts nothing, so a downloadSync caller waits
    // until its timeout.
    if (TextUtils.isEmpty(url)) {
      Log.e(TAG, category.getResourceName() + " getUrl null");
      return;
    }
    sDownloadStartTimes.put(category, SystemClock.elapsedRealtime());
    download(url, category, limitSpeedWhenHighLevelResDownloading, isNetworkTypeRequired, isPreDownload);
  }

  public static void download(final String url,
      @NonNull final BaseCategory category,
      final boolean limitSpeedWhenHighLevelResDownloading,
      final boolean isNetworkTypeRequired,
      final boolean isPreDownload) {
    // The HttpDnsSource supplies the candidate addresses that the next overload tries one per
    // call.
    download(new HttpDnsSource(url), category, limitSpeedWhenHighLevelResDownloading, isNetworkTypeRequired, isPreDownload);
  }

  /**
   * 在DownloadManager 下载一个资源
   *
   * @param dnsSource                             需要下载的url 地址，因为会进行httpdns 解析，其路径一定是域名替换成ip 之前的url
   * @param baseCategory                          即将下载资源类别 ， 为了接收广播的其status 等字段等 可以由此变量，有些字段可以不用传输
   * @param limitSpeedWhenHighLevelResDownloading false 即时下载  ， true 正常下载
   * @param isNetworkTypeRequired                 是否移动网络下载 false 允许移动网络下载 ， true 不允许移动网络下载
   */
  public static void download(@NonNull final HttpDnsSource dnsSource,
      @NonNull final BaseCategory baseCategory,
      final boolean limitSpeedWhenHighLevelResDownloading,
      final boolean isNetworkTypeRequired,
      final boolean isPreDownload) {
    // Reset for each attempt, so the cost logged by the listener covers only this URL or IP.
    sCurrentCDNDownloadStartTimes.put(baseCategory, SystemClock.elapsedRealtime());
    // One-element arrays let the anonymous listener keep the latest byte counts for log() to
    // report.
    final long[] downloadedSize = new long[1];
    final long[] totalFileSize = new long[1];
    // Advances to the next candidate address; when none is left, the method returns without
    // starting a task or broadcasting anything.
    final HttpDnsSource.UrlSource urlSource = dnsSource.moveToNext();
    if (urlSource == null) {
      return;
    }
    final String task = baseCategory + ", " + dnsSource;
    final String originalUrl = dnsSource.originalUrl();
    Log.v(TAG, "download start " + task);
    SimpleDownloadListener downloadListener = new SimpleDownloadListener() {

      //取消下载的时候
      @Override
      public void canceled(DownloadTask task1) {
        super.canceled(task1);
        dispatchDownloadEvent(ResourceIntent.Status.CANCELED, baseCategory, 0);
        // A missing start time throws when unboxed; the catch then leaves the cost at 0.
        long downloadCost = 0;

        try {
          downloadCost = SystemClock.elapsedRealtime() - sCurrentCDNDownloadStartTimes.get(baseCategory);
        } catch (Exception e) {
          e.printStackTrace();
        }
        log(task1, baseCategory, null, 2, false, downloadCost);
      }

      //下载错误 或者失败 的时候
      @Override
      public void error(DownloadTask task1, Throwable e) {
        Log.v(TAG, "download fail " + task, e);
        long downloadCost = 0;

        try {
          downloadCost = SystemClock.elapsedRealtime() - sCurrentCDNDownloadStartTimes.get(baseCategory);
        } catch (Exception exception) {
          exception.printStackTrace();
        }
        onEvent(baseCategory.getEventUrl(), "download_fail", "cost",
            downloadCost, "url", originalUrl, "reason",
            e.getClass().getName() + ":" + e.getMessage());
        // Retry order: the next resolved IP of the same URL, then the next CDN URL from the
        // config; FAILED is broadcast only when neither is left. isLastUrl is fixed before the
        // retry and goes into the stat event.
        boolean isLastUrl = false;

        String currentCdn = getNextUrl(baseCategory);

        if (TextUtils.isEmpty(currentCdn)) {
          isLastUrl = true;
        }

        //有httpdns源，直接更改ip进行重试
        if (dnsSource.hasNext()) {
          download(dnsSource, baseCategory, limitSpeedWhenHighLevelResDownloading, isNetworkTypeRequired, isPreDownload);
        } else {
          if (!TextUtils.isEmpty(currentCdn)) {
            // The speed-limit flag is passed as false here, so the next CDN attempt is started
            // unlimited and not enqueued, whatever the original request asked.
            downloadUseNextCdn(originalUrl, currentCdn, baseCategory, false, isNetworkTypeRequired, isPreDownload);
          }

          if (TextUtils.isEmpty(currentCdn)) {
            //下载失败，广播失败状态
            dispatchDownloadEvent(ResourceIntent.Status.FAILED, baseCategory, 0);
          }
        }

        log(task1, baseCategory, e, 3, isLastUrl, downloadCost);
      }

      /**
       * 输出上报日志
       */
      private void log(DownloadTask task1,
          BaseCategory baseCategory,
          Throwable throwable,
          int loadStatus,
          boolean isLastUrl,
          long downloadCost) {
        // Reports the host actually contacted: the resolved IP's host when HTTPDNS gave one,
        // otherwise the original URI's host, otherwise null.
        String hostName = null;
        String ip = null;
        if (urlSource.mResolvedIp != null) {
          hostName = urlSource.mResolvedIp.mHost;
          ip = urlSource.mResolvedIp.mIP;
        } else {
          if (urlSource.mOriginalUri != null) {
            hostName = urlSource.mOriginalUri.getHost();
          }
        }

        // Byte counts come from the last progress callback, so a failure before any progress
        // reports 0 of 0; expected and total size both use the reported total, and network and
        // total cost are both this attempt's cost.
        ClientStat.CdnResourceLoadStatEvent cdnResourceLoadStatEvent = new CdnResourceLoadStatEventBuilder()
            .id(baseCategory.getDownloadId())
            .retryTimes(baseCategory.getRetryTimes())
            .resourceType(getResourceType(baseCategory))
            .downloadedSize(downloadedSize[0])
            .expectedSize(totalFileSize[0])
            .totalFileSize(totalFileSize[0])
            .url(TextUtils.emptyIfNull(originalUrl))
            .host(TextUtils.sanityCheckNull(hostName))
            .ip(TextUtils.sanityCheckNull(ip))
            .lastUrl(isLastUrl)
            .loadStatus(loadStatus)
            .networkCost(downloadCost)
            .totalCost(downloadCost)
            .exception(throwable)
            .build();

        ClientStat.StatPackage cdnStatPackage = new ClientStat.StatPackage();
        cdnStatPackage.cdnResourceLoadStatEvent = cdnResourceLoadStatEvent;
        Logger.logEvent(cdnStatPackage);
      }

      //下载成功的回调
      @Override
      public void completed(DownloadTask task1) {

        // The stat event is logged at once, while unzip and the MD5 check run later on a
        // background thread; the SUCCESS or FAILED broadcast comes from upZipResource after this
        // callback returns.
        Log.v(TAG, "download success " + task);
        super.completed(task1);
        // 下载成功
        long downloadCost = 0;
        try {
          downloadCost = SystemClock.elapsedRealtime() - sCurrentCDNDownloadStartTimes.get(baseCategory);
        } catch (Exception e) {
          e.printStackTrace();
        }
        onEvent(baseCategory.getEventUrl(), "download_success", "cost", downloadCost, "url", originalUrl);

        TaskExecutor.executeInBackground(new Runnable() {
          @Override
          public void run() {
            if (!upZipResource(new File(task1.getTargetFilePath()), baseCategory)) {
              /**
               * 下载的资源解压失败 从下一个CDN 中获取
               */
              if (!downloadUseNextCdn(originalUrl, baseCategory, limitSpeedWhenHighLevelResDownloading, isNetworkTypeRequired, isPreDownload)) {
                dispatchDownloadEvent(ResourceIntent.Status.FAILED, baseCategory, 0);
              }
            }
          }
        });

        log(task1, baseCategory, null, 1, false, downloadCost);
      }

      @Override
      public void progress(DownloadTask task1, long downloadSize, long totalSize) {
        super.progress(task1, downloadSize, totalSize);
        // 下载过程中
        downloadedSize[0] = downloadSize;
        totalFileSize[0] = totalSize;
        // Fraction in 0..1, for example 512 of 2048 bytes gives 0.25. An unknown totalSize (0 or
        // less) gives 0.
        dispatchDownloadEvent(ResourceIntent.Status.DOWNLOADING, baseCategory, totalSize > 0 ? downloadSize / (float) totalSize : 0f);
      }

      @Override
      public void started(DownloadTask task) {
        //下载开始
        sDownloadStartTimes.put(baseCategory, SystemClock.elapsedRealtime());
        sCurrentCDNDownloadStartTimes.put(baseCategory, SystemClock.elapsedRealtime());
      }
    };

    // The request goes to the source's URL; when a resolved IP is present, its host name is sent
    // as the Host header.
    DownloadTask.DownloadRequest request = new DownloadTask.DownloadRequest(urlSource.mUrl);
    request.setBizType("Resource_Manager");
    if (null != urlSource.mResolvedIp) {
      request.addRequestHeader("Host", urlSource.mResolvedIp.mHost);
    }
    // The speed-limit flag also decides enqueueing, and a not-required network type widens the
    // allowed types on the request.
    request.setEnqueue(limitSpeedWhenHighLevelResDownloading);
    if (!isNetworkTypeRequired) {
      request.setAllowedNetworkTypes(3);
    }

    if (isPreDownload) {
      request.setDownloadTaskType(DownloadTask.DownloadTaskType.PRE_DOWNLOAD);
    }

    // The id replaces any id from an earlier attempt for this category, then the speed limit or
    // resume is applied to the new task.
    int downloadId = DownloadManager.getInstance().start(request, downloadListener);

    //判断是否需要限制下载速度，将DownloadId 加入到sDowndloadIds 及进行限制
    sDownloadIds.put(baseCategory, downloadId);

    if (limitSpeedWhenHighLevelResDownloading) {
      DownloadManager.getInstance().limitTaskDownloadSpeed(downloadId);
    } else {
      //恢复下载速度
      DownloadManager.getInstance().resumeTaskDownloadSpeed(downloadId);
    }
  }

  public static void downloadImmediately(@NonNull final BaseCategory category) {
    // Full speed, network type not required, not a pre-download.
    download(category, false, false, false);
  }

  /**
   * 同步下载
   */
  public static boolean downloadSync(@NonNull final BaseCategory category, long timeout) {
    File categoryDir = new File(category.getResourceDir());
    // Any entry in the directory counts as present, so a non-empty directory returns true at once
    // without a config or MD5 check.
    if (categoryDir.exists() && categoryDir.isDirectory()) {
      String[] files = categoryDir.list();
      if (files != null && files.length > 0) {
        return true;
      }
    }

    // Released by the first SUCCESS, CANCELED or FAILED broadcast for an equal category;
    // DOWNLOADING events pass through without effect.
    final CountDownLatch countDownLatch = new CountDownLatch(1);
    final BroadcastReceiver receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        if (intent == null) {
          return;
        }
        try {
          if (!intent.hasExtra("resource.intent.action.EXTRA_BASE_CATEGORY")) {
            return;
          }
          // Filtering by equals ignores broadcasts for other categories on the same local channel.
          if (!category.equals(intent.getSerializableExtra("resource.intent.action.EXTRA_BASE_CATEGORY"))) {
            return;
          }

          Object object = intent.getSerializableExtra("resource.intent.action.EXTRA_STATUS");
          if (object == ResourceIntent.Status.SUCCESS || object == ResourceIntent.Status.CANCELED || object == ResourceIntent.Status.FAILED) {
            Log.v(TAG, "download sync receive intent " + category + ", status = " + object);
            countDownLatch.countDown();
            context.unregisterReceiver(this);
          }
        } catch (Exception e) {
          Log.v(TAG, "download sync receive intent failed " + category, e);
          countDownLatch.countDown();
          ResourceIntent.unRegisterResourceReceiver(AppContextHolder.get().getAppContext(), this);
        }
      }
    };
    // Registered before the download starts, so a terminal event that arrives quickly is not
    // missed.
    ResourceIntent.registerResourceReceiver(AppContextHolder.get().getAppContext(), receiver);

    try {
      Log.v(TAG, "download sync begin " + category);
      downloadImmediately(category);
      // Returns on the event or after the timeout; the result is then judged from the directory,
      // not the status, so a timeout still yields true if files were unpacked by then.
      countDownLatch.await(timeout, TimeUnit.MILLISECONDS);
      Log.v(TAG, "download sync end " + category);

      if (categoryDir.exists() && categoryDir.isDirectory()) {
        String[] files = categoryDir.list();
        return files != null && files.length > 0;
      }

    } catch (InterruptedException ignore) {
      // Restores the interrupt flag, and the method falls through to return false.
      Thread.currentThread().interrupt();
    } finally {
      // Always unregistered, including on timeout, so the receiver does not outlive this call.
      ResourceIntent.unRegisterResourceReceiver(AppContextHolder.get().getAppContext(), receiver);
    }

    return false;
  }

  public static synchronized void downloadUseNextCdn(final String currentUrl,
      @NonNull final String nextUrl,
      @NonNull final BaseCategory category,
      final boolean limitSpeedWhenHighLevelResDownloading,
      final boolean isNetworkTypeRequired,
      final boolean isPreDownload) {
    // The caller has already checked that nextUrl is non-empty; this overload starts it
    // unconditionally.
    onEvent(category.getEventUrl(), "switch_cdn", "current", currentUrl, "next", nextUrl);

    download(nextUrl, category, limitSpeedWhenHighLevelResDownloading, isNetworkTypeRequired, isPreDownload);
    Log.v(TAG, "try next cdn");
  }

  public static synchronized boolean downloadUseNextCdn(final String currentUrl,
      @NonNull final BaseCategory category,
      final boolean limitSpeedWhenHighLevelResDownloading,
      final boolean isNetworkTypeRequired,
      final boolean isPreDownload) {
    // Returns false only when getNextUrl gives null, letting the caller broadcast FAILED.
    String nextUrl = getNextUrl(category);
    if (nextUrl == null) {
      return false;
    }
    onEvent(category.getEventUrl(), "switch_cdn", "current", currentUrl, "next", nextUrl);
    download(nextUrl, category, limitSpeedWhenHighLevelResDownloading, isNetworkTypeRequired, isPreDownload);
    Log.v(TAG, "try next cdn");
    return true;
  }

  public static ConfigResponse getDownloadConfig() {
    return sDownloadConfig;
  }

  public static String getKwaiMusicianPlanLogoUrl() {
    if (sDownloadConfig == null) {
      return "";
    }
    // Joins the first URL prefix and the logo path with File.separator: prefix "p" and path
    // "x.png" give "p/x.png" on Android. It returns an empty string when there is no config or no
    // logo path.
    return TextUtils.isEmpty(sDownloadConfig.mMusicianPlanLogoUrl) ? "" : sDownloadConfig.mUrlPrefixes.get(0) + File.separator + sDownloadConfig.mMusicianPlanLogoUrl;
  }

  public static synchronized String getNextUrl(@NonNull BaseCategory category) {
    // The general config is asked first and the Ylab model config only when that gives an empty
    // URL; either config may still be null when passed in.
    String currentCdn = category.getRetryDownloadUrl(sDownloadConfig);

    if (TextUtils.isEmpty(currentCdn)) {
      //ylab模型动态下发接口
      currentCdn = category.getRetryDownloadUrl(sYModelDownloadConfig);
    }

    return currentCdn;
  }

  @NonNull
  public static String getResourceDir(@NonNull BaseCategory category) {
    return category.getResourceDir();
  }

  @NonNull
  public static File getResourceFile(@NonNull BaseCategory category, String path) {
    // No separator is inserted: dir "d" and path "x" give "dx". An empty path yields the directory
    // itself, which isResourceFileExist relies on.
    return new File(getResourceDir(category) + path);
  }

  public static int getResourceType(BaseCategory category) {
    int resourceType = 0;

    // Model categories and YCNN-config categories are checked before the enum switch; any category
    // not matched keeps type 0.
    if (category instanceof MagicModel || category.useYcnnModelConfig()) {
      resourceType = 4;
    } else if (category instanceof FontCategory) {
      resourceType = 36;
    } else if (category instanceof Category) {
      switch ((Category) category) {
        case BEAUTY_RESOURCE:
          resourceType = 4;
          break;

        case EFFECT:
        case STICKER:
        case TEXT:
        case MAGIC_FINGER:
          resourceType = 6;
          break;

        case EMOJI_TTF:
        case EMOJI:
        case MESSAGE_EMOJI:
          resourceType = 7;
          break;

        case GLASSES:
          resourceType = 1;
          break;
        case THEME:
          resourceType = 15;
          break;
        case HUAWEI_HIAI:
          resourceType = 10;
          break;
        case HIAI_MAGIC_EMOJI_TRACK_DATA:
          resourceType = 11;
          break;
        default:
          break;
      }
    }
    return resourceType;
  }

  public static boolean isCategoryResourceDownloading(BaseCategory category) {
    Integer downloadId = sDownloadIds.get(category);
    return null != downloadId && (DownloadManager.getInstance().isRunning(downloadId) ||
        DownloadManager.getInstance().isWaiting(downloadId));
  }

  public static boolean isNeedDownload(BaseConfigResponse response, @NonNull BaseCategory category) {
    // Checks run in order: no config, login gate, the two excluded HIAI categories, empty init
    // URL, and finally the category's own version check.
    if (response == null) {
      return false;
    }
    // While login is not allowed, only MESSAGE_EMOJI may be downloaded.
    if (!LoginGate.isAccessAllowed() && category != Category.MESSAGE_EMOJI) {
      return false;
    }
    if (category == Category.HUAWEI_HIAI || category == Category.HIAI_MAGIC_EMOJI_TRACK_DATA) {
      return false;
    }

    if (TextUtils.isEmpty(category.getInitDownloadUrl(response))) {
      return false;
    }
    return category.needDownload(response);
  }

  public static boolean isResourceFileExist(@NonNull BaseCategory category) {
    return getResourceFile(category, "").exists();
  }

  public static void onEvent(String eventId, String tag, Object... paramsArray) {
    // Joins id, tag and params with " , " into one verbose log line: onEvent("e", "t", 1, "x")
    // logs "e , t , 1 , x", and a null value prints as "null".
    StringBuilder sb = new StringBuilder();
    sb.append(eventId);

    sb.append(" , ");
    sb.append(tag);
    if (paramsArray != null && paramsArray.length > 0) {
      for (Object param : paramsArray) {
        sb.append(" , ");
        sb.append(param);
      }
    }
    Log.v(TAG, sb.toString());
  }

  public static void removeDownloadCallback(Callback callback) {
    sCallback.remove(callback);
  }

  public static void removeOutdatedResources() {
    // Each Category and each MagicModel removes its own outdated files.
    for (Category category : Category.values()) {
      category.removeOutdatedFiles();
    }
    for (MagicModel model : MagicModel.values()) {
      model.removeOutdatedFiles();
    }
  }

  public static boolean resumeDownloadImmediately(@NonNull Category category) {
    // Works like the existing-task branch of download(config, ...): it returns true only when a
    // running or waiting task was resumed and started immediately.
    Integer downloadId = sDownloadIds.get(category);
    if (null != downloadId &&
        (DownloadManager.getInstance().isRunning(downloadId)
            || DownloadManager.getInstance().isWaiting(downloadId))) {
      DownloadManager.getInstance().resumeTaskDownloadSpeed(downloadId);
      DownloadManager.getInstance().startImmediately(downloadId);
      return true;
    }
    return false;
  }

  /**
   * 解压下载成功后的文件，使用对应的解压方式，包括替换原先的下载目录，删除下载的文件
   */
  public static boolean upZipResource(File file, @NonNull BaseCategory category) {
    boolean result = false;
    // A missing file returns false without broadcasting, and the completed callback then tries the
    // next CDN.
    if (file == null || !file.exists()) {
      return false;
    }
    long currentTime = SystemClock.elapsedRealtime();
    File oldResource = null;
    try {
      // The current directory is moved aside to a name like "<dir>_resource_123456". In finally it
      // is deleted on success, and put back in place when the unzip or MD5 check fails.
      oldResource = new File(new File(category.getResourceDir()).getPath() + "_resource_" + SystemClock.elapsedRealtime());
      // The rename result is not checked; if the directory did not exist, oldResource is never
      // created and the restore in finally is skipped.
      new File(category.getResourceDir()).renameTo(oldResource);
      // Archives are unpacked into getUnzipDir, under the resource name when needRename is set;
      // other files are copied to the resource directory path as a single file.
      if (category.isNeedUnzip()) {
        Log.i(TAG, "upZipResource need unzip");
        if (category.needRename()) {
          UnzipUtils.unzipFile(file, category.getUnzipDir(), category.getResourceName(), category.getCharset());
        } else {
          UnzipUtils.unzipFile(file, category.getUnzipDir(), category.getCharset());
        }
      } else {
        Log.i(TAG, "do not need unzip");
        FileUtils.copyFile(file, new File(category.getResourceDir()));
      }
      // The MD5 check alone decides the result; only a passing check adds the marker, marks the
      // category downloaded and broadcasts SUCCESS.
      result = category.checkMd5();

      if (result) {
        addNoMediaFileIfNeed(category);
        category.markHaveDownloaded();
        Log.v(TAG, "unzip success " + file.getAbsolutePath() + " to " + category.getUnzipDir());
        onEvent(category.getEventUrl(), "upzip_success", "cost", SystemClock.elapsedRealtime() - currentTime, "total_cost", (SystemClock.elapsedRealtime() - sDownloadStartTimes.get(category)));
        dispatchDownloadEvent(ResourceIntent.Status.SUCCESS, category, 1);
      } else {
        Log.e(TAG, "md5 check fail");
        dispatchDownloadEvent(ResourceIntent.Status.FAILED, category, 0);
      }
    } catch (IOException e) {
      dispatchDownloadEvent(ResourceIntent.Status.FAILED, category, 0);
      Log.logCrashStackTrace(e);
      Log.e(TAG, "unzip", e);
      onEvent(category.getEventUrl(), "upzip_fail", "cost", SystemClock.elapsedRealtime() - currentTime,
          "reason", e.getClass().getName() + ":" + e.getMessage());
    } finally {
      // The downloaded file is removed in every outcome, so any retry has to download it again.
      file.delete();
      if (oldResource != null) {
        // On failure the partly written directory is replaced by the moved-aside copy; on success
        // that copy is deleted below.
        if (!result && oldResource.exists()) {
          FileUtils.deleteQuietly(new File(category.getResourceDir()));
          oldResource.renameTo(new File(category.getResourceDir()));
        }
        FileUtils.deleteQuietly(oldResource);
        oldResource.delete();
      }
    }
    return result;
  }

  public static Observable<? extends BaseConfigResponse> updateConfig(@NonNull BaseCategory category) {
    // YCNN-model categories use the Ylab config; all others use the general resource config.
    if (category.useYcnnModelConfig()) {
      return updateYlabModelConfig();
    } else {
      return updateConfig();
    }
  }

  public static Observable<YlabModelConfigResponse> updateYlabModelConfig() {

    // The cached value wins; a freshly fetched one is stored only later, when download(config,
    // ...) runs.
    if (sYModelDownloadConfig != null) {
      return Observable.just(sYModelDownloadConfig);
    }

    return PluginManager.get(MagicEmojiPlugin.class).updateYlabModelConfig();
  }

  //ResouceApi 从服务器拉取配置文件
  public static Observable<ConfigResponse> updateConfig() {
    return updateConfig(RequestTiming.DEFAULT);
  }

  public static Observable<ConfigResponse> updateConfig(RequestTiming timing) {

    // Fetches CATEGORY_CONFIG_FILE with the given timing only while no config is cached.
    if (sDownloadConfig != null) {
      return Observable.just(sDownloadConfig);
    }

    return Singleton.get(ResourceApiService.class).updateConfig(CATEGORY_CONFIG_FILE, timing)
        .map(new ResponseFunction<>());
  }

  /**
   * onResourceDownloaded runs on the background thread where upZipResource broadcasts SUCCESS, not
   * on the main thread.
   */
  public interface Callback {
    void onResourceDownloaded(BaseCategory category);
  }

}
