/*
 * Delegates every call to the wrapped stream and throttles only the array read; each instance owns
 * its limiter while the controller is shared.
 */
package com.velbeno.download.bandwidth;

import java.io.IOException;
import java.io.InputStream;

public class DownloadLimitInputStream extends InputStream {

    public final InputStream mInputStream;
    public final BandwidthLimiter mBandwidthLimiter;

    public DownloadLimitInputStream(InputStream inputStream, BandwidthController bandwidthController, String url) {
        mInputStream = inputStream;
        // A fresh limiter has no rate history, so the first chunk is never delayed.
        mBandwidthLimiter = new BandwidthLimiter(bandwidthController, url);
    }

    @Override
    public int available() throws IOException {
        return mInputStream.available();
    }

    @Override
    public void close() throws IOException {
        mInputStream.close();
    }

    @Override
    public synchronized void mark(int readlimit) {
        mInputStream.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return mInputStream.markSupported();
    }

    @Override
    public int read() throws IOException {
        return mInputStream.read();
    }

    @Override
    public synchronized void reset() throws IOException {
        mInputStream.reset();
    }

    @Override
    public long skip(long n) throws IOException {
        return mInputStream.skip(n);
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        // Throttles by the requested count, not the bytes returned; InputStream.read(byte[])
        // routes here, while read() and skip bypass the limiter.
        mBandwidthLimiter.limitNextBytes(byteCount);
        return mInputStream.read(buffer, byteOffset, byteCount);
    }
}
