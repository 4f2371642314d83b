/*
 * Plugs the Huawei channel into KwaiPushManager as a PushInitializer, and register puts one
 * instance into the manager. init registers the receivers in code when PushUtils says the push
 * service process needs it. It then reports whether Huawei Mobile Services is available and
 * whether the push config wants this channel. The home activity's create and destroy callbacks
 * register and unregister with HuaweiPushManager under the same config check and send any failure
 * to the manager's logger.
 */
package com.velbeno.gifshow.push.huawei;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

import com.huawei.hms.api.HuaweiApiAvailability;
import com.velbeno.gifshow.push.KwaiPushManager;
import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.api.PushInitializer;
import com.velbeno.gifshow.push.utils.PushUtils;

import java.util.ArrayList;
import java.util.List;

public class HuaweiPushInitializer implements PushInitializer {

    public static void register() {
        KwaiPushManager.getInstance().putInitializer(PushChannel.HUAWEI, new HuaweiPushInitializer());
    }

    /**
     * Actions that HuaweiPushReceiver listens for when receivers are registered in code.
     */
    public static final List<String> ACTIONS = new ArrayList<String>(){{
        add("com.huawei.android.push.intent.REGISTRATION");
        add("com.huawei.android.push.intent.RECEIVE");
        add("com.huawei.android.push.intent.CLICK");
        add("com.huawei.intent.action.PUSH_STATE");
    }};

    /**
     * Action for HuaweiPushEventReceiver, which gets its own filter.
     */
    public static final String ACTIONS_EVENT = "com.huawei.intent.action.PUSH";

    private void registerHuaWeiPushReceivers(Context context) {
        // 适用于应用中存在单独进程的push服务
        if (PushUtils.needRegisterReceiversInPushServiceProcess(context)) {
            // Registration is skipped when PushUtils reports this receiver class as already
            // registered; each receiver class is checked separately.
            if (!PushUtils.isReceiversRegistered(context, HuaweiPushReceiver.class)) {
                IntentFilter intentFilter = new IntentFilter();
                for (String action : ACTIONS) {
                    intentFilter.addAction(action);
                }
                context.registerReceiver(new HuaweiPushReceiver(), intentFilter);
            }

            if (!PushUtils.isReceiversRegistered(context, HuaweiPushEventReceiver.class)) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ACTIONS_EVENT);
                context.registerReceiver(new HuaweiPushEventReceiver(), intentFilter);
            }
        }
    }

    @Override
    public boolean init(Context context) {
        // Receivers are registered before the checks, so they stay registered even when init
        // returns false.
        registerHuaWeiPushReceivers(context);

        // 0 表示华为移动服务可用
        return HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 0
                && KwaiPushManager.getInstance().getPushConfig().needInit(PushChannel.HUAWEI);
    }

    /**
     * Payload notification display and clearing both do nothing for this channel.
     */
    @Override
    public void enableShowPayloadPushNotify(boolean enable) {}

    @Override
    public void clearAllNotification(Context context) {

    }

    @Override
    public void onHomeActivityCreated(Activity homeActivity) {
        if (KwaiPushManager.getInstance().isDebug()) {
            Log.i("push", "Huawei push init");
        }
        try {
            // Registers only when the config enables this channel. Any throwable is caught so the
            // home activity is not disturbed.
            if (KwaiPushManager.getInstance().getPushConfig().needInit(PushChannel.HUAWEI)) {
                HuaweiPushManager.register(homeActivity);
            }
        } catch (Throwable t) {
            if (KwaiPushManager.getInstance().isDebug()) {
                Log.e("push", "Huawei push init fail", t);
            }
            // Logged to logcat only in debug mode, but always reported to the manager's logger as
            // an init failure.
            KwaiPushManager.getInstance().getLogger().onInitFailed(PushChannel.HUAWEI, t);
        }
    }

    @Override
    public void onHomeActivityDestroyed(Activity homeActivity) {
        try {
            // Mirrors onHomeActivityCreated, but failures go to logThrowable instead of
            // onInitFailed.
            if (KwaiPushManager.getInstance().getPushConfig().needInit(PushChannel.HUAWEI)) {
                HuaweiPushManager.unregister();
            }
        } catch (Throwable t) {
            if (KwaiPushManager.getInstance().isDebug()) {
                Log.e("push", "Huawei push unregister fail", t);
            }
            KwaiPushManager.getInstance().getLogger().logThrowable(PushChannel.HUAWEI, t);
        }
    }
}
