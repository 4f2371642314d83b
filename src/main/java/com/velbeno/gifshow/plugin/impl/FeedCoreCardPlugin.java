/*
 * Plugin contract that reports an image load for a given fragment.
 */
package com.velbeno.gifshow.plugin.impl;

import androidx.fragment.app.Fragment;

import com.velbeno.utility.plugin.Plugin;

public interface FeedCoreCardPlugin extends Plugin {
    void logImageLoaded(Fragment fragment);
}
