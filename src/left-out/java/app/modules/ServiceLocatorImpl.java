/*
 * Resolves a requested class for the router: subtypes of Plugin come from PluginManager, and every
 * other class comes from Singleton.
 */
package app.modules;

import com.velbeno.page.router.RouterAdapter;
import com.velbeno.utility.plugin.Plugin;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.Singleton;

public class ServiceLocatorImpl implements RouterAdapter.ServiceLocator {

    public final RouterModule owner;

    public ServiceLocatorImpl(RouterModule module) {
        owner = module;
    }

    @Override
    public <T> T get(final Class<T> clazz) {
        // For example, an interface that extends Plugin goes to PluginManager, while a plain class
        // falls through to Singleton.get.
        if (Plugin.class.isAssignableFrom(clazz)) {
            return PluginManager.get(clazz);
        }
        return Singleton.get(clazz);
    }
}
