/*
 * Exercises the account-security screen as a user with a phone and two linked accounts. Class
 * setup registers the user, puts WeChat and QQ nicknames directly onto the backend's user object
 * and opens a session. The test sets that session as the login in UserManager and as the "hlg.api"
 * token in PassportManager, then opens /app/accountSecurity. It checks the shown nickname and the
 * spaced phone number. Next it confirms the WeChat unbind in the latest dialog and flips the sync
 * row. Each of these two actions is verified by polling the same user object (snsNicknames,
 * configure), which the backend changes.
 */
package com.zensarel.hlg.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import app.resources.ids.ViewIds;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.velbeno.passport.PassportManager;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.base.UserManager;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * /app/accountSecurity shows the phone and the third-party accounts the backend holds for the user;
 * unbinding WeChat (after the dialog) removes it on the backend, and the sync switch stores the
 * user's sync setting there.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityActivityTest {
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
    BackendState state = StandInBackend.start().state();
    me = state.register("+86", "13800000121", "security-me");
    // The test later reads this same map to see the unbind, so these entries must go on the object
    // the backend holds.
    me.snsNicknames.put("WECHAT", "wx-me");
    me.snsNicknames.put("QQ", "qq-me");
    session = state.openSession(me.userId, "hlg.api");
  }

  @Test
  public void unbindWechatAndSwitchSync() throws InterruptedException {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    TokenInfo token = new TokenInfo(session.token, session.security, me.userId, session.passToken);
    login.setTokenInfo(token);
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    // The same token goes to both UserManager and PassportManager, under the session's "hlg.api"
    // label.
    PassportManager.getInstance().setToken("hlg.api", token);
    shadowOf(app).clearNextStartedActivities();

    ARouter.getInstance().build("/app/accountSecurity").navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(AccountSecurityActivity.class.getName(), started.getComponent().getClassName());
    AccountSecurityActivity activity =
        Robolectric.buildActivity(AccountSecurityActivity.class, started).setup().get();

    View wechat = activity.findViewById(ViewIds.wechatContent);
    assertTrue("the bound WeChat account is shown", waitFor(() -> wechat.getVisibility() == View.VISIBLE));
    assertEquals("wx-me", ((TextView) activity.findViewById(ViewIds.tvWechat)).getText().toString());
    // The number is shown grouped as 3-4-4, so "13800000121" becomes "138 0000 0121".
    assertEquals("138 0000 0121", ((TextView) activity.findViewById(ViewIds.tvMobile)).getText().toString());

    wechat.performClick();
    // This is the most recently shown dialog; null would mean that the click did not ask before
    // unbinding.
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertNotNull("unbinding asks first", dialog);
    dialog.findViewById(ViewIds.confirmButton).performClick();
    // Polls the backend's map until the WECHAT key is gone.
    assertTrue("the backend unbinds WeChat", waitFor(() -> !me.snsNicknames.containsKey("WECHAT")));
    assertTrue("the bind row comes back",
        waitFor(() -> activity.findViewById(ViewIds.bindWechat).getVisibility() == View.VISIBLE));
    // QQ must remain, because only the chosen account is unbound.
    assertTrue(me.snsNicknames.containsKey("QQ"));

    Switch sync = activity.findViewById(ViewIds.syncSwitch);
    boolean was = sync.isChecked();
    // Clicking the surrounding row must toggle the switch at once, since its state is read right
    // away without polling.
    activity.findViewById(ViewIds.switchContent).performClick();
    assertTrue(sync.isChecked() != was);
    // The expected stored value is the new state as an int. Unchecked to checked expects 1, and
    // checked to unchecked expects 0. It is boxed so that equals can compare it with the map's
    // value.
    Integer want = was ? 0 : 1;
    assertTrue("the backend stores the sync setting", waitFor(() -> want.equals(me.configure.get("syncStatus"))));
    // The screen stays open after both actions.
    assertFalse(activity.isFinishing());
  }
}
