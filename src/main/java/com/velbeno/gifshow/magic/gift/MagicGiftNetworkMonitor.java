/*
 * A broadcast receiver that forwards connectivity broadcasts to one listener. It reports the Wi-Fi
 * state first, and the mobile state only when Wi-Fi is down. The static sIsRegistered flag is not
 * read or written in this class.
 */
package com.velbeno.gifshow.magic.gift;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.velbeno.utility.NetworkUtils;

public class MagicGiftNetworkMonitor extends BroadcastReceiver {

    public static boolean sIsRegistered;

    public interface MagicGiftNetworkMonitorListener {
        void onWifiNetworkState(boolean isWifiOk);
        void onMobileNetworkState(boolean isMobileOk);
    }

    /**
     * With no listener set, broadcasts are received but ignored.
     */
    public MagicGiftNetworkMonitorListener mListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // Any other broadcast action is ignored.
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            if (mListener != null) {
                boolean isWifiOk = NetworkUtils.isWifiConnected(context);
                mListener.onWifiNetworkState(isWifiOk);
                // Example: Wi-Fi up gives one callback, onWifiNetworkState(true). Wi-Fi down gives
                // onWifiNetworkState(false) and then onMobileNetworkState with the current mobile
                // state.
                if (!isWifiOk) {
                    boolean isMobileOk = NetworkUtils.isMobileNetworkConnected(context);
                    mListener.onMobileNetworkState(isMobileOk);
                }
            }
        }
    }

    public void setListener(MagicGiftNetworkMonitorListener listener) {
        mListener = listener;
    }
}
