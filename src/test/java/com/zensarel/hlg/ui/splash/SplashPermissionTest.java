package com.zensarel.hlg.ui.splash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import app.common.GlobalStore;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.base.UserManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * The splash asks for the phone permission through PermissionHelper when it is not held yet: the
 * system prompt comes up, and whether the user grants or denies it, the answer is reported and the
 * splash goes on (logged out: to the login page). SplashTest covers the permission already held.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashPermissionTest {

  /** Starts the splash without the permission, answers its prompt, waits for the page it opens. */
  private static Intent answerPrompt(boolean grant) throws InterruptedException {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(null);
    shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
    ShadowLog.clear();
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    // the system prompt for the phone permission is up, and nothing else has opened yet
    ShadowActivity.PermissionsRequest prompt = shadowOf(splash).getLastRequestedPermission();
    assertNotNull(prompt);
    assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE},
        prompt.requestedPermissions);
    Intent systemPrompt = shadowOf(app).getNextStartedActivity();
    assertNotNull(systemPrompt);
    assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, systemPrompt.getAction());
    assertNull(shadowOf(app).peekNextStartedActivity());
    assertTrue(GlobalStore.INSTANCE.store()
        .getBoolean("HasRequest_" + Manifest.permission.READ_PHONE_STATE, false));

    // the user answers
    if (grant) {
      shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }
    splash.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions,
        new int[] {grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});

    // the splash reports on the IO dispatcher before it navigates on the main thread
    for (int i = 0; i < 1200; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Intent next = shadowOf(app).getNextStartedActivity();
      if (next != null) return next;
      Thread.sleep(50);
    }
    return null;
  }

  private static boolean reported(boolean result) {
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Kanas")) {
      if (item.msg.contains("hlg_phone_permission") && item.msg.contains("result=" + result)) {
        return true;
      }
    }
    return false;
  }

  @Test
  public void deniedGoesOnToLogin() throws InterruptedException {
    Intent next = answerPrompt(false);
    assertNotNull(next);
    assertEquals("com.zensarel.hlg.ui.account.LoginActivity", next.getComponent().getClassName());
    assertTrue(reported(false));
  }

  @Test
  public void grantedGoesOnToLogin() throws InterruptedException {
    Intent next = answerPrompt(true);
    assertNotNull(next);
    assertEquals("com.zensarel.hlg.ui.account.LoginActivity", next.getComponent().getClassName());
    assertTrue(reported(true));
  }
}
