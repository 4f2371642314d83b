/*
 * Blocking HTTP helpers: string GETs over URLConnection or a shared OkHttpClient, streaming
 * downloads into a pluggable StreamWriter with progress callbacks, and helpers for cookies, the
 * "hyId" query parameter and connection-error checks. The download overloads all funnel into the
 * HttpURLConnection one. It sets an optional Range and Host header, reads the body, then calls the
 * writer's setLength, setResponse and write in that order. When the length is unknown, the body is
 * first buffered to a temp file. The writer, stream and connection are closed in finally, so a
 * StreamWriter cannot be reused after one download.
 */
package com.velbeno.gifshow.util.http;

import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.retrofit.RetrofitManager;
import com.velbeno.retrofit.interceptor.ConvertToIOExceptionInterceptor;
import com.velbeno.retrofit.multipart.OnProgressListener;
import com.velbeno.utility.CloseableUtil;
import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.Utils;
import com.velbeno.utility.io.IOUtils;
import com.velbeno.utility.singleton.Singleton;

import common.utility.app.context.AppContextHolder;

import app.cache.dir.AppDirManager;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import lombok.SneakyThrows;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.http.NoHttpResponseException;
import org.apache.http.conn.ConnectTimeoutException;

@SuppressWarnings({"deprecation", "NullableProblems"})
public final class HttpUtil {
  // Created on the first getHttpClient call; because it is public and mutable, assigning it
  // replaces the client getForTrustAllHttps uses.
  public static OkHttpClient mOkClient;
  public static final String USER_AGENT = "sample-android";
  // Timeouts in milliseconds: 10 s to connect and 60 s to read. download doubles SOCKET_TIMEOUT to
  // 120 s when it is given no positive timeout.
  public static final int CONNECT_TIMEOUT = 10000;
  public static final int SOCKET_TIMEOUT = 60000;
  public static final String CLIENT_KEY = "YOUR_CLIENT_KEY";

  // Finds an errno name anywhere in a message, ignoring case; "connect failed: ECONNREFUSED
  // (Connection refused)" matches.
  public static final Pattern CONNECT_ERR_PATTERN = Pattern.compile(
      ".*(ECONN(RESET|REFUSED|ABORTED)|ETIMEDOUT" +
          "|ENETUNREACH|EHOSTUNREACH).*", Pattern.CASE_INSENSITIVE);

  public static URLConnection createUrlConnection(String url) throws IOException {
    return createUrlConnection(url, CONNECT_TIMEOUT, SOCKET_TIMEOUT, false);
  }

  public static boolean isNetworkConnected() {
    // No active network gives null, which reports false.
    NetworkInfo info = SystemUtil.getActiveNetworkInfo(AppContextHolder.get().getAppContext());
    return info != null && info.isConnected();
  }

  public static String get(String url) throws IOException {
    InputStream is = null;
    URLConnection conn = null;
    try {
      conn = createUrlConnection(url);
      // createUrlConnection returns null for a malformed URL after reporting it, and that null
      // becomes an IOException here.
      if (conn == null) {
        throw new IOException("Fail to createUrlConnection");
      }
      is = conn.getInputStream();
      // The body is decoded as UTF-8 whatever charset the response declares.
      return IOUtils.toString(is, "UTF-8");
    } finally {
      CloseableUtil.closeQuietly(is);
      if (conn != null) {
        CloseableUtil.close(conn);
      }
    }
  }


  public static String  getForTrustAllHttps(String url) throws IOException {
    Request.Builder builder = new Request.Builder();
    // Build Accept-Language
    builder.addHeader("Accept-Language",
        RetrofitManager.getInstance().getInitConfig().getAcceptLanguage());
    builder.get();
    builder.url(url);
    Request getRequest = builder.build();
    // Runs synchronously on the calling thread through the shared client.
    Response retryResponse = getHttpClient().newCall(getRequest).execute();
    // A non-2xx response closes its body before throwing; the message embeds the response's
    // toString.
    if (!retryResponse.isSuccessful()) {
      retryResponse.close();
      throw new IOException("Unexpected code " + retryResponse);
    }
    // string() reads the whole body into memory and closes it.
    return retryResponse.body().string();

  }

