/*
 * Checks the supporters list for a post. The backend is given a post with two likers added in a
 * known order. The test routes to /app/chargeList for that post and polls until the view model's
 * author list arrives. It then checks that order and the row count of the RecyclerView.
 */
package com.zensarel.hlg.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.model.main.feed.Author;
import com.zensarel.hlg.ui.main.MainActivity;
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
 * A post's supporters list (/app/chargeList with feed_item_id, as the detail page's supporters row
 * opens it) lists the users who liked the post, newest first, from the stand-in backend
 * (feed/v1/itemDetailLikeList), then the footer.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeListActivityTest {
  /**
   * Ids of the post and of the two likers, kept from startBackend for the assertions.
   */
  private static String postId;
  private static BackendState.User bob;
  private static BackendState.User cat;

  /** Before the application starts, so the app's server setting names the stand-in backend. */
  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    BackendState.User ann = state.register("+86", "13800000131", "charge-ann");
    bob = state.register("+86", "13800000132", "charge-bob");
    cat = state.register("+86", "13800000133", "charge-cat");
    postId = state.publish(ann.userId, "Sunrise", "up at five").itemId;
    // The backend's state is locked while the likers are added, so the additions do not interleave
    // with other users of the same state object.
    synchronized (state) {
      state.post(postId).diggers.add(bob.userId);
      // The third user is added after the second, so a newest-first list starts with the third
      // user.
      state.post(postId).diggers.add(cat.userId);
    }
  }

  @Test
  public void supportersOfThePostAreListed() throws Exception {
    ARouterContext.useCurrentApplication();
    // No system animations: the screens' skeleton animations (Lottie assets) are not played.
    android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    Robolectric.buildActivity(MainActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
    shadowOf(Looper.getMainLooper()).idle();

    Postcard postcard = ARouter.getInstance().build("/app/chargeList").withString("feed_item_id", postId);
    LogisticsCenter.completion(postcard);
    // Confirms the route resolves to ChargeListActivity before the intent is built from it.
    assertEquals(ChargeListActivity.class, postcard.getDestination());
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination())
        .putExtras(postcard.getExtras());
    ChargeListActivity activity = Robolectric.buildActivity(ChargeListActivity.class, intent).setup().get();

    // Polls for up to 60 s, idling the main looper every 50 ms, until the authors LiveData has a
    // value; on timeout the assertNotNull below fails.
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (activity.getViewModel().getAuthors().getValue() == null
        && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    List<Author> authors = activity.getViewModel().getAuthors().getValue();
    assertNotNull(authors);
    // Exactly the two likers, with the post's own author not among them.
    assertEquals(2, authors.size());
    // newest supporter first
    assertEquals(cat.userId, authors.get(0).getUserId());
    assertEquals(bob.userId, authors.get(1).getUserId());
    // Lets the list adapter receive the authors before its item count is read.
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView list = activity.findViewById(R.id.chargeRecycleView);
    assertNotNull(list.getAdapter());
    // two supporters, then the footer
    assertEquals(3, list.getAdapter().getItemCount());
  }
}
