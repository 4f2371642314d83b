/*
 * Measures how long each network connection lasts while the app is in the foreground and logs each
 * span as a network stat event. A connectivity broadcast closes the open record and starts a new
 * one. Going to the background closes the record and stops listening. The open record lives in
 * mCurrentNetworkState and is read and written only inside tasks posted to WorkerHandler.
 */
package com.velbeno.gifshow.init.module;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.SystemClock;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.gifshow.log.utils.NetworkLogUtils;
import com.velbeno.utility.NetworkUtils;
import com.velbeno.utility.WorkerHandler;

import common.utility.app.context.AppContextHolder;
import app.init.InitModule;

public class NetworkStateInitModule extends InitModule {
    /**
     * Null when no span is open; set by createNetworkState and cleared once the span is logged.
     */
    public ClientStat.NetworkStatEvent mCurrentNetworkState;
    public final BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            reportNetworkStatEvent();
        }

    };
    public final IntentFilter mFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

    @Override
    public int getFT() {
        return 6;
    }

    private void reportNetworkStatEvent() {
        // Posted before the new record is created, so with in-order posts the old span is logged
        // first rather than overwritten.
        sendCurrentNetworkState();

        createNetworkState();
    }

    private void createNetworkState() {
        WorkerHandler.post(() -> {
            Application context = AppContextHolder.getApplication();
            ClientStat.NetworkStatEvent stat = new ClientStat.NetworkStatEvent();
            stat.startTimestamp = SystemClock.elapsedRealtime();
            stat.type = NetworkLogUtils.getType(context);
            // Wi-Fi connection: record the access point.
            if (stat.type == 2) {
                stat.ssid = NetworkUtils.getCurrentWifiName(context);
                stat.bssid = NetworkUtils.getCurrentWifiBSSID(context);
            } else {
                stat.isp = NetworkUtils.getIsp(context);
            }
            mCurrentNetworkState = stat;
        });
    }

    @Override
    public void onForeground() {
        try {
            // Connectivity change is a sticky broadcast, so registering normally triggers
            // onReceive at once, which opens the first span of the foreground session.
            AppContextHolder.getApplication().registerReceiver(mReceiver, mFilter);
        } catch (Exception e) {
            ExceptionHandler.handleCaughtException(e);
        }
    }

    @Override
    public void onBackground() {
        sendCurrentNetworkState();
        try {
            // Unregistering a receiver that is not registered throws, for instance when
            // registration above failed; that exception is caught here.
            AppContextHolder.getApplication().unregisterReceiver(mReceiver);
        } catch (Exception e) {
            ExceptionHandler.handleCaughtException(e);
        }
    }

    private void sendCurrentNetworkState() {
        WorkerHandler.post(() -> {
            if (mCurrentNetworkState != null) {
                mCurrentNetworkState.endTimestamp = SystemClock.elapsedRealtime();
                // For example, a start of 10,000 and an end of 25,000 give a totalDuration of
                // 15,000 ms.
                mCurrentNetworkState.totalDuration =
                    mCurrentNetworkState.endTimestamp - mCurrentNetworkState.startTimestamp;
                ClientStat.StatPackage statPackage = new ClientStat.StatPackage();
                statPackage.networkStatEvent = mCurrentNetworkState;
                Logger.logEvent(statPackage);
                mCurrentNetworkState = null;
            }
        });
    }
}
