/*
 * Exercises FeedbackDialog against the backend in two tests. Both share the backend state, a
 * viewer's session, the author id and the hashtag id, all set by startBackend. The first test
 * waits for the hashtag heat feed and opens the card menu through the view model's showShareMenu.
 * It invokes the uninterest entry, clicks the work row of the FeedbackDialog that follows, and
 * waits for the backend to list the item as disliked. The second test skips the hashtag page. It
 * parses a Feed holding only an item id, shows a FeedbackDialog on a bare FragmentActivity, clicks
 * collect and waits for the viewer to appear among the post's collectors.
 */
package com.zensarel.hlg.ui.hashtag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.json.MoshiHolder;
import app.share.ShareModel;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.main.feed.Feed;
import com.zensarel.hlg.ui.components.dialog.FeedbackDialog;
import com.zensarel.hlg.ui.components.share.ShareDialog;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The feedback dialog of a card's share menu: "not interested" opens FeedbackDialog (type 1), and
 * its "not interested in this work" row takes the card off the hashtag heat feed and tells the
 * stand-in backend (feed/dislike, type 2), which then hides that post only.
 */
@RunWith(RobolectricTestRunner.class)
public class NotInterestedPostTest {
  /**
   * Read after each click to see what the backend recorded for the viewer and the post.
   */
  private static BackendState state;
  private static BackendState.Session session;
  private static String authorId;
  private static String hashtagId;

  @BeforeClass
  public static void startBackend() {
    state = StandInBackend.start().state();
    String viewer = state.register("+86", "13800000911", "nina").userId;
    authorId = state.register("+86", "13800000912", "dull").userId;
    state.publish(authorId, "Dull", "dull post #notforme");
    hashtagId = state.hashtagId("notforme");
    // The viewer's session, not the author's, so dislikes and collects are recorded for a
    // different user than the author.
    session = state.openSession(viewer, "hlg.api");
  }

  @Test
  public void notInterestedInAPostRemovesItAndTellsTheBackend() throws Exception {
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, session.userId, session.passToken));
    // The login is set before navigation so the page starts signed in.
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    ARouter.getInstance().build("/app/hashTag")
        .withString("HASHTAG_ID", hashtagId)
        .withString("HASHTAG_NAME", "notforme")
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
      // A non-empty list is enough, since the menu is opened from the Feed object and not from the
      // card's views.
      if (feeds != null && !feeds.isEmpty()) break;
      Thread.sleep(50);
    }
    assertNotNull(feeds);
    Feed feed = feeds.get(0);
    // The single tagged post is the author's, so index 0 is the card under test.
    assertEquals(authorId, feed.getAuthor().getUserId());

    // The card's menu with its "not interested" item, as the feed pages open it.
    heat.getHashTagViewModel().showShareMenu(activity.getSupportFragmentManager(), activity, feed,
        Collections.emptyList(), false, false, true, false, null, null, null, null, null, null, null);
    shadowOf(Looper.getMainLooper()).idle();
    ShareDialog menu = (ShareDialog) ShadowDialog.getLatestDialog();
    boolean offered = false;
    for (ShareModel item : menu.getOperationItems()) {
      // The |= lets a match anywhere among the items set the flag.
      offered |= item.getTag().equals("uninterest");
    }
    assertTrue("the menu offers not interested", offered);
    // Invoking the listener directly stands for tapping the menu item.
    menu.listener.invoke("uninterest");
    shadowOf(Looper.getMainLooper()).idle();
    // The next click goes to the latest dialog, so it must be the FeedbackDialog the listener
    // opened.
    assertTrue(ShadowDialog.getLatestDialog() instanceof FeedbackDialog);
    ShadowDialog.getLatestDialog().findViewById(app.resources.ids.ViewIds.un_interest_work).performClick();

    deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline
        && !state.user(session.userId).dislikedItems.contains(feed.getItemId())) {
      // idleFor moves the looper clock forward 200 ms per pass so delayed main-thread work also
      // runs.
      shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
      Thread.sleep(50);
    }
    // One more idle runs main-thread work queued after the request, before the feed list is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse("the card is taken away",
        heat.getHashTagViewModel().getFeedList().getValue().contains(feed));
    assertTrue("the backend hides the post",
        state.user(session.userId).dislikedItems.contains(feed.getItemId()));
    // A post dislike must leave the author off the disliked authors, unlike the author row.
    assertFalse("not the author", state.user(session.userId).dislikedAuthors.contains(authorId));
  }

  @Test
  public void collectWithNoCollectStateYetCollectsThePost() throws Exception {
    // Published inside the test with no hashtag, so the post appears in no feed and starts with no
    // collectors.
    BackendState.Post post = state.publish(authorId, "Keeper", "a post to keep");
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, session.userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    // A plain FragmentActivity is enough because the dialog is built without the hashtag page.
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Feed feed = MoshiHolder.INSTANCE.getMoshi().adapter(Feed.class)
        .fromJson("{\"itemId\":\"" + post.itemId + "\"}");
    // Type 1 is the type the share menu's uninterest entry opens; all three callbacks do nothing
    // and both flags are false.
    FeedbackDialog dialog = new FeedbackDialog(activity, 1, feed,
        () -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> Unit.INSTANCE, false, false);
    dialog.show();
    shadowOf(Looper.getMainLooper()).idle();
    dialog.findViewById(app.resources.ids.ViewIds.collect).performClick();

    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30);
    // The loop ends as soon as the backend's post lists the viewer, or after 30 seconds.
    while (System.currentTimeMillis() < deadline && !post.collectors.contains(session.userId)) {
      shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
      Thread.sleep(50);
    }
    assertTrue("the collect reached the backend", post.collectors.contains(session.userId));
  }
}
