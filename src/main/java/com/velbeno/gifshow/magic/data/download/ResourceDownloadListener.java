/*
 * Callback for one resource download: no network, success or failure.
 */
package com.velbeno.gifshow.magic.data.download;

public interface ResourceDownloadListener {
    void onNetworkUnconnected();

    void onSuccess();

    void onFailed();
}
