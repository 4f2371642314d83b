/*
 * Forwards connectivity broadcasts to the Xiaomi network receiver using the push manager's XIAOMI
 * context instead of the context that delivered them. Any exception is reported as a XIAOMI init
 * failure.
 */
package com.velbeno.gifshow.push.xiaomi;

import android.content.Context;
import android.content.Intent;

import com.xiaomi.push.service.receivers.NetworkStatusReceiver;
import com.velbeno.gifshow.push.KwaiPushManager;
import com.velbeno.gifshow.push.PushChannel;

public class XiaomiNetworkStatusReceiver extends NetworkStatusReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            super.onReceive(KwaiPushManager.getInstance().getPushContext(PushChannel.XIAOMI), intent);
        } catch (Exception e) {
            KwaiPushManager.getInstance().getLogger().onInitFailed(PushChannel.XIAOMI, e);
        }
    }
}
