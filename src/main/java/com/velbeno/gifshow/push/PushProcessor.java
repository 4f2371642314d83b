/*
 * Turns an incoming push message into a notification or an activity launch. process hands the
 * message to KwaiPushManager's worker handler, where processInternal drops repeated ids, records
 * the id in PushPreferenceHelper's bounded list, builds a launch intent and lets the static
 * sProcessListener handle the message first. If the listener does not handle it, a notification is
 * posted for normal messages and the activity is started for payload messages. Each outcome goes
 * to the API service as "duplicated", "notified" or "sneaked" and to the logger.
 * setProcessListener must run before any message arrives, because intent creation and notification
 * building call the listener directly.
 */
package com.velbeno.gifshow.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.velbeno.gifshow.push.api.PushProcessListener;
import com.velbeno.gifshow.push.model.PushMessageData;
import com.velbeno.gifshow.push.utils.IntentUtil;
import com.velbeno.gifshow.push.utils.SystemUtil;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;

import java.util.List;

public class PushProcessor {
    public static final String ANDROID_RESOURCE_SCHEME = "android.resource://";
    public static final String TYPE_RAW = "raw";
    /**
     * Shared by all the static methods; it supplies message ids, notification ids, the launch
     * intent and the final changes to the notification.
     */
    public static PushProcessListener<PushMessageData> sProcessListener;

