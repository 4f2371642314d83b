/*
 * Runs the full WeChat binding round trip for a user that has only QQ linked. installWechat
 * registers a package under WeChat's package name, signed with the signature string held in the
 * open SDK's WXApiImplComm. It also gives the app WeChat meta-data with an app id and a scope. The
 * test logs in through UserManager and PassportManager and opens /app/accountSecurity. Clicking
 * the bind row must start an activity in WeChat's package. The test copies that request's
 * transaction into a SendAuth.Resp carrying a code granted by the backend and hands it to a
 * WXEntryActivity. It then polls until the backend and the screen show the new nickname, with QQ
 * untouched.
 */
package com.zensarel.hlg.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.resources.ids.ViewIds;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.kwai.middleware.openapi.wechat.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.velbeno.passport.PassportManager;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.base.UserManager;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * /app/accountSecurity binds a WeChat account: the bind row asks WeChat (the served open SDK) for
 * an auth code; WeChat's answer comes back through the app's WXEntryActivity, the passport binds
 * the code on the backend, and the screen shows the bound account.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityBindWechatTest {
  private static BackendState state;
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
    // The state is kept because the test later asks it to grant the WeChat auth code.
    state = StandInBackend.start().state();
    me = state.register("+86", "13800000131", "bind-me");
    me.snsNicknames.put("QQ", "qq-me");
    session = state.openSession(me.userId, "hlg.api");
  }

  /** A WeChat app on the device, signed as the SDK expects, and the app's WeChat open-platform meta-data. */
  private static void installWechat(Application app) throws Exception {
    // The signature is read by reflection from the SDK class; setAccessible lets it be read
    // whatever its access modifier is.
    Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
        .getDeclaredField("WX_APP_SIGNATURE");
    certificate.setAccessible(true);
    PackageInfo wechat = new PackageInfo();
    wechat.packageName = "com.tencent.mm";
    wechat.versionName = "8.0.0";
    // get(null) reads the field as a static, and its string becomes the package's only signature.
    wechat.signatures = new Signature[] {new Signature((String) certificate.get(null))};
    // After this, PackageManager lookups for the WeChat package return this info.
    shadowOf(app.getPackageManager()).installPackage(wechat);
    Bundle meta = new Bundle();
    meta.putString("WECHAT_APP_ID", "wx0");
    meta.putString("WECHAT_SCOPE", "snsapi_userinfo");
    // This writes onto the package info Robolectric keeps for the app, so later reads of the
    // application meta-data see these two keys.
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
        .applicationInfo.metaData = meta;
  }

  @Test
  public void bindWechat() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    installWechat(app);
    LoginInfo login = new LoginInfo();
    TokenInfo token = new TokenInfo(session.token, session.security, me.userId, session.passToken);
    login.setTokenInfo(token);
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    PassportManager.getInstance().setToken("hlg.api", token);
    shadowOf(app).clearNextStartedActivities();

    ARouter.getInstance().build("/app/accountSecurity").navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    AccountSecurityActivity activity =
        Robolectric.buildActivity(AccountSecurityActivity.class, started).setup().get();
    View bindRow = activity.findViewById(ViewIds.bindWechat);
    // Both the QQ row and the bind row must show, which waits until the screen has the account
    // data.
    assertTrue("no WeChat account yet: the bind row shows",
        waitFor(() -> activity.findViewById(ViewIds.qqContent).getVisibility() == View.VISIBLE
            && bindRow.getVisibility() == View.VISIBLE));

    // Cleared again so that the loop below only sees starts caused by the bind click.
    shadowOf(app).clearNextStartedActivities();
    bindRow.performClick();
    shadowOf(Looper.getMainLooper()).idle();

    // The SDK hands the auth request to WeChat.
    Intent toWechat = null;
    // Drains every started intent and keeps the last one whose explicit component is in WeChat's
    // package; intents without a component are skipped.
    for (Intent next = shadowOf(app).getNextStartedActivity(); next != null;
        next = shadowOf(app).getNextStartedActivity()) {
      if (next.getComponent() != null
          && "com.tencent.mm".equals(next.getComponent().getPackageName())) {
        toWechat = next;
      }
    }
    assertNotNull("the auth request goes to WeChat", toWechat);
    // The response must echo this transaction so that the SDK can pair it with its request.
    String transaction = toWechat.getStringExtra("_wxapi_basereq_transaction");
    assertNotNull(transaction);

    // WeChat, its user allowing the app, answers with a code its platform granted.
    SendAuth.Resp resp = new SendAuth.Resp();
    resp.errCode = 0;
    resp.transaction = transaction;
    resp.state = "wechat_login";
    // The backend grants a code for this platform and open id; its third argument is the nickname
    // the backend then stores, as the assert below shows.
    resp.code = state.grantSns("WECHAT", "openid-bind-me", "wx-new");
    // The activity is only constructed, with no setup, and onResp is called on it directly instead
    // of arriving by intent.
    WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).get();
    entry.onResp(resp);

    assertTrue("the backend binds the WeChat account",
        waitFor(() -> "wx-new".equals(me.snsNicknames.get("WECHAT"))));
    View wechat = activity.findViewById(ViewIds.wechatContent);
    assertTrue("the bound account is shown", waitFor(() -> wechat.getVisibility() == View.VISIBLE));
    assertEquals("wx-new", ((TextView) activity.findViewById(ViewIds.tvWechat)).getText().toString());
    // Once an account is bound, the bind row is hidden.
    assertEquals(View.GONE, bindRow.getVisibility());
    // The QQ link must be unchanged by the WeChat bind.
    assertEquals("qq-me", me.snsNicknames.get("QQ"));
    assertFalse(activity.isFinishing());
  }
}
