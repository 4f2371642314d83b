// Stands in for Firebase Messaging's service base (firebase-messaging, not served on Maven Central): there is
// no Firebase server here; an intent started on the service with extra "token" is a new token
// (onNewToken), any other one a message whose string extras are its data (onMessageReceived).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null) {
      if (intent.hasExtra("token")) {
        onNewToken(intent.getStringExtra("token"));
      } else {
        onMessageReceived(new RemoteMessage(intent.getExtras()));
      }
    }
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  public void onMessageReceived(RemoteMessage message) {}

  public void onNewToken(String token) {}

  public void onDeletedMessages() {}

  public void onMessageSent(String msgId) {}

  public void onSendError(String msgId, Exception e) {}
}
