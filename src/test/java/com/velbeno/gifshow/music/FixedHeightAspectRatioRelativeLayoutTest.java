/*
 * Checks that the holder's height follows its width: it is given a fixed 300 px width and a
 * wrap-content height, and its height is read once after the first layout and again after a new
 * ratio and margin are set.
 */
package com.velbeno.gifshow.music;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The carousel item's holder: its height follows its width, ratio and margin. */
@RunWith(RobolectricTestRunner.class)
public class FixedHeightAspectRatioRelativeLayoutTest {
  @Test
  public void aNewRatioAfterLayoutChangesTheHeight() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FixedHeightAspectRatioRelativeLayout holder = new FixedHeightAspectRatioRelativeLayout(activity);
    // The width is fixed at 300 and the height is WRAP_CONTENT, so the holder picks its own height
    // from the width it gets.
    activity.setContentView(holder, new FrameLayout.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
    // Runs the posted layout pass; getHeight stays 0 until it has run.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(300, holder.getHeight());

    holder.setAspectRadioAndMargin(1.5f, 20f);
    // Setting a new ratio needs another layout pass before the height changes. The expected 220
    // matches 300 / 1.5 + 20.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(220, holder.getHeight());
  }
}
