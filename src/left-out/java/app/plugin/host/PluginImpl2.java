/*
 * Adapts a PluginHost to the Plugin interface, so code loaded together with the host can be
 * handled as a plugin. Name and plugin info are fixed at construction. The application, resources
 * and package info all come from the host's context, and the class loader is the one that loaded
 * the host's class.
 */
package app.plugin.host;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.kwai.plugin.dva.entity.Plugin;
import com.kwai.plugin.dva.repository.model.PluginInfo;

public class PluginImpl2 implements Plugin {

    public final PluginHost host;
    public final String name;
    public final PluginInfo pluginInfo;

    public PluginImpl2(PluginHost host, String name, PluginInfo pluginInfo) {
        this.host = host;
        this.name = name;
        this.pluginInfo = pluginInfo;
    }

    @Override
    public Application getApplication() {
        return (Application) PluginHost.getHostContext(host).getApplicationContext();
    }

    @Override
    public ClassLoader getClassLoader() {
        return host.getClass().getClassLoader();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public PackageInfo getPackageInfo() {
        // Looks up the host context's package with flags 0, so optional arrays such as providers
        // are not filled; returns null if the package is not found.
        try {
            return PluginHost.getHostContext(host).getPackageManager().
                    getPackageInfo(PluginHost.getHostContext(host).getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public PluginInfo getPluginInfo() {
        return pluginInfo;
    }

    @Override
    public Resources getResources() {
        return PluginHost.getHostContext(host).getResources();
    }
}
