/*
 * Registers this factory with SingletonConfig for AppDirManager. newInstance builds a manager with
 * no dirEnv, which gets its default on first use.
 */
package app.cache.dir;

import com.velbeno.utility.singleton.SingletonConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class AppDirManagerFactory extends PluginFactory<AppDirManager> {
    public static final void register() {
        SingletonConfig.register(AppDirManager.class, new AppDirManagerFactory());
    }

    @Override
    public AppDirManager newInstance() {
        return new AppDirManager();
    }
}
