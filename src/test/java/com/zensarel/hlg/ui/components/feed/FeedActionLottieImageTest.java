/*
 * Plays the digg animation looping, waits for its composition to load, finishes it, then plays
 * once with a start counter attached. With the choreographer paused, frames advance only as
 * idleFor moves the clock. After two seconds of clock the view must be stopped and have counted
 * exactly one start.
 */
package com.zensarel.hlg.ui.components.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * A looping play (loading skeletons, guides) that is finished leaves nothing behind: the next
 * single play starts once and ends.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedActionLottieImageTest {
  @Test
  public void aFinishedLoopDoesNotRestartTheNextPlay() throws InterruptedException {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // A scale of 1 keeps animators running frame by frame; at 0 they end at once.
    Settings.Global.putFloat(activity.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f);
    ShadowChoreographer.setPaused(true); // frames run only as the clock moves on
    FeedActionLottieImage image = new FeedActionLottieImage(activity);
    activity.setContentView(image);
    image.setResources("res_lottie_digg.json", null, 0, 0);
    image.playStartAnimation(true, true);
    // The composition loads asynchronously, so up to 200 rounds of idling and 10 ms sleeps wait
    // until getComposition is non-null before the loop is finished.
    for (int i = 0; i < 200 && image.getComposition() == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    image.finishPlaying();
    AtomicInteger starts = new AtomicInteger();
    // Attached after finishPlaying, so only starts from the next play are counted.
    image.addAnimatorListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        starts.incrementAndGet();
      }
    });
    image.playStartAnimation(true, false);
    // 100 steps of 20 ms are 2 s of clock for the single play to run and end.
    for (int i = 0; i < 100; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
    assertFalse(image.isPlaying());
    assertEquals("one start for one play", 1, starts.get());
  }
}
