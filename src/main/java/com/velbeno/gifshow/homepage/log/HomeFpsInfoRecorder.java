/*
 * Declares hooks for frame-rate recording: a create hook and a per-tab photo-show count, flagged
 * when it is the first show.
 */
package com.velbeno.gifshow.homepage.log;

public interface HomeFpsInfoRecorder {
    void onCreate();
    void recordPhotoShowCount(String tabName, boolean isFirst);
}
