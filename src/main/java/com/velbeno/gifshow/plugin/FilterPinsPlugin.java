package com.velbeno.gifshow.plugin;

import com.velbeno.utility.plugin.Plugin;

/**
 * The filter editor's entry as a plugin. Only the members callers reach through
 * PinsPluginHelper.
 */
public interface FilterPinsPlugin extends Plugin {
    @Override
    boolean isAvailable();

    /**
     * Tells the filter helper to cancel its running switch animation.
     */
    void postFilterHelperCancelAnimationEvent();
}
