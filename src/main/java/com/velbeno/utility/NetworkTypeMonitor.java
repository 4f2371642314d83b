/*
 * Watches connectivity broadcasts for the whole application and posts EventBus events when the
 * active network appears, disappears or changes type. register builds a monitor and keeps it in a
 * static field; its constructor records the current active network and registers a receiver for
 * CONNECTIVITY_ACTION. Each broadcast runs notifyNetworkTypeChange, which compares the new active
 * network with the stored one. Only on a change does it post a general change event, followed by
 * one naming the new state. The stored NetworkInfo is the state carried from one broadcast to the
 * next.
 */
package com.velbeno.utility;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.greenrobot.eventbus.EventBus;

public class NetworkTypeMonitor {
    public static NetworkTypeMonitor sNetworkTypeMonitor;
    public Application mApplication;
    public NetworkInfo mInitialNetworkInfo;
    public BaseBroadcast mReceiver;

    /**
     * Call once per process: each call registers another receiver, and nothing here unregisters
     * the earlier one, so events would be posted twice.
     */
    public static void register(final Application application) {
        sNetworkTypeMonitor = new NetworkTypeMonitor(application);
    }

    public NetworkTypeMonitor(final Application application) {
        mApplication = application;
        // Baseline taken before the receiver is registered; the first broadcast is compared
        // against it.
        mInitialNetworkInfo = NetworkUtils.getActiveNetworkInfo(mApplication);
        mReceiver = new BaseBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mApplication.registerReceiver(mReceiver, filter);
    }

    private class BaseBroadcast extends BroadcastReceiver {
        public BaseBroadcast() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                notifyNetworkTypeChange();
            }
        }
    }

    public void notifyNetworkTypeChange() {
        NetworkInfo networkInfo = NetworkUtils.getActiveNetworkInfo(mApplication);
        // Same reference covers the case where both are null, so staying offline posts nothing.
        if (mInitialNetworkInfo == networkInfo) {
            return;
        }
        // Example: moving from one Wi-Fi network to another keeps the type and posts nothing;
        // Wi-Fi to mobile posts the change event and then OnMobileAvailable.
        if (null != mInitialNetworkInfo && null != networkInfo && mInitialNetworkInfo.getType() == networkInfo.getType()) {
            return;
        }
        EventBus.getDefault().post(new OnNetworkConnectivityChanged());
        // A network type other than Wi-Fi or mobile gets only the general change event.
        if (null == networkInfo) {
            EventBus.getDefault().post(new OnNetworkUnAvailable());
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            EventBus.getDefault().post(new OnWifiAvailable());
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            EventBus.getDefault().post(new OnMobileAvailable());
        }
        // The baseline moves only when events were posted, since both early returns skip this
        // line.
        mInitialNetworkInfo = networkInfo;
    }

    /**
     * Marker events with no data; subscribers tell them apart by class.
     */
    public final class OnNetworkConnectivityChanged {
    }

    public final class OnWifiAvailable {
    }

    public final class OnMobileAvailable {
    }

    public final class OnNetworkUnAvailable {
    }

}
