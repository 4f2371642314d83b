package com.zensarel.hlg.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Drag to close in the pure image viewer (/app/detail/pure, opened as an image post's page opens
 * it): a short downward drag of the shown image springs back and the viewer stays; a long one
 * closes the viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class PureImageDragCloseTest {

  @Test
  public void longDragDownClosesTheViewer() {
    ARouterContext.useCurrentApplication();
    List<String> images = Arrays.asList(
        "http://127.0.0.1/rest/upload/media/a", "http://127.0.0.1/rest/upload/media/b");
    PureImageViewerActivity.Companion.launch(images, 0, true);
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull(started);
    PureImageViewerActivity activity =
        Robolectric.buildActivity(PureImageViewerActivity.class, started).setup().visible().get();
    shadowOf(Looper.getMainLooper()).idle();

    HackyProblematicViewPager pager = activity.findViewById(R.id.imagePager);
    assertEquals(0, pager.getCurrentItem());
    DragPhotoView photo = shown(pager);
    assertNotNull("the shown image", photo);

    // A short drag springs back.
    drag(photo, 200f);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    assertFalse(activity.isFinishing());
    assertEquals(0f, photo.dragOffsetY(), 0.01f);

    // A long drag down leaves.
    drag(photo, 900f);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.isFinishing());
  }

  /** Down at the top, then down the screen by dy in steps, then up. */
  private static void drag(View view, float dy) {
    long t = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 50f, 0));
    for (int step = 1; step <= 4; step++) {
      view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 16, MotionEvent.ACTION_MOVE,
          100f, 50f + dy * step / 4, 0));
    }
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 100f, 50f + dy, 0));
  }

  /** The page the pager shows (its first image page, the current one at position 0). */
  private static DragPhotoView shown(HackyProblematicViewPager pager) {
    for (int i = 0; i < pager.getChildCount(); i++) {
      View child = pager.getChildAt(i);
      if (child instanceof DragPhotoView && child.getLeft() == pager.getScrollX()) {
        return (DragPhotoView) child;
      }
    }
    return pager.getChildCount() > 0 && pager.getChildAt(0) instanceof DragPhotoView
        ? (DragPhotoView) pager.getChildAt(0) : null;
  }
}
