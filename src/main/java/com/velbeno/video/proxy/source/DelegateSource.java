/*
 * Wraps another Source and forwards open, read and close to it unchanged; cloneSource clones the
 * wrapped source and wraps the copy again, and the Factory interface lets callers supply their own
 * wrapper for a given source.
 */
package com.velbeno.video.proxy.source;

import com.velbeno.video.proxy.tools.ProxyHttpException;

import java.io.IOException;
import java.net.ProtocolException;

public class DelegateSource implements Source {

    @Override
    public Source cloneSource() {
        return new DelegateSource(mReal.cloneSource());
    }

    public interface Factory {
        DelegateSource delegate(Source source);
    }

    public final Source mReal;

    public DelegateSource(Source real) {
        this.mReal = real;
    }

    @Override
    public void close() {
        mReal.close();
    }

    @Override
    public SourceMeta open(long offset, long maxLength) throws IOException {
        return mReal.open(offset, maxLength);
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return mReal.read(buffer);
    }
}
