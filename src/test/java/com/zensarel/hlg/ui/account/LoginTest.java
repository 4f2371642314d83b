/*
 * Drives the login activity's phone-and-SMS flow under Robolectric against a StandInBackend
 * started once for the class. Each test resets app state, builds the activity, types a number and
 * presses send. It then reads the code the backend recorded, types it in and polls for the result.
 * The second test also moves the main looper's clock to check the resend count down, and types a
 * wrong code.
 */
package com.zensarel.hlg.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import androidx.lifecycle.ViewModelProvider;
import app.account.login.LoginViewModel;
import android.widget.EditText;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.ui.components.account.SmsCodeView;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.backend.StandInBackend;

/** The login screen shows the phone form; a full number gets an SMS code from the backend and opens the code screen; the right code logs in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
  /**
   * Each round runs the due main-looper tasks, checks done and sleeps 50 ms. Up to 1200 rounds
   * (about a minute of wall time) give background backend calls time to finish. Returning false on
   * timeout lets the caller's assertion fail with its message.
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
   * Shared by both tests, so its last SMS code may be one left from the other test.
   */
  private static StandInBackend backend;

  /** Before the application starts, so the app's server setting names the stand-in backend. */
  @BeforeClass
  public static void startBackend() {
    backend = StandInBackend.start();
  }

  @Test
  public void smsCodeLogsIn() throws InterruptedException {
    ARouterContext.useCurrentApplication();
    // With the login info cleared, the final isLoggedIn wait can pass only through this test's own
    // login.
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(null);
    // System animations off, as on a test device: the looping background animation stays still
    // (FeedActionLottieImage.playStart), so idling the looper ends.
    Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    // No carrier SIM here: the loading page hands over to the phone form (not one-click login).
    OneClickLoginTest.clearCarrierSdk();
    // setup() takes the activity through create, start, resume and visible; the idle after it runs
    // the tasks this posted.
    LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    EditText phone = activity.findViewById(R.id.editPhone);
    View send = activity.findViewById(R.id.loginGoToSms);
    assertNotNull("the login fragment's phone field is shown", phone);
    assertTrue(phone.isShown());
    assertTrue(send.isShown());
    assertTrue("the send-code button has a size", send.getWidth() > 0 && send.getHeight() > 0);

    phone.setText("13800138000");
    // The button enables after the text change, so it is polled rather than asserted at once.
    assertTrue("a full number enables sending", waitFor(send::isEnabled));
    send.performClick();
    assertTrue("the backend sent a code", waitFor(() -> backend.state().lastSmsCode() != null));
    SmsCodeView sms = activity.findViewById(R.id.editSms);
    assertNotNull("the code screen is shown", sms);
    // The code view's first child takes the typing. Nothing is pressed after it, so the whole code
    // alone must start the login.
    EditText code = (EditText) sms.getChildAt(0);
    code.setText(backend.state().lastSmsCode());
    assertTrue("the right code logs in", waitFor(UserManager.INSTANCE::isLoggedIn));
  }

  @Test
  public void codeScreenCountsDownAndRefusesAWrongCode() throws InterruptedException {
    ARouterContext.useCurrentApplication();
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(null);
    Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    OneClickLoginTest.clearCarrierSdk();
    LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    EditText phone = activity.findViewById(R.id.editPhone);
    View send = activity.findViewById(R.id.loginGoToSms);
    phone.setText("13900139000");
    assertTrue(waitFor(send::isEnabled));
    // The wait below looks for a code other than this one, so the code it finds is the one sent
    // for this click.
    String before = backend.state().lastSmsCode();
    send.performClick();
    assertTrue("the backend sent a code",
        waitFor(() -> backend.state().lastSmsCode() != null && !backend.state().lastSmsCode().equals(before)));
    String sent = backend.state().lastSmsCode();
    LoginViewModel model = new ViewModelProvider(activity).get(LoginViewModel.class);
    Button resend = activity.findViewById(R.id.reGetSms);
    assertNotNull("the code screen is shown", resend);
    assertFalse("resending waits for the count down", resend.isEnabled());
    int first = model.getCountdown().getValue();
    // Moves the looper clock five seconds ahead and runs the ticks that fall due. Asking for a
    // drop of at least four leaves one tick of slack, so 60 must fall to 56 or less.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    assertFalse(resend.isEnabled());
    assertTrue("the count goes down", model.getCountdown().getValue() <= first - 4);
    // This makes 65 seconds in all since sending, which is past the count.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
    assertTrue("at zero the code can be sent again", resend.isEnabled());
    assertEquals(activity.getString(R.string.regetsms), resend.getText().toString());

    SmsCodeView sms = activity.findViewById(R.id.editSms);
    EditText code = (EditText) sms.getChildAt(0);
    // Six digits that cannot match the code sent: 000000, or 111111 if 000000 was the one sent.
    String wrong = sent.equals("000000") ? "111111" : "000000";
    code.setText(wrong);
    assertTrue("the backend's refusal is shown", waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
    assertFalse("a wrong code does not log in", UserManager.INSTANCE.isLoggedIn());
  }
}
