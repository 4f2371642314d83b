package com.velbeno.gifshow.media.model;

/**
 * Encode settings for karaoke music videos (stored by ConfigPrefs under "ktv_mv_encode_config").
 */
public class KtvMvEncodeConfig extends BaseEncodeConfig {
}
