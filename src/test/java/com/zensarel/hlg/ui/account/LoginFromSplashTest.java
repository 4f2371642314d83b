/*
 * Runs LoginActivity as the splash screen opens it, with enter_from=/app/splash, through two
 * exits. The SMS test types a phone number, sends for a code, reads the newest code from
 * StandInBackend and types it into the code view, then waits for UserManager to report a login and
 * for MainActivity among the started activities. The back test presses back on the phone form with
 * visitor checking off and expects visitor checking on and main started. Both tests first clear
 * the login, turn animations off and reset carrier SDK state.
 */
package com.zensarel.hlg.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.ui.components.account.SmsCodeView;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import standin.backend.StandInBackend;

/**
 * Login opened by the splash screen (enter_from=/app/splash, injected by
 * LoginActivity$$ARouter$$Autowired): after an SMS login it goes on to the main screen and closes
 * with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFromSplashTest {
  /**
   * Idles first, then checks, for up to 1200 rounds 50 ms apart, about 60 seconds; returns false
   * on timeout so callers can assert on it.
   */
  private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 1200; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (done.getAsBoolean()) return true;
      Thread.sleep(50);
    }
    return false;
  }

  /**
   * Kept so the SMS test can read the codes the backend sent.
   */
  private static StandInBackend backend;

  @BeforeClass
  public static void startBackend() {
    backend = StandInBackend.start();
  }

  /**
   * Drains the started-activity queue until MainActivity turns up; other intents are consumed on
   * the way, so a second call sees only activities started after the first.
   */
  private static boolean mainStarted(Application app) {
    Intent next;
    while ((next = shadowOf(app).getNextStartedActivity()) != null) {
      if ("com.zensarel.hlg.ui.main.MainActivity".equals(next.getComponent().getClassName())) {
        return true;
      }
    }
    return false;
  }

  @Test
  public void loginFromSplashGoesOnToMain() throws InterruptedException {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    // Starts logged out, so the screen shows the login forms.
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(null);
    Settings.Global.putFloat(app.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    // Resets carrier SDK state so the screen starts each test from the same one-click state.
    OneClickLoginTest.clearCarrierSdk();
    Intent intent = new Intent(app, LoginActivity.class).putExtra("enter_from", "/app/splash");
    ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, intent).setup();
    LoginActivity activity = controller.get();
    shadowOf(Looper.getMainLooper()).idle();
    // enterFrom is filled from the extra by ARouter's autowiring; this checks it arrived.
    assertEquals("/app/splash", activity.enterFrom);
    // Cleared so mainStarted only sees activities started by the login itself.
    shadowOf(app).clearNextStartedActivities();

    EditText phone = activity.findViewById(R.id.editPhone);
    View send = activity.findViewById(R.id.loginGoToSms);
    phone.setText("13600136000");
    // The send button is enabled only once the number is accepted, so the click waits for it.
    assertTrue(waitFor(send::isEnabled));
    // Recorded so the wait below needs a new code: null before, or a code from an earlier send,
    // does not pass.
    String before = backend.state().lastSmsCode();
    send.performClick();
    assertTrue(waitFor(() -> backend.state().lastSmsCode() != null && !backend.state().lastSmsCode().equals(before)));
    SmsCodeView sms = activity.findViewById(R.id.editSms);
    ((EditText) sms.getChildAt(0)).setText(backend.state().lastSmsCode());
    assertTrue("the code logs in", waitFor(UserManager.INSTANCE::isLoggedIn));
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue("the main screen opens", mainStarted(app));
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
  }

  /** Back on the phone form (LoginBackPressCallback) when it is the first page: on to main as a visitor. */
  @Test
  public void backFromSplashLoginGoesOnAsVisitor() {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(null);
    // Visitor checking starts false, so the assertion below shows the back press switched it on.
    UserManager.INSTANCE.setVisitorChecking(false);
    Settings.Global.putFloat(app.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    OneClickLoginTest.clearCarrierSdk();
    Intent intent = new Intent(app, LoginActivity.class).putExtra("enter_from", "/app/splash");
    LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue("the phone form is shown", activity.findViewById(R.id.editPhone).isShown());
    shadowOf(app).clearNextStartedActivities();

    // Back goes through the dispatcher, where the phone form's back callback is registered.
    activity.getOnBackPressedDispatcher().onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(UserManager.INSTANCE.isVisitorChecking());
    assertTrue("the main screen opens", mainStarted(app));
    assertTrue(activity.isFinishing());
  }
}
