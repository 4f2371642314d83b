/*
 * Declares the push notification plugin contract: constants naming live-stream push event types,
 * notification layout modules used at initialisation, state of the notification permission dialog,
 * a social push guide view, routing of push intents, and stopping the push service.
 * Implementations are obtained through the plugin mechanism.
 */
package com.velbeno.gifshow.plugin.impl.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.init.NotificationLayoutIds;

import com.velbeno.gifshow.postwork.IPostWorkInfo;
import com.velbeno.gifshow.postwork.PostStatus;
import com.velbeno.utility.plugin.Plugin;

public interface PushPlugin extends Plugin {
    String EVENT_LIVE = "PUSH_LIVESTREAM";
    String EVENT_TYPE_LIVE_REDPACK_LIVESTREAM = "EVENT_REDPACK_LIVESTREAM";
    String EVENT_TYPE_LIVE_SUBSCRIPTION_LIVESTREAM = "EVENT_SUBSCRIPTION_LIVESTREAM";

    /**
     * These three getters each return a NotificationLayoutIds for a separate initialisation
     * module.
     */
    NotificationLayoutIds getLocalPushInitModule();

    NotificationLayoutIds getMutualInsuranceInitModule();

    NotificationLayoutIds getPushSDKInitModule();

    void clickSocialPushGuideView();

    boolean getFollwedDialog();

    boolean isShowedDialog();

    boolean isShowedNotificationPermissionDialog();

    boolean isTodayShowedNotificationDialog();

    void notifyServerFirstViewedPhoto();

    void onPostWorkListenerStatusChanged(PostStatus postStatus, IPostWorkInfo workInfo);

    /**
     * Takes the context and intent so an implementation can route a push-launched intent,
     * reporting the outcome as a boolean.
     */
    boolean processRedirect(Context context, Intent intent);

    void openPushSystemSetting();

    void stopPushService(Context context);

    boolean tryClearPrivateMsgPush(Context context);

    void setShowedNotificationPermissionDialog(boolean shown);

    void showOpenNotificationPermissionDialog(Activity activity, long uid, int source);

    void prepareShowSocialPushGuideView();

    boolean shouldShowSocialPushGuideView();
}
