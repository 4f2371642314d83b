/*
 * Checks the resend button on the SMS code screen under Robolectric. After a first code is sent,
 * the main looper's clock is pushed past the count down and the button is pressed. The test then
 * checks that the count restarts, that a different code reaches the StandInBackend, and that
 * typing that code logs in.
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
import android.widget.EditText;
import androidx.lifecycle.ViewModelProvider;
import app.account.login.LoginViewModel;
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
import standin.backend.StandInBackend;

/**
 * The code screen's resend button (SmsSendClickListener): once the count down ends, a tap asks the
 * backend for a fresh code and starts the count again; the fresh code logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsResendTest {
  /**
   * Polls up to 1200 rounds of running main-looper tasks, checking done and sleeping 50 ms, about
   * a minute in all; false means timeout.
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
   * Started once for the class and kept for reading the codes it records.
   */
  private static StandInBackend backend;

  @BeforeClass
  public static void startBackend() {
    backend = StandInBackend.start();
  }

  @Test
  public void resendSendsAFreshCodeThatLogsIn() throws InterruptedException {
    ARouterContext.useCurrentApplication();
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(null);
    Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    OneClickLoginTest.clearCarrierSdk();
    LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    EditText phone = activity.findViewById(R.id.editPhone);
    View send = activity.findViewById(R.id.loginGoToSms);
    phone.setText("13700137000");
    assertTrue(waitFor(send::isEnabled));
    // Any code already recorded is noted, so the wait below only accepts one sent for this click.
    String before = backend.state().lastSmsCode();
    send.performClick();
    assertTrue("the backend sent a code",
        waitFor(() -> backend.state().lastSmsCode() != null && !backend.state().lastSmsCode().equals(before)));
    String first = backend.state().lastSmsCode();

    Button resend = activity.findViewById(R.id.reGetSms);
    assertNotNull("the code screen is shown", resend);
    // One second past a 60-second count, so the button must be enabled by now.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
    assertTrue(resend.isEnabled());
    resend.performClick();
    LoginViewModel model = new ViewModelProvider(activity).get(LoginViewModel.class);
    // Checked right after the click, before any idling, so the reset to 60 happens within the
    // click itself.
    assertEquals("the count starts again", Integer.valueOf(60), model.getCountdown().getValue());
    assertFalse(resend.isEnabled());
    // Only a code different from the first shows that the resend reached the backend.
    assertTrue("a fresh code was sent",
        waitFor(() -> !first.equals(backend.state().lastSmsCode())));

    // The field inside the code view takes the newest recorded code.
    SmsCodeView sms = activity.findViewById(R.id.editSms);
    ((EditText) sms.getChildAt(0)).setText(backend.state().lastSmsCode());
    assertTrue("the fresh code logs in", waitFor(UserManager.INSTANCE::isLoggedIn));
  }
}
