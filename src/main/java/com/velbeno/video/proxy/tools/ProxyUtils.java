/*
 * Static helpers for the local proxy. They build a proxy URL carrying an encoded source URL and a
 * cache key and parse both back, and write HTTP response headers from source metadata. They also
 * unwrap delegating sources to reach an HttpSource, locate cache files and their sizes, and read
 * body and entity sizes from OkHttp responses.
 */
package com.velbeno.video.proxy.tools;

import android.text.TextUtils;

import com.velbeno.utility.NetworkUtils;
import com.velbeno.video.proxy.ProxyConfig;
import com.velbeno.video.proxy.ProxyRequest;
import com.velbeno.video.proxy.source.DelegateSource;
import com.velbeno.video.proxy.source.HttpSource;
import com.velbeno.video.proxy.source.Source;
import com.velbeno.video.proxy.source.SourceMeta;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

import okhttp3.Response;

public class ProxyUtils {

    public static String buildProxyUrl(String host, int port, String url, String cacheKey) {
        return String.format(Locale.US, "http://%s:%d/%s/%s", host, port, NetworkUtils.encode(url), cacheKey);
    }

    public static String decodeRequestUrl(String proxyUrl) {
        String url = proxyUrl;
        if (url.startsWith("http://")) {
            url = url.substring(7);
        }
        int splitIndex = url.indexOf('/');
        if (splitIndex == -1) {
            throw new IllegalArgumentException("ProxyUrl=" + proxyUrl);
        }
        String temp = url.substring(splitIndex + 1);
        splitIndex = temp.indexOf('/');
        if (splitIndex == -1) {
            throw new IllegalArgumentException("ProxyUrl=" + proxyUrl);
        }
        String encodedUrl = temp.substring(0, splitIndex);
        return NetworkUtils.decode(encodedUrl);
    }

    public static String decodeCacheKey(String proxyUrl) {
        String url = proxyUrl;
        if (url.startsWith("http://")) {
            url = url.substring(7);
        }
        int splitIndex = url.indexOf('/');
        if (splitIndex == -1) {
            throw new IllegalArgumentException("ProxyUrl=" + proxyUrl);
        }
        String temp = url.substring(splitIndex + 1);
        splitIndex = temp.indexOf('/');
        if (splitIndex == -1) {
            throw new IllegalArgumentException("ProxyUrl=" + proxyUrl);
        }
        String encodedUrl = temp.substring(splitIndex + 1);
        return NetworkUtils.decode(encodedUrl);
    }

    /**
     * With null metadata the length is -1 and the MIME type is empty, so Content-Length,
     * Content-Range and Content-Type are all omitted. The blank line ends the header block.
     */
    public static void writeHeaders(OutputStream os, ProxyRequest request, SourceMeta sourceMeta) throws IOException {
        long contentLength = sourceMeta != null ? sourceMeta.mTotalBytesOfSource : -1;
        String mime = sourceMeta != null ? sourceMeta.mMime : "";
        boolean mimeKnown = !TextUtils.isEmpty(mime);
        boolean contentLengthKnown = contentLength >= 0;
        // For a partial request with a total of 1000 and an offset of 200, Content-Length is 800
        // and Content-Range is "bytes 200-999/1000".
        long contentLengthValue = request.mPartial ? contentLength - request.mRangeOffset : contentLength;
        String mimeHeader = mimeKnown ? String.format(Locale.US, "Content-Type: %s\n", mime) : "";
        boolean acceptRanges = contentLengthKnown;
        String headers = (request.mPartial ? "HTTP/1.1 206 PARTIAL CONTENT\n" : "HTTP/1.1 200 OK\n") +
                "Accept-Ranges: bytes\n" +
                (acceptRanges ? String.format(Locale.US, "Content-Length: %d\n", contentLengthValue) : "") +
                ((acceptRanges && request.mPartial) ? String.format(Locale.US, "Content-Range: bytes %d-%d/%d\n",
                        request.mRangeOffset, contentLength - 1, contentLength) : "") +
                mimeHeader +
                "\n";

        os.write(headers.getBytes("UTF-8"));
    }

    /**
     * Follows the mReal chain through any nesting of DelegateSource and returns null when it ends
     * in something other than an HttpSource.
     */
    public static HttpSource castHttpSource(Source source) {
        if (source instanceof HttpSource) {
            return (HttpSource) source;
        }

        Source temp = source;
        while (temp instanceof DelegateSource) {
            temp = ((DelegateSource) temp).mReal;
        }

        if (temp instanceof HttpSource) {
            return (HttpSource) temp;
        }

        return null;
    }

    public static File getCacheFile(ProxyConfig config, String url) {
        File cacheRoot = config.mCacheRoot;
        String fileName = config.mFileNameGenerator.generate(url);
        return new File(cacheRoot, fileName);
    }

    /**
     * Falls back to the ".download" sibling when the final file is absent; File.length gives 0 if
     * neither file exists.
     */
    public static long getCacheSize(ProxyConfig config, String url) {
        File file = getCacheFile(config, url);
        if (!file.exists()) {
            file = new File(file.getParentFile(), file.getName() + ".download");
            return file.length();
        }
        return file.length();
    }

    public static long readBytesOfResponse(Response httpResponse) {
        return httpResponse.body().contentLength();
    }

    /**
     * Returns the full entity size rather than this response's size. For 200 it is the body
     * length; for 206 it is the part after the last '/', so "bytes 0-99/1000" yields 1000. It
     * stays -1 for "*", unparseable values, a missing header or any other status.
     */
    public static long readBytesOfEntity(Response httpResponse) {
        long entitySize = -1; // Unknown size.

        if (httpResponse.code() == 200) {
            entitySize = httpResponse.body().contentLength();
        } else if (httpResponse.code() == 206) {
            String contentRange = httpResponse.header("Content-Range", "");
            int lastPos = contentRange.lastIndexOf('/');
            if (lastPos != -1 && lastPos < contentRange.length() - 1) {
                String entitySizeStr = contentRange.substring(lastPos + 1);
                try {
                    entitySize = Long.parseLong(entitySizeStr);
                } catch (Exception ignored) {
                }
            }
        }
        return entitySize;
    }
}
