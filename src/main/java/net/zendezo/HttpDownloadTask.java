/*
 * Performs one HTTP download request with OkHttp for FileDownloader. The Request is built lazily
 * from the builder on execute or getRequestHeaderFields. execute runs the call synchronously and
 * stores the Response, which the header, code and stream getters read. ending closes the body and
 * drops both. Factory implements FileDownloader's ConnectionCreator and gives every task one
 * shared OkHttpClient, built on first use.
 */
package net.zendezo;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.kwai.chat.components.utils.FileUtils;

import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import okhttp3.OkHttpClient;
import okhttp3.Response;

// @formatter:off
public class HttpDownloadTask implements g.v.a.a.c_2 {
    public final Request.Builder builder;
    public final OkHttpClient client;
    public Request request;
    public Response response;

    /**
     * Keeps the given builder itself, so headers added later through addHeader or by the caller
     * land on that same builder.
     */
    public HttpDownloadTask(Request.Builder builder, OkHttpClient client) {
        this.builder = builder;
        this.client = client;
    }

    public HttpDownloadTask(String url, OkHttpClient client) {
        Request.Builder builder = new Request.Builder();
        builder.url(url); // Request.Builder
        this.builder = builder;
        this.client = client;
    }

    @SuppressWarnings("unused")
    public HttpDownloadTask(String url, OkHttpClient client, DownloadOptions options) {
        this(url, client);
    }

    @Override
    public boolean dispatchAddResumeOffset(String url, long offset) {
        return false;
    }

    /**
     * getResponseHeaderField calls this to build a fallback name. Parameters after ';' are cut
     * from Content-Type, e.g. "application/pdf; charset=x" becomes "application/pdf". If a type is
     * present and filename has no extension, the current millis plus MimeTypeMap's extension, or
     * ".apk" when it knows none, replace the name, e.g. "report" becomes "1234.pdf". Otherwise an
     * empty filename becomes millis plus ".apk" and any other name is kept.
     */
    public final String resolveFileName(String filename) {
        String contentType = getResponseHeaderField("Content-Type");
        if (contentType != null && contentType.indexOf(';') >= 0) {
            contentType = contentType.substring(0, contentType.indexOf(';')).trim();
        }
        if (!TextUtils.isEmpty(contentType) && TextUtils.isEmpty(FileUtils.getFileExt(filename))) {
            return System.currentTimeMillis() + (!TextUtils.isEmpty(MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType)) ? "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType) : ".apk");
        }
        if (TextUtils.isEmpty(filename)) {
            return System.currentTimeMillis() + ".apk";
        }
        return filename;
    }

    @Override
    public void addHeader(String name, String value) {
        // Affects only requests built afterwards: once execute or getRequestHeaderFields has built
        // the request, it is reused until ending clears it.
        builder.addHeader(name, value);
    }

    @Override
    public void ending() {
        // Clearing request makes the next execute rebuild it from the builder, picking up any
        // headers added since.
        this.request = null;
        if (this.response != null) {
            if (this.response.body() != null) {
                // Closing the body releases the OkHttp connection; after this getInputStream and
                // getResponseCode throw again.
                this.response.body().close();
            }
            this.response = null;
        }
    }

    @Override
    public void execute() throws IOException {
        if (this.request == null) {
            this.request = this.builder.build();
        }
        // Blocks the calling thread until the response arrives; an IOException from the call
        // propagates and leaves response unchanged.
        response = this.client.newCall(request).execute();
    }

    @Override
    public int getBufferSize() {
        return g.v.a.a.b_2.a(this);
    }

    @Override
    public InputStream getInputStream() {
        // Throws before execute and after ending, since both leave response null.
        if (response != null && response.body() != null) {
            return response.body().byteStream();
        }
        throw new IllegalStateException("Please invoke #execute first!");
    }

    @Override
    public Map<String, List<String>> getRequestHeaderFields() {
        // Builds and caches the request, so headers added after this call are not sent until
        // ending clears it.
        if (request == null) {
            request = builder.build();
        }
        return request.headers().toMultimap();
    }

    @Override
    public int getResponseCode() {
        if (response != null) {
            return response.code();
        }
        throw new IllegalStateException("Please invoke #execute first!");
    }

    @Override
    public String getResponseHeaderField(String name) {
        // A Content-Disposition lookup never returns null. A header whose filename parses is
        // returned as it is. Otherwise the last path segment of the final request URL goes through
        // resolveFileName and is wrapped as attachment; filename="...".
        if ("Content-Disposition".equals(name)) {
            String filename = "";
            try {
                if (!TextUtils.isEmpty(FileDownloadUtils.parseContentDisposition(response.header(name)))) {
                    return response.header(name);
                }
                // With no usable header the last URL path segment is used, e.g. .../files/app
                // gives "app". Any exception here or above, such as when execute has not run, is
                // caught and leaves filename empty, so resolveFileName produces a millis-based
                // name.
                List<String> strings = this.response.request().url().pathSegments();
                filename = strings.get(strings.size() - 1);
            } catch (Exception ignored) {

            }
            return "attachment; filename=\"" + resolveFileName(filename) + "\"";
        } else if (response == null) {
            return null;
        } else {
            return response.header(name);
        }
    }

    @Override
    public Map<String, List<String>> getResponseHeaderFields() {
        // Returns null rather than throwing when no response is held.
        return response == null ? null : response.headers().toMultimap();
    }

    /**
     * Builds one OkHttpClient lazily from the supplied builder, or a default client when none is
     * given, and shares it with every task it creates.
     */
    public static class Factory implements FileDownloadHelper.ConnectionCreator {
        public final Object lock;
        public OkHttpClient client;
        public OkHttpClient.Builder clientBuilder;

        public Factory(OkHttpClient.Builder builder) {
            lock = new Object();
            clientBuilder = builder;
        }

        @Override
        public g.v.a.a.c_2 create(String url) {
            // The unsynchronized check skips the lock once the client exists, and the second check
            // inside the lock stops two threads from each building a client.
            if (client == null) {
                synchronized (lock) {
                    if (client == null) {
                        client = clientBuilder != null ? clientBuilder.build() : new OkHttpClient();
                        // The builder is released once the client exists, so it is not built
                        // again.
                        clientBuilder = null;
                    }
                }
            }
            return new HttpDownloadTask(url, client, null);
        }
    }
}