  public static OkHttpClient getHttpClient() {
    if (mOkClient == null) {
      // Pool size 16, with the same 10 s connect and 60 s read/write limits as the constants.
      mOkClient = getOkHttpClient(16, 10000, 60000);
    }
    return mOkClient;
  }


  public static OkHttpClient getOkHttpClient(int connectionPoolSize, int connectionTimeout, int soTimeout) {

    OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
    okHttpClientBuilder.connectionPool(
        new ConnectionPool(connectionPoolSize, 5 * 60 * 1000L, TimeUnit.MILLISECONDS));
    okHttpClientBuilder.readTimeout(soTimeout, TimeUnit.MILLISECONDS);
    okHttpClientBuilder.writeTimeout(soTimeout, TimeUnit.MILLISECONDS);
    okHttpClientBuilder.connectTimeout(connectionTimeout, TimeUnit.MILLISECONDS);
    okHttpClientBuilder.addInterceptor(new ConvertToIOExceptionInterceptor());
    okHttpClientBuilder.retryOnConnectionFailure(true);
    return okHttpClientBuilder.build();
  }

  public static String toCookieString(Map<String, String> cookies) {
    if (cookies == null || cookies.isEmpty()) {
      return "";
    }
    StringBuilder builder = new StringBuilder();
    for (Map.Entry<String, String> entry : cookies.entrySet()) {
      builder.append(entry.getKey()).append('=').append(entry.getValue()).append(';');
    }
    // Drops the trailing ';': {a=1, b=2} becomes "a=1;b=2", in the map's iteration order.
    builder.deleteCharAt(builder.length() - 1);
    return builder.toString();
  }

  public static URLConnection createUrlConnection(
      String url, int connectTimeout, int socketTimeout, boolean useCache) throws IOException {
    try {
      URLConnection connection = new URL(url).openConnection();
      // Build Accept-Language
      connection.setRequestProperty(
          "Accept-Language",
          RetrofitManager.getInstance().getInitConfig().getAcceptLanguage());
      // Non-positive timeouts leave URLConnection's own defaults in place.
      if (connectTimeout > 0) {
        connection.setConnectTimeout(connectTimeout);
      }
      if (socketTimeout > 0) {
        connection.setReadTimeout(socketTimeout);
      }
      connection.setUseCaches(useCache);
      connection.setDoInput(true);
      connection.setRequestProperty("User-Agent", USER_AGENT);
      connection.setRequestProperty("Connection", "keep-alive");
      return connection;
    } catch (MalformedURLException e) {
      ExceptionHandler.handleCaughtException(e);
      return null;
    }
  }

  /** 线程阻塞 */
  public static void download(String url, String validRequestHost, StreamWriter writer,
      OnProgressListener listener, int socketTimeout) {
    // -1 for both positions sends no Range header.
    download(url, validRequestHost, writer, listener, socketTimeout, -1, -1, false);
  }

  public static void resumeDownload(
      String url, File file, OnProgressListener listener, int socketTimeout)
      throws FileNotFoundException {
    // A missing, non-regular or empty file falls back to a fresh download that overwrites from
    // byte zero.
    if (!file.isFile() || file.length() <= 0) {
      download(url, file, listener, socketTimeout);
      return;
    }
    FileStreamWriter writer = null;
    try {
      writer = new FileStreamWriter(file, true) {
        @Override
        @SneakyThrows
        public void setResponse(int responseCode, Map<String, List<String>> headerFields) {
          // A full body (200) replaces the existing bytes instead of being appended.
          if (responseCode == HttpURLConnection.HTTP_OK) {
            ((FileOutputStream) mOutput).getChannel().truncate(0);
          }
        }
      };
      // Resumes from the current file length with an open end. gifLength makes progress count the
      // existing bytes: 4000 bytes on disk and a 6000-byte response send "bytes=4000-" and report
      // progress out of 10000.
      download(url, null, writer, listener, socketTimeout, file.length(), -1, true);
    } finally {
      CloseableUtil.closeQuietly(writer);
    }
  }

  /** 线程阻塞 */
  public static void download(String url, File file, OnProgressListener listener,
      int socketTimeout) throws FileNotFoundException {
    FileStreamWriter writer = null;
    try {
      writer = new FileStreamWriter(file, false);
      download(url, null, writer, listener, socketTimeout);
    } finally {
      CloseableUtil.closeQuietly(writer);
    }
  }

