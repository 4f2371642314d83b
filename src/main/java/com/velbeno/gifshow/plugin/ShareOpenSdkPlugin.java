/*
 * Declares a plugin with hooks for creating and finishing a profile activity. Each hook receives
 * the activity and a source string, and the plugin also holds two bundle key strings.
 */
package com.velbeno.gifshow.plugin;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.utility.plugin.Plugin;

public interface ShareOpenSdkPlugin extends Plugin {
    public static final String BUNDLE_THIRD_APP_INFO = "KEY_THIRD_APP_INFO";
    public static final String BUNDLE_THIRD_RESPONSE = "KEY_THIRD_RESPONSE";

    void finishProfileActivity(GifshowActivity gifshowActivity, String source);

    void onCreateProfileActivity(GifshowActivity gifshowActivity, String source);
}
