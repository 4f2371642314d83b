/*
 * notifyUpdate sends a broadcast limited to the app's own package, with an action built from the
 * package name, and each process that called register receives it in onReceive and reloads from
 * storage. The user flag is handled first, then the priority; either may arrive alone, and a
 * priority name that ConfigPriority does not know is dropped.
 */
package com.kwai.sdk.switchconfig.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.kwai.sdk.switchconfig.ConfigPriority;

import switchconfig.impl.SwitchConfigImpl;

/**
 * Tells the other processes of the app that the main process stored new switches: a changed user
 * makes them reload the user, new remote configs the store of their priority.
 */
public class SwitchConfigUpdateReceiver extends BroadcastReceiver {

    private static final String EXTRA_USER_CHANGED = "user_changed";
    private static final String EXTRA_PRIORITY = "priority";

    /**
     * Prefixing the package name keeps this action distinct from the same action of other apps on
     * the device.
     */
    private static String action(Context context) {
        return context.getPackageName() + ".switchconfig.UPDATE";
    }

    public static void register(Context context, SwitchConfigUpdateReceiver receiver) {
        // Context.RECEIVER_NOT_EXPORTED exists from API 33 and keeps other apps from delivering
        // this action to the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, new IntentFilter(action(context)),
                    Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, new IntentFilter(action(context)));
        }
    }

    public static void notifyUpdate(Context context, boolean userChanged, ConfigPriority priority) {
        Intent intent = new Intent(action(context));
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_USER_CHANGED, userChanged);
        if (priority != null) {
            // Sent by enum name, so onReceive can map it back with valueOf.
            intent.putExtra(EXTRA_PRIORITY, priority.name());
        }
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getBooleanExtra(EXTRA_USER_CHANGED, false)) {
            SwitchConfigImpl.getInstance().reloadUser();
        }
        String priority = intent.getStringExtra(EXTRA_PRIORITY);
        if (priority != null) {
            ConfigPriority configPriority;
            try {
                // valueOf throws for a name not in ConfigPriority; the broadcast is then ignored,
                // after any user reload has already run.
                configPriority = ConfigPriority.valueOf(priority);
            } catch (IllegalArgumentException e) {
                return;
            }
            SwitchConfigImpl.getInstance().reloadWithPriority(configPriority);
        }
    }
}
