package com.velbeno.gifshow.plugin.impl.record;

/**
 * Which camera page a record controller, filter or beauty setting belongs to: the video and photo tabs of the
 * camera, the live camera and its cover shot, and the camera opened from a chat. Settings are kept per page type.
 */
public enum CameraPageType {
    VIDEO,
    PHOTO,
    LIVE,
    LIVE_COVER,
    LOCAL_CHAT
}