    /**
     * Returns null for a null message, for a non-payload message without a title or body, or when
     * the listener builds no intent. Payload messages may have empty text because they open an
     * activity instead of a notification.
     */
    public static Intent createIntentWithPushMessage(PushMessageData data,
            PushChannel pushChannel, boolean isPayload) {
        if (data == null ||
                !isPayload && (TextUtils.isEmpty(data.mBody) || TextUtils.isEmpty(data.mTitle))) {
            return null;
        }
        Intent intent = sProcessListener.createIntentByPushMessage(data, isPayload);
        if (intent == null) {
            return null;
        }
        if (pushChannel == PushChannel.HUAWEI) {
            // For this one channel the clear-top flag is stripped from whatever flags the listener
            // set.
            IntentUtil.removeFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // These extras let the opened activity read which channel delivered the message, its id
        // and the full message data.
        intent.putExtra("provider", pushChannel.mName);
        intent.putExtra("message_id",
                sProcessListener.getPushMessageId(data));
        intent.putExtra("PUSH_MSG_DATA", data);
        return intent;
    }

    /**
     * Returns the notification id paired with a ready builder. It returns null, after logging,
     * when the message id is empty, or when the app is in the foreground and the config disables
     * foreground notifications.
     */
    public static Pair<Integer, NotificationCompat.Builder> createNotifyBuilder(Context context,
            PushMessageData data, Intent intent) {
        String messageId = sProcessListener.getPushMessageId(data);
        if (TextUtils.isEmpty(messageId)) {
            String message = "show notify failed for id is empty";
            if (KwaiPushManager.getInstance().isDebug()) {
                Log.e("push", message);
            }
            KwaiPushManager.getInstance().getLogger()
                    .onShowNotifyFailed(data, new NullPointerException(message));
            return null;
        }
        // Shown in the background, and also in the foreground unless
        // disableShowNotifyOnForeground(false) returns true.
        if (KwaiPushManager.getInstance().isInBackground() ||
                !KwaiPushManager.getInstance().getPushConfig().disableShowNotifyOnForeground(false)) {
            int notifyId = sProcessListener.getNotificationId(data);
            // The notification id doubles as the PendingIntent request code. Messages with
            // different ids therefore get separate PendingIntents, while FLAG_UPDATE_CURRENT
            // refreshes the extras of one that reuses an id.
            PendingIntent pendingIntent = intent == null ? null : PendingIntent.getActivity(
                    context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            String channelId = "default_push_sdk_notify_channel";
            // Notification channels exist only from API 26. On those versions the default id is
            // kept when the config returns no channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = KwaiPushManager.getInstance().getPushConfig()
                        .getNotifyChannel(data);
                if (channel != null) {
                    channelId = channel.getId();
                }
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
            builder.setContentIntent(pendingIntent);
            builder.setAutoCancel(true);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setSmallIcon(PushProcessor.getNotifyIconResID("notification_icon_small"));
            builder.setLargeIcon(BitmapFactory
                    .decodeResource(context.getResources(),
                    PushProcessor.getNotifyIconResID("notification_icon_large")));
            builder.setTicker(data.mTitle);
            builder.setContentTitle(data.mTitle);
            builder.setContentText(data.mBody);
            if (!TextUtils.isEmpty(data.mSound)) {
                int resId = 0;
                try {
                    // Takes the part before the first dot as the raw resource name, so "ding.mp3"
                    // gives "ding". A name without a dot makes indexOf return -1, substring
                    // throws, and the catch leaves resId at 0.
                    String fileName = data.mSound.substring(0, data.mSound.indexOf("."));
                    resId = context.getResources()
                            .getIdentifier(fileName, TYPE_RAW, context.getPackageName());
                } catch (Exception e) {
                    Log.e("push", "get raw sound res error", e);
                }
                // getIdentifier returns 0 for an unknown name, so a missing sound file falls back
                // to the system default sound.
                if (resId == 0) {
                    builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
                } else {
                    builder.setSound(Uri.parse(ANDROID_RESOURCE_SCHEME
                            + context.getPackageName() + "/" + resId));
                }
            }
            // Runs last, so the listener can override anything set above.
            sProcessListener.reprocessNotification(builder, data);
            return new Pair<>(notifyId, builder);
        } else {
            String message = "show notify cancel for disableShowNotifyOnForeground id: "
                    + messageId;
            if (KwaiPushManager.getInstance().isDebug()) {
                Log.w("push", message);
            }
            KwaiPushManager.getInstance().getLogger().onShowNotifyCancel(data, message);
        }
        return null;
    }

    public static int getNotifyIconResID(String resIdentifier) {
        Context context = KwaiPushManager.getInstance().getPushConfig().getContext();
        return SystemUtil.getNotifyIconResID(context, resIdentifier);
    }

    /**
     * Returns at once; all the work, including preference reads and writes, happens on the worker
     * handler's thread.
     */
    public static void process(final Context context, final PushMessageData data,
            final PushChannel pushChannel, final boolean isPayload) {
        KwaiPushManager.getInstance().getWorkerHandler().post(new Runnable() {
            @Override
            public void run() {
                processInternal(context, data, pushChannel, isPayload);
            }
        });
    }

    public static void processInternal(Context context, PushMessageData data,
            PushChannel pushChannel, boolean isPayload) {
        context = context.getApplicationContext();
        if (KwaiPushManager.getInstance().isDebug()) {
            Log.i("push", "PushProcessor process data: "
                    + new Gson().toJson(data) + " , pushChannel: "
                    + pushChannel + " , isPayload: " + isPayload);
        }
        if (data == null) {
            String message = "process push msg failed for data is null";
            if (KwaiPushManager.getInstance().isDebug()) {
                Log.e("push", message);
            }
            KwaiPushManager.getInstance().getLogger()
                    .onProcessPushMsgFailed(pushChannel, data, new NullPointerException(message));
            return;
        }
        // The stored id list is the only record of seen messages, and it lasts across restarts
        // because it lives in preferences.
        String messageId = sProcessListener.getPushMessageId(data);
        List<String> idList = PushPreferenceHelper.getInstance(context).getIdList();
        KwaiPushManager.getInstance().getLogger().onReceivePush(pushChannel, data, isPayload, idList.contains(messageId));
        // Only non-payload duplicates stop here. A repeated payload message is handled again, but
        // its id is not added a second time.
        if (!isPayload && idList.contains(messageId)) {
            KwaiPushManager.getInstance().getApiService()
                    .reportPushReceive(pushChannel, data, "duplicated", isPayload);
            // The listener is told about the duplicate with the last argument set to true, and its
            // return value is ignored.
            if (sProcessListener != null) {
                sProcessListener.processPushMessage(context, data, pushChannel, isPayload, true);
            }
            String message = "process push msg cancel for id is duplicated: " + messageId;
            if (KwaiPushManager.getInstance().isDebug()) {
                Log.w("push", message);
            }
            KwaiPushManager.getInstance().getLogger().onProcessPushMsgCancel(pushChannel, data, message);
            return;
        }
        if (!idList.contains(messageId)) {
            idList.add(messageId);
            // Keeps the list bounded by dropping the oldest id. With a maximum of 100 and 100
            // stored ids, adding one makes 101, and index 0 is removed to leave 100.
            if (idList.size() > KwaiPushManager.getInstance().getMaxPushMessageRecordSize()) {
                idList.remove(0);
            }
            PushPreferenceHelper.getInstance(context).setIdList(idList);
        }

        Intent intent = createIntentWithPushMessage(data, pushChannel, isPayload);
        // A true return from the listener skips the default notification or activity launch. The
        // message is still reported as "notified" as long as an intent was built.
        boolean handled = sProcessListener != null
                && sProcessListener.processPushMessage(context, data, pushChannel, isPayload, false);
        if (intent != null) {
            if (!handled) {
                if (!isPayload) {
                    processNotification(context, data, intent);
                } else {
                    // Payload messages open the activity directly, without a notification.
                    context.startActivity(intent);
                }
            }
            KwaiPushManager.getInstance().getApiService()
                    .reportPushReceive(pushChannel, data, "notified", isPayload);
            if (KwaiPushManager.getInstance().isDebug()) {
                Log.i("push", "process push msg success id: " + messageId);
            }
            KwaiPushManager.getInstance().getLogger().onProcessPushMsgSuccess(pushChannel, data);
        } else {
            // A null intent is reported as "sneaked" even when the listener returned true.
            KwaiPushManager.getInstance().getApiService()
                    .reportPushReceive(pushChannel, data, "sneaked", isPayload);
            String message = "process push msg failed for intent is null id: " + messageId;
            if (KwaiPushManager.getInstance().isDebug()) {
                Log.e("push", message);
            }
            KwaiPushManager.getInstance().getLogger().onProcessPushMsgFailed(pushChannel, data, new NullPointerException(message));
        }
    }

    /**
     * Posts the notification under the listener's notification id, so a later message with the
     * same id replaces it. Nothing is posted if building returned null or no NotificationManager
     * is available.
     */
    public static void processNotification(Context context, PushMessageData data,
            Intent intent) {
        Pair<Integer, NotificationCompat.Builder> pair = createNotifyBuilder(context, data, intent);
        if (pair != null && pair.second != null) {
            NotificationManager manager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.notify(pair.first, pair.second.build());
                if (KwaiPushManager.getInstance().isDebug()) {
                    Log.i("push",
                            "show notify success id: " + sProcessListener.getPushMessageId(data));
                }
                KwaiPushManager.getInstance().getLogger().onShowNotifySuccess(data);
            }
        }
    }

    /**
     * Replaces the single shared listener used by every method above.
     */
    public static void setProcessListener(PushProcessListener<PushMessageData> processListener) {
        sProcessListener = processListener;
    }
}
