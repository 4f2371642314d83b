/*
 * Receives Vivo push callbacks. A notification click is parsed and handed to PushProcessor as a
 * VIVO click. Registration ids reported to this receiver are ignored; VivoPushUtils forwards the
 * id instead.
 */
package com.velbeno.gifshow.push.vivo;

import android.content.Context;
import android.util.Log;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.velbeno.gifshow.push.KwaiPushManager;
import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.PushProcessor;

import g.e0.a.r.c;

public class VivoPushReceiver extends OpenClientPushMessageReceiver {
    @Override
    public void onNotificationMessageClicked(Context context, c vivoMessage) {
        if (KwaiPushManager.getInstance().isDebug()) {
            Log.i("push", "receive vivo msg on click " + vivoMessage.m());
        }
        try {
            // The true flag marks a click; a failure in parsing or processing is logged and not
            // rethrown.
            PushProcessor.process(context, KwaiPushManager.getInstance().parsePushMsgData(vivoMessage.j()), PushChannel.VIVO, true);
        } catch (Exception e) {
            KwaiPushManager.getInstance().getLogger().logThrowable(PushChannel.VIVO, e);
        }
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {}
}
