package com.zensarel.hlg.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.base.UserManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash asks for the phone permission, then opens the login route when logged out, else MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
  /** Starts the splash with the permission granted and waits for the screen it opens. */
  static Intent runSplash() throws InterruptedException {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    Robolectric.buildActivity(SplashActivity.class).setup();
    // The splash reports on the IO dispatcher before it navigates on the main thread.
    for (int i = 0; i < 1200; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Intent next = shadowOf(app).getNextStartedActivity();
      if (next != null) return next;
      Thread.sleep(50);
    }
    return null;
  }

  @Test
  public void loggedOutOpensLogin() throws InterruptedException {
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(null);
    Intent next = runSplash();
    assertNotNull(next);
    assertEquals("com.zensarel.hlg.ui.account.LoginActivity", next.getComponent().getClassName());
    assertEquals("/app/splash", next.getStringExtra("enter_from"));
  }

  @Test
  public void loggedInOpensMain() throws InterruptedException {
    LoginInfo info = new LoginInfo();
    info.setTokenInfo(new TokenInfo("service-token", "security"));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(info);
    Intent next = runSplash();
    assertNotNull(next);
    assertEquals("com.zensarel.hlg.ui.main.MainActivity", next.getComponent().getClassName());
  }
}
