/*
 * Binds a phone to an account that has none. Class setup registers a user, clears the user's phone
 * and links a WeChat nickname. The test logs in through UserManager and PassportManager, opens
 * /app/accountSecurity and waits for the bind-phone row. Clicking the row must start
 * BindPhoneActivity for a result, and the test builds it from that intent. It enters a new number,
 * asks for a code, reads the code back from the backend and confirms. The backend must then set
 * the phone, and the screen must finish with RESULT_OK. That result is fed back to the security
 * screen, which must then show the phone row.
 */
package com.zensarel.hlg.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import app.resources.ids.ViewIds;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.velbeno.passport.PassportManager;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.ui.setting.bindPhone.BindPhoneActivity;
import java.util.Objects;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * An account with no phone (signed up through a third party): the account-security screen's bind
 * row opens /app/bindPhone, a code is texted to the new number, and with it the backend binds the
 * phone; back on the screen the phone is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {
  private static StandInBackend backend;
  private static BackendState.User me;
  private static BackendState.Session session;

  private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 1200; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (done.getAsBoolean()) return true;
      Thread.sleep(50);
    }
    return false;
  }

  @BeforeClass
  public static void startBackend() {
    backend = StandInBackend.start();
    BackendState state = backend.state();
    me = state.register("+86", "13800000131", "no-phone");
    me.phone = null; // signed up through WeChat: no phone on the account
    me.snsNicknames.put("WECHAT", "wx-no-phone");
    session = state.openSession(me.userId, "hlg.api");
  }

  @Test
  public void bindRowBindsTheNewPhone() throws InterruptedException {
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    TokenInfo token = new TokenInfo(session.token, session.security, me.userId, session.passToken);
    login.setTokenInfo(token);
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    PassportManager.getInstance().setToken("hlg.api", token);

    ARouter.getInstance().build("/app/accountSecurity").navigation();
    AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class,
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    View bindRow = security.findViewById(ViewIds.bindMobile);
    // The bind row only shows once the screen knows the account has no phone, so it is polled.
    assertTrue("no phone: the bind row shows", waitFor(() -> bindRow.getVisibility() == View.VISIBLE));

    bindRow.performClick();
    // This holds the intent passed to startActivityForResult; null would mean the click started
    // nothing for a result.
    ShadowActivity.IntentForResult bind = shadowOf(security).getNextStartedActivityForResult();
    assertNotNull(bind);
    assertEquals(BindPhoneActivity.class.getName(), bind.intent.getComponent().getClassName());
    BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class, bind.intent).setup().get();
    // Idling lets the new screen's posted startup work run before it is typed into.
    shadowOf(Looper.getMainLooper()).idle();

    ((EditText) activity.findViewById(ViewIds.editPhone)).setText("13900000131");
    // The last code is recorded first, so the poll can tell a fresh code from an older one; it may
    // be null, which Objects.equals handles.
    String before = backend.state().lastSmsCode();
    activity.findViewById(ViewIds.sendSmsCode).performClick();
    assertTrue("the backend texts a code",
        waitFor(() -> !Objects.equals(backend.state().lastSmsCode(), before)));
    ((EditText) activity.findViewById(ViewIds.editSmsCode)).setText(backend.state().lastSmsCode());
    activity.findViewById(ViewIds.confirmButton).performClick();
    // Polls the backend's user object, whose phone has been null since setup.
    assertTrue("the backend binds the phone", waitFor(() -> me.phone != null));
    assertTrue(waitFor(activity::isFinishing));
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

    // Delivers RESULT_OK to the security screen for the request started with this intent, which is
    // how the bind screen's result reaches it.
    shadowOf(security).receiveResult(bind.intent, Activity.RESULT_OK, null);
    assertTrue("the screen shows the bound phone",
        waitFor(() -> security.findViewById(ViewIds.mobileContent).getVisibility() == View.VISIBLE));
  }
}
