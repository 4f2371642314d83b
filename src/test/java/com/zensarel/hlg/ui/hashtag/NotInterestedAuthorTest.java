/*
 * Checks that choosing "not interested in the author" on a post's feedback menu records that
 * author as disliked for the signed-in viewer. Setup registers a viewer and an author, publishes
 * one quietplease post by the author and opens a session for the viewer. The test signs the viewer
 * in through UserManager, routes to the hashtag page and waits for the heat tab's feed. It then
 * builds a MultiFeedbackDialog for that post directly and clicks its author row. Finally it waits
 * until the backend's record for the session user lists the author. The backend state, session and
 * ids are static and written only by startBackend.
 */
package com.zensarel.hlg.ui.hashtag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.main.feed.Feed;
import com.zensarel.hlg.ui.components.dialog.MultiFeedbackDialog;
import java.util.ArrayList;
import java.util.HashMap;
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
 * A card's long-press feedback menu (MultiFeedbackDialog, as LongPressFeedbackListener opens it)
 * on the hashtag heat feed: "not interested in the author" takes the card away and tells the
 * stand-in backend (feed/dislike, type 1), which from then on hides that author's posts.
 */
@RunWith(RobolectricTestRunner.class)
public class NotInterestedAuthorTest {
  /**
   * Kept so the test can read the viewer's disliked authors after the click.
   */
  private static BackendState state;
  /**
   * Its token, security, user id and pass token build the TokenInfo used to sign in.
   */
  private static BackendState.Session session;
  private static String authorId;
  private static String hashtagId;

  @BeforeClass
  public static void startBackend() {
    state = StandInBackend.start().state();
    String viewer = state.register("+86", "13800000695", "vera").userId;
    authorId = state.register("+86", "13800000696", "noisy").userId;
    state.publish(authorId, "Loud", "loud post #quietplease");
    hashtagId = state.hashtagId("quietplease");
    // The session belongs to the viewer, so the dislike is recorded against a user other than the
    // post's author.
    session = state.openSession(viewer, "hlg.api");
  }

  @Test
  public void notInterestedInTheAuthorIsToldToTheBackend() throws Exception {
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, session.userId, session.passToken));
    // Setting the login before navigation means the page starts with the viewer already signed in.
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    ARouter.getInstance().build("/app/hashTag")
        .withString("HASHTAG_ID", hashtagId)
        .withString("HASHTAG_NAME", "quietplease")
        .navigation();
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    HashTagActivity activity = Robolectric.buildActivity(HashTagActivity.class, started).setup().get();

    HeatFragment heat = null;
    List<Feed> feeds = null;
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
        if (f instanceof HeatFragment) {
          heat = (HeatFragment) f;
        }
      }
      feeds = heat == null ? null : heat.getHashTagViewModel().getFeedList().getValue();
      // Only a non-empty list is needed here, since the dialog is built from the Feed object and
      // not from the list's views.
      if (feeds != null && !feeds.isEmpty()) break;
      Thread.sleep(50);
    }
    assertNotNull(feeds);
    Feed feed = feeds.get(0);
    // The hashtag has a single post, so index 0 must be the author's card.
    assertEquals(authorId, feed.getAuthor().getUserId());

    // Records the item id the dialog's first callback is asked to remove, so card removal can be
    // checked without the list.
    List<String> removed = new ArrayList<>();
    // The dialog takes its placement as a map keyed resX, resY and trianglePosition.
    HashMap<String, Float> position = new HashMap<>();
    position.put("resX", 0f);
    position.put("resY", 300f);
    position.put("trianglePosition", 1f);
    MultiFeedbackDialog menu = new MultiFeedbackDialog(activity, feed,
        () -> { removed.add(feed.getItemId()); return kotlin.Unit.INSTANCE; },
        () -> kotlin.Unit.INSTANCE, position);
    menu.show();
    // Idling after show lets the dialog lay out its rows before the click looks one up.
    shadowOf(Looper.getMainLooper()).idle();
    menu.findViewById(app.resources.ids.ViewIds.un_interest_author).performClick();

    // A fresh deadline covers the request the click starts.
    deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline
        && !state.user(session.userId).dislikedAuthors.contains(authorId)) {
      // idleFor also advances the looper clock by 200 ms per pass, so delayed main-thread work
      // runs too, not only work already due.
      shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
      Thread.sleep(50);
    }
    // Checked after the wait, so the callback has had the whole round trip to run.
    assertTrue("the card is taken away", removed.contains(feed.getItemId()));
    assertTrue("the backend hides the author",
        state.user(session.userId).dislikedAuthors.contains(authorId));
  }
}
