package com.zensarel.hlg.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import app.common.GlobalStore;
import app.resources.ids.ViewIds;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.base.UserManager;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.StandInBackend;

/** /app/setting opens the settings screen; for a logged-in user its logout row signs out and closes it. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
  /** Before the application starts, so the app's server setting names the stand-in backend. */
  @BeforeClass
  public static void startBackend() {
    StandInBackend.start();
  }

  @Test
  public void routeOpensSettingsAndLogoutSignsOut() {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo("service-token", "security", "42", "pass-token"));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    assertTrue(UserManager.INSTANCE.isLoggedIn());
    shadowOf(app).clearNextStartedActivities();

    ARouter.getInstance().build("/app/setting").navigation();

    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
    SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, started).setup().get();
    View logout = activity.findViewById(ViewIds.logoutLayout);
    assertEquals(View.VISIBLE, logout.getVisibility());
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(logout.getWidth() > 0 && logout.getHeight() > 0);

    logout.performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertFalse(UserManager.INSTANCE.isLoggedIn());
    assertEquals("", GlobalStore.INSTANCE.getStore().getString("LoginInfo", "unset"));
    assertTrue(activity.isFinishing());
  }
}
