/*
 * Instantiates a plugin's content providers in the current process and routes the main-process
 * ones through a shared proxy provider. registerContentProviders skips any provider whose
 * authority equals the host's own and any declared for another process. createProvider loads the
 * class with the plugin's class loader, pairs it with a matching ProviderInfo from the plugin's
 * package info and attaches it to the plugin's Application. registerProvider then maps the
 * authority to that instance in ProxyContentProvider, while providers of other processes are
 * created and attached but not registered.
 */
package app.plugin.host;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.text.TextUtils;

import com.kwai.plugin.dva.entity.Plugin;
import com.kwai.plugin.dva.hook.component.contentprovider.ProxyContentProvider;
import com.kwai.plugin.dva.repository.model.ContentProviderInfo;

import app.plugin.framework.core.HostConfig;
import app.plugin.framework.core.util.Logger2;
import app.plugin.framework.core.util.ProcessNameUtils;

public class ContentProviderRegistrar {

    public static void registerContentProviders(Context appContext, Plugin plugin) {

        Logger2.log("register contentProviders");

        // contentProviders is dereferenced without a null check, so it must be non-null here.
        if (plugin.getPluginInfo().contentProviders.isEmpty()) {
            return;
        }

        String myAuthority = HostConfig.getAuthority(appContext);

        for (ContentProviderInfo info : plugin.getPluginInfo().contentProviders) {
            // Exact string equality: an entry equal to the host authority is never created or
            // registered, while an entry listing several authorities is not matched by this test.
            if (myAuthority.equals(info.authorities)) {
                continue;
            }

            if (!isCurrentProcess(appContext, info.process)) {
                continue;
            }

            // Only providers of the main process are routed through the proxy provider.
            if (TextUtils.isEmpty(info.process)) {
                ContentProvider contentProvider = createProvider(appContext, plugin, info);
                if (contentProvider != null) {
                    registerProvider(info, contentProvider);
                }
            } else {
                createProvider(appContext, plugin, info);
            }


        }
    }

    /**
     * Same rule as for broadcast receivers: package name plus the declared suffix, with null
     * meaning the main process; the result is false when the current process name cannot be read.
     */
    public static boolean isCurrentProcess(Context appContext, String process) {
        String currentProcess = ProcessNameUtils.getProcessName(appContext);
        return currentProcess != null
                && currentProcess.equals(
                appContext.getPackageName() + (process != null ? process : ""));
    }


    public static ContentProvider createProvider(Context appContext, Plugin plugin, ContentProviderInfo info) {

        // FileProvider entries are never instantiated here, and the null result means they are
        // never registered with the proxy.
        if (info.name.equals("androidx.core.content.FileProvider")) {
            return null;
        }

        try {
            Class<?> clazz = plugin.getClassLoader().loadClass(info.name);
            ContentProvider contentProvider = (ContentProvider) clazz.newInstance();

            ProviderInfo providerInfo = null;
            // providerInfo stays null when no declared provider has the same class name, and
            // attachInfo is still called with null.
            if (plugin.getPackageInfo().providers != null) {
                for (ProviderInfo temp : plugin.getPackageInfo().providers) {
                    if (info.name.equals(temp.name)) {
                        providerInfo = temp;
                        break;
                    }
                }
            }

            Logger2.log("active plugin " + info.name);

            contentProvider.attachInfo(plugin.getApplication(), providerInfo);
            return contentProvider;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void registerProvider(ContentProviderInfo info, ContentProvider provider) {


        ProxyContentProvider.getInstance().registerContentProvider(info.authorities, provider);

    }


}
