/*
 * Checks that the hashtag page's heat tab lists only the posts tagged with the hashtag. Setup
 * seeds the backend with two posts tagged citytrail and one untagged post, and gives one digg to
 * the second tagged post. The test routes to /app/hashTag and builds the started HashTagActivity
 * under Robolectric. It then polls until the HeatFragment, its view model's feed list and its list
 * adapter are all ready, and checks the feed order and the adapter count. Setup shares only the
 * hashtag id with the test.
 */
package com.zensarel.hlg.ui.hashtag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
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
 * /app/hashTag opens the hashtag page on its heat tab (/app/hashtag/heat), which lists the posts
 * naming the hashtag from the stand-in backend (hashtag/v1/heat), the most dug first.
 */
@RunWith(RobolectricTestRunner.class)
public class HeatFragmentTest {
  /**
   * Set once in startBackend; the test uses it to route to the page and to check the fragment's
   * own id.
   */
  private static String hashtagId;

  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    String ann = state.register("+86", "13800000071", "ann").userId;
    String bob = state.register("+86", "13800000072", "bob").userId;
    BackendState.Post quiet = state.publish(ann, "Loop", "10k loop #citytrail");
    BackendState.Post liked = state.publish(bob, "Hills", "hill repeats #citytrail");
    state.publish(bob, "Other", "no tag here");
    // One digg on the hills post against none on the loop post gives the heat tab a count to order
    // by.
    liked.diggers.add(ann);
    // The id is looked up by name only after the tagged posts exist.
    hashtagId = state.hashtagId("citytrail");
  }

  @Test
  public void hashtagPageListsItsHeatFeed() throws Exception {
    ARouterContext.useCurrentApplication();
    // Clearing first makes getNextStartedActivity below return the intent from this navigation,
    // not one left by an earlier test in the same application.
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    ARouter.getInstance().build("/app/hashTag")
        .withString("HASHTAG_ID", hashtagId)
        .withString("HASHTAG_NAME", "citytrail")
        .navigation();
    // Robolectric records the started intent but does not create the activity, so the activity is
    // built from that intent next.
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull(started);
    HashTagActivity activity = Robolectric.buildActivity(HashTagActivity.class, started).setup().get();

    HeatFragment heat = null;
    List<Feed> feeds = null;
    // The bound turns a feed that never loads into failed asserts below rather than a hung test.
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline) {
      // Each pass runs queued main-looper work, then sleeps so background request threads can
      // progress.
      shadowOf(Looper.getMainLooper()).idle();
      // Fragments are scanned on every pass because the tab fragment may only attach after later
      // looper work.
      for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
        if (f instanceof HeatFragment) {
          heat = (HeatFragment) f;
        }
      }
      feeds = heat == null ? null : heat.getHashTagViewModel().getFeedList().getValue();
      if (feeds != null && heat.getView() != null) {
        RecyclerView list = heat.requireView().findViewById(R.id.mainList);
        // Both the feed list and the adapter are waited on because they fill at different times; a
        // count of one or less is treated as not yet filled.
        if (list.getAdapter() != null && list.getAdapter().getItemCount() > 1) {
          break;
        }
      }
      Thread.sleep(50);
    }
    assertNotNull("the heat tab opens", heat);
    assertEquals(hashtagId, heat.getHashTagId());
    assertNotNull(feeds);
    // Only the two tagged posts, the dug one first.
    assertEquals(2, feeds.size());
    // Index 0 must be the post with the digg, although it was published second.
    assertEquals("hill repeats #citytrail", feeds.get(0).getContent());
    RecyclerView list = heat.requireView().findViewById(R.id.mainList);
    // A header, a card per post and the hashtag footer.
    assertEquals(4, list.getAdapter().getItemCount());
  }
}
