package com.zensarel.hlg.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.velbeno.gifshow.push.KwaiPushManager;
import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.PushConstants;
import com.velbeno.gifshow.push.xiaomi.XiaomiPushReceiver;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.base.UserManager;
import g.f0.c.a.g_2;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The push library starts with the app (PushSdkTask) and asks the vendor channels to register;
 * the vendor's push service (MiPush here, played by the test, since no MiPush service runs on this
 * machine) hands its register result with the device's push token to the app's receiver. The app
 * reports the token to the push server (the stand-in backend) and keeps it once the server took
 * it; when the user signs in, the app reports its tokens again and the server binds them to the
 * user. (The push library needs its preferences provider, PushProvider, in the manifest.)
 */
@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {
  private static BackendState state;
  private static BackendState.User me;
  private static BackendState.Session session;

  @BeforeClass
  public static void startBackend() {
    state = StandInBackend.start().state();
    me = state.register("+86", "13800001621", "push-me");
    session = state.openSession(me.userId, "hlg.api");
  }

  @Test
  public void theVendorTokenIsReportedAndBoundToTheUserAtSignIn() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    KwaiPushManager push = KwaiPushManager.getInstance();
    waitFor(() -> push.mIsInit && push.getWorkerHandler() != null);
    assertTrue("the push library started with the app", push.mIsInit);

    // MiPush answers the registration with the device's token (result 0 = registered); the
    // receiver hands the first answer on after five seconds.
    String token = "mi-token-" + System.nanoTime();
    new XiaomiPushReceiver().onReceiveRegisterResult(app,
        new g_2("register", Collections.singletonList(token), 0L));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    waitFor(() -> token.equals(push.getProviderToken(PushChannel.XIAOMI)));
    assertEquals("the app keeps the token the server took", token, push.getProviderToken(PushChannel.XIAOMI));

    // The user signs in: the app reports its tokens again, now for the user.
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, me.userId, session.passToken));
    UserManager.INSTANCE.saveLogin(login, "");
    waitFor(() -> token.equals(state.pushToken(me.userId, PushChannel.XIAOMI.mType)));
    assertEquals("the server bound it to the user", token, state.pushToken(me.userId, PushChannel.XIAOMI.mType));
  }

  @Test
  public void theFirebaseChannelIsReportedWithTheFirebaseProviderCode() {
    // the type the token report sends as its provider
    assertEquals(PushConstants.PROVIDER_NEW_FIREBASE, PushChannel.FIREBASE.mType);
  }

  private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
