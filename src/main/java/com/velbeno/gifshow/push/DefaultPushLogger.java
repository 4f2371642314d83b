/*
 * Implements PushLogger as a near no-op: every lifecycle callback for init, notification toggling,
 * receipt, parsing, processing, display, clicks and token registration has an empty body. The only
 * output comes from logThrowable, which writes to Logcat only while KwaiPushManager reports debug
 * mode.
 */
package com.velbeno.gifshow.push;

import android.content.Intent;
import android.util.Log;

import com.velbeno.gifshow.push.api.PushLogger;
import com.velbeno.gifshow.push.model.PushMessageData;

/**
 * 默认推送日志实现, 仅在调试模式下打印异常
 */
public class DefaultPushLogger implements PushLogger {

    @Override
    public void onInit(PushChannel channel) {

    }

    @Override
    public void onInitFailed(PushChannel channel, Throwable e) {
    }

    @Override
    public void onEnableNotifyMsgFailed(PushChannel channel, boolean enable, Throwable e) {

    }

    @Override
    public void onEnableNotifyMsgSuccess(PushChannel channel, boolean enable) {

    }

    @Override
    public void onReceivePush(PushChannel channel, PushMessageData data, boolean isPayload, boolean isBackground) {

    }

    /**
     * Like the other failure callbacks, this does not pass its throwable to logThrowable, so parse
     * errors reach the log only if a caller invokes logThrowable separately.
     */
    @Override
    public void onParsePushMsgFailed(String pushMsgData, Throwable e) {

    }


    @Override
    public void onProcessPushMsgSuccess(PushChannel channel, PushMessageData data) {

    }

    @Override
    public void onProcessPushMsgFailed(PushChannel channel, PushMessageData data, Throwable e) {

    }

    @Override
    public void onProcessPushMsgCancel(PushChannel channel, PushMessageData data, String metaData) {

    }

    @Override
    public void onShowNotifySuccess(PushMessageData data) {

    }

    @Override
    public void onShowNotifyFailed(PushMessageData data, Throwable e) {

    }

    @Override
    public void onShowNotifyCancel(PushMessageData data, String metaData) {

    }

    @Override
    public void onClickPush(PushChannel channel, PushMessageData data, Intent intent) {

    }

    @Override
    public void onTokenRegisterSuccess(PushChannel channel, String token) {

    }

    @Override
    public void onTokenRegisterFailed(PushChannel channel, Throwable e) {

    }

    @Override
    public void onTokenRegisterCancel(PushChannel channel, String metaData) {

    }

    /**
     * The channel argument is ignored, so errors from every push channel share one tag.
     */
    @Override
    public void logThrowable(PushChannel channel, Throwable e) {
        if (KwaiPushManager.getInstance().isDebug()) {
            // The message is empty, so the Logcat entry shows only the exception and its stack
            // trace; outside debug mode the throwable is dropped.
            Log.e("push", "", e);
        }
    }
}
