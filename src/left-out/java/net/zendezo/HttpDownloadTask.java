package net.zendezo;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.kwai.chat.components.utils.FileUtils;

import g.v.a.i.g_2;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import q.E;
import q.K;

// @formatter:off
public class HttpDownloadTask implements g.v.a.a.c_2 {
    /**
     * The request is built from this builder the first time execute or getRequestHeaderFields
     * needs it.
     */
    public final Request.a_2 builder;
    public final E client;
    public Request request;
    public K response;

    public HttpDownloadTask(Request.a_2 builder, E client) {
        this.builder = builder;
        this.client = client;
    }

    public HttpDownloadTask(String url, E client) {
        Request.a_2 builder = new Request.a_2();
        builder.b(url); // Request.Builder
        this.builder = builder;
        this.client = client;
    }

    @SuppressWarnings("unused")
    public HttpDownloadTask(String url, E client, DownloadOptions options) {
        this(url, client);
    }

    @Override
    public boolean dispatchAddResumeOffset(String url, long offset) {
        return false;
    }

    /**
     * Adds an extension when the name has none and a Content-Type is present. The result is the
     * time in millis plus the mime extension, or ".apk" if the type is unknown. For example,
     * "image/png" gives "<millis>.png".
     */
    public final String resolveFileName(String filename) {
        String contentType = getResponseHeaderField("Content-Type");
        if (!TextUtils.isEmpty(contentType) && TextUtils.isEmpty(FileUtils.getFileExt(filename))) {
            return System.currentTimeMillis() + (!TextUtils.isEmpty(MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType)) ? "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType) : ".apk");
        }
        // With no name and no Content-Type, the result is "<millis>.apk".
        if (TextUtils.isEmpty(filename)) {
            return System.currentTimeMillis() + ".apk";
        }
        return filename;
    }

    @Override
    public void addHeader(String name, String value) {
        builder.a(name, value);
    }

    @Override
    public void ending() {
        // Clears the request so the next execute rebuilds it, and closes the body held by the
        // response.
        this.request = null;
        if (this.response != null) {
            if (this.response.n() != null) {
                this.response.n().close();
            }
            this.response = null;
        }
    }

    @Override
    public void execute() {
        // Reuses a request already built by getRequestHeaderFields.
        if (this.request == null) {
            this.request = this.builder.a();
        }
        // This is a blocking call. The response is kept until ending() runs.
        response = this.client.a(request).execute();
    }

    @Override
    public int getBufferSize() {
        return g.v.a.a.b_2.a(this);
    }

    @Override
    public InputStream getInputStream() {
        if (response != null && response.n() != null) {
            return response.n().byteStream();
        }
        // The body stream can only be read after execute.
        throw new IllegalStateException("Please invoke #execute first!");
    }

    @Override
    public Map<String, List<String>> getRequestHeaderFields() {
        if (request == null) {
            request = builder.a();
        }
        return request.headers().c();
    }

    @Override
    public int getResponseCode() {
        if (response != null) {
            return response.q();
        }
        throw new IllegalStateException("Please invoke #execute first!");
    }

    @Override
    public String getResponseHeaderField(String name) {
        // Content-Disposition always gets an answer. Without the header, the name falls back to
        // the last URL path segment.
        if ("Content-Disposition".equals(name)) {
            String filename = "";
            try {
                // When the check on the real header yields text, that header is returned
                // unchanged.
                if (!TextUtils.isEmpty(g_2.n(response.b(name)))) {
                    return response.b(name);
                }
                List<String> strings = this.response.B().url().k();
                filename = strings.get(strings.size() - 1);
            } catch (Exception ignored) {

            }
            // If any step threw, for example because no response exists yet, the name stays empty
            // and becomes "<millis>.apk".
            return "attachment; filename=\"" + resolveFileName(filename) + "\"";
        } else if (response == null) {
            return null;
        } else {
            return response.b(name);
        }
    }

    @Override
    public Map<String, List<String>> getResponseHeaderFields() {
        return response == null ? null : response.t().c();
    }

    /**
     * Builds the client once, on the first create, under the lock. The builder is then dropped, so
     * later tasks share that client.
     */
    public static class Factory implements g.v.a.i.c_2.b_2 {
        public final Object lock;
        public E client;
        public E.a_2 clientBuilder;

        public Factory(E.a_2 builder) {
            lock = new Object();
            clientBuilder = builder;
        }

        @Override
        public g.v.a.a.c_2 create(String url) {
            if (client == null) {
                synchronized (lock) {
                    if (client == null) {
                        // A null builder falls back to a default client.
                        client = clientBuilder != null ? clientBuilder.a() : new E();
                        clientBuilder = null;
                    }
                }
            }
            return new HttpDownloadTask(url, client, null);
        }
    }
}
