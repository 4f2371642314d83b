/*
 * Plays the vivo push service delivering a tap. With a user signed in and the push library ready,
 * it hands VivoPushReceiver a receive intent carrying the push as JSON, then follows the chain of
 * started activities. SchemeFilterActivity is built from the first captured intent and starts
 * MainActivity, which is built in turn so the resumed pager fragment can be checked. Last, it
 * polls StandInBackend until a click ack carrying the push's back info arrives. Each step that
 * depends on asynchronous work is polled with waitFor.
 */
package com.zensarel.hlg.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.velbeno.gifshow.push.KwaiPushManager;
import com.velbeno.gifshow.push.vivo.VivoPushReceiver;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.base.push.HlgPushMsgData;
import com.zensarel.hlg.ui.im.MessageFragment;
import com.zensarel.hlg.ui.main.MainActivity;
import com.zensarel.hlg.ui.scheme.SchemeFilterActivity;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The user taps a push shown by the vivo push service (which hands the tap to the app's
 * VivoPushReceiver; the test plays the service): the push's link opens the main screen on the
 * message tab (through SchemeFilterActivity), and the push server hears of the tap.
 */
@RunWith(RobolectricTestRunner.class)
public class VivoPushClickTest {
  private static BackendState state;
  private static BackendState.User me;
  private static BackendState.Session session;

  @BeforeClass
  public static void startBackend() {
    state = StandInBackend.start().state();
    me = state.register("+86", "13800001661", "vivo-me");
    session = state.openSession(me.userId, "hlg.api");
  }

  @Test
  public void tappedPushOpensTheMessageTab() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    // An animator duration scale of 0 ends animations at once, so idling the looper lets the
    // screens settle.
    android.provider.Settings.Global.putFloat(app.getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, me.userId, session.passToken));
    // Signs in before the tap, so the link is followed for a signed-in user.
    UserManager.INSTANCE.saveLogin(login, "");
    KwaiPushManager push = KwaiPushManager.getInstance();
    // Waits up to 60 seconds for the push library's init flag and worker handler; the tap is fed
    // in only after both are there.
    waitFor(() -> push.mIsInit && push.getWorkerHandler() != null);

    HlgPushMsgData data = new HlgPushMsgData();
    // The link names main with sub_page=message; that query is what the last check expects to
    // select the message tab.
    data.setHlgUri("hlg://zensarel/app/main?sub_page=message");
    data.mPushId = "vivo-" + System.nanoTime();
    data.mTitle = "New message";
    data.mBody = "You have a new message";
    // mPushInfo is the back info the ack repeats: for a push id vivo-123 it is back-vivo-123, and
    // the expected ack is "click back-vivo-123".
    data.mPushInfo = "back-" + data.mPushId;
    // Cleared so the first started activity polled for comes from this tap.
    shadowOf(app).clearNextStartedActivities();
    // The receiver gets the title and the whole push serialised by Gson under skip_content.
    new VivoPushReceiver().onReceive(app, new Intent("com.vivo.pushclient.action.RECEIVE")
        .putExtra("title", data.mTitle).putExtra("skip_content", new Gson().toJson(data)));

    // A one-slot array lets the lambda keep the intent it polls for, since a lambda can only
    // capture effectively final locals.
    Intent[] started = new Intent[1];
    waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
    assertNotNull("the tap opens the link", started[0]);
    assertEquals(SchemeFilterActivity.class.getName(), started[0].getComponent().getClassName());
    // Building SchemeFilterActivity from the captured intent runs its routing; what it starts is
    // read from its own shadow.
    SchemeFilterActivity scheme = Robolectric.buildActivity(SchemeFilterActivity.class, started[0]).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    Intent opened = shadowOf(scheme).getNextStartedActivity();
    assertNotNull("the link opens the main screen", opened);
    assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    // MainActivity is built from the intent the scheme filter started, so it sees the same
    // sub_page extra or data.
    MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    // Pager fragments carry tags starting with android:switcher:, the tag form
    // FragmentPagerAdapter gives; the resumed one is the visible tab, or null if none matched.
    Fragment shown = main.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f.isResumed() && String.valueOf(f.getTag()).startsWith("android:switcher:"))
        .findFirst().orElse(null);
    assertTrue("the message tab: " + shown, shown instanceof MessageFragment);

    // The click ack may reach the backend after the screens open, so it is polled for separately.
    waitFor(() -> state.pushAcks().contains("click " + data.mPushInfo));
    assertTrue("tap reported: " + state.pushAcks(), state.pushAcks().contains("click " + data.mPushInfo));
  }

  /**
   * Polls done every 50 ms, idling the main looper between checks, for at most 60 seconds; on
   * timeout it returns quietly and the following assertion reports the failure.
   */
  private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
