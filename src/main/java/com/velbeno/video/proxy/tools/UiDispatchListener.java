/*
 * Fans each ProxyListener callback out to every listener in a list. Each call goes to
 * Utils.runOnUiThread as its own task, with the arguments captured in the lambda.
 */
package com.velbeno.video.proxy.tools;

import com.velbeno.utility.Utils;
import com.velbeno.video.proxy.ProxyListener;
import com.velbeno.video.proxy.ProxyReceipt;

import java.util.List;

public class UiDispatchListener implements ProxyListener {
    /**
     * Held by reference as given, so later changes to the list affect which listeners later
     * callbacks reach; an empty list dispatches nothing.
     */
    public final List<ProxyListener> listeners;

    public UiDispatchListener(List<ProxyListener> listeners) {
        this.listeners = listeners;
    }

    /**
     * Each listener gets a separate posted task rather than one task looping over all of them.
     */
    @Override
    public void onSessionOpened(ProxyReceipt receipt) {
        for (ProxyListener l : listeners) {
            Utils.runOnUiThread(() -> l.onSessionOpened(receipt));
        }
    }

    @Override
    public void onSessionClosed(ProxyReceipt receipt) {
        for (ProxyListener l : listeners) {
            Utils.runOnUiThread(() -> l.onSessionClosed(receipt));
        }
    }

    /**
     * Position and total are captured when the event fires, so each listener sees the values of
     * that moment even if it runs later.
     */
    @Override
    public void onProgress(long position, long total, ProxyReceipt receipt) {
        for (ProxyListener l : listeners) {
            Utils.runOnUiThread(() -> l.onProgress(position, total, receipt));
        }
    }

    @Override
    public void onCompleted(ProxyReceipt receipt) {
        for (ProxyListener l : listeners) {
            Utils.runOnUiThread(() -> l.onCompleted(receipt));
        }
    }

    @Override
    public void onCancelled(ProxyReceipt receipt) {
        for (ProxyListener l : listeners) {
            Utils.runOnUiThread(() -> l.onCancelled(receipt));
        }
    }

    /**
     * The same error and receipt objects are passed to every listener.
     */
    @Override
    public void onFailed(Throwable error, ProxyReceipt receipt) {
        for (ProxyListener l : listeners) {
            Utils.runOnUiThread(() -> l.onFailed(error, receipt));
        }
    }

    @Override
    public void onPrefetchCompleted(ProxyReceipt receipt) {
        for (ProxyListener l : listeners) {
            Utils.runOnUiThread(() -> l.onPrefetchCompleted(receipt));
        }
    }

    @Override
    public void onPrefetchCancelled(ProxyReceipt receipt) {
        for (ProxyListener l : listeners) {
            Utils.runOnUiThread(() -> l.onPrefetchCancelled(receipt));
        }
    }

    @Override
    public void onPrefetchFailed(Throwable error, ProxyReceipt receipt) {
        for (ProxyListener l : listeners) {
            Utils.runOnUiThread(() -> l.onPrefetchFailed(error, receipt));
        }
    }
}
