/*
 * Caches the plugin named HPPlugin, fetched from the plugin framework. All three methods lock the
 * class, so loading and reading do not interleave.
 */
package app.player.plugin.hp;

import com.kwai.plugin.dva.Dva;
import com.kwai.plugin.dva.entity.Plugin;

public class HpPluginHolder {
    public static int maxRetry = 3;
    public static boolean installed;
    public static boolean loaded;
    public static Plugin plugin;

    public static synchronized Plugin getPlugin2() {
        return plugin;
    }

    public static synchronized void loadPlugin() {
        // A lookup that returns null leaves plugin null, so the next call tries again.
        if (isLoaded()) {
            return;
        }
        plugin = Dva.instance().getPlugin("HPPlugin");
    }

    public static synchronized boolean isLoaded() {
        return plugin != null;
    }
}
