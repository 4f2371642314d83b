/*
 * Two tests of MainActivity share one backend user and session created in the class setup. The
 * first installs a LoginInfo carrying that session's tokens and launches the activity with a
 * sub_page extra. It then reads which pager page ended up current, and which page fragment is
 * resumed. The second launches the activity and drives onBackPressed across a simulated gap of 2.1
 * seconds on the main looper's clock.
 */
package com.zensarel.hlg.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * MainActivity's pager builds its tabs from their routes, sub_page picks the tab it opens on, and a
 * second back press within two seconds exits.
 */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
  /**
   * Opened once for the class; its token, security value and pass token fill the TokenInfo in
   * subPageOpensItsTab.
   */
  private static standin.backend.BackendState.Session session;
  private static String userId;

  @BeforeClass
  public static void startBackend() {
    standin.backend.BackendState state = standin.backend.StandInBackend.start().state();
    // The userId from register is kept so the session and the TokenInfo name the same user.
    userId = state.register("+86", "13800000071", "shell").userId;
    session = state.openSession(userId, "hlg.api");
  }

  @Test
  public void subPageOpensItsTab() {
    ARouterContext.useCurrentApplication();
    android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    // Logged in, so the feed tab pages the follow feed first and the profile tab shows the profile.
    LoginInfo login = new LoginInfo();
    // TokenInfo takes the session's token, security value, the user id and the pass token, in that
    // order.
    login.setTokenInfo(new TokenInfo(session.token, session.security, userId, session.passToken));
    // Set before the activity is built, so its tabs are created while already signed in.
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
        .putExtra("sub_page", "profile");
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    ViewPager pager = activity.findViewById(R.id.mainPager);
    assertEquals(4, pager.getAdapter().getCount());
    // With four pages, index 3 is the last; the sub_page value profile must land there rather than
    // on the default first page.
    assertEquals(3, pager.getCurrentItem());
    View homeIcon = activity.findViewById(R.id.homeIcon);
    // A positive width and height show the bottom bar was laid out, not only inflated.
    assertTrue("the bottom bar's home tab shows", homeIcon.getWidth() > 0 && homeIcon.getHeight() > 0);
    // The pager's pages carry FragmentPagerAdapter's tags; only the shown page is resumed.
    Fragment shown = activity.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f.isResumed() && String.valueOf(f.getTag()).startsWith("android:switcher:"))
        .findFirst().orElse(null);
    assertEquals("ProfileMeFragment", shown.getClass().getSimpleName());
  }

  @Test
  public void backTwiceWithinTwoSecondsExits() {
    ARouterContext.useCurrentApplication();
    android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    // The first press only arms the exit; the activity stays open.
    activity.onBackPressed();
    assertFalse(activity.isFinishing());
    // After two seconds the first press has lapsed.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2100));
    // Counted as a fresh first press because the earlier one lapsed, so the activity again stays
    // open.
    activity.onBackPressed();
    assertFalse(activity.isFinishing());
    // Pressed right after, with no clock advance, so this second press falls inside the window and
    // finishes the activity.
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }
}
