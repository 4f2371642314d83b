/*
 * Adapts OkHttp to FileDownloader's FileDownloadConnection. Headers and method accumulate on a
 * Request.Builder, execute builds the Request once and runs it synchronously, and the body is read
 * through a bandwidth-limited stream keyed by the request URL. When the server sends no usable
 * Content-Disposition, one is made from the URL's last path segment and the Content-Type. Creator
 * builds a single OkHttpClient on first use and shares it with every connection it creates.
 */
package com.velbeno.download;

import android.webkit.MimeTypeMap;

import com.velbeno.download.bandwidth.BandwidthController;
import com.velbeno.download.bandwidth.DownloadLimitInputStream;
import com.velbeno.utility.TextUtils;

import com.liulishuo.filedownloader.connection.FileDownloadConnection;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import okhttp3.Request;

public class OkHttp3Connection implements FileDownloadConnection {
    public final OkHttpClient mClient;
    public final Request.Builder mRequestBuilder;
    public final BandwidthController mBandwidthController;
    public Request mRequest;
    public Response mResponse;

    public OkHttp3Connection(Request.Builder requestBuilder, OkHttpClient okClient, BandwidthController bandwidthController) {
        mRequestBuilder = requestBuilder;
        mClient = okClient;
        mBandwidthController = bandwidthController;
    }

    private OkHttp3Connection(String url, OkHttpClient okClient, BandwidthController bandwidthController) {
        this(createRequestBuilder(url), okClient, bandwidthController);
    }

    private static Request.Builder createRequestBuilder(String url) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        return builder;
    }

    @Override
    public void addHeader(String name, String value) {
        mRequestBuilder.addHeader(name, value);
    }

    /** The served downloader asks for the method too; only body-less methods are sent here. */
    @Override
    public boolean setRequestMethod(String method) {
        mRequestBuilder.method(method, null);
        return true;
    }

    /**
     * Returning false reports that this connection applied no resume offset itself.
     */
    @Override
    public boolean dispatchAddResumeOffset(String etag, long offset) {
        return false;
    }

    /**
     * Clearing mRequest makes the next execute rebuild from the builder, including headers added
     * since.
     */
    @Override
    public void ending() {
        mRequest = null;
        if (mResponse != null && mResponse.body() != null) {
            mResponse.body().close();
        }
        mResponse = null;
    }

    @Override
    public void execute() throws IOException {
        // Reuses a request already built by getRequestHeaderFields; headers added after that build
        // are not sent until ending clears it.
        if (mRequest == null) {
            mRequest = mRequestBuilder.build();
        }

        mResponse = mClient.newCall(mRequest).execute();
    }

    /**
     * When the name has no extension but a Content-Type is present, the whole name becomes the
     * current millis plus the MIME type's extension, or ".apk" if none maps; an empty name gives
     * millis plus ".apk"; otherwise the name is kept. E.g. "download" with "image/png; q=1"
     * becomes "<millis>.png".
     */
    private String revisedFileNameExtension(String fileName) {
        String contentType = getResponseHeaderField("Content-Type");
        if (contentType != null && contentType.indexOf(';') >= 0) {
            contentType = contentType.substring(0, contentType.indexOf(';')).trim();
        }
        String extension = TextUtils.getExtension(fileName);
        if (!android.text.TextUtils.isEmpty(contentType) && android.text.TextUtils.isEmpty(extension)) {
            String extensionFromMimeType =
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType);
            return System.currentTimeMillis() +
                    ((!android.text.TextUtils.isEmpty(extensionFromMimeType)) ? "." + extensionFromMimeType : ".apk");
        }
        return android.text.TextUtils.isEmpty(fileName) ? System.currentTimeMillis() + ".apk" : fileName;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        if (mResponse == null)
            throw new IllegalStateException("Please invoke #execute first!");

        InputStream inputStream = mResponse.body().byteStream();
        // Keying by request URL lets BandwidthController throttle only the URLs it has marked.
        return new DownloadLimitInputStream(inputStream, mBandwidthController, mRequest.url().toString());
    }

    @Override
    public Map<String, List<String>> getRequestHeaderFields() {
        if (mRequest == null) {
            mRequest = mRequestBuilder.build();
        }

        return mRequest.headers().toMultimap();
    }

    @Override
    public int getResponseCode() throws IOException {
        if (mResponse == null)
            throw new IllegalStateException("Please invoke #execute first!");
        return mResponse.code();
    }

    @Override
    public String getResponseHeaderField(String name) {
        // A Content-Disposition that parses to a file name passes through unchanged. Otherwise a
        // header is made from the last path segment; any exception, such as a missing response,
        // leaves that segment empty and yields a timestamped name.
        if ("Content-Disposition".equals(name)) {
            String fileNameFromUrl = "";
            try {
                if (!android.text.TextUtils.isEmpty(
                        FileDownloadUtils.parseContentDisposition(mResponse.header(name)))) {
                    return mResponse.header(name);
                }

                List<String> pathSegments = mResponse.request().url().pathSegments();
                fileNameFromUrl = pathSegments.get(pathSegments.size() - 1);
            } catch (Exception e) {
            }
            return "attachment; filename=\"" + revisedFileNameExtension(fileNameFromUrl) + "\"";
        }
        return (mResponse == null) ? null : mResponse.header(name);
    }

    @Override
    public Map<String, List<String>> getResponseHeaderFields() {
        return (mResponse == null) ? null : mResponse.headers().toMultimap();
    }

    /**
     * customize only has effect before the first create, which builds the builder and then drops
     * it.
     */
    public static class Creator implements FileDownloadHelper.ConnectionCreator {
        public OkHttpClient.Builder mBuilder;
        public OkHttpClient mClient;
        public BandwidthController mBandwithController;

        public Creator() {
        }

        public Creator(OkHttpClient.Builder builder, BandwidthController controller) {
            mBuilder = builder;
            mBandwithController = controller;
        }

        public OkHttpClient.Builder customize() {
            if (mBuilder == null) {
                mBuilder = new OkHttpClient.Builder();
            }
            return mBuilder;
        }

        @Override
        public FileDownloadConnection create(String url) {
            // create client shared in creator
            if (mClient == null) {
                // Double-checked so concurrent first calls build a single client.
                synchronized (Creator.class) {
                    if (mClient == null) {
                        mClient = mBuilder != null ? mBuilder.build() : new OkHttpClient();
                        mBuilder = null;
                    }
                }
            }

            return new OkHttp3Connection(url, mClient, mBandwithController);
        }
    }
}