  @SneakyThrows
  public static void download(String url, String validRequestHost, StreamWriter writer,
      OnProgressListener listener, int socketTimeout, long startPosition, long endPosition, boolean gifLength)
      {
    HttpURLConnection connection = null;
    try {
      // A socketTimeout of 0 gives a 120000 ms read timeout. The original value is still passed on
      // and is only used again if a redirect is followed.
      int readTimeout = socketTimeout > 0 ? socketTimeout : 2 * SOCKET_TIMEOUT;
      connection = (HttpURLConnection) createUrlConnection(url, CONNECT_TIMEOUT, readTimeout,
          false);
      if (connection == null) {
        throw new IOException("Fail to createUrlConnection");
      }
      download(connection, validRequestHost, writer, listener, socketTimeout, startPosition,
          endPosition, gifLength);
    } finally {
      CloseableUtil.closeQuietly(writer);
      if (connection != null) {
        CloseableUtil.close((URLConnection) connection);
      }
    }
  }

  @SneakyThrows
  public static void download(HttpURLConnection connection, String validRequestHost,
      StreamWriter writer, OnProgressListener listener, int socketTimeout, long startPosition, long endPosition, boolean gifLength) {
    InputStream is = null;
    OutputStream os = null;
    File tempFile = null;
    try {
      // Start 100 with end -1 sends "bytes=100-"; start 0 with end 499 sends "bytes=0-499".
      if (startPosition > 0 || endPosition > 0) {
        connection.setRequestProperty("Range",
            String.format("bytes=%s-%s", startPosition,endPosition > 0 ? endPosition : ""));
      }
      // Overriding Host turns off automatic redirects. A 302 is then fetched again from its
      // Location with the same writer, but with no Host override and no Range. getResponseCode is
      // what sends the request.
      if (!TextUtils.isEmpty(validRequestHost)) {
        connection.setRequestProperty("Host", validRequestHost);
        connection.setInstanceFollowRedirects(false);
        if (connection.getResponseCode() == 302) {
          String location = connection.getHeaderField("Location");
          // follow the redirect
          download(location, null, writer, listener, socketTimeout);
          return;
        }
      }

      is = new BufferedInputStream(connection.getInputStream());
      byte[] buffer;
      int length;
      int count;
      Map<String, List<String>> headers;

      // Returns -1 when the server gives no length, which takes the temp-file path below.
      length = connection.getContentLength();
      // Copied into a mutable map so a computed Content-Length can be added.
      headers = connection.getHeaderFields() == null ? new HashMap<String, List<String>>() :
          new HashMap<>(connection.getHeaderFields());
      is = new BufferedInputStream(connection.getInputStream());

      // The whole body is first written to a random .tmp file in the app files dir and counted. It
      // is then read back, so the writer receives a real length before any bytes.
      if (length <= 0) {

        // 避免边下载边写入本地的情况，需要先需要下载到本地然后完成下载后在告诉客户端
        tempFile = new File(Singleton.get(AppDirManager.class).getFilesDir(), Utils.random() + ".tmp");
        os = new FileOutputStream(tempFile);
        buffer = new byte[10240];

        length = 0;
        while ((count = is.read(buffer)) != -1) {
          length += count;
          os.write(buffer, 0, count);
        }

        CloseableUtil.closeQuietly(is);
        CloseableUtil.closeQuietly(os);

        is = new BufferedInputStream(new FileInputStream(tempFile));
        headers.put("Content-Length", Collections.singletonList(String.valueOf(length)));
      }


      int totalLength = 0;
      // startPosition counts toward progress only when gifLength is set; otherwise progress starts
      // at 0 and the total is just this response's length.
      if (startPosition > 0 && gifLength) {
        totalLength = (int) startPosition;
      }
      int complete = totalLength;
      totalLength += length;
      // FileStreamWriter ignores the length; other writers get it before setResponse and before
      // any write.
      writer.setLength(totalLength);
      writer.setResponse(connection.getResponseCode(), headers);
      if (listener != null) {
        listener.onProgress(complete, totalLength, null);
      }

      buffer = new byte[10240];
      while ((count = is.read(buffer)) != -1) {
        complete += count;
        writer.write(buffer, 0, count);
        // A listener that returns true cancels the download; UserCancelledException is an
        // IOException, so the catch rethrows it unchanged.
        if (listener != null && listener.onProgress(complete, totalLength, null)) {
          throw new UserCancelledException();
        }
      }
      if (listener != null) {
        // The final callback always reports complete equal to total.
        listener.onProgress(totalLength, totalLength, null);
      }
    } catch (Throwable e) {
      IOException rethrow;
      if (e instanceof IOException) {
        rethrow = (IOException) e;
      } else {
        // Any other Throwable is wrapped with its class name and message, e.g.
        // "java.lang.IllegalStateException:bad".
        rethrow = new IOException(e.getClass().getName() + ":" + e.getMessage(), e);
      }
      throw rethrow;
    } finally {
      // Closes the caller's writer on success as well as on failure.
      CloseableUtil.closeQuietly(writer);
      CloseableUtil.closeQuietly(is);
      if (connection != null) {
        CloseableUtil.close(connection);
      }
      CloseableUtil.closeQuietly(os);
      // The temp file is removed whether the download succeeded or failed.
      if (tempFile != null) {
        tempFile.delete();
      }
    }
  }

