/*
 * Hooks for a picture download: start, float progress, success, failure and completion.
 */
package com.velbeno.gifshow.callback;

public interface DownloadPicsCallback {
    void onComplete();

    void onFail();

    void onProgress(float progress);

    void onStart();

    void onSuccess();
}
