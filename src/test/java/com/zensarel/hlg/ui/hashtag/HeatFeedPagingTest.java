/*
 * startBackend publishes 13 posts tagged trackpaging by one user. The test opens HashTagActivity
 * from the /app/hashTag route, and waitForHeat finds the HeatFragment and waits until its view
 * model holds a page. A drag followed by idle on the RecyclerView at its last position should
 * bring the next page. waitForHeat is then used again to wait for the merged list.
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
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.model.main.feed.Feed;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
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
 * The hashtag heat feed pages: the first answer of hashtag/v1/heat holds a page and says there is
 * more; scrolling the list to its end asks for the next page, which is appended, and then the
 * list has no more to load.
 */
@RunWith(RobolectricTestRunner.class)
public class HeatFeedPagingTest {
  private static String hashtagId;

  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    String kim = state.register("+86", "13800000681", "kim").userId;
    // 13 posts: a first page of 10, as the test asserts, leaves 3 for the second page, so a second
    // request is needed and it is the last.
    for (int i = 0; i < 13; i++) {
      state.publish(kim, "Lap " + i, "lap " + i + " #trackpaging");
    }
    hashtagId = state.hashtagId("trackpaging");
  }

  @Test
  public void scrollingToTheEndLoadsTheSecondPage() throws Exception {
    ARouterContext.useCurrentApplication();
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    ARouter.getInstance().build("/app/hashTag")
        .withString("HASHTAG_ID", hashtagId)
        .withString("HASHTAG_NAME", "trackpaging")
        .navigation();
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull(started);
    HashTagActivity activity = Robolectric.buildActivity(HashTagActivity.class, started).setup().get();

    HeatFragment heat = waitForHeat(activity, 10);
    assertNotNull("the heat tab opens", heat);
    // The first page holds 10 of the 13 posts.
    assertEquals(10, heat.getHashTagViewModel().getFeedList().getValue().size());
    assertTrue("the first answer says there is more",
        heat.getHashTagViewModel().getCanLoadMoreLiveData().getValue());

    // The user scrolls to the end of the list and lets go.
    RecyclerView list = heat.requireView().findViewById(R.id.mainList);
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    // Robolectric does no layout on its own, so the list is measured and laid out at a fixed 1080
    // by 1920 after the scroll, which places the last position.
    list.measure(0, 0);
    list.layout(0, 0, 1080, 1920);
    // setScrollState is private in RecyclerView; calling it through reflection sends
    // onScrollStateChanged to the list's scroll listeners.
    Method setScrollState = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
    setScrollState.setAccessible(true);
    setScrollState.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING);
    // Together the two calls reproduce a drag and its release, ending in the idle state.
    setScrollState.invoke(list, RecyclerView.SCROLL_STATE_IDLE);

    // 13 is the first 10 plus the remaining 3.
    heat = waitForHeat(activity, 13);
    List<Feed> feeds = heat.getHashTagViewModel().getFeedList().getValue();
    assertEquals(13, feeds.size());
    Set<String> ids = new HashSet<>();
    for (Feed feed : feeds) {
      ids.add(feed.getItemId());
    }
    // The set of ids has 13 entries only if no post from the first page came back on the second.
    assertEquals("the second page brings the posts not yet shown", 13, ids.size());
    assertFalse("nothing more after the last page",
        heat.getHashTagViewModel().getCanLoadMoreLiveData().getValue());
  }

  /**
   * Polls for up to 60 seconds, idling the main looper each round and taking the last HeatFragment
   * in the activity's fragment list. It stops once that fragment has a view, its feed holds at
   * least size posts and its loading-up flag is not TRUE, so a load still running is not taken as
   * finished. On timeout it returns whatever it found, which may be null or a short list, and the
   * caller's assertions report it.
   */
  private static HeatFragment waitForHeat(HashTagActivity activity, int size) throws Exception {
    HeatFragment heat = null;
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
        if (f instanceof HeatFragment) {
          heat = (HeatFragment) f;
        }
      }
      List<Feed> feeds = heat == null ? null : heat.getHashTagViewModel().getFeedList().getValue();
      if (feeds != null && feeds.size() >= size && heat.getView() != null
          && heat.getHashTagViewModel().getLoadingUpLiveData().getValue() != Boolean.TRUE) {
        break;
      }
      Thread.sleep(50);
    }
    return heat;
  }
}
