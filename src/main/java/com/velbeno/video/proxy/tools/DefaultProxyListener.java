/*
 * Implements every ProxyListener callback as an empty method, covering session, progress,
 * completion, cancellation, failure and the three prefetch outcomes. An instance therefore ignores
 * all proxy events, and a subclass can override only the callbacks it needs.
 */
package com.velbeno.video.proxy.tools;

import com.velbeno.video.proxy.ProxyListener;
import com.velbeno.video.proxy.ProxyReceipt;

public class DefaultProxyListener implements ProxyListener {
    @Override
    public void onSessionOpened(ProxyReceipt receipt) {

    }

    @Override
    public void onSessionClosed(ProxyReceipt receipt) {

    }

    @Override
    public void onProgress(long progress, long total, ProxyReceipt receipt) {

    }

    @Override
    public void onCompleted(ProxyReceipt receipt) {

    }

    @Override
    public void onCancelled(ProxyReceipt receipt) {

    }

    @Override
    public void onFailed(Throwable error, ProxyReceipt receipt) {

    }

    @Override
    public void onPrefetchCompleted(ProxyReceipt receipt) {

    }

    @Override
    public void onPrefetchCancelled(ProxyReceipt receipt) {

    }

    @Override
    public void onPrefetchFailed(Throwable error, ProxyReceipt receipt) {

    }
}
