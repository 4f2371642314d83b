/*
 * Byte source contract: open positions at an offset and returns SourceMeta, read fills a buffer
 * until returning -1, and close releases it.
 */
package com.velbeno.video.proxy.source;

import com.velbeno.video.proxy.tools.ProxyHttpException;

import java.io.Closeable;
import java.io.IOException;
import java.net.ProtocolException;

public interface Source extends Closeable {
    Source cloneSource();

    @Override
    void close();

    SourceMeta open(long offset, long maxLength) throws IOException;

    int read(byte[] buffer) throws IOException;
}
