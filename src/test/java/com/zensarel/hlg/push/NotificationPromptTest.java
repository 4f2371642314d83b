/*
 * Drives the message tab's notification prompt end to end under Robolectric. A user and session
 * made on StandInBackend before the class sign the user in, and notifications are switched off on
 * the shadow NotificationManager. The tab is routed by ARouter and hosted in a bare
 * FragmentActivity. The test reads the latest shown dialog, checks its text and the stored prompt
 * count, and clicks confirm to check the settings intent. It then pauses and resumes the host to
 * see that a return visit shows no dialog and leaves the count alone.
 */
package com.zensarel.hlg.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.common.GlobalStore;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.ui.components.dialog.HlgHorizontalButtonDialog;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The user has turned the app's notifications off. Opening the message tab signed in asks them to
 * turn them on: the prompt's confirm opens the system's notification settings of the app. The
 * prompt counts itself and waits a week: opening the tab again the same day asks nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationPromptTest {
  private static BackendState.User me;
  private static BackendState.Session session;

  /**
   * Runs once before the test, so the session the test signs in with already exists on the
   * backend.
   */
  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    me = state.register("+86", "13800001641", "prompt-me");
    session = state.openSession(me.userId, "hlg.api");
  }

  @Test
  public void theMessageTabAsksToTurnNotificationsOn() {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    // An animator duration scale of 0 makes animations end at once, so idling the main looper is
    // enough for the dialog to finish showing.
    android.provider.Settings.Global.putFloat(app.getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    // Notifications off is the condition the prompt asks about.
    shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
        .setNotificationsEnabled(false);
    // The device's clock reads today (Robolectric's starts near 1970, which the prompt's
    // once-a-week rule would read as "asked just now").
    SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    // Read as a baseline because the store may already hold a count, so the later checks are
    // relative: 3 before means 4 after the prompt.
    int promptsBefore = GlobalStore.INSTANCE.getKV().getInt("CHECK_NOTIFICATION_COUNT", 0);
    // Signs in with the session's token, security, user id and pass token; the prompt is for a
    // signed-in user.
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, me.userId, session.passToken));
    UserManager.INSTANCE.saveLogin(login, "");

    // setup() moves the host through create, start and resume, so the tab added next comes up
    // resumed.
    ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
    Fragment tab = (Fragment) ARouter.getInstance().build("/app/main/content/message").navigation();
    // commitNow adds the tab synchronously; the idle after it runs the posted work that shows the
    // prompt.
    host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    shadowOf(Looper.getMainLooper()).idle();

    // getLatestDialog returns whatever showed last, so the instanceof check also catches some
    // other dialog having shown instead.
    Dialog prompt = ShadowDialog.getLatestDialog();
    assertTrue("the tab asks: " + prompt, prompt instanceof HlgHorizontalButtonDialog);
    assertTrue(prompt.isShowing());
    assertEquals(app.getString(R.string.permission_notification_hint),
        ((TextView) prompt.findViewById(R.id.subTitleView)).getText().toString());
    // One showing adds exactly one to the stored count.
    assertEquals(promptsBefore + 1, GlobalStore.INSTANCE.getKV().getInt("CHECK_NOTIFICATION_COUNT", 0));

    // Cleared so the next started activity can only come from the confirm click.
    shadowOf(app).clearNextStartedActivities();
    prompt.findViewById(R.id.confirmButton).performClick();
    Intent settings = shadowOf(app).getNextStartedActivity();
    assertNotNull("the confirm opens the settings", settings);
    assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
    assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    // Dismissed so the resumed tab starts with no dialog up.
    prompt.dismiss();

    // Back to the tab later the same day: no second prompt.
    int shown = ShadowDialog.getShownDialogs().size();
    // Pause then resume re-enters the tab as a return visit would; with the weekly rule in force,
    // neither the shown-dialog count nor the stored count changes.
    host.pause().resume();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(shown, ShadowDialog.getShownDialogs().size());
    assertEquals(promptsBefore + 1, GlobalStore.INSTANCE.getKV().getInt("CHECK_NOTIFICATION_COUNT", 0));
  }
}
