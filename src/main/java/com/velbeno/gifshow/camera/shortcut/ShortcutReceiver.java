/*
 * Routes the launcher's pin-shortcut callback back into the app. buildIntent turns a shortcut
 * result intent into a broadcast aimed at this receiver and, on its first call, registers a
 * runtime instance on Android 8.0+ in the main process. onReceive checks the action and name,
 * confirms the shortcut exists through ShortcutUtil, adds the name to a comma-separated preference
 * list if it is absent, and posts a ShortcutAddSuccessEvent on the default EventBus.
 */
package com.velbeno.gifshow.camera.shortcut;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.common.base.Joiner;
import com.google.common.base.Splitter;
import com.velbeno.utility.Log;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.TextUtils;

import common.utility.app.context.AppContextHolder;
import app.preferences.AppPreferences;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ShortcutReceiver extends BroadcastReceiver {

  public static final String SHORTCUT_ADDED_ACTION = "general.intent.action.SHORTCUT_ADDED";
  public static final String SHORTCUT_NAME_KEY = "android.intent.extra.shortcut.NAME";
  /**
   * Set after the first buildIntent call whether or not a receiver was actually registered, so
   * registration is tried at most once per process.
   */
  public static boolean sReceiverRegister;

  public static Intent buildIntent(Context context, Intent intent) {
    // The explicit class targets this receiver, and the action is what both the runtime filter and
    // onReceive check.
    intent.setClass(context, ShortcutReceiver.class);
    intent.setAction(SHORTCUT_ADDED_ACTION);
    if (!sReceiverRegister) {
      /**
       * System Shortcut needs app to register receiver to receive the broadcast when Add Shortcut
       * Only on Android 8.0 + the receiver will be registered
       */
      if (SystemUtil.aboveApiLevel(Build.VERSION_CODES.O)
          && SystemUtil.isInMainProcess(AppContextHolder.get().getAppContext())) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(SHORTCUT_ADDED_ACTION);
        AppContextHolder.get().getAppContext().registerReceiver(
            new ShortcutReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
      }
      sReceiverRegister = true;
    }
    return intent;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!TextUtils.equals(intent.getAction(), SHORTCUT_ADDED_ACTION)) {
      Log.w("CameraShortcut",
              "onReceive: receive invalid action " + intent.getAction());
      return;
    }
    String name = intent.getStringExtra(SHORTCUT_NAME_KEY);
    if (TextUtils.isEmpty(name)) {
      Log.w("CameraShortcut", "onReceive: receive SHORTCUT_ADDED_ACTION with empty shortcutName");
      return;
    }
    // On Android 8.0+ and on ROMs other than MIUI and Vivo this passes without a query; otherwise
    // the launcher favorites are searched by title.
    if (!ShortcutUtil.isShortcutExistAfterSuccess(name, "CameraShortcut")) {
      Log.i("CameraShortcut", "receive SHORTCUT_ADDED_ACTION but not exist name=" + name);
      return;
    }

    String hasAddedShortcutNames = AppPreferences.getHasAddedShortcutNames();
    // omitEmptyStrings drops the empty piece left when the first name was joined onto an empty
    // list, e.g. "" joined with "A" stores ",A", which splits to [A].
    List<String> split = Splitter.on(',').omitEmptyStrings().splitToList((CharSequence) hasAddedShortcutNames);
    if (!split.contains(name)) {
      AppPreferences.setHasAddedShortcutNames(
              Joiner.on(',').join(hasAddedShortcutNames, name));
    } else {
      Log.e("CameraShortcut", "ShortcutAddSuccessEvent: re-add shortcut " + name);
    }
    // Posted even for a name already recorded, so subscribers hear about every confirmed add.
    EventBus.getDefault().post(new ShortcutAddSuccessEvent(name));
  }

  static class ShortcutAddSuccessEvent {
    public String mShortcutName;

    public ShortcutAddSuccessEvent(final String shortcutName) {
      mShortcutName = shortcutName;
    }
  }

}
