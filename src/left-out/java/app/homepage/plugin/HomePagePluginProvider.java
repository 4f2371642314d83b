/*
 * Looks up the home-page plugin instance from the plugin manager, keyed by its interface class.
 */
package app.homepage.plugin;

import com.velbeno.gifshow.homepage.HomePagePlugin;
import com.velbeno.utility.plugin.PluginManager;

public final class HomePagePluginProvider {
    public static HomePagePlugin getHomePagePlugin() {
        return PluginManager.get(HomePagePlugin.class);
    }
}
