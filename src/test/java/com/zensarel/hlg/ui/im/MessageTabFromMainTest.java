package com.zensarel.hlg.ui.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.ui.main.MainActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * Signed in, the main screen opened on the message tab (sub_page "message") shows the native
 * notices and conversations page, MessageFragment, the one the program builds for the tab's route.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTabFromMainTest {
  private static BackendState.User me;
  private static BackendState.Session session;

  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    me = state.register("+86", "13800001651", "tab-me");
    session = state.openSession(me.userId, "hlg.api");
  }

  @Test
  public void theMessageTabShowsTheNativeMessagePage() {
    ARouterContext.useCurrentApplication();
    android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, me.userId, session.passToken));
    UserManager.INSTANCE.saveLogin(login, "");
    Intent open = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
        .putExtra("sub_page", "message");
    MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    Fragment shown = main.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f.isResumed() && String.valueOf(f.getTag()).startsWith("android:switcher:"))
        .findFirst().orElse(null);
    assertNotNull("a tab is shown", shown);
    assertTrue("the message tab: " + shown, shown instanceof MessageFragment);
    assertNotNull("its list is set up", MessageFragment.Companion.getController((MessageFragment) shown));
  }
}
