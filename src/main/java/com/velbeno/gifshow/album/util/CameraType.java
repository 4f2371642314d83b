package com.velbeno.gifshow.album.util;

/**
 * Which camera page the album opens through ICameraConfig.getCameraIntent.
 */
public enum CameraType {
    SHOOT_IMAGE,
    MOMENT,
    PROFILE,
    SHARE,
    SEND_IMAGE,
    LIVE_ENTRY,
    LIVE_AUTHENTICATE
}
