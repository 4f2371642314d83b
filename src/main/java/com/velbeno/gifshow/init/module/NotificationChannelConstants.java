/*
 * Holds the id string of the video process notification channel.
 */
package com.velbeno.gifshow.init.module;

public class NotificationChannelConstants {
    public final static String VIDEO_PROCESS_CHANNEL_ID = "video_process_channel";
}
