/*
 * Registers a Vivo channel initializer with AutoInvoker. On init it delegates to
 * VivoPushUtils.init, and any exception becomes a false result that is also reported through the
 * push manager's logger. Clearing notifications and the payload display switch do nothing for this
 * channel.
 */
package com.velbeno.gifshow.push.vivo;

import android.content.Context;
import android.util.Log;

import com.velbeno.gifshow.push.AutoInvoker;
import com.velbeno.gifshow.push.KwaiPushManager;
import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.api.PushInitializer;

public class VivoPushInitializer implements PushInitializer {
    public static void register() {
        AutoInvoker.putInitializer(PushChannel.VIVO, new VivoPushInitializer());
    }

    @Override
    public boolean init(Context context) {
        if (KwaiPushManager.getInstance().isDebug()) {
            Log.i("push", "Vivo push init");
        }
        try {
            // The context argument is unused here; VivoPushUtils takes its context from the push
            // config.
            VivoPushUtils.init();
            return true;
        } catch (Exception e) {
            if (KwaiPushManager.getInstance().isDebug()) {
                Log.e("push", "Vivo push init fail", e);
            }
            KwaiPushManager.getInstance().getLogger().onInitFailed(PushChannel.VIVO, e);
            return false;
        }
    }

    @Override
    public void clearAllNotification(Context context) {}

    @Override
    public void enableShowPayloadPushNotify(boolean enable) {}
}
