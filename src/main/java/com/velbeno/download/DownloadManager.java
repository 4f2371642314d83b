/*
 * Singleton front end that holds the DownloadTasks it starts, keyed by id and by URL, and forwards
 * pause, resume, cancel and listener changes to the task found there. init must run first: it
 * stores the context and directory, installs the notification performer, creates the shared
 * bandwidth controller and initialises FileDownloader with an OkHttp connection creator. start
 * switches FileDownloader to HTTP/1.1-only connections for one host and back to the default
 * creator afterwards. A broadcast receiver resumes tasks that failed for lack of Wi-Fi once Wi-Fi
 * becomes active, and batch starts run through a FileDownloadQueueSet.
 */
package com.velbeno.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Pair;

import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.velbeno.download.bandwidth.BandwidthController;
import com.velbeno.download.wrapper.FileDownloadListenerWrapper;
import com.velbeno.utility.NetworkUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.database.FileDownloadDatabase;
import com.liulishuo.filedownloader.download.CustomComponentHolder;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.internal.Util;
import okhttp3.ConnectionPool;

public class DownloadManager {
  public static final int NONE_TASK_ID = Integer.MIN_VALUE;
  /**
   * Passed to every InitCustomMaker here as the network thread count.
   */
  public static final int MAX_NETWORK_THREAD_COUNT = Integer.MAX_VALUE;
  public Context mContext;
  public WifiMonitorReceiver mWifiMonitorReceiver;
  /**
   * Both maps are filled together in start and initialize and emptied together in
   * clearDownloadTaskMap and finalize, so getTaskId maps a URL to an id that can be looked up
   * here.
   */
  public final Map<Integer, DownloadTask> mTaskMap = new ConcurrentHashMap<>();
  public final Map<String, Integer> mTaskUrlMap = new ConcurrentHashMap<>();
  /**
   * Set to true once an HTTP/1.1-only creator is installed and never set back to false, so from
   * then on each start for another host reinstalls the default creator.
   */
  public boolean mHasHttp1ProtocolUsed = false;
  /**
   * Created in init; the bandwidth methods below dereference it, so they need init to have run.
   */
  public static BandwidthController sBandwidthController;
  public static final int DEFAULT_DOWNLOAD_TIMEOUT_S = 60;
  /**
   * Host substring that makes start switch to HTTP/1.1-only connections.
   */
  public static final String ALI_GAME_URL = "downali.game.uc.cn";

  public static DownloadManager getInstance() {
    return HolderClass.INSTANCE;
  }

  /**
   * Holder idiom: the JVM creates INSTANCE once and lazily, when getInstance first touches this
   * class.
   */
  public static final class HolderClass {
    public static final DownloadManager INSTANCE = new DownloadManager();
  }

  /**
   * Shared base configuration: 60 s connect, read and write timeouts, the interceptor that
   * converts exceptions to IOException, a pool of up to 6 idle connections kept alive for 60 s,
   * and retry on connection failure. Each call builds a fresh builder, so callers can change it
   * freely.
   */
  public static OkHttpClient.Builder getDownloadOkHttpClientBuilderInternal() {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    builder.connectTimeout(DEFAULT_DOWNLOAD_TIMEOUT_S, TimeUnit.SECONDS);
    builder.readTimeout(DEFAULT_DOWNLOAD_TIMEOUT_S, TimeUnit.SECONDS);
    builder.writeTimeout(DEFAULT_DOWNLOAD_TIMEOUT_S, TimeUnit.SECONDS);
    builder.addInterceptor(new ConvertToIOExceptionInterceptor());
    builder.connectionPool(new ConnectionPool(6, DEFAULT_DOWNLOAD_TIMEOUT_S, TimeUnit.SECONDS));
    builder.retryOnConnectionFailure(true);
    return builder;
  }

  public static OkHttpClient.Builder getDownloadOkHttpClientBuilder() {
    return getDownloadOkHttpClientBuilderInternal();
  }

