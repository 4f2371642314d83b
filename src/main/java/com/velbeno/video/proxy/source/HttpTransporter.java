/*
 * Sends a proxied request to a client socket, choosing between the cache-backed path of
 * Transporter and a direct pass-through. A seek far beyond the cached data skips the cache: the
 * shared transport is stopped, and a cloned source streams from the requested offset straight to
 * the socket.
 */
package com.velbeno.video.proxy.source;

import com.velbeno.video.proxy.ProxyListener;
import com.velbeno.video.proxy.ProxyReceipt;
import com.velbeno.video.proxy.ProxyRequest;
import com.velbeno.video.proxy.cache.Cache;
import com.velbeno.video.proxy.tools.ProxyUtils;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.Socket;

public class HttpTransporter extends Transporter {

  public static final long NO_CACHE_LENGTH = 2 * 1024 * 1024;

  public final Source mSource;
  public final Cache mCache;

  public HttpTransporter(Source source, Cache cache, boolean logEnable, ProxyReceipt receipt,
      ProxyListener listener) {
    super(source, cache, logEnable, receipt, listener);
    this.mSource = source;
    this.mCache = cache;
  }

  private void transportWithoutCache(ProxyRequest request, Socket socket) throws IOException {
    BufferedOutputStream out = new BufferedOutputStream(socket.getOutputStream());
    long offsetAsLong = request.mRangeOffset;
    long offset = offsetAsLong;
    // The clone keeps this request from disturbing the shared mSource; it opens with no end
    // position (-1) and is closed in finally.
    Source sourceCopy = this.mSource.cloneSource();
    try {
      SourceMeta totalBytes = sourceCopy.open(offset, -1);
      ProxyUtils.writeHeaders(out, request, totalBytes);
      byte[] buffer = new byte[64 * 1024];
      int readCount;
      while ((readCount = sourceCopy.read(buffer)) != -1) {
        out.write(buffer, 0, readCount);
      }
      out.flush();
    } finally {
      sourceCopy.close();
    }
  }

  @Override public void transport(ProxyRequest request, Socket socket) throws IOException {
    // The cache path is used when the cache is complete, the request is not partial, or the offset
    // lies less than NO_CACHE_LENGTH (2 MiB) past the cached bytes. With 1 MiB cached, offset 2.5
    // MiB stays on it and offset 4 MiB goes direct.
    boolean shouldHandleWithSocketDirectly = mCache.isCompleted() || !request.mPartial
        || request.mRangeOffset < mCache.available() + NO_CACHE_LENGTH;
    if (shouldHandleWithSocketDirectly) {
      if (isStopped()) {
        start();
      }
      super.transport(request, socket);
    } else {
      if (!isStopped()) {
        stop();
      }
      transportWithoutCache(request, socket);
    }
  }
}
