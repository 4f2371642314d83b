/*
 * Declares a plugin that reports availability and whether an offline entrance is enabled, and that
 * starts an aggregation activity.
 */
package com.velbeno.gifshow.plugin;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

public interface StoryPlugin extends Plugin {
    @Override
    boolean isAvailable();

    boolean isOfflineEntranceEnabled();

    void startAggregationActivity(@NonNull GifshowActivity gifshowActivity);
}
