package com.velbeno.download;

import android.webkit.MimeTypeMap;

import com.velbeno.download.bandwidth.BandwidthController;
import com.velbeno.download.bandwidth.DownloadLimitInputStream;
import com.velbeno.utility.TextUtils;

import com.liulishuo.filedownloader.connection.FileDownloadConnection;
import g.v.a.n0.c;
import g.v.a.n0.f_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import o.a0;
import o.e0;

import okhttp3.Request;

/**
 * Each instance handles one request. Headers must be added before execute or
 * getRequestHeaderFields, because both build the request once and keep it.
 */
public class OkHttp3Connection implements FileDownloadConnection {
    public final a0 mClient;
    public final Request.a mRequestBuilder;
    public final BandwidthController mBandwidthController;
    public Request mRequest;
    public e0 mResponse;

    public OkHttp3Connection(Request.a requestBuilder, a0 okClient, BandwidthController bandwidthController) {
        mRequestBuilder = requestBuilder;
        mClient = okClient;
        mBandwidthController = bandwidthController;
    }

    private OkHttp3Connection(String url, a0 okClient, BandwidthController bandwidthController) {
        this(createRequestBuilder(url), okClient, bandwidthController);
    }

    private static Request.a createRequestBuilder(String url) {
        Request.a builder = new Request.a();
        builder.b(url);
        return builder;
    }

    @Override
    public void addHeader(String name, String value) {
        mRequestBuilder.a(name, value);
    }

    @Override
    public boolean dispatchAddResumeOffset(String etag, long offset) {
        return false;
    }

    /**
     * Closes the response body to release the connection. The request is cleared, so the next
     * execute builds it again from the builder.
     */
    @Override
    public void ending() {
        mRequest = null;
        if (mResponse != null && mResponse.n() != null) {
            mResponse.n().close();
        }
        mResponse = null;
    }

    @Override
    public void execute() throws IOException {
        if (mRequest == null) {
            mRequest = mRequestBuilder.a();
        }

        mResponse = mClient.a(mRequest).execute();
    }

    /**
     * Only names without an extension are changed. If Content-Type is set, the name becomes
     * "<millis>.<ext from MIME>" or "<millis>.apk". An empty name with no Content-Type becomes
     * "<millis>.apk".
     */
    private String revisedFileNameExtension(String fileName) {
        String contentType = getResponseHeaderField("Content-Type");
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

        InputStream inputStream = mResponse.n().byteStream();
        // Throttling applies only when this URL string equals one registered in the controller.
        return new DownloadLimitInputStream(inputStream, mBandwidthController, mRequest.url().toString());
    }

    @Override
    public Map<String, List<String>> getRequestHeaderFields() {
        if (mRequest == null) {
            mRequest = mRequestBuilder.a();
        }

        return mRequest.headers().d();
    }

    @Override
    public int getResponseCode() throws IOException {
        if (mResponse == null)
            throw new IllegalStateException("Please invoke #execute first!");
        return mResponse.q();
    }

    @Override
    public String getResponseHeaderField(String name) {
        // A non-empty server header is returned unchanged. Otherwise a header is built from the
        // last URL path segment.
        if ("Content-Disposition".equals(name)) {
            String fileNameFromUrl = "";
            try {
                if (!android.text.TextUtils.isEmpty(
                        f_2.n(mResponse.c(name)))) {
                    return mResponse.c(name);
                }

                // If there is no response or no path segments, the exception is swallowed and the
                // name stays empty, which gives "<millis>.apk" below.
                List<String> pathSegments = mResponse.B().url().j();
                fileNameFromUrl = pathSegments.get(pathSegments.size() - 1);
            } catch (Exception e) {
            }
            return "attachment; filename=\"" + revisedFileNameExtension(fileNameFromUrl) + "\"";
        }
        return (mResponse == null) ? null : mResponse.c(name);
    }

    @Override
    public Map<String, List<String>> getResponseHeaderFields() {
        return (mResponse == null) ? null : mResponse.t().d();
    }

    public static class Creator implements c.b {
        public a0.a mBuilder;
        public a0 mClient;
        public BandwidthController mBandwithController;

        public Creator() {
        }

        public Creator(a0.a builder, BandwidthController controller) {
            mBuilder = builder;
            mBandwithController = controller;
        }

        /**
         * Changes only take effect if made before the first create. After that, a new builder is
         * returned that no longer affects the shared client.
         */
        public a0.a customize() {
            if (mBuilder == null) {
                mBuilder = new a0.a();
            }
            return mBuilder;
        }

        @Override
        public FileDownloadConnection create(String url) {
            // create client shared in creator
            if (mClient == null) {
                synchronized (Creator.class) {
                    if (mClient == null) {
                        mClient = mBuilder != null ? mBuilder.a() : new a0();
                        // The builder is dropped once the shared client exists, so every
                        // connection from this creator uses the same client.
                        mBuilder = null;
                    }
                }
            }

            return new OkHttp3Connection(url, mClient, mBandwithController);
        }
    }
}
