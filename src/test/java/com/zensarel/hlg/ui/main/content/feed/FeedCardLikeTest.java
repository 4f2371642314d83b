/*
 * Two tests of the feed card's like control. The first signs in a follower of an author with one
 * post, mounts the feed tab route in a bare activity, and polls until a nested FollowFragment's
 * list, given a forced 1080 by 4000 layout, yields a LikeImageView. It then clicks like and
 * collect, polling the backend's post record until the follower shows up among its diggers and
 * then among its collectors. The second needs no backend: it dispatches a LikeUpdateAction into
 * the app store, binds a fresh LikeImageView first to that item id and then to an unknown one, and
 * checks the count text each time.
 */
package com.zensarel.hlg.ui.main.content.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.interaction.action.LikeUpdateAction;
import app.json.MoshiHolder;
import app.redux.AppStoreHolder;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.squareup.moshi.JsonAdapter;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.main.feed.Feed;
import com.zensarel.hlg.ui.components.feed.LikeImageView;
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
 * On the follow feed (the feed tab by its route), tapping a card's like button sends the like to
 * the stand-in backend (the interact middleware: /rest/zt/interact/add, type 1), which records the
 * viewer among the post's diggers, and the card's like count shows the new count; its collect button
 * reaches the backend the same way (type 2).
 */
@RunWith(RobolectricTestRunner.class)
public class FeedCardLikeTest {
  /**
   * The follower's session; its tokens sign the app in as that user.
   */
  private static BackendState.Session session;
  private static String fanId;
  /**
   * The backend's own record of the post; the test reads its diggers and collectors directly to
   * see what the app sent.
   */
  private static BackendState.Post post;

  /** Left running for the tests after it: the app's Retrofit keeps the server it was first built for. */
  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    BackendState.User fan = state.register("+86", "13800000461", "like-fan");
    BackendState.User author = state.register("+86", "13800000462", "like-author");
    // The follower follows the author, so the author's post can appear in the follower's follow
    // feed.
    state.follow(fan.userId, author.userId, 1, "");
    post = state.publish(author.userId, "Morning swim", "50 laps");
    session = state.openSession(fan.userId, "hlg.api");
    fanId = fan.userId;
  }

  @Test
  public void likingAFeedCardReachesTheBackendAndTheCountShows() throws Exception {
    LoginInfo info = new LoginInfo();
    info.setTokenInfo(new TokenInfo(session.token, session.security, fanId, session.passToken));
    // Set before the feed tab is created, so its first requests carry this session.
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(info);
    ARouterContext.useCurrentApplication();
    android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // The feed tab comes from its route as a Fragment and is mounted in a plain FragmentActivity
    // rather than in MainActivity.
    Fragment feedTab = (Fragment) ARouter.getInstance().build("/app/main/content/feed").navigation();
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, feedTab).commitNow();

    LikeImageView like = null;
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    // The loop ends on the first like button found, or after 60 seconds of wall time.
    while (System.currentTimeMillis() < deadline && like == null) {
      shadowOf(Looper.getMainLooper()).idle();
      // find also searches child fragment managers, since the follow page sits inside the feed
      // tab.
      Fragment follow = find(activity.getSupportFragmentManager(), "FollowFragment");
      RecyclerView list = follow == null || follow.getView() == null ? null
          : follow.requireView().findViewById(app.resources.ids.ViewIds.mainList);
      if (list != null) {
        // An exact 1080 by 4000 measure and layout gives the RecyclerView a size, so it creates
        // and binds card views that findLike can reach.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        like = findLike(list);
      }
      if (like == null) Thread.sleep(50);
    }
    assertNotNull("the follow feed shows the card's like button", like);
    // Before the click the follower is not a digger, so a later change can only come from the
    // click.
    assertTrue(!post.diggers.contains(fanId));
    TextView count = like.findViewById(R.id.detailLikeCount);
    // The new post starts at 0, so after the click the same TextView should read 1.
    assertEquals("the card shows the post's like count", "0", String.valueOf(count.getText()));
    View heart = like.findViewById(R.id.detailLike);
    assertTrue("the like control is drawn with a size", heart.getWidth() > 0 && heart.getHeight() > 0);

    // The like goes out asynchronously, so the wait below polls the backend record rather than the
    // view.
    like.performClick();
    deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline && !post.diggers.contains(fanId)) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    // One more idle lets the card apply a response that may have landed after the loop's last
    // pass.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue("the like reached the backend", post.diggers.contains(fanId));
    assertEquals("1", String.valueOf(count.getText()));

    // the card's collect button next to it: the collect reaches the backend too
    View collect = ((View) like.getParent()).getRootView().findViewById(R.id.collectContainer);
    assertNotNull(collect);
    collect.performClick();
    deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline && !post.collectors.contains(fanId)) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    assertTrue("the collect reached the backend", post.collectors.contains(fanId));
  }

  @Test
  public void aCardReboundToAPostWithoutLikeStateDropsTheFormerCount() throws Exception {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    JsonAdapter<Feed> adapter = MoshiHolder.INSTANCE.getMoshi().adapter(Feed.class);
    // The store now holds like state for rebound-liked, an id no backend post has, with the count
    // 7 that the first bind must show.
    AppStoreHolder.INSTANCE.getStore().dispatch(new LikeUpdateAction("rebound-liked", true, "7"));
    LikeImageView like = new LikeImageView(activity);
    TextView count = like.findViewById(R.id.detailLikeCount);
    // Moshi builds a Feed from JSON holding only itemId, so any count shown comes from the store;
    // the second bindFeed argument is passed as null.
    like.bindFeed(adapter.fromJson("{\"itemId\":\"rebound-liked\"}"), null);
    assertEquals("7", String.valueOf(count.getText()));

    // the recycled card now shows a post the store knows nothing about yet
    like.bindFeed(adapter.fromJson("{\"itemId\":\"rebound-other\"}"), null);
    // An empty count rather than the former 7 shows the rebound view dropped the old item's state
    // for an id the store does not hold.
    assertEquals("", String.valueOf(count.getText()));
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
   * Matches by simple class name, so the test needs no reference to the fragment's class; each
   * fragment is checked before its children, depth first.
   */
  private static Fragment find(FragmentManager fm, String simpleName) {
    for (Fragment f : fm.getFragments()) {
      if (f.getClass().getSimpleName().equals(simpleName)) return f;
      // getChildFragmentManager throws for a fragment with no host, so only added fragments are
      // descended into.
      if (f.isAdded()) {
        Fragment inner = find(f.getChildFragmentManager(), simpleName);
        if (inner != null) return inner;
      }
    }
    return null;
  }
}
