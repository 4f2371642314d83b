package com.zensarel.hlg.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.model.main.feed.Feed;
import com.zensarel.hlg.ui.components.mainPager.FixedViewPager;
import com.zensarel.hlg.ui.main.MainActivity;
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
 * A post opened on the detail page by its route (/app/detail with item_id, as a push or a link opens
 * it): the page asks the stand-in backend for it (feed/v1/detail), makes it the current feed and
 * builds its pager (the post's page, then the author's).
 *
 * The activity is only created and started, not laid out: its pager's pages are routed fragments,
 * and the post's page (/app/detail/wrapper, DetailFragment) builds its own pages from routes that
 * are not in the build yet (/app/detail/image, /app/detail/video, the header pages
 * /app/detail/wrapper/header/*), nor is the author's page (/app/detail/profile/wrapper).
 */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
  private static String postId;

  /** Left running for the tests after it, like StartAppTest's. */
  @BeforeClass
  public static void startBackend() {
    StandInBackend backend = StandInBackend.start();
    BackendState state = backend.state();
    String ann = state.register("+86", "13800000071", "ann").userId;
    postId = state.publish(ann, "Morning", "5k today #running").itemId;
  }

  @Test
  public void postOpenedByItsRouteIsTheCurrentFeed() throws Exception {
    ARouterContext.useCurrentApplication();
    android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    // The app's shell is up first, as when a post is opened from it.
    Robolectric.buildActivity(MainActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
    shadowOf(Looper.getMainLooper()).idle();

    Postcard postcard = ARouter.getInstance().build("/app/detail").withString("item_id", postId);
    LogisticsCenter.completion(postcard);
    assertEquals(DetailActivity.class, postcard.getDestination());
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination())
        .putExtras(postcard.getExtras());

    DetailActivity activity =
        Robolectric.buildActivity(DetailActivity.class, intent).create().start().get();
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (activity.getViewModel().getCurrentFeed() == null
        && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }

    Feed feed = activity.getViewModel().getCurrentFeed();
    assertNotNull(feed);
    assertEquals(postId, feed.getItemId());
    assertEquals("Morning", feed.getTitle());
    FixedViewPager pager = activity.findViewById(R.id.detailHorizonPager);
    assertNotNull(pager.getAdapter());
    // The post's page and its author's profile page.
    assertEquals(2, pager.getAdapter().getCount());
  }
}
