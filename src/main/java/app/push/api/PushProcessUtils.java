/*
 * Helpers for push messages. The notification channel always comes from the push manager
 * singleton's default, and a message's hash is the String hash of the id the listener reports for
 * it.
 */
package app.push.api;

import android.app.NotificationChannel;
import android.text.TextUtils;

import com.velbeno.gifshow.push.KwaiPushManager;
import com.velbeno.gifshow.push.api.PushProcessListener;
import com.velbeno.gifshow.push.model.PushMessageData;

public final class PushProcessUtils {

    public static NotificationChannel getNotifyChannel(PushProcessListener listener,
                                                        PushMessageData messageData) {
        // The message data is not read, so every message gets the same channel.
        return KwaiPushManager.getInstance().getDefaultNotifyChannel();
    }

    public static int getMessageHash(PushProcessListener listener,
                                     PushMessageData messageData) {
        String messageId = listener.getPushMessageId(messageData);
        // A null or empty id is rejected with IllegalArgumentException before hashCode is called
        // on it.
        if (TextUtils.isEmpty(messageId)) {
            throw new IllegalArgumentException("push msg id cannot be null or empty");
        }
        // Equal ids always give equal hashes, but two different ids can share one.
        return messageId.hashCode();
    }
}
