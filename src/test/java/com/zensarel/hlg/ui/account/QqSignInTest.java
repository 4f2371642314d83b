/*
 * Drives QQ sign-in under Robolectric. A SIM, a QQ package and the app's QQ meta-data are put in
 * place, then the QQ button is clicked with the agreement set. The test runs the SSO activity that
 * starts for a result, hands its result back to the login activity, and waits for the view model's
 * toast to quote the error message.
 */
package com.zensarel.hlg.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import androidx.lifecycle.ViewModelProvider;
import app.account.login.LoginViewModel;
import com.kwai.middleware.auth.qq.QQSSOActivity;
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
 * QQ sign-in from the one-click page goes through the QQ SSO activity; the QQ SDK here (a
 * stand-in: no QQ app answers) ends the sign-in with its error, which the login screen shows, and
 * nobody is logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class QqSignInTest {
  @BeforeClass
  public static void startBackend() {
    // Only started; nothing in this test reads its state.
    StandInBackend.start();
  }

  @Test
  public void qqSignInRunsThroughTheSsoActivity() throws InterruptedException {
    ARouterContext.useCurrentApplication();
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(null);
    Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    // A ready SIM makes the loading page hand over to the one-click page, where the QQ button is
    // looked for.
    OneClickLoginTest.insertSim("46000", "13912340121");
    // a QQ app new enough for SSO, as the login checks before it starts
    PackageInfo qq = new PackageInfo();
    qq.packageName = "com.tencent.mobileqq";
    qq.versionName = "8.9.0";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
    // the QQ open-platform meta-data the app's manifest carries (README: manifest)
    Bundle meta = new Bundle();
    meta.putString("QQ_APP_ID", "tencent0");
    meta.putString("QQ_SCOPE", "get_simple_userinfo");
    // Written into the app's own package info, where application meta-data is read from.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
        .applicationInfo.metaData = meta;

    LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    assertTrue(OneClickLoginTest.waitFor(() -> activity.findViewById(R.id.qqLogin) != null));
    LoginViewModel model = new ViewModelProvider(activity).get(LoginViewModel.class);
    // The agreement flag is set in the view model the screen uses, not through its checkbox.
    model.setAgreeChecked(true);
    activity.findViewById(R.id.qqLogin).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    // Robolectric records activities started for a result instead of launching them, so the test
    // builds the SSO activity itself from the recorded intent.
    ShadowActivity.IntentForResult sso = shadowOf(activity).getNextStartedActivityForResult();
    assertNotNull("the QQ SSO activity is started for a result", sso);
    assertEquals(QQSSOActivity.class.getName(), sso.intent.getComponent().getClassName());
    QQSSOActivity ssoActivity = Robolectric.buildActivity(QQSSOActivity.class, sso.intent).setup().get();
    // The SSO activity finishes during its own setup, having already set its result.
    assertTrue(ssoActivity.isFinishing());
    Intent result = shadowOf(ssoActivity).getResultIntent();
    assertEquals(-2, shadowOf(ssoActivity).getResultCode());
    // Delivers that result code and intent to the login activity, as the system would after the
    // SSO activity closed.
    shadowOf(activity).receiveResult(sso.intent, shadowOf(ssoActivity).getResultCode(), result);

    // The message must contain the result's errMsg extra, which ties the toast to this SDK answer.
    assertTrue("the SDK's answer is shown",
        OneClickLoginTest.waitFor(() -> model.getToastMessage().getValue() != null
            && model.getToastMessage().getValue().contains(result.getStringExtra("errMsg"))));
    assertFalse(UserManager.INSTANCE.isLoggedIn());
  }
}
