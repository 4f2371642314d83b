package com.velbeno.gifshow.util.resource;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import common.utility.app.context.AppContextHolder;

/**
 * The local broadcasts around resource downloads: ResourceManager sends the status of each
 * download ("resource.intent.action.DOWNLOAD_STATUS", with the status, category and progress
 * extras) and takes requests to download a category at once ("resource.intent.action.DOWNLOAD",
 * with the category extra).
 */
public class ResourceIntent {

  public static final String ACTION_DOWNLOAD_STATUS = "resource.intent.action.DOWNLOAD_STATUS";
  public static final String ACTION_DOWNLOAD = "resource.intent.action.DOWNLOAD";

  public enum Status {
    DOWNLOADING, SUCCESS, FAILED, CANCELED
  }

  public static void registerResourceReceiver(Context context, BroadcastReceiver receiver) {
    LocalBroadcastManager.getInstance(context)
        .registerReceiver(receiver, new IntentFilter(ACTION_DOWNLOAD_STATUS));
  }

  public static void unRegisterResourceReceiver(Context context, BroadcastReceiver receiver) {
    LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
  }

  public static void registerDownlaodActionReceiver(BroadcastReceiver receiver) {
    LocalBroadcastManager.getInstance(AppContextHolder.get().getAppContext())
        .registerReceiver(receiver, new IntentFilter(ACTION_DOWNLOAD));
  }
}
