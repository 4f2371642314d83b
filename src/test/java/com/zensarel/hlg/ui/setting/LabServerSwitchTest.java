/*
 * Signs a user in by setting a LoginInfo on UserManager's live data and writing a stored copy,
 * then opens the lab screen with the online-server switch checked. Turning the switch off must
 * store false under ONLINE_SERVER, sign the user out, blank the stored login copy and show the
 * close toast. Turning it back on stores true and shows the open toast, and the lab stays open
 * through both clicks.
 */
package com.zensarel.hlg.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;
import app.common.GlobalStore;
import app.resources.ids.ViewIds;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.backend.StandInBackend;

/**
 * The lab's server switch (/app/lab_setting): switching between the online and the test servers
 * stores the choice and signs the logged-in user out, since a session belongs to one server set.
 */
@RunWith(RobolectricTestRunner.class)
public class LabServerSwitchTest {
  @BeforeClass
  public static void startBackend() {
    StandInBackend.start();
  }

  @Test
  public void switchingServersSignsOut() {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    // The login carries a TokenInfo, and isLoggedIn is asserted right after, so the test starts
    // from a signed-in state.
    login.setTokenInfo(new TokenInfo("service-token", "security", "7", "pass-token"));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    // A non-empty stored copy, so reading the empty string later shows that sign-out overwrote it.
    GlobalStore.INSTANCE.getStore().putString("LoginInfo", "{}");
    assertTrue(UserManager.INSTANCE.isLoggedIn());
    shadowOf(app).clearNextStartedActivities();

    ARouter.getInstance().build("/app/lab_setting").navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    LabActivity lab = Robolectric.buildActivity(LabActivity.class, started).setup().get();
    Switch online = lab.findViewById(ViewIds.onlineServer);
    // ONLINE_SERVER is not written before this, so the test relies on the switch being on when the
    // lab opens.
    assertTrue("the online servers are in use", online.isChecked());

    online.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Reading with default true means only an explicitly stored false passes.
    assertFalse(GlobalStore.INSTANCE.getStore().getBoolean("ONLINE_SERVER", true));
    assertFalse("the user is signed out", UserManager.INSTANCE.isLoggedIn());
    // The default "unset" tells a removed key apart from a key written as the empty string, which
    // is what is expected.
    assertEquals("", GlobalStore.INSTANCE.getStore().getString("LoginInfo", "unset"));
    assertEquals(lab.getString(R.string.formal_server_close), ShadowToast.getTextOfLatestToast());

    online.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Reading with default false means only an explicitly stored true passes.
    assertTrue(GlobalStore.INSTANCE.getStore().getBoolean("ONLINE_SERVER", false));
    assertEquals(lab.getString(R.string.formal_server_open), ShadowToast.getTextOfLatestToast());
    assertFalse(lab.isFinishing());
  }
}
