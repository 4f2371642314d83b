/*
 * Opens the pure image viewer through its companion launch with two image URLs and start index 0,
 * then builds the activity from the Intent Robolectric recorded. The first test double-taps the
 * first pager page twice and checks the image's scale and the page number's visibility after each
 * tap. The second test launches with the numbering flag false and checks that both the page number
 * and the top mask start invisible.
 */
package com.zensarel.hlg.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.ui.components.detail.DragPhotoView;
import com.zensarel.hlg.ui.components.detail.HackyProblematicViewPager;
import com.zensarel.hlg.ui.detail.pureImage.PureImageViewerActivity;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Zoom in the pure image viewer (/app/detail/pure, opened as an image post's page opens it): a
 * double tap on the shown image zooms it in and keeps the page number hidden; a second double tap
 * zooms back out and shows the number again.
 */
@RunWith(RobolectricTestRunner.class)
public class PureImageZoomTest {

  @Test
  public void doubleTapZoomsInAndOut() {
    ARouterContext.useCurrentApplication();
    // launch only records the start; getNextStartedActivity pops that Intent, and is null if
    // nothing was started.
    PureImageViewerActivity.Companion.launch(Arrays.asList(
        "http://127.0.0.1/rest/upload/media/a", "http://127.0.0.1/rest/upload/media/b"), 0, true);
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull(started);
    PureImageViewerActivity activity =
        Robolectric.buildActivity(PureImageViewerActivity.class, started).setup().visible().get();
    shadowOf(Looper.getMainLooper()).idle();
    HackyProblematicViewPager pager = activity.findViewById(R.id.imagePager);
    // The first pager child is taken as the shown page at position 0; the cast throws if it is
    // another view type.
    DragPhotoView photo = (DragPhotoView) pager.getChildAt(0);
    assertNotNull(photo);
    View number = activity.findViewById(R.id.imageNumber);
    // Starts unzoomed at scale 1.
    assertEquals(1f, photo.getScale(), 0.001f);

    doubleTap(photo);
    // idleFor advances the looper clock by a full second, so the zoom animation finishes before
    // the scale is read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    // One double tap goes straight to the maximum scale, not to an intermediate step.
    assertEquals(photo.getMaximumScale(), photo.getScale(), 0.001f);
    assertEquals(View.INVISIBLE, number.getVisibility());

    doubleTap(photo);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    assertEquals(1f, photo.getScale(), 0.001f);
    assertEquals(View.VISIBLE, number.getVisibility());
  }

  @Test
  public void viewerWithoutNumberingOpensWithTheNumberHidden() {
    ARouterContext.useCurrentApplication();
    // The same launch, but with false as the last argument.
    PureImageViewerActivity.Companion.launch(Arrays.asList(
        "http://127.0.0.1/rest/upload/media/a", "http://127.0.0.1/rest/upload/media/b"), 0, false);
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull(started);
    PureImageViewerActivity activity =
        Robolectric.buildActivity(PureImageViewerActivity.class, started).setup().visible().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.INVISIBLE, activity.findViewById(R.id.imageNumber).getVisibility());
    assertEquals(View.INVISIBLE, activity.findViewById(R.id.topMask).getVisibility());
  }

  /**
   * Two taps at the same point, each pressed for 50 ms, with the second down 150 ms after the
   * first, inside Android's default double-tap window.
   */
  private static void doubleTap(View view) {
    long t = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100f, 100f, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, 100f, 100f, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 200, MotionEvent.ACTION_UP, 100f, 100f, 0));
  }
}
