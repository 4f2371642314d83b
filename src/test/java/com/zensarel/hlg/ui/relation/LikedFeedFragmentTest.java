/*
 * Checks that the liked screen for a given user lists only the works that user liked. Setup has
 * ann publish two works, like one of them and open a session for another viewer. The test signs
 * that viewer in, opens ann's liked page through ARouter and polls the main looper until the
 * LikedFeedFragment's feed LiveData is non-empty. It then checks the fragment's user and that the
 * list holds just the liked work.
 */
package com.zensarel.hlg.ui.relation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.main.feed.Feed;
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
 * /app/profile/liked for a user opens the liked screen, whose /app/profile/liked/feed list loads the
 * works that user liked from the stand-in backend (profile/v1/likeList), and only those.
 */
@RunWith(RobolectricTestRunner.class)
public class LikedFeedFragmentTest {
  private static BackendState.User me;
  private static BackendState.User ann;
  private static BackendState.Session session;
  private static BackendState.Post liked;

  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    me = state.register("+86", "13800000192", "liked-me");
    ann = state.register("+86", "13800000193", "liked-ann");
    // Only this work gets a like, and it is ann's own; the second work stays unliked, so a list of
    // exactly one shows the unliked work is left out.
    liked = state.publish(ann.userId, "liked work", "liked content");
    state.publish(ann.userId, "other work", "other content");
    liked.diggers.add(ann.userId);
    session = state.openSession(me.userId, "hlg.api");
  }

  @Test
  public void likedPageListsTheLikedWorks() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, me.userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    shadowOf(app).clearNextStartedActivities();

    // The viewer is signed in as me but asks for ann's liked list, so the result must follow the
    // route's user_id, not the session.
    ARouter.getInstance().build("/app/profile/liked").withString("user_id", ann.userId).navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(LikedActivity.class.getName(), started.getComponent().getClassName());
    LikedActivity activity = Robolectric.buildActivity(LikedActivity.class, started).setup().get();

    LikedFeedFragment feeds = null;
    List<Feed> list = null;
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
        // Unlike the fans tests, this does not wait for a view; readiness is judged only by the
        // feed list's LiveData.
        if (f instanceof LikedFeedFragment) {
          feeds = (LikedFeedFragment) f;
        }
      }
      if (feeds != null) {
        list = feeds.getFeedModel().getFeedList().getValue();
        if (list != null && !list.isEmpty()) {
          break;
        }
      }
      Thread.sleep(50);
    }
    assertNotNull(feeds);
    // The fragment's userId must be the one passed as the route's user_id.
    assertEquals(ann.userId, feeds.userId);
    assertNotNull(list);
    assertEquals(1, list.size());
    assertEquals(liked.itemId, list.get(0).getItemId());
  }
}
