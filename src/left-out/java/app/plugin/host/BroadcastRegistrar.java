/*
 * Registers a plugin's declared broadcast receivers at runtime with the application context.
 * registerBroadcasts keeps only the receivers whose declared process matches the process this code
 * runs in. It hands each of those to registerReceiver, which loads the class through the plugin's
 * class loader, instantiates it and builds an IntentFilter from its actions.
 */
package app.plugin.host;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

import com.kwai.plugin.dva.entity.Plugin;
import com.kwai.plugin.dva.repository.model.BroadcastReceiverInfo;

import app.plugin.framework.core.util.ProcessNameUtils;

public class BroadcastRegistrar {
    public static void registerBroadcasts(Context appContext, Plugin plugin)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException {

        // A null or empty receiver list returns before the process name is looked up.
        if (plugin.getPluginInfo().broadcasts == null
                || plugin.getPluginInfo().broadcasts.isEmpty()) {
            return;
        }

        String processName = ProcessNameUtils.getProcessName(appContext);

        for (BroadcastReceiverInfo broadcastReceiverInfo : plugin.getPluginInfo().broadcasts) {

            // Only register receivers declared for the current process.
            if (processName != null) {
                // The expected process name is the package name plus the declared suffix, and a
                // null suffix means the main process; for example, package "com.app" with suffix
                // ":remote" matches only "com.app:remote".
                if (processName.equals(appContext.getPackageName() + (broadcastReceiverInfo.process != null ? broadcastReceiverInfo.process : ""))) {
                    Log.d("Dva", "register broadcast " + broadcastReceiverInfo);
                    registerReceiver(appContext, plugin.getClassLoader(), broadcastReceiverInfo);
                }
            }

        }
    }

    public static void registerReceiver(Context appContext, ClassLoader classLoader, BroadcastReceiverInfo info)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException {

        Class clazz = classLoader.loadClass(info.name);
        // newInstance needs a public no-argument constructor; load and instantiation failures
        // propagate as the declared checked exceptions.
        BroadcastReceiver receiver = (BroadcastReceiver) clazz.newInstance();

        IntentFilter filter = new IntentFilter();
        // Only actions are added, so the filter carries no categories, data or priority.
        for (String action : info.actions) {
            filter.addAction(action);
        }
        appContext.registerReceiver(receiver, filter);
    }
}
