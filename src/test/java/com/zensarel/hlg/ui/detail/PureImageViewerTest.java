package com.zensarel.hlg.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.ui.components.detail.HackyProblematicViewPager;
import com.zensarel.hlg.ui.detail.pureImage.PureImageViewerActivity;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The pure image viewer opened the way an image post's page opens it (PureImageViewerActivity.launch,
 * the route /app/detail/pure with the image list as an object argument): it pages through the
 * post's images and opens on the one tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class PureImageViewerTest {

  @Test
  public void viewerPagesThroughTheImagesFromTheTappedOne() {
    ARouterContext.useCurrentApplication();
    List<String> images = Arrays.asList(
        "http://127.0.0.1/rest/upload/media/a", "http://127.0.0.1/rest/upload/media/b",
        "http://127.0.0.1/rest/upload/media/c");

    PureImageViewerActivity.Companion.launch(images, 1, true);
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(PureImageViewerActivity.class.getName(), started.getComponent().getClassName());

    PureImageViewerActivity activity =
        Robolectric.buildActivity(PureImageViewerActivity.class, started).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(images, activity.imageList);
    HackyProblematicViewPager pager = activity.findViewById(R.id.imagePager);
    assertEquals(3, pager.getAdapter().getCount());
    assertEquals(1, pager.getCurrentItem());
  }
}
