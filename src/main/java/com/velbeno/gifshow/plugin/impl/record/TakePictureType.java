package com.velbeno.gifshow.plugin.impl.record;

/**
 * Enumerates the contexts in which a picture is taken or sent.
 */
public enum TakePictureType {
    SHARE,
    LIVE_AUTHENTICATE,
    SHOOT_IMAGE,
    SEND_IMAGE,
    MOMENT, 
    LIVE_ENTRY, 
    PROFILE
}
