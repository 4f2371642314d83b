/*
 * Opens the lab screen by route, flips the debug-notification switch and checks that its flag is
 * written to GlobalStore at once. When the switch went from off to on, it also checks that
 * NotificationService was started. It then opens the player choice from the lab, clicks the radio
 * button that is not checked, and checks the type PlayerTypeManager returns and that the choice
 * screen finishes. Because the test always picks the option that is not checked, each run changes
 * the stored value whatever earlier runs left.
 */
package com.zensarel.hlg.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.Switch;
import app.resources.ids.ViewIds;
import app.player.settings.PlayerTypeManager;
import app.common.GlobalStore;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.StartedServices;
import com.zensarel.hlg.ui.setting.notification.service.NotificationService;
import com.zensarel.hlg.ui.setting.player.EditPlayerActivity;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.StandInBackend;

/**
 * /app/lab_setting: the debug-notification switch stores its flag and starts the notification
 * service; the player row opens the player choice, whose choice is stored and closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class LabActivityTest {
  @BeforeClass
  public static void startBackend() {
    StandInBackend.start();
  }

  @Test
  public void notificationSwitchAndPlayerChoice() {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    shadowOf(app).clearNextStartedActivities();

    ARouter.getInstance().build("/app/lab_setting").navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(LabActivity.class.getName(), started.getComponent().getClassName());
    LabActivity lab = Robolectric.buildActivity(LabActivity.class, started).setup().get();

    Switch notify = lab.findViewById(ViewIds.debugNotifacation);
    // The switch's start state is not reset, so the test records it and checks against its
    // opposite.
    boolean was = notify.isChecked();
    notify.performClick();
    // stored at once (it takes effect on the test channel only)
    assertEquals(!was, GlobalStore.INSTANCE.getStore().getBoolean("LabNotification", was));
    // Only turning the switch on is checked for a service start; when the click turned it off this
    // block is skipped.
    if (!was) {
      // Advances the main looper by two seconds so delayed work from the click runs before the
      // started services are read.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
      Intent service = StartedServices.next(app, NotificationService.class);
      assertNotNull("the notification service is started", service);
      assertEquals(NotificationService.class.getName(), service.getComponent().getClassName());
    }

    lab.findViewById(ViewIds.playerEngineChanger).performClick();
    Intent player = shadowOf(app).getNextStartedActivity();
    assertNotNull(player);
    assertEquals(EditPlayerActivity.class.getName(), player.getComponent().getClassName());
    EditPlayerActivity choice = Robolectric.buildActivity(EditPlayerActivity.class, player).setup().get();
    RadioButton exo = choice.findViewById(ViewIds.ExoPlayer);
    RadioButton system = choice.findViewById(ViewIds.SystemMediaPlayer);
    // If ExoPlayer is checked, the pick is the system player and the expected type is 0; otherwise
    // the pick is ExoPlayer and the expected type is 1.
    RadioButton pick = exo.isChecked() ? system : exo;
    int want = pick == exo ? 1 : 0;
    pick.performClick();
    // The type is read right after the click without idling, so the choice is stored
    // synchronously.
    assertEquals(want, PlayerTypeManager.INSTANCE.getPlayerType());
    assertTrue("choosing closes the screen", choice.isFinishing());
  }
}