  // A download sink: setLength is called once, then setResponse, then write any number of times,
  // and finally close.
  public interface StreamWriter extends Closeable {
    void setLength(long length);

    void setResponse(int responseCode, Map<String, List<String>> headerFields);

    void write(byte[] buffer, int offset, int count);
  }

  public static class FileStreamWriter implements StreamWriter {
    /**
     * Public so subclasses can reach the stream, as resumeDownload does to truncate it.
     */
    public final OutputStream mOutput;

    /**
     * append true keeps the existing bytes; false truncates the file when it is opened.
     */
    public FileStreamWriter(File file, boolean append) throws FileNotFoundException {
      mOutput = new FileOutputStream(file, append);
    }

    @Override
    public void close() throws IOException {
      mOutput.close();
    }

    @Override
    public void setLength(long length) {
    }

    @Override
    public void setResponse(int responseCode, Map<String, List<String>> headerFields) {
    }

    @Override
    @SneakyThrows
    public void write(byte[] buffer, int offset, int count) {
      mOutput.write(buffer, offset, count);
    }
  }

  // Signals that the progress listener asked to stop the download.
  public static class UserCancelledException extends IOException {
    public static final long serialVersionUID = 6720508577479502255L;

    public UserCancelledException() {
    }

    public UserCancelledException(String message) {
      super(message);
    }
  }

  public static class SegmentUploadFailedException extends IOException {
    public static final long serialVersionUID = 1861036564717061658L;

    public SegmentUploadFailedException() {
    }

    public SegmentUploadFailedException(String message) {
      super(message);
    }
  }

  public static String[] hybridIdsFromUri(Uri uri) {
    // Null or opaque URIs, such as "mailto:x", have no query to read.
    if (uri == null || !uri.isHierarchical()) {
      return null;
    }

    String hybridIds = SafetyUriCalls.getQueryParameterFromUri(uri, "hyId");
    if (TextUtils.isEmpty(hybridIds)) {
      return null;
    }

    try {
      // Decoded again with URLDecoder, so '+' becomes a space, then split on commas: "12,34" gives
      // {"12","34"}.
      String hybridId = URLDecoder.decode(hybridIds, "UTF-8");
      return hybridId == null ? null : hybridId.split(",");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }

    // Reached only on UnsupportedEncodingException, which UTF-8 never raises.
    return null;
  }

  public static boolean isConnectException(Throwable throwable) {
    if (throwable == null) {
      return false;
    }

    if (throwable instanceof IOException) {
      // ConnectException is a SocketException subclass, so refused connections are covered here
      // too.
      if (throwable instanceof SocketTimeoutException
          || throwable instanceof ConnectTimeoutException
          || throwable instanceof SocketException
          || throwable instanceof UnknownHostException
          || throwable instanceof NoHttpResponseException
          ) {
        return true;
      }
    }

    // ErrnoException is matched by simple class name, and its message is then tested against
    // CONNECT_ERR_PATTERN.
    if (throwable.getClass().getSimpleName().equalsIgnoreCase("ErrnoException")
        && throwable.getMessage() != null) {
      return CONNECT_ERR_PATTERN.matcher(throwable.getMessage()).find();
    }

    return false;
  }

}
