/*
 * Checks that the detail page's group header shows the hashtag named in a post's text. The test
 * routes to /app/detail for the post, creates and starts the activity, and waits for the current
 * feed to load. It then resumes the activity so the header pager builds its fragments. It polls
 * for a DetailHeaderGroupFragment with a view and checks its hashtag title.
 */
package com.zensarel.hlg.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.ui.main.MainActivity;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The detail list's header for an image post that names a hashtag: the header pager
 * (HeaderFeedAdapter) builds the group header (/app/detail/wrapper/header/group), which shows the
 * post's group as the stand-in backend gives it with the post.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailGroupHeaderTest {
  /**
   * The published post's id, set in startBackend and passed as item_id.
   */
  private static String postId;

  /** Left running for the tests after it, like StartAppTest's. */
  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    String ola = state.register("+86", "13800000272", "ola").userId;
    // The body carries "#kitelines", and the header is expected to show it without the leading
    // '#'.
    postId = state.publish(ola, "Kites at noon", "two lines #kitelines").itemId;
  }

  @Test
  public void headerShowsThePostsGroup() throws Exception {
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
    ActivityController<DetailActivity> controller =
        Robolectric.buildActivity(DetailActivity.class, intent).create().start();
    DetailActivity activity = controller.get();
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    // Polls for up to 60 s, idling the main looper every 50 ms; the assertNotNull below reports a
    // timeout.
    while (activity.getViewModel().getCurrentFeed() == null
        && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertNotNull(activity.getViewModel().getCurrentFeed());

    // Resuming and making the activity visible lets the pager attach and create the header
    // fragment.
    controller.resume().visible();
    DetailHeaderGroupFragment header = null;
    deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    // Each round idles the looper first, then searches, so the fragments added by that round's
    // work are found.
    while (header == null && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
      header = find(activity.getSupportFragmentManager());
    }
    assertNotNull("no group header", header);
    // The title comes from the hashtag's group for the post, as read from the TextView.
    assertEquals("kitelines",
        ((TextView) header.requireView().findViewById(R.id.hashtagTitle)).getText().toString());
  }

  /**
   * Depth-first search through child fragment managers; it returns the first
   * DetailHeaderGroupFragment with a created view, or null if there is none.
   */
  private static DetailHeaderGroupFragment find(FragmentManager manager) {
    for (Fragment fragment : manager.getFragments()) {
      if (fragment instanceof DetailHeaderGroupFragment && fragment.getView() != null) {
        return (DetailHeaderGroupFragment) fragment;
      }
      DetailHeaderGroupFragment found = find(fragment.getChildFragmentManager());
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
