/*
 * Receives messaging callbacks for the Firebase channel. Incoming message data is turned into
 * JSON, parsed by the push manager and passed to the push processor. New tokens are registered
 * with the push manager. Sent and failed-send events are only logged in debug mode. Processing
 * errors are caught and sent to the push logger, so they never leave `onMessageReceived`.
 */
package com.kwai.middleware.firebase;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.kwai.middleware.azeroth.utils.CommonUtils;
import com.velbeno.gifshow.push.KwaiPushManager;
import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.PushProcessor;

import androidx.annotation.NonNull;

public class KwaiFirebaseMessagingService extends FirebaseMessagingService {

  @Override
  public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
    super.onMessageReceived(remoteMessage);

    // The debug log has its own try block, so a failure while printing the message cannot stop it
    // from being processed.
    try {
      if (KwaiPushManager.getInstance().isDebug()) {
        Log.i("push", "Firebase onMessageReceived message: \n" + remoteMessage);
      }
    } catch (Exception ignore) {
      if (KwaiPushManager.getInstance().isDebug()) {
        Log.e("push", "Firebase onMessageReceived log failed", ignore);
      }
    }

    try {
      // The data map is converted to a JSON string before parsing, because the push manager's
      // parser takes a string.
      PushProcessor.process(
          this,
          KwaiPushManager.getInstance().parsePushMsgData(
              CommonUtils.GSON.toJson(remoteMessage.getData())), PushChannel.FIREBASE, false);
    } catch (Exception e) {
      if (KwaiPushManager.getInstance().isDebug()) {
        Log.e("push", "Firebase onMessageReceived process failed", e);
      }
      KwaiPushManager.getInstance().getLogger().logThrowable(PushChannel.FIREBASE, e);
    }
  }

  @Override
  public void onNewToken(@NonNull String s) {
    super.onNewToken(s);

    if (KwaiPushManager.getInstance().isDebug()) {
      Log.i("push", "Firebase onNewToken token: " + s);
    }

    // Null or empty tokens are ignored rather than registered.
    if (!TextUtils.isEmpty(s)) {
      KwaiPushManager.getInstance().register(PushChannel.FIREBASE, s);
    }
  }

  @Override
  public void onDeletedMessages() {
    super.onDeletedMessages();
  }

  @Override
  public void onMessageSent(@NonNull String s) {
    super.onMessageSent(s);

    if (KwaiPushManager.getInstance().isDebug()) {
      Log.i("push", "Firebase onMessageSent msgId: " + s);
    }
  }

  @Override
  public void onSendError(@NonNull String s, @NonNull Exception e) {
    super.onSendError(s, e);

    if (KwaiPushManager.getInstance().isDebug()) {
      Log.e("push", "Firebase onSendError msgId: " + s, e);
    }
  }
}
