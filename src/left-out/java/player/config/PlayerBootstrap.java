/*
 * Registers the shared ConfigSingleton instance with StartupRegistry when the static init method
 * is called.
 */
package player.config;

import app.media.player.startup.api.StartupModule;
import app.media.player.startup.api.StartupRegistry;

public class PlayerBootstrap implements StartupModule {

    public static void init() {
        StartupRegistry.register(ConfigSingleton.INSTANCE);
    }
}