  public static OkHttpClient.Builder getDownloadOkHttpClientBuilderWithHttp1() {
    OkHttpClient.Builder builder = getDownloadOkHttpClientBuilderInternal();
    // Allowing only HTTP/1.1 turns off HTTP/2 negotiation for clients built from this builder.
    builder.protocols(Util.immutableListOf(Protocol.HTTP_1_1));
    return builder;
  }


  /**
   * The order of steps matters: the bandwidth controller must exist before the connection creator
   * captures it, and the context, directory and performer are set before FileDownloader starts.
   */
  public static void init(Context context, File downloadDir, DownloadNotificationPerformer notificationPerformer) {
    DownloadConfigHolder.holdContext(context);
    DownloadConfigHolder.holdDownloadDir(downloadDir);
    DownloadNotificationManager.getInstance().setNotificationPerformer(notificationPerformer);
    sBandwidthController = new BandwidthController();
    DownloadMgrInitialParams.InitCustomMaker builder = new DownloadMgrInitialParams.InitCustomMaker();
    builder.maxNetworkThreadCount(MAX_NETWORK_THREAD_COUNT);
    builder.connectionCreator(new OkHttp3Connection.Creator(getDownloadOkHttpClientBuilder(), sBandwidthController));
    FileDownloader.init(context, builder);
  }

  public void enableBandwidthLimit(boolean enable) {
    sBandwidthController.enableBandwidthLimit(enable);
  }


  public void setMaxDownloadByteRatePerThread(int maxDownloadByteRatePerThread) {
    sBandwidthController.setByteRateLimit(maxDownloadByteRatePerThread);
  }


  /**
   * The controller is addressed by URL, so the id is first resolved to a URL through the held
   * task; ids that are not held are ignored.
   */
  public void limitTaskDownloadSpeed(int taskId) {
    String url = getDownloadUrl(taskId);
    if (url != null) {
      sBandwidthController.limitTaskDownloadBandwidth(url);
    }
  }

  public void resumeTaskDownloadSpeed(int taskId) {
    String url = getDownloadUrl(taskId);
    if (url != null) {
      sBandwidthController.resumeTaskDownloadBandwidth(url);
    }
  }

  private String getDownloadUrl(int taskId) {
    DownloadTask task = mTaskMap.get(taskId);
    return task == null ? null : task.getUrl();
  }

  /**
   * Builds a PhotoAdDownloadTask or a plain DownloadTask just to learn its id. If a task with that
   * id is already held, the new object is dropped: the held task resumes with the new request and
   * its listeners are replaced. Otherwise the new task goes into both maps, is submitted and then
   * gets the listeners.
   */
  public int start(DownloadTask.DownloadRequest request, DownloadListener... listeners) {
    DownloadTask task = request.isPhotoAdDownloadRequest()
        ? new PhotoAdDownloadTask(request) : new DownloadTask(request);

    // A URL containing the host installs the HTTP/1.1-only creator before the task is submitted.
    // Example: a download from that host and then one from elsewhere; the first sets the flag and
    // the second reinstalls the default creator.
    if (request.getDownloadUrl().contains(ALI_GAME_URL)) {
      setDownloadManagerUseProtocolHttp1();
    } else if (mHasHttp1ProtocolUsed) {
      resumeDownloadManagerUseProtocolHttp1and2();
    }

    if (mTaskMap.get(task.getId()) != null) {
      resume(task.getId(), request);

      // Clearing before adding keeps repeated starts from stacking listeners left by earlier
      // calls.
      clearListener(task.getId());
      addListener(task.getId(), listeners);
    } else {
      mTaskMap.put(task.getId(), task);
      mTaskUrlMap.put(task.getUrl(), task.getId());
      task.submit();
      addListener(task.getId(), listeners);
    }

    return task.getId();
  }

  /**
   * Writes progress straight into FileDownloader's database record; ids without a record are
   * skipped.
   */
  public void updateDownloadTaskProgress(int taskId, long smallFileSoFarBytes) {
    FileDownloadDatabase database = CustomComponentHolder.getImpl().getDatabaseInstance();
    FileDownloadModel model = database.find(taskId);
    if (model != null) {
      database.updateProgress(model.getId(), smallFileSoFarBytes);
    }
  }

