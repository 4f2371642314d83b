/*
 * Reads a resource over HTTP with OkHttp for the proxy. open builds a GET request with the
 * configured and injected headers plus a Range header, and runs it through executeCall, which
 * follows redirects itself and records each hop. On a 2xx reply it keeps a buffered body stream
 * that read then drains. close cancels the current call and closes that stream. mCall and
 * mInputStream are replaced on each open, and cloneSource gives a fresh instance for another
 * reader.
 */
package com.velbeno.video.proxy.source;

import android.text.TextUtils;

import com.velbeno.utility.CloseableUtil;
import com.velbeno.utility.Utils;
import com.velbeno.video.proxy.tools.ProxyHttpException;
import com.velbeno.video.proxy.tools.ProxyUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.HttpMethod;

public class HttpSource implements Source {

    public static final int MAX_FOLLOW_UPS = 20;

    public final OkHttpClient mClient;
    public final String mUrl;
    public final String mHost;
    public final Map<String, String> mHeaders;
    public final HeaderInjector mHeaderInjector;
    public InputStream mInputStream;
    public Call mCall;
    public String mIp;

    /**
     * One entry per redirect followed, in order; entries are added across opens and this class
     * never removes them.
     */
    public final List<RedirectRouter> mRedirectRouters = new ArrayList<>();

    public HttpSource(OkHttpClient client, String url, String host,
                      Map<String, String> headers, HeaderInjector headerInjector) {
        this.mClient = client;
        Utils.checkNotNull(url);
        this.mUrl = url;
        this.mIp = "";
        this.mHost = host;
        this.mHeaders = headers;
        this.mHeaderInjector = headerInjector;
    }

    @Override
    public Source cloneSource() {
        // Copies only the configuration, so the copy starts with no call, no stream and no
        // redirect history.
        return new HttpSource(mClient, mUrl, mHost, mHeaders, mHeaderInjector);
    }

