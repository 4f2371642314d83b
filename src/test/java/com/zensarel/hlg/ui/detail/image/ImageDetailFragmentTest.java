/*
 * Opens a post with two uploaded images on the detail page and checks the image page that the
 * detail list builds for it. The class setup publishes the post, then appends two media tokens to
 * its image list. The test waits for the current feed, resumes the activity so the list lays out,
 * and polls the fragment tree for an ImageDetailFragment with a view. It then reads the page's
 * Epoxy models to check the two image URLs in order, checks the title, and invokes the second
 * image's tap action. The started PureImageViewerActivity must hold both images, open on index 1,
 * and page back to 0.
 */
package com.zensarel.hlg.ui.detail.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.comment.epoxy.ImageDetailImageModel;
import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.model.main.feed.Feed;
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2;
import com.zensarel.hlg.ui.components.detail.HackyProblematicViewPager;
import com.zensarel.hlg.ui.detail.DetailActivity;
import com.zensarel.hlg.ui.detail.pureImage.PureImageViewerActivity;
import com.zensarel.hlg.ui.main.MainActivity;
import java.util.ArrayList;
import java.util.List;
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
 * An image post opened on the detail page (/app/detail): the detail list (DetailFragment's
 * FeedDetailAdapter) builds the post's page by the feed's type, /app/detail/image for an image
 * post. The page lists the post's title and its two images (from the stand-in backend's uploads);
 * tapping the second image opens the pure image viewer on it, paging through both.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageDetailFragmentTest {
  private static String postId;
  /**
   * Tokens in upload order, used both to attach the images to the post and to match the image URLs
   * later.
   */
  private static List<String> tokens = new ArrayList<>();

  /** Left running for the tests after it, like StartAppTest's. */
  @BeforeClass
  public static void startBackend() {
    StandInBackend backend = StandInBackend.start();
    BackendState state = backend.state();
    String dee = state.register("+86", "13800000173", "dee").userId;
    BackendState.Post post = state.publish(dee, "Harbour walk", "boats at dawn");
    tokens.add(state.addMedia("harbour-1.jpg", 2048));
    tokens.add(state.addMedia("harbour-2.jpg", 2048));
    // The images are attached by changing the published post's list after publish, before any
    // client loads it.
    post.images.addAll(tokens);
    postId = post.itemId;
  }

  @Test
  public void imagePostShowsItsImagesAndOpensTheViewer() throws Exception {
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
    // Only created and started here; resuming is left until the feed has loaded.
    ActivityController<DetailActivity> controller =
        Robolectric.buildActivity(DetailActivity.class, intent).create().start();
    DetailActivity activity = controller.get();
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (activity.getViewModel().getCurrentFeed() == null
        && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    Feed feed = activity.getViewModel().getCurrentFeed();
    assertNotNull(feed);
    // The loaded feed's item-media value must be 1 for this post.
    assertEquals(1, feed.getItemMedia());

    // The detail list lays out and builds the post's page by its type.
    controller.resume().visible();
    ImageDetailFragment page = null;
    deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (page == null && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
      page = find(activity.getSupportFragmentManager());
    }
    assertNotNull("no image page in the detail list", page);
    assertEquals(postId, page.feed.getItemId());

    RecycleViewAtViewPager2 list = page.requireView().findViewById(R.id.imageRecyclerView);
    // getCopyOfModels returns the adapter's current models; only image models are kept, so the
    // title and other rows are skipped.
    EpoxyControllerAdapter adapter = (EpoxyControllerAdapter) list.getAdapter();
    List<ImageDetailImageModel> images = new ArrayList<>();
    for (EpoxyModel<?> model : adapter.getCopyOfModels()) {
      if (model instanceof ImageDetailImageModel) {
        images.add((ImageDetailImageModel) model);
      }
    }
    assertEquals(2, images.size());
    // Image order follows token order, and each URL ends in the upload path plus the token.
    assertTrue(images.get(0).getImageInfo().getUrl().endsWith("/rest/upload/media/" + tokens.get(0)));
    assertTrue(images.get(1).getImageInfo().getUrl().endsWith("/rest/upload/media/" + tokens.get(1)));
    assertEquals("Harbour walk",
        ((TextView) page.requireView().findViewById(R.id.detailTitle)).getText().toString());
    assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.detailImage).getVisibility());

    // A tap on the second image opens the pure viewer on it, paging through the post's images.
    images.get(1).getSingleTapAction().invoke();
    // The viewer is started through the application, so its Intent is read from there and built by
    // hand.
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(PureImageViewerActivity.class.getName(), started.getComponent().getClassName());
    PureImageViewerActivity viewer =
        Robolectric.buildActivity(PureImageViewerActivity.class, started).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2, viewer.imageList.size());
    HackyProblematicViewPager pager = viewer.findViewById(R.id.imagePager);
    assertEquals(2, pager.getAdapter().getCount());
    // Opens on index 1, the tapped second image; setting item 0 then checks that paging back
    // works.
    assertEquals(1, pager.getCurrentItem());
    pager.setCurrentItem(0);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, pager.getCurrentItem());
  }

  /**
   * Depth-first search like the one in DetailPullRefreshTest: it returns the first
   * ImageDetailFragment with a view, or null, and recurses into each fragment's child manager.
   */
  private static ImageDetailFragment find(FragmentManager manager) {
    for (Fragment fragment : manager.getFragments()) {
      if (fragment instanceof ImageDetailFragment && fragment.getView() != null) {
        return (ImageDetailFragment) fragment;
      }
      ImageDetailFragment found = find(fragment.getChildFragmentManager());
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
