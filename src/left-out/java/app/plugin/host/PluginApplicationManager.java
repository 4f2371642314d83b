/*
 * Creates and caches one PluginApplication per plugin name, and initializes it separately.
 * getOrCreateApplication returns the cached instance if there is one. Otherwise it builds an
 * instance from the class named in the plugin info, or a plain PluginApplication when none is
 * named, and binds it to the plugin. initApplication runs afterwards: it sets the host
 * Application, registers the plugin's content providers, then calls onCreate, so the providers
 * exist before the application's startup code runs.
 */
package app.plugin.host;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.kwai.plugin.dva.entity.Plugin;
import com.kwai.plugin.dva.hook.component.PluginApplication;

import app.plugin.framework.core.util.Logger2;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class PluginApplicationManager {

    public final Context appContext;
    public final Map<String, PluginApplication> applications;

    public PluginApplicationManager(Context appContext) {
        applications = new HashMap<>();
        this.appContext = appContext;
    }

    /**
     * Synchronized so concurrent callers for one name get the same instance; the plain HashMap is
     * guarded only by this lock.
     */
    public synchronized PluginApplication getOrCreateApplication(Plugin plugin) {
        PluginApplication application = applications.get(plugin.getName());
        if (application != null) {
            return application;
        }
        application = createApplication(appContext, plugin);
        applications.put(plugin.getName(), application);
        application.setCurrentPlugin(plugin);
        return application;
    }

    public void initApplication(Plugin plugin, PluginApplication application){
        // The cast requires the context given to the constructor to be the Application itself.
        application.setHostApplication((Application) appContext);
        ContentProviderRegistrar.registerContentProviders(appContext, plugin);
        application.onCreate();
    }

    public final PluginApplication createApplication(@NonNull Context appContext,
                                                     @NonNull Plugin plugin) {

        Logger2.log("create application for " + plugin.getName());

        if (plugin.getPluginInfo() != null) {
            PluginApplication application = instantiateApplication(appContext, plugin.getClassLoader(), plugin.getPluginInfo().application);
            if (application != null) {
                return application;
            }
        }
        // Fallback used when plugin info is null or names no application class.
        return new PluginApplication();

    }

    public final PluginApplication instantiateApplication(@NonNull Context appContext,
                                                          ClassLoader cl, String className) {

        // A null or empty class name means no custom application, which is signalled by returning
        // null.
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        try {
            Class<?> clazz = cl.loadClass(className);
            return (PluginApplication) clazz.newInstance();

        } catch (Exception e) {
            throw new RuntimeException("Unable to instantiate application " + className, e);
        }
    }


}
