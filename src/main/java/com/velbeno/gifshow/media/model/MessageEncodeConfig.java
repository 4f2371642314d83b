package com.velbeno.gifshow.media.model;

/**
 * Encode settings for videos recorded to be sent in a chat (stored by ConfigPrefs under
 * "message_encode_config").
 */
public class MessageEncodeConfig extends BaseEncodeConfig {
}
