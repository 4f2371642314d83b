/*
 * Provides logging calls for shown, clicked and error-hint events on a BaseFeed with an event id,
 * and the SCENE values that some of these calls and PhotoDownloadPlugin take.
 */
package com.velbeno.gifshow.plugin;

import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.utility.plugin.Plugin;

public interface PhotoDownloadScenePlugin extends Plugin {

    /**
     * Marks int scene values: UNKNOWN 0, SHARE 1, POST 2, SCREEN_SHOT 3; used by logItemShown,
     * logItemClicked2 and the PhotoDownloadPlugin.saveToLocal overloads.
     */
    @interface SCENE {
        int UNKNOWN = 0;
        int SHARE = 1;
        int POST = 2;
        int SCREEN_SHOT = 3;
    }

    void logItemShown(BaseFeed photo, String eventId, int animationArray);

    void logItemShown(BaseFeed photo, String eventId, int animationArray, boolean isAuthor, int item);

    void logItemShown(BaseFeed photo, String eventId, int animationArray, @SCENE int scene);

    void logItemClicked(BaseFeed photo, String eventId);

    void logItemClicked(BaseFeed photo, String eventId, int animationArray);

    void logItemClicked2(BaseFeed photo, String eventId, @SCENE int scene);

    void logErrorHintShown(BaseFeed photo, String eventId, String desc);
}
