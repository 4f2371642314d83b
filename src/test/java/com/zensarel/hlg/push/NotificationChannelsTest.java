/*
 * Checks the channels NotificationManager holds once Robolectric has run the app's start for each
 * test; nothing is set up in the tests themselves. The first test reads the app's push channel
 * straight away but polls for the push library's default channel, which turns up later; the second
 * runs under StartTest.TestChannel's shadow and expects the extra "other" channel.
 */
package com.zensarel.hlg.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.os.Looper;
import com.zensarel.hlg.R;
import com.zensarel.hlg.StartTest;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's start creates its notification channels: the app's own push channel (loud, with
 * lights and vibration, shown on the lock screen) when the push library is set up, and the push
 * library's default channel when it finishes its start a few seconds later; a TEST channel build
 * also has the quiet "other" channel.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationChannelsTest {

  @Test
  public void theShippedBuildCreatesThePushChannels() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    // The push channel's id is the app's notification_desc string, not a fixed literal.
    NotificationChannel push = manager.getNotificationChannel(app.getString(R.string.notification_desc));
    assertNotNull("the app's push channel", push);
    assertEquals(NotificationManager.IMPORTANCE_HIGH, push.getImportance());
    // Sound, lights, vibration and public lock-screen visibility together make this the loud
    // channel.
    assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), push.getSound());
    assertTrue(push.shouldShowLights());
    assertTrue(push.shouldVibrate());
    assertEquals(Notification.VISIBILITY_PUBLIC, push.getLockscreenVisibility());

    // Read through waitForChannel because this channel is created later than the app's own.
    NotificationChannel library = waitForChannel(manager, "default_push_sdk_notify_channel");
    assertNotNull("the push library's default channel", library);
    assertEquals(app.getString(R.string.app_name), library.getName().toString());
    assertEquals(NotificationManager.IMPORTANCE_HIGH, library.getImportance());
    assertTrue(library.canShowBadge());

    // Without the TEST channel shadow, getNotificationChannel("other") returns null.
    assertNull("no test channel in the shipped build", manager.getNotificationChannel("other"));
  }

  /**
   * instrumentedPackages lets Robolectric apply the shadow to a class outside the Android SDK in
   * that package.
   */
  @Test
  @Config(shadows = StartTest.TestChannel.class, instrumentedPackages = "com.kwai.plugin.dva.split")
  public void theTestBuildAlsoHasTheQuietOtherChannel() {
    Application app = RuntimeEnvironment.getApplication();
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    NotificationChannel other = manager.getNotificationChannel("other");
    assertNotNull("the test build's other channel", other);
    assertEquals(NotificationManager.IMPORTANCE_HIGH, other.getImportance());
    // No sound, lights or vibration, yet high importance and public on the lock screen.
    assertNull(other.getSound());
    assertFalse(other.shouldShowLights());
    assertFalse(other.shouldVibrate());
    assertEquals(Notification.VISIBILITY_PUBLIC, other.getLockscreenVisibility());
    // The app's push channel still exists alongside "other" in this build.
    assertNotNull(manager.getNotificationChannel(app.getString(R.string.notification_desc)));
  }

  /**
   * Polls for up to 60 seconds and returns whatever the manager then holds, null if the deadline
   * passed, so the caller's assertNotNull reports the failure.
   */
  private static NotificationChannel waitForChannel(NotificationManager manager, String id)
      throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (manager.getNotificationChannel(id) == null && System.currentTimeMillis() < deadline) {
      // The real sleep lets background threads move on, and idling then runs anything they posted
      // to the main looper.
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return manager.getNotificationChannel(id);
  }
}
