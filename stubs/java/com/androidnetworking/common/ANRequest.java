// Stand-in for Fast Android Networking's request (com.androidnetworking.common.ANRequest), not served.
// Only file downloads: the body is written to dirPath/fileName through OkHttp, on the given executor.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ANRequest {
  private static final Executor DEFAULT_EXECUTOR = Executors.newCachedThreadPool();

  private final String mUrl;
  private final String mDirPath;
  private final String mFileName;
  private final Object mTag;
  /**
   * Stored but never used to order downloads, while the library queues requests by priority.
   */
  private final Priority mPriority;
  private final Executor mExecutor;

  private ANRequest(DownloadBuilder builder) {
    mUrl = builder.mUrl;
    mDirPath = builder.mDirPath;
    mFileName = builder.mFileName;
    mTag = builder.mTag;
    mPriority = builder.mPriority;
    mExecutor = builder.mExecutor != null ? builder.mExecutor : DEFAULT_EXECUTOR;
  }

  /**
   * The tag is only stored: this stub has no cancel by tag, which the library offers.
   */
  public Object getTag() {
    return mTag;
  }

  public Priority getPriority() {
    return mPriority;
  }

  /** Downloads on the executor; the listener is called on the main thread. */
  public void startDownload(final DownloadListener listener) {
    mExecutor.execute(new Runnable() {
      @Override
      public void run() {
        final ANError error = download();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
          @Override
          public void run() {
            if (listener == null) {
              return;
            }
            if (error == null) {
              listener.onDownloadComplete();
            } else {
              listener.onError(error);
            }
          }
        });
      }
    });
  }

  private ANError download() {
    Request request;
    try {
      request = new Request.Builder().url(mUrl).build();
    } catch (IllegalArgumentException e) {
      return new ANError("bad url: " + mUrl, 0, e);
    }
    try (Response response = AndroidNetworking.getClient().newCall(request).execute()) {
      ResponseBody body = response.body();
      if (!response.isSuccessful() || body == null) {
        return new ANError("responseFromServerError", response.code(), null);
      }
      File dir = new File(mDirPath);
      if (!dir.exists() && !dir.mkdirs()) {
        return new ANError("cannot create " + mDirPath, 0, null);
      }
      File target = new File(dir, mFileName);
      try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
          out.write(buffer, 0, n);
        }
      }
      return null;
    } catch (IOException e) {
      return new ANError("connectionError", 0, e);
    }
  }

  public static class DownloadBuilder {
    private final String mUrl;
    private final String mDirPath;
    private final String mFileName;
    private Object mTag;
    private Priority mPriority = Priority.MEDIUM;
    private Executor mExecutor;

    public DownloadBuilder(String url, String dirPath, String fileName) {
      mUrl = url;
      mDirPath = dirPath;
      mFileName = fileName;
    }

    public DownloadBuilder setTag(Object tag) {
      mTag = tag;
      return this;
    }

    public DownloadBuilder setPriority(Priority priority) {
      mPriority = priority;
      return this;
    }

    public DownloadBuilder setExecutor(Executor executor) {
      mExecutor = executor;
      return this;
    }

    public ANRequest build() {
      return new ANRequest(this);
    }
  }
}
