package com.velbeno.gifshow.plugin.impl.prettify;

/** What a caller of FilterPlugin.downloadFilterRes hands in to follow a batch of filter downloads. */
public interface FilterResourceDownloadStatus {
}
