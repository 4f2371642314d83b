package com.kwai.yoda.hybrid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.kwai.yoda.Yoda;
import com.kwai.yoda.util.NetUtil;

/**
 * When the device comes back online, asks for the web container's config again (Yoda.requestConfig
 * keeps to its own minimum interval).
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {
  private String mLastNetType;

  @Override
  public void onReceive(Context context, Intent intent) {
    String netType = NetUtil.getNetType(context);
    boolean cameOnline = !"NONE".equals(netType) && !netType.equals(mLastNetType);
    mLastNetType = netType;
    if (cameOnline) {
      Yoda.get().requestConfig();
    }
  }
}
