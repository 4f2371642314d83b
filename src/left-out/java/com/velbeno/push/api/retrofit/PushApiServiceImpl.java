/*
 * Sends push token registration and push click and receive reports as HTTP POST calls through the
 * shared PushApiRetrofitManager singleton. That manager must be initialised with a config first,
 * because each call reads its URL and the service from it at call time. register() hands a new
 * instance to AutoInvoker. Each method returns early when its required input is empty, logging
 * only in debug mode. Registration results go to an optional listener, while click and receive
 * reports discard both result and error.
 */
package com.velbeno.push.api.retrofit;

import android.text.TextUtils;
import android.util.Log;

import com.velbeno.gifshow.push.AutoInvoker;
import com.velbeno.gifshow.push.KwaiPushManager;
import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.api.PushApiService;
import com.velbeno.gifshow.push.model.PushMessageData;
import com.velbeno.retrofit.consumer.ResponseFunction;

import io.reactivex.internal.functions.Functions;

public class PushApiServiceImpl implements PushApiService {
    public static final String TAG = "push-api";

    /**
     * Creates a new instance on every call and passes it to AutoInvoker.
     */
    public static void register() {
        AutoInvoker.setApiService(new PushApiServiceImpl());
    }

    @Override
    public void registerPushToken(PushChannel channel, String token, OnRegisterApiListener listener) {
        // A null or empty token sends no request, and the listener is never called in that case.
        if (TextUtils.isEmpty(token)) {
            if (KwaiPushManager.getInstance().isDebug()) {
                Log.w(TAG, "pushRegisterToken providerToken is empty");
            }
            return;
        }
        // channel must be non-null because its mType is sent as the provider field. The response
        // passes through ResponseFunction before onSuccess, and anything thrown in that map step
        // is routed to the error consumer and so to onFailure.
        PushApiRetrofitManager.getInstance().getPushApiService()
                .registerPushToken(PushApiRetrofitManager.getInstance().getInitConfig().getPushRegisterTokenUrl(),
                        channel.mType, token)
                .map(new ResponseFunction<>())
                .subscribe(response -> {
                    // With a null listener both outcomes are dropped. The error consumer still
                    // exists, so failures do not reach RxJava's global error handler.
                    if (listener != null) {
                        listener.onSuccess(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        listener.onFailure(throwable);
                    }
                });
    }

    @Override
    public void reportPushClick(PushChannel channel, PushMessageData data) {
        // Null data or an empty mPushInfo means nothing is reported.
        if (data == null || TextUtils.isEmpty(data.mPushInfo)) {
            if (KwaiPushManager.getInstance().isDebug()) {
                Log.w(TAG, "reportPushClick data is null or data.mPushInfo is empty");
            }
            return;
        }
        // This is a fire-and-forget request: empty consumers for success and error swallow the
        // result and any failure.
        PushApiRetrofitManager.getInstance().getPushApiService()
                .reportPushClick(PushApiRetrofitManager.getInstance().getInitConfig().getPushClickUrl(), data.mPushInfo)
                .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());

    }

    @Override
    public void reportPushReceive(PushChannel channel, PushMessageData data, String token, boolean isTokenRefresh) {
        if (data == null || TextUtils.isEmpty(data.mPushInfo)) {
            if (KwaiPushManager.getInstance().isDebug()) {
                Log.w(TAG, "reportPushReceive data is null or data.mPushInfo is empty");
            }
            return;
        }
        // Only mPushInfo is posted, as push_back, to the receive URL from the init config.
        PushApiRetrofitManager.getInstance().getPushApiService()
                .reportPushReceive(PushApiRetrofitManager.getInstance().getInitConfig().getPushReceiveUrl(), data.mPushInfo)
                .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }
}
