/*
 * Empty static plugin callback; the name, type, result flag, message and id are all discarded.
 */
package web.yoda.plugins;

import com.kwai.yoda.interfaces.HybridPlugin;

public final class HybridPluginCallbacks {

    public static void invokePluginCallback(HybridPlugin hybridPlugin, String name, String type, boolean result, String message, String id) {
    }
}
