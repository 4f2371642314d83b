/*
 * Declares a plugin that exposes a single boolean busy-time check.
 */
package com.velbeno.gifshow.plugin;

import com.velbeno.utility.plugin.Plugin;

public interface SpringLeisurePlugin extends Plugin {
    boolean isBusyTime();
}
