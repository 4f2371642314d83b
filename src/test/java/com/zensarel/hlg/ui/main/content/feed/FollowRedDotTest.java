/*
 * Follows the follow tab's red dot from shown to cleared. startBackend has a fan follow a user who
 * then publishes, so the post is newer than anything the fan has seen. The test signs in, mounts
 * the feed tab by route and polls the top tabs for a visible dot. It then pages away and back and
 * polls until the dot is hidden and the fan's lastSeenAt at the backend has reached the post's
 * createdAt.
 */
package com.zensarel.hlg.ui.main.content.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.ui.components.navigation.TopNavigation;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * A followed user posted since the fan last looked: the feed tab (by its route) asks the stand-in
 * backend (feed/v1/follow/reddot) and puts a red dot on its follow tab; coming back to the follow
 * tab clears the dot and tells the backend (feed/v1/follow/cleanred), which then has no news.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowRedDotTest {
  /**
   * Kept after setup so the final checks can read the fan's lastSeenAt from the backend directly.
   */
  private static BackendState state;
  private static BackendState.User fan;
  private static BackendState.Post post;
  private static BackendState.Session session;

  /** Left running for the tests after it: the app's Retrofit keeps the server it was first built for. */
  @BeforeClass
  public static void startBackend() throws Exception {
    state = StandInBackend.start().state();
    fan = state.register("+86", "13800001441", "dot-fan");
    BackendState.User ann = state.register("+86", "13800001442", "dot-ann");
    state.follow(fan.userId, ann.userId, 1, "");
    // Puts at least 5 ms between the follow and the publish, so the two do not share a
    // millisecond.
    Thread.sleep(5);
    post = state.publish(ann.userId, "New ride", "posted after the fan looked");
    session = state.openSession(fan.userId, "hlg.api");
  }

  @Test
  public void followTabShowsAndClearsTheRedDot() throws Exception {
    LoginInfo info = new LoginInfo();
    info.setTokenInfo(new TokenInfo(session.token, session.security, fan.userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(info);
    ARouterContext.useCurrentApplication();
    // Animator duration scale 0 makes view animations end at once instead of running across looper
    // idles.
    android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Fragment feedTab = (Fragment) ARouter.getInstance().build("/app/main/content/feed").navigation();
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, feedTab).commitNow();

    View dot = null;
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    // Finds the dot by its tag on every round, since it may appear only after the reddot response
    // lands; a dot that is found but hidden keeps the loop going.
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      TopNavigation tabs = feedTab.requireView().findViewById(R.id.topTabLayout);
      dot = tabs.findViewWithTag("red_dot");
      if (dot != null && dot.getVisibility() == View.VISIBLE) break;
      Thread.sleep(50);
    }
    assertNotNull("the follow tab has its dot", dot);
    assertEquals("news of the followed user", View.VISIBLE, dot.getVisibility());

    // To the recommend tab and back to the follow tab.
    ViewPager pager = feedTab.requireView().findViewById(R.id.feedLayout);
    // smoothScroll false switches pages at once; the idle between the two calls lets the move away
    // take effect before coming back.
    pager.setCurrentItem(1, false);
    shadowOf(Looper.getMainLooper()).idle();
    pager.setCurrentItem(0, false);
    deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    // Stops only when both hold, the dot hidden and lastSeenAt at or past createdAt, so the loop
    // does not end before the cleanred call reaches the backend.
    while (System.currentTimeMillis() < deadline
        && (dot.getVisibility() == View.VISIBLE || state.user(fan.userId).lastSeenAt < post.createdAt)) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    // dot is the same view the first loop found, read again after the switch back.
    assertEquals(View.GONE, dot.getVisibility());
    assertTrue("the backend was told", state.user(fan.userId).lastSeenAt >= post.createdAt);
  }
}
