package com.velbeno.gifshow.plugin;

import com.velbeno.utility.plugin.PluginManager;

/**
 * Short ways to the editor plugins. A plugin with no registered factory comes back from
 * PluginManager as its mock, which answers false/0/null.
 */
public final class PinsPluginHelper {

    private PinsPluginHelper() {
    }

    public static TextPinsPlugin getTextPinsPlugin() {
        return PluginManager.get(TextPinsPlugin.class);
    }

    public static StickerPinsPlugin getStickerPinsPlugin() {
        return PluginManager.get(StickerPinsPlugin.class);
    }

    public static FilterPinsPlugin getFilterPinsPlugin() {
        return PluginManager.get(FilterPinsPlugin.class);
    }
}
