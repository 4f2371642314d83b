/*
 * Task variant that blames an error on Wi-Fi only when its base task requires Wi-Fi.
 */
package com.velbeno.download;

public class PhotoAdDownloadTask extends DownloadTask {
    public PhotoAdDownloadTask(DownloadRequest requestParam) {
        super(requestParam);
    }

    @Override
    public boolean isErrorBecauseWifiRequired() {
        return mBaseDownloadTask.isWifiRequired()
                && isError();
    }
}
