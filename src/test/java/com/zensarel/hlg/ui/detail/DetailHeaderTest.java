package com.zensarel.hlg.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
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
 * The detail page's header for a post (/app/detail/wrapper/header/author, built by the header
 * pager's HeaderFeedAdapter with the feed as an object argument): it shows the post's author from
 * the stand-in backend, and tapping the author's name moves the detail pager to the author's
 * profile page beside the post (/app/detail/profile/wrapper), as swiping left does.
 *
 * The header is routed and added the way HeaderFeedAdapter does it, over the detail page, which is
 * only created and started, not laid out (the laid-out detail list is ImageDetailFragmentTest's).
 * So the pager's pages are not attached, and the profile page's content
 * (DetailProfileWrapperFragment putting the author's ProfileFragment in its container) is not
 * checked here; the pager's move to it is.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailHeaderTest {
  private static String postId;

  /** Left running for the tests after it, like StartAppTest's. */
  @BeforeClass
  public static void startBackend() {
    StandInBackend backend = StandInBackend.start();
    BackendState state = backend.state();
    String bea = state.register("+86", "13800000072", "bea").userId;
    postId = state.publish(bea, "Evening", "10k loop").itemId;
  }

  @Test
  public void headerShowsTheAuthorAndOpensTheirProfile() throws Exception {
    ARouterContext.useCurrentApplication();
    android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    Robolectric.buildActivity(MainActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
    shadowOf(Looper.getMainLooper()).idle();

    Postcard postcard = ARouter.getInstance().build("/app/detail").withString("item_id", postId);
    LogisticsCenter.completion(postcard);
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

    Fragment header = (Fragment) ARouter.getInstance().build("/app/detail/wrapper/header/author")
        .withObject("feed", feed)
        .withInt("position", 0)
        .navigation();
    assertEquals(DetailHeaderFragment.class, header.getClass());
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, header).commitNow();
    shadowOf(Looper.getMainLooper()).idle();

    TextView name = header.requireView().findViewById(R.id.name);
    assertEquals("bea", name.getText().toString());

    // The author's name opens the profile page beside the post.
    name.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Integer.valueOf(1), activity.getViewModel().getTabStateLiveData().getValue());
    FixedViewPager pager = activity.findViewById(R.id.detailHorizonPager);
    assertEquals(1, pager.getCurrentItem());
  }
}
