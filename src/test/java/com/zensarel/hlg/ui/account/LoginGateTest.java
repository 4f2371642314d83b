/*
 * Exercises the login gate from a logged-out state with StandInBackend running, in four ways:
 * requireLogin directly, the profile tab's login view, showLoginMiddleFragment with a callback,
 * and a web page's login bridge command. Each test puts in a SIM with OneClickLoginTest.insertSim
 * and logs in by clicking the one-click login button. Where login is started for a result, the
 * test builds LoginActivity from the requested intent, then hands its result code back to the
 * opening screen with receiveResult, since Robolectric does not pass results between activities by
 * itself.
 */
package com.zensarel.hlg.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.ui.scheme.function.LoginFunction;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import standin.backend.StandInBackend;

/**
 * The login gate: requireLogin from a logged-out state opens the login screen and stops the action;
 * the logged-out profile tab's login entry opens it too; an action behind showLoginMiddleFragment
 * opens login from its screen and runs once the user has logged in, back on that screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginGateTest {

  /**
   * Starts StandInBackend once before both tests.
   */
  @BeforeClass
  public static void startBackend() {
    StandInBackend.start();
  }

  @Test
  public void requireLoginOpensLoginAndTheActionRunsAfter() throws InterruptedException {
    ARouterContext.useCurrentApplication();
    // Logged out, so the gate has something to stop.
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(null);
    Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    // A SIM with an operator code and number gives the login screen a number for one-click login.
    OneClickLoginTest.insertSim("46000", "13900001111");

    // A gated action by a logged-out user: it stops, and the login screen opens.
    assertFalse(UserManager.INSTANCE.requireLogin());
    // requireLogin returned false and started login on the application, so the next started
    // activity is read from the application's shadow.
    Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull("requireLogin opens the login screen", opened);
    assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());

    // The logged-out profile tab (by its route, as MainActivity's pager builds it) offers login too.
    FragmentActivity tabHost = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // The profile tab is routed by path and hosted in a bare FragmentActivity, as the pager would
    // add it.
    Fragment profile = (Fragment) ARouter.getInstance().build("/app/main/content/profile/me").navigation();
    tabHost.getSupportFragmentManager().beginTransaction().add(android.R.id.content, profile).commitNow();
    // The login view is there only after the tab has laid out its logged-out state, hence the
    // wait.
    assertTrue(OneClickLoginTest.waitFor(() -> profile.requireView().findViewById(R.id.loginView) != null));
    profile.requireView().findViewById(R.id.loginView).performClick();
    opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull("the profile tab's login entry opens the login screen", opened);
    assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());

    // The same action through the gate fragment, from the screen the user is on.
    FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // Null until the callback runs, then the boolean it got; this tells "not run yet" apart from
    // "ran with false".
    AtomicReference<Boolean> actionRan = new AtomicReference<>();
    UserManager.INSTANCE.showLoginMiddleFragment(screen.getSupportFragmentManager(), loggedIn -> {
      actionRan.set(loggedIn);
      return Unit.INSTANCE;
    });
    OneClickLoginTest.waitFor(() -> true);
    // The gate starts login for a result from the screen, so the request is read from the screen's
    // shadow, not the application's.
    ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
    assertNotNull("the gate opens login for a result", request);
    assertEquals(LoginActivity.class.getName(), request.intent.getComponent().getClassName());
    // The callback must not run before login finishes.
    assertEquals("the action waits for the login", null, actionRan.get());

    LoginActivity login = Robolectric.buildActivity(LoginActivity.class, request.intent).setup().get();
    assertTrue(OneClickLoginTest.waitFor(() -> login.findViewById(R.id.loginOneClick) != null));
    login.findViewById(R.id.loginOneClick).performClick();
    assertTrue("logged in", OneClickLoginTest.waitFor(UserManager.INSTANCE::isLoggedIn));
    // Finishing with RESULT_OK is the result the gate reads when login comes back.
    assertTrue("login returns to the screen it was opened from", login.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

    // Delivered by hand with the original request intent and the login's result code; the callback
    // then runs with true.
    shadowOf(screen).receiveResult(request.intent, shadowOf(login).getResultCode(), null);
    OneClickLoginTest.waitFor(() -> true);
    assertEquals("the action runs after login", Boolean.TRUE, actionRan.get());
  }

  /** A web page's "login" bridge command opens login from its screen and answers the page: result 1. */
  @Test
  public void webPageLoginAnswersThePageAfterLogin() throws InterruptedException {
    ARouterContext.useCurrentApplication();
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(null);
    Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    OneClickLoginTest.insertSim("46000", "13900002222");

    FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // A YodaBaseWebView set as the screen's content is the page the bridge command answers.
    YodaBaseWebView page = new YodaBaseWebView(screen);
    screen.setContentView(page);
    // Calls the bridge handler as the page would: namespace, command, empty JSON parameters and
    // the callback name onLogin that the answer must call.
    new LoginFunction(page, screen).handler("beforeapp", LoginFunction.CMD, "{}", "onLogin");
    OneClickLoginTest.waitFor(() -> true);
    ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
    assertNotNull("the page's login command opens login", request);
    assertEquals(LoginActivity.class.getName(), request.intent.getComponent().getClassName());

    LoginActivity login = Robolectric.buildActivity(LoginActivity.class, request.intent).setup().get();
    assertTrue(OneClickLoginTest.waitFor(() -> login.findViewById(R.id.loginOneClick) != null));
    login.findViewById(R.id.loginOneClick).performClick();
    assertTrue("logged in", OneClickLoginTest.waitFor(UserManager.INSTANCE::isLoggedIn));
    // The login's result goes back to the screen by hand, as in the first test.
    shadowOf(screen).receiveResult(request.intent, shadowOf(login).getResultCode(), null);
    assertTrue("the page's callback gets result 1", OneClickLoginTest.waitFor(() -> {
      // The answer reaches the page as evaluated JavaScript; it must call window["onLogin"] with
      // JSON whose result is 1.
      String js = shadowOf(page).getLastEvaluatedJavascript();
      return js != null && js.contains("window[\"onLogin\"]") && js.contains("\"result\":1");
    }));
  }
}
