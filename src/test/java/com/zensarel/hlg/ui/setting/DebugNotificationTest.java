/*
 * Turns the lab screen's debug-notification switch on and checks that the lab starts
 * NotificationService. It then runs that service under Robolectric and reads the foreground
 * notification it posted. Finally it fires the notification's content intent and checks that
 * FeedBackActivity opens for the stored account id. The switch flag and the account id are written
 * to the shared GlobalStore first, so the result does not depend on what earlier tests left there.
 */
package com.zensarel.hlg.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;
import app.common.GlobalStore;
import app.resources.ids.ViewIds;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.StartedServices;
import com.zensarel.hlg.ui.setting.feedback.FeedBackActivity;
import com.zensarel.hlg.ui.setting.notification.service.NotificationService;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import standin.backend.StandInBackend;

/**
 * The lab's debug notification: once the lab switch starts the notification service, it shows the
 * debug notification in the foreground; tapping it (NotificationActionReceiver) opens the feedback
 * form for the stored account id.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugNotificationTest {
  @BeforeClass
  public static void startBackend() {
    StandInBackend.start();
  }

  @Test
  public void notificationTapOpensFeedback() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    // Writing false first means the switch will likely start unchecked; the guarded click below
    // still covers the case where it starts checked.
    GlobalStore.INSTANCE.getStore().putBoolean("LabNotification", false);
    // The id is stored with a capital letter, but the feedback extra is expected as "dev9", so the
    // path from the store to the form lower-cases it.
    GlobalStore.INSTANCE.getStore().putString("AccountId", "Dev9");
    // Clears recorded starts from earlier tests, so getNextStartedActivity returns the lab screen
    // started by the navigation below.
    shadowOf(app).clearNextStartedActivities();

    ARouter.getInstance().build("/app/lab_setting").navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    LabActivity lab = Robolectric.buildActivity(LabActivity.class, started).setup().get();
    Switch notify = lab.findViewById(ViewIds.debugNotifacation);
    // If the switch starts on, one click turns it off and the idle lets that change settle; the
    // next click then turns it on, so a service start is recorded after this point.
    if (notify.isChecked()) {
      notify.performClick();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
    notify.performClick();
    // idleFor advances the main looper's clock by two seconds and runs tasks posted with delays up
    // to that long, before the started services are read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    Intent serviceIntent = StartedServices.next(app, NotificationService.class);
    assertNotNull("the lab starts the notification service", serviceIntent);
    assertEquals(NotificationService.class.getName(), serviceIntent.getComponent().getClassName());

    // create() then startCommand(0, 1) runs onCreate and onStartCommand with flags 0 and start id
    // 1; the foreground notification must have been posted by the end of these calls.
    ServiceController<NotificationService> controller =
        Robolectric.buildService(NotificationService.class, serviceIntent).create().startCommand(0, 1);
    NotificationService service = controller.get();
    Notification shown = shadowOf(service).getLastForegroundNotification();
    assertNotNull("the service shows the debug notification", shown);
    // The title extra is compared with an exact string, so any change to the notification's title
    // text has to be made here too.
    assertEquals("当前为Debug模式", shown.extras.getString(Notification.EXTRA_TITLE));

    // Tapping the notification: its broadcast reaches the app's receiver, which opens feedback.
    shadowOf(app).clearNextStartedActivities();
    PendingIntent tap = shown.contentIntent;
    assertNotNull(tap);
    // send() queues the broadcast; idle() runs it on the main looper so the receiver's activity
    // start is recorded before it is read.
    tap.send();
    shadowOf(Looper.getMainLooper()).idle();
    Intent feedback = shadowOf(app).getNextStartedActivity();
    assertNotNull("the feedback form opens", feedback);
    assertEquals(FeedBackActivity.class.getName(), feedback.getComponent().getClassName());
    assertEquals("dev9", feedback.getStringExtra("account_id"));

    // Runs the service's onDestroy so the service built for this test does not outlive it.
    controller.destroy();
  }
}