  /**
   * Replaces FileDownloader's init maker with one whose connections use HTTP/1.1 only, keeping the
   * thread count and bandwidth controller that init used.
   */
  public void setDownloadManagerUseProtocolHttp1() {
    CustomComponentHolder fileDownloader = CustomComponentHolder.getImpl();
    DownloadMgrInitialParams.InitCustomMaker builder = new DownloadMgrInitialParams.InitCustomMaker();
    builder.maxNetworkThreadCount(MAX_NETWORK_THREAD_COUNT);
    builder.connectionCreator(new OkHttp3Connection.Creator(getDownloadOkHttpClientBuilderWithHttp1(), sBandwidthController));
    fileDownloader.setInitCustomMaker(builder);
    mHasHttp1ProtocolUsed = true;
  }

  public void resumeDownloadManagerUseProtocolHttp1and2() {
    CustomComponentHolder fileDownloader = CustomComponentHolder.getImpl();
    DownloadMgrInitialParams.InitCustomMaker builder = new DownloadMgrInitialParams.InitCustomMaker();
    builder.maxNetworkThreadCount(MAX_NETWORK_THREAD_COUNT);
    builder.connectionCreator(new OkHttp3Connection.Creator(getDownloadOkHttpClientBuilder(), sBandwidthController));
    fileDownloader.setInitCustomMaker(builder);
  }

