/*
 * Drives the beta invitation-code screen under Robolectric against a StandInBackend seeded once
 * with a user, an issued code and an open session. The test logs that user in with the session's
 * tokens and opens the screen through its ARouter path. It types a wrong code and waits for a
 * toast, then types the issued code and waits for the screen to finish. Finally it checks that the
 * backend ties the code to the user.
 */
package com.zensarel.hlg.ui.beta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.ui.beta.verify.BetaVerifyActivity;
import com.zensarel.hlg.ui.scheme.function.BetaVerifyResult;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * /app/beta_verify opens the beta invitation-code check; a wrong code keeps the screen open, an
 * issued code is redeemed on the stand-in backend (invitation/v1/verify) for the signed-in user,
 * the beta result is recorded and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class BetaVerifyActivityTest {
  /**
   * Set once in startBackend and read by the test to log in and to check who redeemed the code.
   */
  private static BackendState.User me;
  private static BackendState.Session session;

  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    me = state.register("+86", "13800000198", "beta-me");
    state.addInvitationCode("246810");
    // The session supplies the token fields that the test's LoginInfo is built from.
    session = state.openSession(me.userId, "hlg.api");
  }

  private static void typeCode(BetaVerifyActivity activity, String code) {
    // the code view's own field (its first child) takes the typing
    ((EditText) ((ViewGroup) activity.findViewById(R.id.editInvitationCode)).getChildAt(0)).setText(code);
  }

  @Test
  public void issuedCodePassesTheBetaCheck() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    // Built from the seeded session, so the screen's request is made as the registered user.
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, me.userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    // Earlier recorded starts are cleared, so the next one read is the one from navigation.
    shadowOf(app).clearNextStartedActivities();

    ARouter.getInstance().build("/app/beta_verify").navigation();
    // Robolectric records the start instead of launching it; the activity is then built from that
    // intent, extras included.
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(BetaVerifyActivity.class.getName(), started.getComponent().getClassName());
    BetaVerifyActivity activity = Robolectric.buildActivity(BetaVerifyActivity.class, started).setup().get();

    // Reset so the wait below sees only a toast raised after this point.
    ShadowToast.reset();
    typeCode(activity, "111111");
    // The backend's refusal shows as a toast.
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertFalse(activity.isFinishing());
    assertEquals("", StandInBackend.running().state().invitationCodeUser("246810"));

    typeCode(activity, "");
    typeCode(activity, "246810");
    deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!activity.isFinishing() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(activity.isFinishing());
    // Redemption is recorded against the signed-in user's id.
    assertEquals(me.userId, StandInBackend.running().state().invitationCodeUser("246810"));
    assertTrue(BetaVerifyResult.INSTANCE.getResult());
  }
}
