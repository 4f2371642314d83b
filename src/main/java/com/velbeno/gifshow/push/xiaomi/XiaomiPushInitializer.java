/*
 * Sets up the Xiaomi push channel. When the config asks for this channel, init registers with
 * MiPushClient in the main process, reading the app id and key from the manifest meta-data; in any
 * other process it only registers broadcast receivers. registerXiaomiPushReceivers adds receivers
 * at runtime on Android 8.0+ for apps that target 26 or higher: the network and ping receivers in
 * the ":pushservice" process, and the message receiver in the main process. Failures go to the
 * push manager's logger and produce a false result.
 */
package com.velbeno.gifshow.push.xiaomi;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.push.service.receivers.PingReceiver;
import com.velbeno.gifshow.push.AutoInvoker;
import com.velbeno.gifshow.push.KwaiPushManager;
import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.api.PushInitializer;
import com.velbeno.gifshow.push.utils.SystemUtil;

public class XiaomiPushInitializer implements PushInitializer {
    public static void register() {
        AutoInvoker.putInitializer(PushChannel.XIAOMI, new XiaomiPushInitializer());
    }

    private void registerXiaomiPushReceivers(Context context) {
        // Both the device level and the target level must be at least 26; a device on API 28
        // running an app that targets 25 registers nothing.
        if (Build.VERSION.SDK_INT >= 26 && SystemUtil.targetApiAbove(context, 26)) {
            // The two process checks exclude each other, so each process gets at most one of the
            // two receiver sets.
            if (SystemUtil.isInPushServiceProcess(context)) {
                IntentFilter networkIntentFilter = new IntentFilter();
                networkIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                networkIntentFilter.addCategory(Intent.CATEGORY_DEFAULT);
                context.registerReceiver(new XiaomiNetworkStatusReceiver(), networkIntentFilter);

                IntentFilter pingIntentFilter = new IntentFilter();
                pingIntentFilter.addAction("com.xiaomi.push.PING_TIMER");
                context.registerReceiver(new PingReceiver(), pingIntentFilter);
            }

            if (SystemUtil.isInMainProcess(context)) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.xiaomi.mipush.RECEIVE_MESSAGE");
                intentFilter.addAction("com.xiaomi.mipush.MESSAGE_ARRIVED");
                intentFilter.addAction("com.xiaomi.mipush.ERROR");
                context.registerReceiver(new XiaomiPushReceiver(), intentFilter);
            }
        }
    }

    @Override
    public void clearAllNotification(Context context) {
        try {
            MiPushClient.clearNotification(context);
        } catch (Exception e) {
            if (KwaiPushManager.getInstance().isDebug()) {
                Log.e("push", "Xiaomi clearAllNotification fail", e);
            }
            // A failure to clear reuses onInitFailed, wrapped with its own message so the two
            // cases can be told apart.
            KwaiPushManager.getInstance().getLogger().onInitFailed(PushChannel.XIAOMI, new Exception("Xiaomi clearAllNotification fail", e));
        }
    }

    @Override
    public boolean init(Context context) {
        if (KwaiPushManager.getInstance().isDebug()) {
            Log.i("push", "Xiaomi push init");
        }
        // Traced cases: needInit true in the push-service process registers receivers only and
        // returns false; needInit false returns false with nothing registered; needInit true in
        // the main process does the full registration.
        if (!KwaiPushManager.getInstance().getPushConfig().needInit(PushChannel.XIAOMI) || !SystemUtil.isInMainProcess(context)) {
            if (KwaiPushManager.getInstance().getPushConfig().needInit(PushChannel.XIAOMI)) {
                registerXiaomiPushReceivers(context);
            }
            return false;
        }

        try {
            if (KwaiPushManager.getInstance().isDebug()) {
                Logger.enablePushFileLog(context);
            }
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            // meta-data 中的值去掉首字符后使用
            MiPushClient.registerPush(context, metaData.getString("PUSH_XIAOMI_APP_ID").substring(1), metaData.getString("PUSH_XIAOMI_APP_KEY").substring(1)); //注册Push服务，需要传入Appid和Appkey
            // In the main process, receivers are registered only after registerPush returned without throwing.
            registerXiaomiPushReceivers(context);
            return true;
        } catch (Throwable e) {
            if (KwaiPushManager.getInstance().isDebug()) {
                Log.e("push", "Xiaomi push init fail", e);
            }
            KwaiPushManager.getInstance().getLogger().onInitFailed(PushChannel.XIAOMI, e);
            return false;
        }
    }

    @Override
    public void enableShowPayloadPushNotify(boolean enable) {}
}