  @Override
  public void finalize() throws Throwable {
    try {
      Iterator<Map.Entry<Integer, DownloadTask>> iterator = mTaskMap.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry<Integer, DownloadTask> entry = iterator.next();
        DownloadTask t = entry.getValue();
        t.cancel();
        iterator.remove();
      }
      mTaskUrlMap.clear();
      unRegisterWifiMonitorReceiver();
    } catch (Exception e) {
      e.printStackTrace();
    }
    super.finalize();
  }

  public void pause(int taskId) {
    DownloadTask task = mTaskMap.get(taskId);
    if (task != null) {
      task.userPause();
    }
  }

  public void resume(int taskId) {
    resume(taskId, null);
  }

  /**
   * The public resume passes a null request, while start passes the request it was given.
   */
  private void resume(int taskId, DownloadTask.DownloadRequest request) {
    DownloadTask task = mTaskMap.get(taskId);
    if (task != null) {
      task.resume(request);
    }
  }

  /**
   * Cancels the task and then removes it from both maps, so later lookups by id or URL return
   * null.
   */
  public void cancel(int taskId) {
    DownloadTask task = mTaskMap.get(taskId);
    if (task != null) {
      task.cancel();
      clearDownloadTaskMap(task);
    }
  }

  public boolean isRunning(int taskId) {
    DownloadTask task = mTaskMap.get(taskId);
    return task != null && task.isRunning();
  }

  public boolean isWaiting(int taskId) {
    DownloadTask task = mTaskMap.get(taskId);
    return task != null && task.isWaiting();
  }

  /** Lets a task that is not downloading go on at once. */
  public void startImmediately(int taskId) {
    DownloadTask task = mTaskMap.get(taskId);
    if (task != null && !task.isRunning()) {
      task.resume(null);
    }
  }

  public boolean isPaused(int taskId) {
    if (mTaskMap == null) {
      return false;
    }
    DownloadTask task = mTaskMap.get(taskId);

    return task != null && task.isPaused();
  }

  /**
   * Each listener gets this task id before it is attached, which releaseOnDestroy relies on later.
   * An id that is not held, or a null array, does nothing.
   */
  public void addListener(int taskId, DownloadListener... listeners) {
    DownloadTask task = mTaskMap.get(taskId);
    if (task != null && listeners != null) {
      for (DownloadListener listener : listeners) {
        listener.setId(taskId);
        task.addListener(listener);
      }
    }
  }

  public void removeListener(int taskId, DownloadListener listener) {
    DownloadTask task = mTaskMap.get(taskId);
    if (task != null) {
      task.removeListener(listener);
    }
  }

  public void clearListener(int taskId) {
    DownloadTask task = mTaskMap.get(taskId);
    if (task != null) {
      task.clearListener();
    }
  }

  public void clearDownloadTaskMap(DownloadTask downloadTask) {
    mTaskMap.remove(downloadTask.getId());
    mTaskUrlMap.remove(downloadTask.getUrl());
  }

  public DownloadTask getDownloadTask(int taskId) {
    return mTaskMap.get(taskId);
  }

  public Integer getTaskId(String url) {
    return mTaskUrlMap.get(url);
  }

  /**
   * Unlike start, this registers a plain DownloadTask in both maps and attaches listeners without
   * submitting it; an entry held under the same id is replaced.
   */
  public void initialize(DownloadTask.DownloadRequest request, DownloadListener... listeners) {
    DownloadTask task = new DownloadTask(request);
    mTaskMap.put(task.getId(), task);
    mTaskUrlMap.put(task.getUrl(), task.getId());
    clearListener(task.getId());
    addListener(task.getId(), listeners);
  }

  /**
   * The application context is stored on the first call only and is reused for later
   * registrations.
   */
  public void registerWifiMonitorReceiver(Context context) {
    if (mContext == null) {
      mContext = context.getApplicationContext();
    }
    if (mWifiMonitorReceiver == null) {
      mWifiMonitorReceiver = new WifiMonitorReceiver();
    }
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    mContext.registerReceiver(mWifiMonitorReceiver, intentFilter);
  }

  public void unRegisterWifiMonitorReceiver() {
    if (mWifiMonitorReceiver != null) {
      try {
        mContext.unregisterReceiver(mWifiMonitorReceiver);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Returns (soFar, total) from the held task when it exists and is valid, otherwise from the
   * database record; returns null when neither exists.
   */
  public Pair<Long, Long> getDownloadTaskProgress(int taskId) {
    DownloadTask task = getDownloadTask(taskId);
    if (task == null || task.isInvalid()) {
      // Fall back to the progress stored in the downloader's database
      FileDownloadDatabase database = CustomComponentHolder.getImpl().getDatabaseInstance();
      FileDownloadModel model = database.find(taskId);
      if (model != null) {
        return new Pair<>(model.getSoFar(), model.getTotal());
      }
    } else {
      return new Pair<>(task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes());
    }
    return null;
  }

  public class WifiMonitorReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      NetworkInfo info = NetworkUtils.getActiveNetworkInfo(context);
      // Only an active Wi-Fi network triggers resumes; each held task that failed because Wi-Fi
      // was required is resumed with a null request.
      if (info != null && ConnectivityManager.TYPE_WIFI == info.getType()) {
        for (int key : mTaskMap.keySet()) {
          DownloadTask task = mTaskMap.get(key);
          if (task.isErrorBecauseWifiRequired()) {
            task.resume(null);
          }
        }
      }
    }
  }

  /**
   * Batch start: the tasks are built but not put into mTaskMap, so pause, resume and cancel by id
   * find nothing for them. One listener wrapper covers all the tasks. This path never switches to
   * HTTP/1.1, and it only switches back to the default creator when the flag is set.
   */
  public void start(List<DownloadTask.DownloadRequest> downloadRequests, DownloadListener listener, boolean isSerial, boolean isWifiRequiredTaskQueueParallel) {
    List<BaseDownloadTask> tasks = new ArrayList<>();
    List<DownloadTask> downloadTasks = new ArrayList<>();

    if (mHasHttp1ProtocolUsed) {
      resumeDownloadManagerUseProtocolHttp1and2();
    }
    for (DownloadTask.DownloadRequest request : downloadRequests) {
      DownloadTask task = new DownloadTask(request);
      downloadTasks.add(task);
      // unwrap yields the FileDownloader task that the queue set runs.
      tasks.add(task.unwrap());
    }
    FileDownloadQueueSet queueSet = new FileDownloadQueueSet(new FileDownloadListenerWrapper(listener, downloadTasks));
    // Only a true flag changes the queue; false leaves its Wi-Fi requirement at the library
    // default.
    if (isWifiRequiredTaskQueueParallel) {
      queueSet.setWifiRequired(true);
    }
    if (isSerial) {
      queueSet.downloadSequentially(tasks);
      queueSet.start();
    } else {
      queueSet.downloadTogether(tasks);
      queueSet.start();
    }
  }
}
