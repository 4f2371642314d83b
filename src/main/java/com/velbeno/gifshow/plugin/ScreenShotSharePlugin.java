/*
 * Declares a plugin that starts screenshot sharing, along with constants whose names match its
 * contentType and feedbackChannel parameters.
 */
package com.velbeno.gifshow.plugin;

import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.utility.plugin.Plugin;

public interface ScreenShotSharePlugin extends Plugin {
    public static final String CONTENT_TYPE_LIVE_STREAM = "livestream";
    public static final String CONTENT_TYPE_PHOTO = "photo";
    /**
     * Channel codes are not contiguous: 22 stands alone, then the named sources run from 29 to 36.
     */
    public static final int FEED_BACK_CHL_FOLLOW = 30;
    public static final int FEED_BACK_CHL_HOT = 29;
    public static final int FEED_BACK_CHL_LOCAL = 31;
    public static final int FEED_BACK_CHL_MYLIVE = 35;
    public static final int FEED_BACK_CHL_MYPRF = 32;
    public static final int FEED_BACK_CHL_OTHER = 22;
    public static final int FEED_BACK_CHL_PHOTO = 34;
    public static final int FEED_BACK_CHL_USERPRF = 33;
    public static final int FEED_BACK_CHL_USERLIVE = 36;

    void startScreenShotShare(GifshowActivity gifshowActivity, String contentType, String contentId, int feedbackChannel, String imagePath, String extraInfo, boolean enabled, BaseFeed baseFeed);
}
