/*
 * Two tests on the relation screen's fans page. Setup gives the signed-in user one follower and
 * keeps a second user aside to follow later. It also gives a third user three followers of their
 * own. Both tests sign in, navigate with sub_page "fans", build RelationActivity from the started
 * intent and poll the main looper until the FansFragment has a view and data. One test opens
 * another user's page by user_id; the other adds a follower in the running backend, fires the
 * refresh listener by hand and waits for the list to grow.
 */
package com.zensarel.hlg.ui.relation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The relation screen's fans page (/app/relation, sub_page "fans"): a user who follows after the
 * page has loaded shows up once the list is pulled to refresh (profile/v1/fansList again), and the
 * refresh indicator stops.
 */
@RunWith(RobolectricTestRunner.class)
public class FansRefreshTest {
  private static BackendState.User me;
  private static BackendState.Session session;
  /**
   * Registered but not yet following; the refresh test has this user follow after the first load,
   * so they can appear only after a reload.
   */
  private static BackendState.User late;
  /**
   * The user whose fans page is opened by id; the three fan accounts follow this user.
   */
  private static BackendState.User other;

  /** Before the application starts, so the app's server setting names the stand-in backend. */
  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    me = state.register("+86", "13800000391", "refresh-me");
    BackendState.User ann = state.register("+86", "13800000392", "refresh-ann");
    BackendState.User bob = state.register("+86", "13800000393", "refresh-bob");
    // Ann follows me, so the signed-in user's fans page starts with exactly one fan.
    state.follow(ann.userId, me.userId, 1, "");
    late = bob;
    session = state.openSession(me.userId, "hlg.api");
    other = state.register("+86", "13800000394", "refresh-other");
    // For i = 5 to 7 this builds the numbers ending 395, 396 and 397 and the names refresh-fan5 to
    // refresh-fan7, continuing after the four accounts above.
    for (int i = 5; i <= 7; i++) {
      BackendState.User fan = state.register("+86", "1380000039" + i, "refresh-fan" + i);
      state.follow(fan.userId, other.userId, 1, "");
    }
  }

  @Test
  public void anotherUsersFansPageShowsThatUsersFans() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, me.userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    shadowOf(app).clearNextStartedActivities();

    // user_id picks whose fans are loaded; the refresh test leaves it out and gets the signed-in
    // user's own page.
    ARouter.getInstance().build("/app/relation").withString("sub_page", "fans")
        .withString("user_id", other.userId).navigation();

    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    RelationActivity activity = Robolectric.buildActivity(RelationActivity.class, started).setup().get();

    FansFragment fans = null;
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
        if (f instanceof FansFragment && f.getView() != null) {
          fans = (FansFragment) f;
        }
      }
      // Waits on the view model's LiveData rather than the adapter, so the count below is of fans
      // alone, with no footer item.
      if (fans != null && fans.getViewModel().getFans().getValue() != null) {
        break;
      }
      Thread.sleep(50);
    }
    assertNotNull(fans);
    // the other user's three followers, not the signed-in user's own
    assertEquals(3, fans.getViewModel().getFans().getValue().size());
  }

  @Test
  public void pullToRefreshShowsANewFollower() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, me.userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    shadowOf(app).clearNextStartedActivities();

    // No user_id, so this opens the signed-in user's own fans page.
    ARouter.getInstance().build("/app/relation").withString("sub_page", "fans").navigation();

    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(RelationActivity.class.getName(), started.getComponent().getClassName());
    RelationActivity activity = Robolectric.buildActivity(RelationActivity.class, started).setup().get();

    FansFragment fans = null;
    RecyclerView list = null;
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
        if (f instanceof FansFragment && f.getView() != null) {
          fans = (FansFragment) f;
        }
      }
      if (fans != null) {
        list = fans.requireView().findViewById(R.id.fansFollowsRecycleView);
        // Two items means ann plus the footer.
        if (list.getAdapter() != null && list.getAdapter().getItemCount() >= 2) {
          break;
        }
      }
      Thread.sleep(50);
    }
    assertNotNull(fans);
    // one follower, then the footer
    assertEquals(2, list.getAdapter().getItemCount());

    // running() reaches the backend started in setup; the new follow is made after the first load,
    // so bob appears only if the page fetches again.
    StandInBackend.running().state().follow(late.userId, me.userId, 1, "");
    SwipeRefreshLayout refresh = fans.requireView().findViewById(R.id.refreshLayout);
    // the listener a pull-down gesture calls
    SwipeRefreshLayout.OnRefreshListener pulled = ReflectionHelpers.getField(refresh, "mListener");
    // Set to refreshing first, as a real pull does, so the final assertion shows that the reload
    // turned the indicator off rather than it never being on.
    refresh.setRefreshing(true);
    pulled.onRefresh();
    deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    // This loop sleeps before it idles, giving the reload request time to answer before queued
    // main-thread work is run.
    while (list.getAdapter().getItemCount() < 3 && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(3, list.getAdapter().getItemCount());
    // Two fans in the view model against three adapter items: ann and bob plus the footer.
    assertEquals(2, fans.getViewModel().getFans().getValue().size());
    assertFalse(refresh.isRefreshing());
  }
}
