/*
 * One test follows a post's like and collect state across the backend, the app's redux store and
 * the UI. Setup publishes two posts by a followed author: one liked only by a third user, then one
 * liked and collected by the follower. The test mounts the feed tab, waits for a like control in
 * the follow list, and checks the store entries and the count for the second post. It then unlikes
 * by click and uncollects through the share menu's listener, polling the backend record after
 * each. Finally it opens the author's profile and waits, re-laying out the window on each pass,
 * for the header to show a charge of 1.
 */
package com.zensarel.hlg.ui.main.content.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.publish.state.AppState;
import app.redux.AppStoreHolder;
import app.share.ShareModel;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.main.feed.Feed;
import com.zensarel.hlg.ui.components.feed.LikeImageView;
import com.zensarel.hlg.ui.components.share.ShareDialog;
import com.zensarel.hlg.ui.main.content.feed.common.FeedListFragment;
import com.zensarel.hlg.ui.profile.ProfileActivity;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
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
 * Like and collect state kept in the app's store (app/interaction): a post the viewer liked and
 * collected earlier comes in the follow feed, which seeds the store, so its card shows it liked
 * and its menu offers to uncollect; unliking on the card and uncollecting from the menu reach the
 * stand-in backend (rest/zt/interact/del), and the store, the card's count and the menu follow;
 * the author's profile then brings their charge (the likes left) to the store and its header.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedStateSyncTest {
  private static BackendState.Session session;
  private static String fanId;
  private static BackendState.Post post;
  private static String authorId;

  /** Left running for the tests after it: the app's Retrofit keeps the server it was first built for. */
  @BeforeClass
  public static void startBackend() throws Exception {
    // The helpers below read the app store through state(); this local BackendState is used only
    // during setup.
    BackendState state = StandInBackend.start().state();
    BackendState.User fan = state.register("+86", "13800001521", "sync-fan");
    BackendState.User author = state.register("+86", "13800001522", "sync-author");
    BackendState.User other = state.register("+86", "13800001523", "sync-other");
    state.follow(fan.userId, author.userId, 1, "");
    // The first post holds a like from a third user only, so it has likes but none from the
    // follower.
    state.publish(author.userId, "Hill loop", "liked by another").diggers.add(other.userId);
    // Keeps the two publish calls a few milliseconds apart, so any time stamp the backend gives
    // them differs between the posts.
    Thread.sleep(5);
    post = state.publish(author.userId, "Lake loop", "liked and kept");
    // The follower's like and collect are written straight into the backend record, so the feed
    // reports them from its first load without any app action.
    post.diggers.add(fan.userId);
    post.collectors.add(fan.userId);
    session = state.openSession(fan.userId, "hlg.api");
    fanId = fan.userId;
    authorId = author.userId;
  }

  @Test
  public void likeAndCollectStateFollowsTheFeedAndTheActions() throws Exception {
    LoginInfo info = new LoginInfo();
    info.setTokenInfo(new TokenInfo(session.token, session.security, fanId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(info);
    ARouterContext.useCurrentApplication();
    android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Fragment feedTab = (Fragment) ARouter.getInstance().build("/app/main/content/feed").navigation();
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, feedTab).commitNow();

    FeedListFragment follow = null;
    LikeImageView like = null;
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline && like == null) {
      shadowOf(Looper.getMainLooper()).idle();
      follow = (FeedListFragment) find(activity.getSupportFragmentManager(), "FollowFragment");
      RecyclerView list = follow == null || follow.getView() == null ? null
          : follow.requireView().findViewById(app.resources.ids.ViewIds.mainList);
      if (list != null) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        like = findLike(list);
      }
      if (like == null) Thread.sleep(50);
    }
    assertNotNull("the follow feed shows the card's like button", like);
    // itemId keys the store's like and collect hashes and the lookup in the feed model below.
    String itemId = post.itemId;
    // The feed seeded the store: liked and collected, as the backend knows.
    assertEquals(Boolean.TRUE, state().getLikeState().getLikeHash().get(itemId));
    assertEquals(Boolean.TRUE, state().getCollectState().getCollectHash().get(itemId));
    TextView count = like.findViewById(R.id.detailLikeCount);
    // The count of 1 is the follower's own like on this post.
    assertEquals("1", String.valueOf(count.getText()));

    // Unliking on the card.
    like.performClick();
    // waitFor returns at the deadline even if the condition is still false, so the assertion after
    // it is what reports a failure.
    waitFor(() -> !post.diggers.contains(fanId));
    assertFalse("the unlike reached the backend", post.diggers.contains(fanId));
    assertEquals(Boolean.FALSE, state().getLikeState().getLikeHash().get(itemId));
    // The same TextView read before now falls from 1 to 0.
    assertEquals("0", String.valueOf(count.getText()));

    // Uncollecting from the card's menu, which offers it from the store.
    Feed feed = null;
    // The Feed object is taken from the follow page's loaded list, matched by itemId, because
    // openMenu needs it.
    for (Feed f : follow.getFeedModel().getFeedList().getValue()) {
      if (itemId.equals(f.getItemId())) feed = f;
    }
    assertNotNull(feed);
    ShareDialog menu = openMenu(follow, activity, feed);
    assertTrue("the menu offers uncollect", hasItem(menu, "uncollect"));
    // Invokes the menu's listener with the uncollect tag directly rather than clicking an item
    // view.
    menu.listener.invoke("uncollect");
    waitFor(() -> !post.collectors.contains(fanId));
    assertFalse("the uncollect reached the backend", post.collectors.contains(fanId));
    assertEquals(Boolean.FALSE, state().getCollectState().getCollectHash().get(itemId));
    // A newly opened menu reads the store again, so after the uncollect it offers collect.
    assertTrue("the menu now offers collect", hasItem(openMenu(follow, activity, feed), "collect"));

    // The author's charge (the likes their posts hold) comes to the store with their profile,
    // and the profile's header shows it.
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    ProfileActivity.Companion.navigateToProfile(authorId);
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, started).setup().get();
    // A one-element array lets the lambda below hand the found TextView back out.
    TextView[] charge = new TextView[1];
    View root = profile.getWindow().getDecorView();
    // Each poll measures and lays out the whole window at 1080 by 4000, so the header views are
    // placed before they are read.
    waitFor(() -> {
      root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
      root.layout(0, 0, 1080, 4000);
      charge[0] = profile.findViewById(R.id.profileGuestWsNum);
      return charge[0] != null && "1".contentEquals(charge[0].getText());
    });
    // The store keys charge counts by user id, here the author's, and holds the count as a string.
    assertEquals("1", state().getChargeState().getChargeCountHash().get(authorId));
    assertNotNull(charge[0]);
    assertEquals("1", String.valueOf(charge[0].getText()));
  }

  /**
   * Reads the store's current state on each call, so assertions see the result of the latest
   * dispatches.
   */
  private static AppState state() {
    return AppStoreHolder.INSTANCE.getStore().getState();
  }

  /**
   * Reports nothing on timeout and always ends with a final idle, so callbacks due after the last
   * check run before the caller asserts.
   */
  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline && !done.getAsBoolean()) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static ShareDialog openMenu(FeedListFragment follow, FragmentActivity activity, Feed feed) {
    // The card's menu with its collect entry, as the feed pages open it.
    follow.getFeedModel().showShareMenu(activity.getSupportFragmentManager(), activity, feed,
        Collections.emptyList(), true, false, false, false, null, null, null, null, null, null, null);
    // The idle lets the dialog show, so ShadowDialog records it as the latest dialog.
    shadowOf(Looper.getMainLooper()).idle();
    // The cast relies on the latest dialog being the menu just opened.
    return (ShareDialog) ShadowDialog.getLatestDialog();
  }

  /**
   * Compares tags exactly, so a check for collect does not match the uncollect entry, and the
   * reverse.
   */
  private static boolean hasItem(ShareDialog menu, String tag) {
    for (ShareModel item : menu.getOperationItems()) {
      if (item.getTag().equals(tag)) return true;
    }
    return false;
  }

  /**
   * Depth-first search returning the first LikeImageView in child order, or null if there is none.
   */
  private static LikeImageView findLike(View view) {
    if (view instanceof LikeImageView) return (LikeImageView) view;
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        LikeImageView found = findLike(group.getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  /**
   * Matches by simple class name and descends only into added fragments, because
   * getChildFragmentManager throws for a fragment with no host.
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
}
