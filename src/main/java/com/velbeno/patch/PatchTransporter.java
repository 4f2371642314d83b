/*
 * Downloads patch files with an OkHttp client on a single worker thread and reports each result to
 * a Listener. transport only queues the work. transportInternal reuses a file already on disk
 * whose MD5 matches. Otherwise it empties the patch directory, streams the response body into the
 * MD5-named file and counts the bytes.
 */
package com.velbeno.patch;

import android.os.SystemClock;

import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;
import com.velbeno.patch.interceptor.ConvertToIOExceptionInterceptor;
import com.velbeno.patch.model.Patch;
import com.velbeno.utility.CloseableUtil;
import com.velbeno.patch.utility.io.FileUtils;
import com.velbeno.patch.utility.io.IOUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class PatchTransporter {

  /**
   * Used for both stream buffers and for the copy array.
   */
  public static final int DEFAULT_BUFFER_SIZE = 16384;
  public static final int NETWORKING_TIMEOUT = 10;
  /**
   * With one thread, downloads run in submission order and never at once, so emptying the
   * directory cannot hit a download still in progress.
   */
  public static final int NETWORKING_THREAD_COUNT = 1;

  public final String mPatchDirectory;
  public final ExecutorService mPool;
  public final Listener mListener;
  public final OkHttpClient mClient;

  public PatchTransporter(String directory, Listener listener) {
    mPatchDirectory = directory;
    mListener = listener;
    mClient = buildClient();
    mPool = Executors.newFixedThreadPool(NETWORKING_THREAD_COUNT);
  }

  private OkHttpClient buildClient() {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    builder.connectTimeout(NETWORKING_TIMEOUT, TimeUnit.SECONDS);
    builder.readTimeout(NETWORKING_TIMEOUT, TimeUnit.SECONDS);
    builder.writeTimeout(NETWORKING_TIMEOUT, TimeUnit.SECONDS);
    builder.addInterceptor(new ConvertToIOExceptionInterceptor());

    return builder.build();
  }

  private void transportInternal(Patch patch) {
    // Stays 0 on the reuse path, so onSuccess then reports 0 bytes.
    long bytesDownloaded = 0;

    String url = patch.mUrl;
    String filePath = PatchUtils.buildPatchPath(patch, mPatchDirectory); // 补丁文件输出的地址

    long startTime = SystemClock.elapsedRealtime(); // 下载开始时间

    // 补丁文件已经存在了，本地已经下载过了
    File file = new File(filePath);
    // A matching file skips the network; a missing file or one with a different MD5 falls through
    // to a fresh download.
    if (file.exists() && patch.mMd5.equals(SharePatchFileUtil.getMD5(file))) {
      long costTime = SystemClock.elapsedRealtime() - startTime;
      mListener.onSuccess(patch, filePath, bytesDownloaded, costTime);
      return;
    }

    // 删除旧的补丁包文件夹中的内容
    File patchDirectory = new File(mPatchDirectory);
    // Removes every older file, including a partial copy at filePath, before writing.
    FileUtils.deleteContents(patchDirectory);

    BufferedInputStream inputStream = null;
    BufferedOutputStream outputStream = null;
    try {
      Request.Builder builder = new Request.Builder();
      builder.url(url);
      Request request = builder.build(); // 发起网络请求
      Response response = mClient.newCall(request).execute();
      ResponseBody body = response.body();

      // Any code other than 200, even another 2xx, is a failure; a bytesTotal of -1 marks the
      // total as unknown.
      if (response.code() != 200 || body == null) {
        CloseableUtil.closeQuietly(body);
        RuntimeException exception = new RuntimeException("response code = " + response.code());
        long costTime = SystemClock.elapsedRealtime() - startTime;
        mListener.onFailed(patch, 0, -1, costTime, exception);
        return;
      }

      // 从response获取输入流, 开始读数据
      inputStream = new BufferedInputStream(body.byteStream(), DEFAULT_BUFFER_SIZE);

      // 创建缓冲区输出流
      outputStream = new BufferedOutputStream(new FileOutputStream(filePath), DEFAULT_BUFFER_SIZE);

      int bytesRead;
      // 声明字节数组
      byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];

      // 开始循环读取字节, 每次读取到的字节数(当读取不到时为-1)
      while ((bytesRead = inputStream.read(buffer)) != -1) {
        // 将读取到的字节, 写入输出流
        outputStream.write(buffer, 0, bytesRead);
        bytesDownloaded += bytesRead;
      }
      outputStream.flush();
      long costTime = SystemClock.elapsedRealtime() - startTime; // 下载耗时
      mListener.onSuccess(patch, filePath, bytesDownloaded, costTime);
    } catch (Throwable e) {
      // Covers errors from execute and from the copy loop: the partial file is removed and the
      // bytes read so far are reported.
      IOUtils.deleteFile(filePath); // 下载中断，清除下载好的文件
      long costTime = SystemClock.elapsedRealtime() - startTime; // 下载耗时
      mListener.onFailed(patch, bytesDownloaded, -1, costTime, e);
    } finally {
      CloseableUtil.closeQuietly(inputStream);
      CloseableUtil.closeQuietly(outputStream);
    }
  }

  /**
   * Returns at once without waiting; results come only through the Listener.
   */
  public void transport(Patch patch) {
    mPool.submit(() -> transportInternal(patch));
  }

  /**
   * In onSuccess, bytesTotal is the number of bytes written, or 0 when a cached file is reused;
   * onFailed always receives -1 from this class.
   */
  public interface Listener {

    void onFailed(
        Patch patch,
        long bytesDownloaded,
        long bytesTotal,
        long costTime,
        Throwable throwable);

    void onSuccess(
        Patch patch,
        String path,
        long bytesTotal,
        long costTime);
  }
}