    private Call buildCall(long offset, long maxLength) {
        HttpUrl httpUrl = HttpUrl.get(mUrl);

        Request.Builder builder = new Request.Builder().url(httpUrl);

        // Static headers go first so that injected headers with the same name replace them,
        // because header() overwrites an existing value.
        if (mHeaders != null) {
            for (Map.Entry<String, String> entry : mHeaders.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }

        if (mHeaderInjector != null) {
            // The injector is asked on every buildCall, that is on every open, so its headers can
            // differ per request.
            for (Map.Entry<String, String> entry : mHeaderInjector.getHeaders(mUrl).entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }

        if (!TextUtils.isEmpty(mHost)) {
            builder.header("Host", " " + mHost);
        }

        // maxLength is an exclusive end position, not a length, so it must lie beyond offset.
        // Offset 100 with maxLength 200 sends bytes=100-199, offset 100 with -1 sends bytes=100-,
        // offset 0 with 200 sends bytes=0-199, and offset 0 with maxLength <= 0 sends no Range
        // header.
        if (maxLength > 0 && maxLength <= offset) {
            throw new RuntimeException("rangeEnd must larger than offset! (rangeEnd=" + maxLength + ", offset=" + offset + ")");
        }

        if (offset > 0 && maxLength <= 0) {
            builder.header("Range", "bytes=" + offset + "-");
        }

        if (offset > 0 && maxLength > 0) {
            builder.header("Range", "bytes=" + offset + "-" + (maxLength - 1));
        }

        if (offset <= 0 && maxLength > 0) {
            builder.header("Range", "bytes=" + 0 + "-" + (maxLength - 1));
        }

        return mClient.newCall(builder.build());
    }

    private Response executeCall(Call call, int followUpCount) throws IOException {
        // Follow-ups count from 0, so at most MAX_FOLLOW_UPS + 1 requests (21) run before this
        // ProtocolException.
        if (followUpCount > MAX_FOLLOW_UPS) {
            throw new ProtocolException("Too many follow-up requests: " + followUpCount);
        }

        Response response = call.execute();

        int code = response.code();
        String method = response.request().method();

        if (code != HttpURLConnection.HTTP_MULT_CHOICE
                && code != HttpURLConnection.HTTP_MOVED_PERM
                && code != HttpURLConnection.HTTP_MOVED_TEMP
                && code != HttpURLConnection.HTTP_SEE_OTHER
                && code != 307
                && code != 308) {
            // Any non-redirect status, errors included, goes back to open, which decides whether
            // it succeeded.
            return response;
        }

        if ((code == 307 || code == 308)
                && !method.equals("GET") && !method.equals("HEAD")) {
            return null;
        }

        String location = response.header("Location");
        // A redirect without a usable Location is returned as is; open then rejects it as non-2xx
        // and throws ProxyHttpException with the 3xx code.
        if (location == null) {
            return response;
        }

        HttpUrl url = response.request().url().resolve(location);

        if (url == null) {
            return response;
        }

        mRedirectRouters.add(new RedirectRouter(code, location));

        // The next request is built from the previous one. Methods that redirect to GET lose their
        // body, others keep it only if they redirect with a body, and the body headers go whenever
        // the body is dropped.
        Request.Builder builder = response.request().newBuilder();

        if (HttpMethod.permitsRequestBody(method)) {
            final boolean maintainBody = HttpMethod.INSTANCE.redirectsWithBody(method);
            if (HttpMethod.INSTANCE.redirectsToGet(method)) {
                builder.method("GET", null);
            } else {
                builder.method(method, maintainBody ? response.request().body() : null);
            }
            if (!maintainBody) {
                builder.removeHeader("Transfer-Encoding");
                builder.removeHeader("Content-Length");
                builder.removeHeader("Content-Type");
            }
        }

        // Drops the Host override so a value meant for the first server is not sent to the
        // redirect target.
        builder.removeHeader("Host");

        // Cancels the previous hop and stores the new call in mCall, so close() always cancels the
        // current hop.
        if (mCall != null) {
            mCall.cancel();
        }
        mCall = mClient.newCall(builder.url(url).build());

        return executeCall(mCall, followUpCount + 1);
    }

    @Override
    public void close() {
        if (mCall != null) {
            mCall.cancel();
        }
        if (mInputStream != null) {
            try {
                // Only IllegalStateException and IllegalArgumentException from closing are caught
                // here; they are logged and not rethrown.
                CloseableUtil.closeQuietly(mInputStream);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public SourceMeta open(long offset, long maxLength) throws IOException {
        mCall = buildCall(offset, maxLength);
        Response response = executeCall(mCall, 0);

        if (!response.isSuccessful()) {
            // The rejected response is closed before throwing so its connection is released.
            response.close();
            throw new ProxyHttpException(response.code());
        }

        String mime = response.body().contentType() != null ? response.body().contentType().toString() : null;
        String signature = response.header("kwaisign");
        long totalBytesOfSource = ProxyUtils.readBytesOfEntity(response);
        long totalBytesOfResponse = ProxyUtils.readBytesOfResponse(response);
        // The 64 KiB buffer is the same size as the buffers HttpTransporter and PrefetchHelper
        // pass to read; the stream stays open until close().
        mInputStream = new BufferedInputStream(response.body().byteStream(), 64 * 1024);
        return new SourceMeta(totalBytesOfSource, totalBytesOfResponse, mime, signature);
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        if (mInputStream == null) {
            // mInputStream is only set by a successful open, so calling read before open fails
            // here.
            throw new IOException("Error reading data from " + mUrl + ": connection is absent!");
        }
        // Returns up to buffer.length bytes, possibly fewer, and -1 once the body ends.
        return mInputStream.read(buffer, 0, buffer.length);
    }

    /**
     * One followed redirect: its status code and the Location value as received, before it is
     * resolved against the request URL.
     */
    public static class RedirectRouter {
        public final int mHttpCode;
        public final String mUrl;

        public RedirectRouter(int httpCode, String url) {
            this.mHttpCode = httpCode;
            this.mUrl = url;
        }
    }
}
