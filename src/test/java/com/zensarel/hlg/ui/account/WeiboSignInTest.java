/*
 * Drives Weibo sign-in under Robolectric. A SIM, a Weibo package and the app's Weibo meta-data are
 * put in place, then the Weibo button is clicked with the agreement set. The test builds the SSO
 * activity from the recorded intent and checks the result it finishes with. It then hands that
 * result to the login activity and waits for the error message in the view model's toast.
 */
package com.zensarel.hlg.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import androidx.lifecycle.ViewModelProvider;
import app.account.login.LoginViewModel;
import com.kwai.middleware.auth.weibo.WeiboSSOActivity;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import standin.backend.StandInBackend;

/**
 * Weibo sign-in from the login screen goes through the Weibo SSO activity; the Weibo SDK here (a
 * stand-in: no Weibo client answers) ends the sign-in with its error, which the login screen
 * shows, and nobody is logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class WeiboSignInTest {
  @BeforeClass
  public static void startBackend() {
    // Started for the app to reach; this test reads nothing from it.
    StandInBackend.start();
  }

  @Test
  public void weiboSignInRunsThroughTheSsoActivity() throws InterruptedException {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(null);
    Settings.Global.putFloat(app.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    // The SIM leads the loading page on to the page that shows the Weibo button.
    OneClickLoginTest.insertSim("46000", "13912340123");
    PackageInfo weibo = new PackageInfo();
    // Only the package name is set, so the Weibo client is present with no version.
    weibo.packageName = "com.sina.weibo";
    shadowOf(app.getPackageManager()).installPackage(weibo);
    // the Weibo open-platform meta-data the app's manifest carries
    Bundle meta = new Bundle();
    meta.putString("WEIBO_APP_KEY", "wb0");
    meta.putString("WEIBO_CALLBACK", "https://weibo-callback.example/");
    meta.putString("WEIBO_SCOPE", "all");
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
        .applicationInfo.metaData = meta;

    LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    assertTrue(OneClickLoginTest.waitFor(() -> activity.findViewById(R.id.weiboLogin) != null));
    LoginViewModel model = new ViewModelProvider(activity).get(LoginViewModel.class);
    model.setAgreeChecked(true);
    activity.findViewById(R.id.weiboLogin).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    ShadowActivity.IntentForResult sso = shadowOf(activity).getNextStartedActivityForResult();
    assertNotNull("the Weibo SSO activity is started for a result", sso);
    assertEquals(WeiboSSOActivity.class.getName(), sso.intent.getComponent().getClassName());
    // The scope matches the WEIBO_SCOPE meta-data set above, carried through in the intent.
    assertEquals("all", sso.intent.getStringExtra("scope"));
    WeiboSSOActivity ssoActivity =
        Robolectric.buildActivity(WeiboSSOActivity.class, sso.intent).setup().get();
    // It finishes during setup, having already set its result.
    assertTrue(ssoActivity.isFinishing());
    Intent result = shadowOf(ssoActivity).getResultIntent();
    assertEquals(-2, shadowOf(ssoActivity).getResultCode());
    // A default of 0 means a missing errCode extra fails here rather than passing.
    assertEquals(-4003, result.getIntExtra("errCode", 0));
    // Delivers the result to the login activity as the system would when the SSO activity closes.
    shadowOf(activity).receiveResult(sso.intent, shadowOf(ssoActivity).getResultCode(), result);

    // Matching the result's own errMsg ties the toast to this SDK answer.
    assertTrue("the SDK's answer is shown",
        OneClickLoginTest.waitFor(() -> model.getToastMessage().getValue() != null
            && model.getToastMessage().getValue().contains(result.getStringExtra("errMsg"))));
    assertFalse(UserManager.INSTANCE.isLoggedIn());
  }
}
