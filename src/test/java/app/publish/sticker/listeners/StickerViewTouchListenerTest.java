/*
 * Lays out a 1000 x 1000 editable StickerContainerLayout and a 200 x 200 sticker scaled to twice
 * its size. It then feeds StickerViewTouchListener a press and a diagonal 300-pixel drag, and
 * checks that the sticker's stored position is clamped.
 */
package app.publish.sticker.listeners;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import com.zensarel.hlg.ui.components.publish.sticker.StickerContainerLayout;
import com.zensarel.hlg.ui.components.publish.sticker.StickerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A dragged sticker stays inside its panel, at the size it is drawn. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StickerViewTouchListenerTest {

  /**
   * Keeps position and rate in plain fields and reports zero initial click offsets, so the
   * listener's arithmetic depends only on the values the test sets.
   */
  static class PlainSticker extends StickerView {
    float x;
    float y;
    float rate = 0.4f;

    PlainSticker(Context context) {
      super(context);
    }

    @Override public float getCurrentX() { return x; }
    @Override public void setCurrentX(float value) { x = value; }
    @Override public float getCurrentY() { return y; }
    @Override public void setCurrentY(float value) { y = value; }
    @Override public float getRate() { return rate; }
    @Override public void setRate(float value) { rate = value; }
    @Override public float getInitClickOffsetX() { return 0; }
    @Override public float getInitClickOffsetY() { return 0; }
  }

  @Test
  public void enlargedStickerStopsAtTheRightAndBottomEdges() {
    Context context = RuntimeEnvironment.getApplication();
    StickerContainerLayout layout = new StickerContainerLayout(context);
    layout.setEditable(true);
    layout.layout(0, 0, 1000, 1000);
    PlainSticker sticker = new PlainSticker(context);
    sticker.layout(0, 0, 200, 200);
    // Drawn at 400 x 400 from its top-left corner, as the scale layout listener leaves it.
    sticker.setPivotX(0f);
    sticker.setPivotY(0f);
    sticker.setScaleX(2f);
    sticker.setScaleY(2f);
    sticker.setCurrentX(0.5f);
    sticker.setCurrentY(0.5f);
    StickerViewTouchListener listener = new StickerViewTouchListener(layout, sticker);

    long now = SystemClock.uptimeMillis();
    // Both events share one timestamp; the move is measured from the press at 0, 0.
    listener.onTouch(sticker, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
    listener.onTouch(sticker, MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 300, 300, 0));

    // The expected 0.6 matches a clamp. Unclamped, a 300 px move from 0.5 of 1000 would reach 800
    // px, but a sticker drawn 400 px wide can start no further than 1000 - 400 = 600, which is
    // 0.6.
    assertEquals(0.6f, sticker.getCurrentX(), 1e-5f);
    assertEquals(0.6f, sticker.getCurrentY(), 1e-5f);
  }
}
