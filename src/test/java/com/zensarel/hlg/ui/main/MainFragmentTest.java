/*
 * Starts the backend once for the class, then mounts the fragment resolved from the main content
 * route into a bare FragmentActivity with no user signed in. The test drives the fragment's bottom
 * bar by invoking its tab-click callback with the message route. It then checks three effects
 * together: a login fragment added under its tag to the fragment's child manager, a started
 * LoginActivity, and a pager still on its first page.
 */
package com.zensarel.hlg.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.LoginMiddleFragment;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.ui.components.navigation.bottom.BottomGuideBar;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MainFragment (/app/main/content) pages the full tab set, and its message tab asks a logged-out user to log in. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
  @BeforeClass
  public static void startBackend() {
    standin.backend.StandInBackend.start();
  }

  @Test
  public void messageTabAsksForLogin() {
    // Done before any ARouter.build call in this test, so route lookups run against this test's
    // application.
    ARouterContext.useCurrentApplication();
    // A zero animator duration scale makes animators end at once, so a single idle of the main
    // looper settles the pager and the bar.
    android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    // A null login value is the logged-out state the message tab must react to.
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(null);
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Fragment fragment = (Fragment) ARouter.getInstance().build("/app/main/content").navigation();
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, fragment).commitNow();
    // Runs whatever the fragment posted to the main looper while starting, before its views are
    // read.
    shadowOf(Looper.getMainLooper()).idle();

    ViewPager pager = fragment.requireView().findViewById(R.id.mainTabPager);
    assertEquals(4, pager.getAdapter().getCount());

    BottomGuideBar bar = fragment.requireView().findViewById(R.id.bottomBar);
    // Calls the bar's click callback directly with the tab's route instead of dispatching a touch
    // on a view.
    bar.getTabClick().invoke("/app/main/content/message");
    shadowOf(Looper.getMainLooper()).idle();

    assertNotNull(fragment.getChildFragmentManager().findFragmentByTag(LoginMiddleFragment.LOGIN_TAG));
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals("com.zensarel.hlg.ui.account.LoginActivity", next.getComponent().getClassName());
    // Index 0 means the pager did not move to the message tab while login was asked for.
    assertEquals(0, pager.getCurrentItem());
  }
}
