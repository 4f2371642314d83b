/*
 * Checks that pulling down the swipeable detail list asks the backend again and shows a post made
 * after the first load. The class setup registers two users, publishes fifteen posts by one of
 * them and opens a session for the other. The test signs in with that session and hosts the
 * /app/main/beftv fragment in a bare FragmentActivity. It then polls the main looper until a
 * DetailFragment has a view and the activity-scoped DetailCommonViewModel holds feeds, publishes
 * one more post, fires the list's refresh listener and polls again until the new title appears.
 */
package com.zensarel.hlg.ui.detail;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.detail.charge.DetailCommonViewModel;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.main.feed.Feed;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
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
 * Pull to refresh on the swipeable detail list where it is on: the video list's full-screen page
 * (/app/main/beftv builds /app/detail/wrapper with refresh_enable). Pulling the list down asks the
 * stand-in backend again for the playing channel (the most used hashtag), so a post made since
 * shows up.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailPullRefreshTest {
  /**
   * Static, so the test can publish into the same backend after the list has loaded.
   */
  private static BackendState state;
  private static BackendState.User me;
  private static BackendState.Session session;
  /**
   * Only the author's user id is kept; publish takes the id, not the User.
   */
  private static String pia;

  /** Left running for the tests after it, like StartAppTest's. */
  @BeforeClass
  public static void startBackend() {
    state = StandInBackend.start().state();
    me = state.register("+86", "13800000273", "ref-me");
    pia = state.register("+86", "13800000274", "pia").userId;
    // Runs for i = 1 to 15, so the newest title is "Gust 15", which the first load is checked for.
    for (int i = 1; i <= 15; i++) {
      state.publish(pia, "Gust " + i, "offshore #kitesurfbay");
    }
    // Its token, security, and pass token fields fill the TokenInfo used to sign in below.
    session = state.openSession(me.userId, "hlg.api");
  }

  @Test
  public void pullingTheListDownReloadsItFromTheBackend() throws Exception {
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, me.userId, session.passToken));
    // Signs in by setting the login LiveData directly; it is set back to null at the end of the
    // test so later tests start signed out.
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    // A zero animator scale makes value animators jump to their end, so idling the looper does not
    // leave animations running.
    android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
    // For a fragment route, navigation() returns the fragment instance instead of starting
    // anything, so the result is cast and added by hand.
    Fragment befTv = (Fragment) ARouter.getInstance().build("/app/main/beftv").navigation();
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, befTv).commitNow();

    // The view model is taken at activity scope, so the test sees the feeds only if the detail
    // fragments also use this activity's instance.
    DetailCommonViewModel videos = new ViewModelProvider(activity).get(DetailCommonViewModel.class);
    DetailFragment list = null;
    // Both polling loops are capped at 60 seconds; on timeout, the assertions after the loop fail
    // instead of hanging.
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while ((list == null || videos.getFeedList().isEmpty()) && System.currentTimeMillis() < deadline) {
      // idle() runs posted main-thread work, and the sleep gives background loading time; the
      // fragment is searched again on each pass because it is added asynchronously.
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
      list = find(activity.getSupportFragmentManager());
    }
    assertNotNull("no detail list", list);
    assertTrue(titles(videos).contains("Gust 15"));

    // Published after the first load, so only a reload can bring this title into the list.
    state.publish(pia, "Late gust", "sunset #kitesurfbay");
    SwipeRefreshLayout refresh = list.requireView().findViewById(R.id.refreshLayout);
    assertTrue("pull to refresh is on", refresh.isEnabled());
    // The pull ends in the listener the list registered.
    Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();

    deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    // Polls in the same way as the first loop, this time until the new title is present.
    while (!titles(videos).contains("Late gust") && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    assertTrue("reloaded: " + titles(videos), titles(videos).contains("Late gust"));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(null);
  }

  /**
   * Copies the titles in feed order; an empty feed list gives an empty result.
   */
  private static List<String> titles(DetailCommonViewModel videos) {
    List<String> out = new ArrayList<>();
    for (Feed feed : videos.getFeedList()) out.add(feed.getTitle());
    return out;
  }

  /**
   * Depth-first search through each fragment's child manager, returning the first DetailFragment
   * that has a view, or null; fragments without a view are skipped, but their children are still
   * searched.
   */
  private static DetailFragment find(FragmentManager manager) {
    for (Fragment fragment : manager.getFragments()) {
      if (fragment instanceof DetailFragment && fragment.getView() != null) {
        return (DetailFragment) fragment;
      }
      DetailFragment found = find(fragment.getChildFragmentManager());
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
