package com.zensarel.hlg.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.PushProcessor;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.base.push.HlgPushMsgData;
import com.zensarel.hlg.ui.profile.ProfileActivity;
import com.zensarel.hlg.ui.scheme.SchemeFilterActivity;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.StandInBackend;

/**
 * A push arrives from a vendor channel while the app is in the background: a notification shows
 * with its title and text on the push channel; tapping it opens the page its link names (through
 * SchemeFilterActivity); the push server (the stand-in backend) gets the arrival and the tap acks.
 */
@RunWith(RobolectricTestRunner.class)
public class PushArrivalTest {
  @BeforeClass
  public static void startBackend() {
    StandInBackend.start();
  }

  @Test
  public void pushShowsANotificationAndItsTapOpensTheLinkedPage() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    HlgPushMsgData data = new HlgPushMsgData();
    data.setHlgUri("hlg://zensarel/app/profile?userId=2002");
    data.mPushId = "push-" + System.nanoTime();
    data.mTitle = "New follower";
    data.mBody = "2002 started following you";
    data.mPushInfo = "back-" + data.mPushId;

    // The push library finishes its start a few seconds after the app's (PushSdkTask): then its
    // notification channel stands.
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    long started = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (manager.getNotificationChannel("default_push_sdk_notify_channel") == null
        && System.currentTimeMillis() < started) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
    }

    PushProcessor.processInternal(app, data, PushChannel.XIAOMI, false);
    shadowOf(Looper.getMainLooper()).idle();

    List<Notification> shown = shadowOf(manager).getAllNotifications();
    assertEquals(1, shown.size());
    Notification notification = shown.get(0);
    assertEquals("New follower", shadowOf(notification).getContentTitle().toString());
    assertEquals("2002 started following you", shadowOf(notification).getContentText().toString());
    assertNotNull("the notification has a channel", manager.getNotificationChannel(notification.getChannelId()));

    Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
    assertEquals(SchemeFilterActivity.class.getName(), tap.getComponent().getClassName());
    SchemeFilterActivity scheme = Robolectric.buildActivity(SchemeFilterActivity.class, tap).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    Intent opened = shadowOf(scheme).getNextStartedActivity();
    assertNotNull("the tap opens the linked page", opened);
    assertEquals(ProfileActivity.class.getName(), opened.getComponent().getClassName());

    // The push server hears of both: the arrival and the tap, each with the push's back info.
    List<String> acks = StandInBackend.running().state().pushAcks();
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!(acks.contains("arrive " + data.mPushInfo) && acks.contains("click " + data.mPushInfo))
        && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
      acks = StandInBackend.running().state().pushAcks();
    }
    assertTrue("arrival reported: " + acks, acks.contains("arrive " + data.mPushInfo));
    assertTrue("tap reported: " + acks, acks.contains("click " + data.mPushInfo));

  }
}
