package switchconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.MainAppLike;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.ui.setting.LabActivity;
import com.zensarel.hlg.ui.setting.configManager.ConfigManagerActivity;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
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
 * The app starts from the manifest (UserIdInitTask sets up the switch config for the signed-out
 * user); the lab's config manager row opens the config manager, whose refresh button reads the
 * switches from the stand-in backend (Kswitch/config) and applies them; a switch changed there
 * through its admin route changes what the switch reader returns; a login change
 * (LoginUserObserver) moves the per-user switches to the new user.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteSwitchTest {
  private static final String KEY = "hlgRemoteProbe";
  private static StandInBackend backend;

  @BeforeClass
  public static void startBackend() {
    backend = StandInBackend.start();
  }

  private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 1200; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (done.getAsBoolean()) return true;
      Thread.sleep(50);
    }
    return false;
  }

  /** The back office changes a switch: its value, per user (worldType 0) or device (1), applied at once (policy 2). */
  private static void setSwitch(int value, int worldType) throws IOException {
    String entry = "{\"value\":" + value + ",\"worldType\":" + worldType + ",\"policyType\":2}";
    URL url = new URL(backend.url() + "standin/switch?key=" + KEY
        + "&value=" + URLEncoder.encode(entry, StandardCharsets.UTF_8.name()));
    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
    assertEquals(200, connection.getResponseCode());
    connection.disconnect();
  }

  /** The lab's config manager row opens the config manager; its refresh button fetches the switches. */
  private static void refreshFromConfigManager(Application app, LabActivity lab) {
    lab.findViewById(R.id.configManager).performClick();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(ConfigManagerActivity.class.getName(), started.getComponent().getClassName());
    ConfigManagerActivity manager =
        Robolectric.buildActivity(ConfigManagerActivity.class, started).setup().get();
    manager.findViewById(R.id.refreshConfig).performClick();
  }

  @Test
  public void aSwitchChangedOnTheBackendChangesItsReader() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    SwitchConfigManager switches = MainAppLike.Companion.getConfigManager();
    assertEquals(0, switches.getInt(KEY, 0));
    shadowOf(app).clearNextStartedActivities();
    ARouter.getInstance().build("/app/lab_setting").navigation();
    Intent labIntent = shadowOf(app).getNextStartedActivity();
    assertNotNull(labIntent);
    LabActivity lab = Robolectric.buildActivity(LabActivity.class, labIntent).setup().get();

    setSwitch(3, 1);
    refreshFromConfigManager(app, lab);
    assertTrue("the backend's switch is read", waitFor(() -> switches.getInt(KEY, 0) == 3));

    setSwitch(5, 1);
    refreshFromConfigManager(app, lab);
    assertTrue("the changed switch is read", waitFor(() -> switches.getInt(KEY, 0) == 5));

    // a per-user switch, read while signed out
    setSwitch(7, 0);
    refreshFromConfigManager(app, lab);
    assertTrue("the per-user switch is read", waitFor(() -> switches.getInt(KEY, 0) == 7));
    // the third update is stored and announced before the user changes
    assertTrue(waitFor(() -> shadowOf(app).getBroadcastIntents().stream()
        .filter(i -> i.getAction().endsWith(".switchconfig.UPDATE") && i.hasExtra("priority")).count() >= 3));

    // signing in moves the switches to the new user: the signed-out user's value no longer holds
    LoginInfo login = new LoginInfo();
    BackendState.User me = backend.state().register("+86", "13800000301", "switch-me");
    BackendState.Session session = backend.state().openSession(me.userId, "hlg.api");
    login.setTokenInfo(new TokenInfo(session.token, session.security, me.userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, switches.getInt(KEY, 0));

    setSwitch(9, 0);
    refreshFromConfigManager(app, lab);
    assertTrue("the signed-in user's switch is read", waitFor(() -> switches.getInt(KEY, 0) == 9));
  }
}
