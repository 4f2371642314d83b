/*
 * Runs the follow tab through a refused first load and a retry under Robolectric. startBackend
 * registers two users, makes one follow the other, publishes a post and opens a session, and
 * login, waitFor and the test all read the static user and session it fills. The test signs in
 * with a token the backend holds no session for and mounts the feed tab by route. It waits until
 * the follow page shows its error view, then signs in with the real token, clicks try-again and
 * waits until the list holds items.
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
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.ui.NetWorkErrorView;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The follow feed's first load fails (the backend does not know the session: 401): the network
 * error view takes the list's place; signed in again, its try-again text reloads the feed, and the
 * followed author's post shows in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowFeedErrorRetryTest {
  private static BackendState.User me;
  private static BackendState.Session session;

  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    me = state.register("+86", "13800000695", "retry-me");
    // Only ann's id is used: ann exists to be followed and to own the post the retried feed must
    // list.
    BackendState.User ann = state.register("+86", "13800000696", "retry-ann");
    state.follow(me.userId, ann.userId, 1, "");
    state.publish(ann.userId, "Harbour at dawn", "boats going out");
    session = state.openSession(me.userId, "hlg.api");
  }

  /**
   * Wraps the given token with the session's security, passToken and me.userId, so the bad and the
   * real sign-in differ only in the token; setValue hands the new LoginInfo to UserManager's
   * observers.
   */
  private static void login(String token) {
    LoginInfo info = new LoginInfo();
    info.setTokenInfo(new TokenInfo(token, session.security, me.userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(info);
  }

  /**
   * Polls without failing: it returns once done is true or after 60 seconds, so the caller's
   * asserts report a timeout. Each round idles the main looper so posted work, such as delivered
   * responses, runs, then sleeps 50 ms so background threads can progress.
   */
  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
  }

  /**
   * Depth-first search by simple class name from the given manager down, returning the first match
   * or null; it descends only into fragments that are added.
   */
  private static Fragment find(FragmentManager fm, String simpleName) {
    for (Fragment f : fm.getFragments()) {
      if (f.getClass().getSimpleName().equals(simpleName)) return f;
      if (f.isAdded()) {
        Fragment inner = find(f.getChildFragmentManager(), simpleName);
        if (inner != null) return inner;
      }
    }
    return null;
  }

  @Test
  public void failedLoadShowsTheErrorViewAndTryAgainReloads() throws Exception {
    // No session exists for this token, so the feed's first request is refused.
    login("no-such-token");
    ARouterContext.useCurrentApplication();
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // Built by its route, as the app builds it; the follow page is a child found later by name.
    Fragment feedTab = (Fragment) ARouter.getInstance().build("/app/main/content/feed").navigation();
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, feedTab).commitNow();

    // A one-element array lets the lambda, which may only capture effectively final locals, hand
    // the found fragment back.
    Fragment[] follow = {null};
    waitFor(() -> {
      follow[0] = find(activity.getSupportFragmentManager(), "FollowFragment");
      // getView is checked before requireView, which throws when the view is null.
      return follow[0] != null && follow[0].getView() != null
          && follow[0].requireView().findViewById(R.id.errorContainer).getVisibility() == View.VISIBLE;
    });
    assertNotNull("the feed tab holds the follow tab", follow[0]);
    View root = follow[0].requireView();
    NetWorkErrorView error = root.findViewById(R.id.errorContainer);
    assertEquals(View.VISIBLE, error.getVisibility());
    // The error view takes the list's place, so the list must be GONE, not merely empty.
    assertEquals(View.GONE, root.findViewById(R.id.mainList).getVisibility());

    // the 401 has signed the user out; signed in again, the user tries again
    shadowOf(Looper.getMainLooper()).idle();
    // Signed in with the session's real token, the request sent by the click below is accepted.
    login(session.token);
    // performClick runs the listener at once, but the reload's response comes later, so the wait
    // below polls for it.
    error.findViewById(R.id.tryAgain).performClick();
    // the page may rebuild its view after the sign-out and back in: read the one it shows then
    View[] shown = {null};
    // Looks FollowFragment up again each round instead of reusing follow[0], and keeps the view it
    // read; a null view counts as not ready.
    waitFor(() -> {
      View now = find(activity.getSupportFragmentManager(), "FollowFragment").getView();
      shown[0] = now;
      RecyclerView feeds = now == null ? null : now.findViewById(R.id.mainList);
      // Ready means the list is visible and its adapter holds at least one item.
      return feeds != null && feeds.getVisibility() == View.VISIBLE
          && feeds.getAdapter() != null && feeds.getAdapter().getItemCount() > 0;
    });
    // Checks the view captured in the last poll, the one the wait ended on.
    assertEquals(View.GONE, shown[0].findViewById(R.id.errorContainer).getVisibility());
    RecyclerView feeds = shown[0].findViewById(R.id.mainList);
    assertEquals(View.VISIBLE, feeds.getVisibility());
    assertTrue(feeds.getAdapter().getItemCount() > 0);
  }
}
