/*
 * Shared compile-time flags and keys for the karaoke code, with all three debug switches turned
 * off.
 */
package com.velbeno.gifshow.camera.ktv;

public interface Constant {
    boolean DEBUG = false;
    String KTV_LOG = "ktv_log";
    /*
     * 是否打印消息看每个集合的裁剪参数对不对
     */
    boolean DEBUG_CROP = false;
    boolean DEBUG_DEVICE_OFFSET = false;
    int DEFAULT_AUDIO_TRACK_OFFSET = 210;
    String INTENT_RESULT_RETRY = "ktv_result_retry";
}
