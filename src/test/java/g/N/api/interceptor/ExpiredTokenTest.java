package g.N.api.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.api.BaseApi;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.ui.account.LoginActivity;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * A signed-in user's request goes through the app's Retrofit client (BaseApi: retry, metrics,
 * common params with the passport cookies, sign, expiry) to the stand-in backend; once the session
 * has run out there, the backend answers 401 and ExpiredInterceptor signs the user out and opens
 * the login page.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpiredTokenTest {
  private static StandInBackend backend;

  @BeforeClass
  public static void startBackend() {
    backend = StandInBackend.start();
  }

  /**
   * Takes the call factory from the app's Retrofit instance so the request passes through all of
   * its interceptors; only the status code is returned, and try-with-resources closes the
   * response.
   */
  private static int followFeed() throws Exception {
    Call.Factory client = BaseApi.INSTANCE.getRetrofitInstance().callFactory();
    Request request = new Request.Builder().url(BaseApi.INSTANCE.getBaseUrl() + "feed/v1/follow").build();
    try (Response response = client.newCall(request).execute()) {
      return response.code();
    }
  }

  @Test
  public void anExpiredSessionSignsOutAndOpensLogin() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    BackendState state = backend.state();
    BackendState.User me = state.register("+86", "13800000302", "expired-me");
    BackendState.Session session = state.openSession(me.userId, "hlg.api");
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, me.userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    // Idling the main looper delivers the LiveData update; clearing the started activities
    // afterwards means the poll below sees only what the 401 triggers.
    shadowOf(Looper.getMainLooper()).idle();
    shadowOf(app).clearNextStartedActivities();

    assertEquals(200, followFeed());
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(UserManager.INSTANCE.isLoggedIn());

    state.expireSession(session.token);
    assertEquals(401, followFeed());
    Intent started = null;
    // Up to 1200 passes with 50 ms sleeps, about one minute, because sign-out and navigation may
    // be posted from the network thread; each pass idles the main looper so that posted work runs.
    for (int i = 0; i < 1200 && started == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      started = shadowOf(app).getNextStartedActivity();
      if (started == null) Thread.sleep(50);
    }
    assertFalse("signed out", UserManager.INSTANCE.isLoggedIn());
    assertNotNull("the login page opens", started);
    assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
  }
}
