/*
 * Drives WeChat sign-in under Robolectric. The test installs a WeChat package carrying the
 * signature the open SDK checks, writes the app's WeChat meta-data, clicks the WeChat button and
 * finds the request intent sent to WeChat's package. It then builds WeChat's answer with a code
 * granted by the StandInBackend's state and passes it to WXEntryActivity. The test ends once
 * UserManager reports a login whose user has the WeChat nickname bound.
 */
package com.zensarel.hlg.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import androidx.lifecycle.ViewModelProvider;
import app.account.login.LoginViewModel;
import com.kwai.middleware.openapi.wechat.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import java.lang.reflect.Field;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * WeChat sign-in from the login screen: the button asks WeChat (the served open SDK) for an auth
 * code; WeChat's answer comes back through the app's WXEntryActivity, the passport signs in with
 * the code on the backend (a new user bound to that WeChat account), and the user is logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatSignInTest {
  /**
   * Only the backend state is kept, for granting the code and checking the new user.
   */
  private static BackendState state;

  @BeforeClass
  public static void startBackend() {
    state = StandInBackend.start().state();
  }

  @Test
  public void wechatSignInLogsIn() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(null);
    Settings.Global.putFloat(app.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    OneClickLoginTest.insertSim("46000", "13912340122");
    // a WeChat app signed as the SDK checks, and the app's WeChat open-platform meta-data
    Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
        .getDeclaredField("WX_APP_SIGNATURE");
    // The signature is read from the SDK class itself, so the installed package carries whatever
    // that SDK compares against. setAccessible lets the reflective read work whatever the field's
    // access.
    certificate.setAccessible(true);
    PackageInfo wechat = new PackageInfo();
    wechat.packageName = "com.tencent.mm";
    wechat.versionName = "8.0.0";
    wechat.signatures = new Signature[] {new Signature((String) certificate.get(null))};
    shadowOf(app.getPackageManager()).installPackage(wechat);
    Bundle meta = new Bundle();
    meta.putString("WECHAT_APP_ID", "wx0");
    meta.putString("WECHAT_SCOPE", "snsapi_userinfo");
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
        .applicationInfo.metaData = meta;

    LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    assertTrue(OneClickLoginTest.waitFor(() -> activity.findViewById(R.id.wechatLogin) != null));
    LoginViewModel model = new ViewModelProvider(activity).get(LoginViewModel.class);
    model.setAgreeChecked(true);
    // Clears earlier started activities, so the loop below sees only what this click started.
    shadowOf(app).clearNextStartedActivities();
    activity.findViewById(R.id.wechatLogin).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    Intent toWechat = null;
    // Drains every recorded start and keeps the last one aimed at com.tencent.mm, skipping intents
    // without a component.
    for (Intent next = shadowOf(app).getNextStartedActivity(); next != null;
        next = shadowOf(app).getNextStartedActivity()) {
      if (next.getComponent() != null
          && "com.tencent.mm".equals(next.getComponent().getPackageName())) {
        toWechat = next;
      }
    }
    assertNotNull("the auth request goes to WeChat", toWechat);

    // WeChat, its user allowing the app, answers with a code its platform granted.
    SendAuth.Resp resp = new SendAuth.Resp();
    resp.errCode = 0;
    // The response carries the request's own transaction id, read from the intent the SDK sent.
    resp.transaction = toWechat.getStringExtra("_wxapi_basereq_transaction");
    resp.state = "wechat_login";
    // The backend issues a code bound to this openid and nickname, which the sign-in then redeems.
    resp.code = state.grantSns("WECHAT", "openid-sign-in", "wx-signer");
    // get() builds the activity without running its lifecycle; onResp is called on it directly, as
    // WeChat's callback would be.
    Robolectric.buildActivity(WXEntryActivity.class).get().onResp(resp);

    assertTrue("the user is logged in", OneClickLoginTest.waitFor(UserManager.INSTANCE::isLoggedIn));
    String userId = UserManager.INSTANCE.getLoginInfoLiveData().getValue().getUserID();
    // The nickname given at grant time, found on the signed-in user's record, shows the account
    // was bound to that WeChat identity.
    assertEquals("wx-signer", state.user(userId).snsNicknames.get("WECHAT"));
  }
}
