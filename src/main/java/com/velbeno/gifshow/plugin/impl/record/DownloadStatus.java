package com.velbeno.gifshow.plugin.impl.record;

/** The download state of the effect resources, handed to the camera page. */
public enum DownloadStatus {
    DOWNLOAD_SUCCESS,
    DOWNLOAD_FAILED,
    DOWNLOAD_NETWORK_UNCONNECTED
}
