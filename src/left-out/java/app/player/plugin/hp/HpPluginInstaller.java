/*
 * Starts installing the plugin named HPPlugin and passes the install task's events to a listener
 * that reports to the callback.
 */
package app.player.plugin.hp;

import com.kwai.plugin.dva.Dva;

public class HpPluginInstaller {
    public static void install(PluginLoadCallback callback) {
        Dva.instance()
                .getPluginInstallManager()
                .installPlugin("HPPlugin")
                .addListener(new HpPluginInstallListener(callback));
    }
}
