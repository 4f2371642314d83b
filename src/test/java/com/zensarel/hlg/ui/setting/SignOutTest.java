/*
 * Sets up a signed-in UserManager with a stored login copy and newGuideStatus stored as true,
 * opens /app/setting, clicks the logout row and idles the main looper. It then checks that the
 * user is signed out, the stored login is the empty string, newGuideStatus is false, the activity
 * is finishing, and the logout toast was the latest toast.
 */
package com.zensarel.hlg.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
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
 * Signing out from /app/setting (SignOutClickListener): the session and its stored copy are
 * cleared, the new-user guide is armed again for the next login, the toast helper says so, and the
 * screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {
  @BeforeClass
  public static void startBackend() {
    StandInBackend.start();
  }

  @Test
  public void signingOutClearsTheSessionAndTheGuideFlag() {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo("service-token", "security", "7", "pass-token"));
    // Setting the live data's value directly makes isLoggedIn true without a login request, as the
    // next assertion confirms.
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    GlobalStore.INSTANCE.getStore().putString("LoginInfo", "{}");
    assertTrue(UserManager.INSTANCE.isLoggedIn());
    // The guide was shown after an earlier login.
    GlobalStore.INSTANCE.getStore().putBoolean("newGuideStatus", true);
    shadowOf(app).clearNextStartedActivities();

    ARouter.getInstance().build("/app/setting").navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, started).setup().get();
    activity.findViewById(ViewIds.logoutLayout).performClick();
    // Runs work the logout click posted to the main looper before any of the checks below.
    shadowOf(Looper.getMainLooper()).idle();

    assertFalse(UserManager.INSTANCE.isLoggedIn());
    // The default "unset" tells a removed key apart from one written as the empty string, which is
    // what sign-out must leave.
    assertEquals("", GlobalStore.INSTANCE.getStore().getString("LoginInfo", "unset"));
    // Reading with default true means only an explicitly written false passes.
    assertFalse("the guide shows again after the next login",
        GlobalStore.INSTANCE.getStore().getBoolean("newGuideStatus", true));
    assertTrue(activity.isFinishing());
    // the toast helper tells the user
    assertEquals(activity.getString(R.string.logout_success), ShadowToast.getTextOfLatestToast());
  }
}
