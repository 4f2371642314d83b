// Stand-in for the Hodor download SDK's media export task (com.kwai.video.hodor, native code, not to
// be had here): downloads the url (or copies a local file) to the export path on its own thread
// through OkHttp, telling the callback of progress, the end state and a CDN report.
package com.kwai.video.hodor;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ExportMediaCacheTask {

  public static final int STATE_RUNNING = 0;
  public static final int STATE_FINISHED = 1;
  public static final int STATE_CANCELLED = 2;
  public static final int STATE_FAILED = 3;

  /** Why a task stopped: 1 finished, 2 cancelled, 3 failed. */
  public static final int STOP_REASON_FINISHED = 1;
  public static final int STOP_REASON_CANCELLED = 2;
  public static final int STOP_REASON_FAILED = 3;

  private static final OkHttpClient sClient = new OkHttpClient();
  private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

  public interface ExportMediaCacheTaskCallback {
    void onCdnReport(TaskInfo taskInfo);

    void onTaskStatusChanged(TaskInfo taskInfo);
  }

  /** The state of one task as the callback sees it. */
  public static class TaskInfo {
    int mTaskState;
    int mStopReason;
    long mProgressBytes;
    long mTotalBytes = -1;
    long mTransferConsumeMs;
    String mCurrentUrl;
    String mHost;

    public int getTaskState() {
      return mTaskState;
    }

    public int getStopReason() {
      return mStopReason;
    }

    public long getProgressBytes() {
      return mProgressBytes;
    }

    public long getDownloadedBytes() {
      return mProgressBytes;
    }

    public long getTotalBytes() {
      return mTotalBytes;
    }

    public long getExpectBytes() {
      return mTotalBytes;
    }

    public long getTransferConsumeMs() {
      return mTransferConsumeMs;
    }

    public String getCurrentUrl() {
      return mCurrentUrl;
    }

    public String getHost() {
      return mHost;
    }

    public String getIp() {
      return null;
    }

    public String getKwaiSign() {
      return null;
    }

    public String getxKsCache() {
      return null;
    }

    public String getCdnStatJson() {
      return null;
    }
  }

  private final String mUrl;
  private final Map<String, String> mHeaders;
  private final String mCacheKey;
  private final String mExportPath;
  private final TaskInfo mInfo = new TaskInfo();
  private ExportMediaCacheTaskCallback mCallback;
  private int mQosClass;
  private String mBizType;
  private volatile boolean mCancelled;
  private volatile Call mCall;

  public ExportMediaCacheTask(String url, Map<String, String> headers, String cacheKey,
      String exportPath) {
    mUrl = url;
    mHeaders = headers;
    mCacheKey = cacheKey;
    mExportPath = exportPath;
    mInfo.mCurrentUrl = url;
    mInfo.mHost = url == null ? null : Uri.parse(url).getHost();
  }

  public void setTaskQosClass(int qosClass) {
    mQosClass = qosClass;
  }

  public void setBizType(String bizType) {
    mBizType = bizType;
  }

  public void setExportMediaCacheTaskCallback(ExportMediaCacheTaskCallback callback) {
    mCallback = callback;
  }

  public void submit() {
    sExecutor.execute(this::run);
  }

  public void cancel() {
    mCancelled = true;
    Call call = mCall;
    if (call != null) {
      call.cancel();
    }
  }

  private void run() {
    long start = System.currentTimeMillis();
    int end;
    File target = new File(mExportPath);
    if (target.getParentFile() != null) {
      target.getParentFile().mkdirs();
    }
    try {
      end = copy(target);
    } catch (IOException | RuntimeException e) {
      end = mCancelled ? STATE_CANCELLED : STATE_FAILED;
    }
    if (end != STATE_FINISHED) {
      target.delete();
    }
    mInfo.mTransferConsumeMs = System.currentTimeMillis() - start;
    mInfo.mTaskState = end;
    mInfo.mStopReason = end == STATE_FINISHED ? STOP_REASON_FINISHED
        : end == STATE_CANCELLED ? STOP_REASON_CANCELLED : STOP_REASON_FAILED;
    ExportMediaCacheTaskCallback callback = mCallback;
    if (callback != null) {
      callback.onTaskStatusChanged(mInfo);
      callback.onCdnReport(mInfo);
    }
  }

  private int copy(File target) throws IOException {
    if (mCancelled) {
      return STATE_CANCELLED;
    }
    if (mUrl == null) {
      return STATE_FAILED;
    }
    String path = mUrl.startsWith("file://") ? Uri.parse(mUrl).getPath()
        : mUrl.contains("://") ? null : mUrl;
    if (path != null) {
      File source = new File(path);
      if (!source.isFile()) {
        return STATE_FAILED;
      }
      mInfo.mTotalBytes = source.length();
      try (InputStream in = new FileInputStream(source)) {
        return write(in, target);
      }
    }
    Request.Builder request = new Request.Builder().url(mUrl);
    if (mHeaders != null) {
      for (Map.Entry<String, String> header : mHeaders.entrySet()) {
        request.header(header.getKey(), header.getValue());
      }
    }
    mCall = sClient.newCall(request.build());
    try (Response response = mCall.execute()) {
      ResponseBody body = response.body();
      if (!response.isSuccessful() || body == null) {
        return STATE_FAILED;
      }
      mInfo.mTotalBytes = body.contentLength();
      return write(body.byteStream(), target);
    }
  }

  private int write(InputStream in, File target) throws IOException {
    ExportMediaCacheTaskCallback callback = mCallback;
    try (OutputStream out = new FileOutputStream(target)) {
      byte[] buffer = new byte[8192];
      int n;
      while ((n = in.read(buffer)) > 0) {
        if (mCancelled) {
          return STATE_CANCELLED;
        }
        out.write(buffer, 0, n);
        mInfo.mProgressBytes += n;
        mInfo.mTaskState = STATE_RUNNING;
        if (callback != null) {
          callback.onTaskStatusChanged(mInfo);
        }
      }
    }
    if (mInfo.mTotalBytes < 0) {
      mInfo.mTotalBytes = mInfo.mProgressBytes;
    }
    return mCancelled ? STATE_CANCELLED : STATE_FINISHED;
  }
}
