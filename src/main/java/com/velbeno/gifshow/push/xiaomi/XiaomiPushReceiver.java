/*
 * Handles Xiaomi push callbacks. Registration results pass through onMessageReceived, which
 * forwards the first argument as the reg id when the command is "register" and e() returns 0. The
 * first result for each receiver instance is delayed onto the main thread, and later results run
 * at once. Clicks and pass-through messages are parsed and handed to PushProcessor, flagged true
 * and false respectively, with failures logged.
 */
package com.velbeno.gifshow.push.xiaomi;

import android.content.Context;

import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.velbeno.gifshow.push.KwaiPushManager;
import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.PushProcessor;
import com.velbeno.gifshow.push.utils.RunnableUtil;

import g.f0.c.a.g_2;
import g.f0.c.a.h_2;

import java.util.List;

public class XiaomiPushReceiver extends PushMessageReceiver {
    /**
     * This flag is cleared after the first registration result, so only that result is delayed;
     * because the field is not static, each receiver instance delays its own first result.
     */
    public boolean mIsFirstMessage = true;

    public void onMessageReceived(g_2 miPushCommandMessage) {
        String command = miPushCommandMessage.b();
        List<String> arguments = miPushCommandMessage.c();
        // A null or empty argument list gives a null reg id, which is still passed on when
        // registration succeeds.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);

        if ("register".equals(command)) {
            if (miPushCommandMessage.e() == 0L) {
                KwaiPushManager.getInstance().register(PushChannel.XIAOMI, cmdArg1);
            }
        }
    }

    @Override
    public void onCommandResult(Context context, g_2 miPushCommandMessage) {}

    @Override
    public void onNotificationMessageClicked(Context context, h_2 miPushClickMessage) {
        try {
            PushProcessor.process(context, KwaiPushManager.getInstance().parsePushMsgData(miPushClickMessage.c()), PushChannel.XIAOMI, true);
        } catch (Exception e) {
            KwaiPushManager.getInstance().getLogger().logThrowable(PushChannel.XIAOMI, e);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, h_2 miPushClickMessage) {}

    @Override
    public void onReceiveRegisterResult(Context context, g_2 miPushCommandMessage) {
        if (!mIsFirstMessage) {
            onMessageReceived(miPushCommandMessage);
            return;
        }
        // 首次注册结果延迟 5 秒后在主线程处理
        Runnable task = () -> onMessageReceived(miPushCommandMessage);
        RunnableUtil.runOnUiThreadDelay(task, 5000);
        mIsFirstMessage = false;
    }

    @Override
    public void onReceivePassThroughMessage(Context context, h_2 miPushClickMessage) {
        try {
            PushProcessor.process(context, KwaiPushManager.getInstance().parsePushMsgData(miPushClickMessage.c()), PushChannel.XIAOMI, false);
        } catch (Exception e) {
            KwaiPushManager.getInstance().getLogger().logThrowable(PushChannel.XIAOMI, e);
        }
    }
}
