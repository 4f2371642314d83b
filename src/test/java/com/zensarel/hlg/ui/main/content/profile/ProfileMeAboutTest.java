/*
 * Registers one user with a chosen ID and logs them in before each test, then mounts the fragment
 * ARouter builds for the profile-tab path in a fresh FragmentActivity. Each test polls the main
 * looper until the nested fragment it needs shows up, which it finds with a recursive walk of the
 * child fragment managers. One test moves the pager to its second page and reads the about text.
 * The other clicks the settings view and reads the next intent that Robolectric recorded.
 */
package com.zensarel.hlg.ui.main.content.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import app.resources.ids.ViewIds;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.ui.setting.SettingActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The profile tab (/app/main/content/profile/me) of a logged-in user: its about tab shows the ID
 * the user chose, as the stand-in backend gives it (profile/v1/detail); its settings entry opens
 * the settings screen (/app/setting).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileMeAboutTest {
  private static BackendState.Session session;

  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    BackendState.User me = state.register("+86", "13800000371", "ayla");
    // Set before the session opens, so the profile detail the backend returns already carries this
    // ID.
    me.userDefineId = "ayla_hills";
    session = state.openSession(me.userId, "hlg.api");
  }

  /**
   * Rebuilt in openMyProfile before each test, so each test starts from a newly mounted profile
   * tab.
   */
  private Fragment me;

  @Before
  public void openMyProfile() {
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, session.userId, session.passToken));
    // The login must be in place before the fragment is created, because the profile loads for
    // whoever is logged in.
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // navigation() returns the Fragment registered for this path, not an Activity start, so it is
    // added by hand below.
    me = (Fragment) ARouter.getInstance().build("/app/main/content/profile/me").navigation();
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, me).commitNow();
  }

  @Test
  public void aboutTabShowsMyChosenId() throws Exception {
    AboutFragment about = null;
    TextView hlgId = null;
    boolean switched = false;
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      ViewPager pager = me.getView() == null ? null : me.getView().findViewById(R.id.profileFeedLayout);
      // The pager is switched only once, and only after its adapter has a second page; calling
      // setCurrentItem(1) earlier would have no page to move to.
      if (!switched && pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() > 1) {
        pager.setCurrentItem(1);
        switched = true;
      }
      about = find(me, AboutFragment.class);
      if (about != null && about.getView() != null) {
        hlgId = about.requireView().findViewById(ViewIds.aboutHlgTv);
        // The loop ends as soon as the loaded ID shows; until then the text may still be empty, so
        // it keeps polling until the 60-second deadline.
        if ("ayla_hills".contentEquals(hlgId.getText())) {
          break;
        }
      }
      Thread.sleep(50);
    }
    // The about fragment is checked first, because hlgId stays null whenever about was never
    // found.
    assertNotNull("the about tab opens", about);
    assertEquals(session.userId, about.getUserId());
    assertEquals("ayla_hills", hlgId.getText().toString());
    assertEquals(View.VISIBLE, hlgId.getVisibility());
  }

  @Test
  public void settingEntryOpensSettings() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    View setting = null;
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      ProfileFragment profile = find(me, ProfileFragment.class);
      if (profile != null && profile.getView() != null) {
        setting = profile.requireView().findViewById(R.id.profileSetting);
        // Unlike the about test, nothing needs to load here, so the first time the view exists is
        // enough.
        break;
      }
      Thread.sleep(50);
    }
    assertNotNull("my profile opens", setting);
    assertEquals(View.VISIBLE, setting.getVisibility());
    // Drops any intents recorded during setup, so the next started activity is the one the click
    // caused.
    shadowOf(app).clearNextStartedActivities();

    setting.performClick();

    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
  }

  /**
   * Searches depth-first in fragment-manager order and returns the first fragment of the type, or
   * null when the tree has none.
   */
  private static <T extends Fragment> T find(Fragment root, Class<T> type) {
    for (Fragment child : root.getChildFragmentManager().getFragments()) {
      if (type.isInstance(child)) {
        return type.cast(child);
      }
      T inner = find(child, type);
      if (inner != null) {
        return inner;
      }
    }
    return null;
  }
}
