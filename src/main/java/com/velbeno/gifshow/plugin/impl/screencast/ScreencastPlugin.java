/*
 * Declares a single yes-or-no check on a resource named by a string key.
 */
package com.velbeno.gifshow.plugin.impl.screencast;

import com.velbeno.utility.plugin.Plugin;

public interface ScreencastPlugin extends Plugin {
    boolean isResourceValid(String key);
}
