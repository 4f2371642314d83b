/*
 * Starts Vivo push once, in the main process only, using the context from the push config. When
 * the state callback reports 0 or 1, it forwards the regId to the push manager.
 */
package com.velbeno.gifshow.push.vivo;

import android.content.Context;

import com.velbeno.gifshow.push.KwaiPushManager;
import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.utils.SystemUtil;

import g.e0.a.d;

public final class VivoPushUtils {
    public static boolean sInitialized = false;

    public static void init() {
        if (sInitialized) {
            return;
        }
        Context context = KwaiPushManager.getInstance().getPushConfig().getPushInitContext(PushChannel.VIVO);
        // This returns without setting sInitialized, so a later call made from the main process
        // still runs.
        if (!SystemUtil.isInMainProcess(context)) {
            return;
        }

        d.a(context).b();
        d.a(context).a(state -> {
            // 仅在状态码为 0 或 1 时获取 regId
            if (state == 0 || state == 1) {
                String regId = d.a(context).a();
                KwaiPushManager.getInstance().register(PushChannel.VIVO, regId);
            }
        });
        sInitialized = true;
    }
}
