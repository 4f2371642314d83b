/*
 * Checks the collected tab of the signed-in user's own profile. startBackend publishes three posts
 * and adds the signed-in user as collector of only one, a post by another user. The test mounts
 * the profile by route and polls until its profileFeedLayout pager has more than one page, then
 * switches it once to page 1. It keeps polling until a CollectedFragment has a feed list, then
 * asserts that the list holds just the collected post, without the uncollected post or the user's
 * own.
 */
package com.zensarel.hlg.ui.main.content.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The logged-in user's own profile (/app/main/content/profile/me), switched to its collected tab,
 * lists the posts the user collected on the stand-in backend (profile/v1/collectList), and only
 * those.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectedFragmentTest {
  private static BackendState.Session session;

  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    String me = state.register("+86", "13800000261", "cleo").userId;
    String other = state.register("+86", "13800000262", "otto").userId;
    // Adds me to this post's collectors directly in backend state; the other two posts are
    // published with no collector added.
    state.publish(other, "Kept", "a post worth keeping").collectors.add(me);
    state.publish(other, "Passed", "a post scrolled past");
    state.publish(me, "Own", "my own post");
    session = state.openSession(me, "hlg.api");
  }

  @Test
  public void collectedTabListsMyCollectedPosts() throws Exception {
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    // session.userId is the id the session was opened for.
    login.setTokenInfo(new TokenInfo(session.token, session.security, session.userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);

    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Fragment me = (Fragment) ARouter.getInstance().build("/app/main/content/profile/me").navigation();
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, me).commitNow();

    CollectedFragment collected = null;
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    // Guards the switch so setCurrentItem runs once, not on every poll.
    boolean switched = false;
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      ViewPager pager = me.getView() == null ? null : me.getView().findViewById(R.id.profileFeedLayout);
      // Waits for more than one page, since page 1 must exist before switching to it.
      if (!switched && pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() > 1) {
        pager.setCurrentItem(1);
        switched = true;
      }
      collected = find(me, CollectedFragment.class);
      // A non-null feed list is the ready signal; its size is checked only after the loop.
      if (collected != null && collected.getProfileViewModel().getFeedList().getValue() != null) {
        break;
      }
      Thread.sleep(50);
    }
    assertNotNull("the collected tab opens", collected);
    assertEquals(session.userId, collected.getUserId());
    assertNotNull(collected.getProfileViewModel().getFeedList().getValue());
    assertEquals(1, collected.getProfileViewModel().getFeedList().getValue().size());
    assertEquals("a post worth keeping",
        collected.getProfileViewModel().getFeedList().getValue().get(0).getContent());
  }

  /**
   * Depth-first search of root's descendants, not root itself; unlike a search that checks
   * isAdded, it recurses into every child fragment.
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
