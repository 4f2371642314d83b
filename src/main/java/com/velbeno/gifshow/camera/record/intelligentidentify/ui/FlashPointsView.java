/*
 * Draws an animated field of white dots that fade in, hold and fade out one after another at
 * random spots inside the view's central area. triggerFlashing resets state and starts a runnable
 * that invalidates every 20 ms, and onDraw builds the points once the view has a size, then asks
 * each FlashPoint to draw itself for the current time. stopFlash freezes each visible dot's look
 * and fades it out over DURATION_FADE_ALL_POINTS. When no point draws in a frame, redrawing is
 * cancelled and the end callback is posted once.
 */
package com.velbeno.gifshow.camera.record.intelligentidentify.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FlashPointsView extends View {
  public static final String TAG = "FlashPoints";

  public static final int DURATION_POINT_SHOW = 400;
  /* Interval between the appearance of two consecutive points */
  public static final int DURATION_POINTS_SHOW_INTER = 80;
  public static final int DURATION_POINT_FADE = 300;

  /* Upper bound of how long a point stays fully shown */
  public static final int MAX_DURATION_POINT_KEEP = DURATION_POINT_SHOW;
  /**
   * Length of the closing fade after stopFlash; both the redraw runner and shouldShow check it, so
   * it caps how long drawing goes on after a stop.
   */
  public static int DURATION_FADE_ALL_POINTS = 300;

  /**
   * Compared with a squared distance, so 2500 keeps dot centres more than 50 px apart.
   */
  public static int MIN_DISTANCE_INTER_POWER = 2500;

  public Random mRandom;
  /**
   * Zero while flashing; once stopFlash sets it, every point switches from its normal cycle to the
   * shared stop fade.
   */
  public long mStopTs = 0;
  public Paint mPointPaint;
  public List<FlashPoint> mAllPoints;
  public FlashEndCallback mEndCallBack;
  public boolean mNeedTimeout;

  public FlashPointsView(Context context) {
    this(context, null, -1);
  }

  public FlashPointsView(Context context, AttributeSet attrs) {
    this(context, attrs, -1);
  }

  public FlashPointsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Rejection sampling: draws from [0, max) and discards values below v, giving a uniform value in
   * [v, max).
   */
  private int getRandomInt(int v, int max) {
    int value;
    do {
      value = mRandom.nextInt(max);
    } while (value < v);
    return value;
  }

  private void initPointIfNeed() {
    if (mAllPoints != null && mAllPoints.size() > 0) {
      return;
    }

    if (getWidth() == 0 || getHeight() == 0) {
      return;
    }

    final int totalPointCount;
    // In timeout mode each point shows once, so fewer points means a shorter run before the end
    // callback.
    if (mNeedTimeout) {
      totalPointCount = 50;
    } else {
      totalPointCount = 80;
    }

    long baseTs = System.currentTimeMillis();
    mAllPoints = new ArrayList<>(totalPointCount);
    // The points keep to the middle 5/7 of the width and 4/6 of the height, e.g. a width of 700
    // gives x in [100, 600).
    int margin1 = getWidth() / 7;
    int margin2 = getWidth() / 7 * 6;
    int margin3 = getHeight() / 6;
    int margin4 = getHeight() / 6 * 5;
    for (int i = 0; i < totalPointCount; i++) {
      Point p = new Point();
      int count = 10;
      do {
        p.x = getRandomInt(margin1, margin2);
        p.y = getRandomInt(margin3, margin4);
      } while (!isValid(p) && --count > 0);
      // The points placed so far are kept, and because the list is then non-empty, later draws do
      // not retry the placement.
      if (count == 0) {
        Log.i(TAG, "Cannot find enough valid point");
        return;
      }

      FlashPoint cp = new FlashPoint(baseTs, i, p);
      mAllPoints.add(cp);
    }
  }

  private boolean isValid(Point p) {
    for (FlashPoint cp : mAllPoints) {
      if (Math.abs(Math.pow((p.x - cp.p.x), 2) + Math.pow((p.y - cp.p.y), 2))
          <= MIN_DISTANCE_INTER_POWER) {
        return false;
      }
    }

    return true;
  }

  private boolean needStopInvalidate() {
    return (mStopTs > 0
        && System.currentTimeMillis() - mStopTs > DURATION_FADE_ALL_POINTS);
  }

  @Override
  public void onDraw(Canvas canvas) {
    // Placement waits for onDraw because getWidth and getHeight are zero before layout.
    initPointIfNeed();
    if (mAllPoints == null || mAllPoints.size() == 0) {
      return;
    }
    final long now = System.currentTimeMillis();
    boolean invalidate = false;
    for (FlashPoint fp : mAllPoints) {
      if (fp.draw(canvas, now, mPointPaint)) {
        invalidate = true;
      }
    }

    // all draw finish
    if (!invalidate) {
      removeCallbacks(mInvalidateRunner);
      if (mEndCallBack != null) {
        // Copied to a local because the field is cleared before the posted task runs; mStopTs == 0
        // is read when that task runs, not now.
        final FlashEndCallback endCallBack = mEndCallBack;
        post(() -> endCallBack.onEnd(mStopTs == 0));
        mEndCallBack = null;
      }
    }
  }

  public void setEndCallBack(FlashEndCallback endCallBack) {
    mEndCallBack = endCallBack;
  }

  /**
   * @param success True to keep redrawing so the shown points fade out over
   *     DURATION_FADE_ALL_POINTS, otherwise redrawing stops at once.
   */
  public void stopFlash(boolean success) {
    Log.i(TAG, "stopFlash");
    // Points read this on their next draw, so stopping takes effect from the following frame.
    mStopTs = System.currentTimeMillis();
    if (!success) {
      removeCallbacks(mInvalidateRunner);
    }
  }

  public void triggerFlashing(boolean autoTimeout) {
    Log.i(TAG, "startFlashing autoTimeout " + autoTimeout);
    mNeedTimeout = autoTimeout;
    // Clearing the list makes the next onDraw place fresh points with a new base time.
    resetState();
    mRandom = new Random();
    mPointPaint = new Paint();
    mPointPaint.setColor(Color.WHITE);
    mPointPaint.setStyle(Paint.Style.FILL);
    post(mInvalidateRunner);
  }

  /**
   * Keeps invalidating every 20 ms until the stop fade has run past DURATION_FADE_ALL_POINTS; the
   * last invalidate lets onDraw see no visible point and fire the callback.
   */
  public Runnable mInvalidateRunner =
      new Runnable() {
        @Override
        public void run() {
          invalidate();
          if (!needStopInvalidate()) {
            postDelayed(this, 20);
          }
        }
      };

  private void resetState() {
    mStopTs = 0;
    mAllPoints = null;
  }

  private class FlashPoint {
    public final Point p;
    public int showRound;
    public final int index;
    public final float alpha;
    public final int radius;
    public float lastAlpha;
    public float lastRadius;
    public final int keepDuration;
    public final long appearTs;
    public boolean shown;

    /**
     * Each round shifts the start by one full stagger of all points, e.g. 80 points give 80 * 80 =
     * 6400 ms per round.
     */
    private long appearTs() {
      return appearTs + showRound * DURATION_POINTS_SHOW_INTER * mAllPoints.size();
    }

    private long disappearTs() {
      return appearTs() + DURATION_POINT_SHOW + keepDuration + DURATION_POINT_FADE;
    }

    public FlashPoint(long baseTs, int index, Point p) {
      this.p = p;
      this.index = index;
      this.appearTs = baseTs + index * DURATION_POINTS_SHOW_INTER;
      // nextInt(11) gives 0..10, so alpha runs from 0.3 to 1.0 in steps of 0.07.
      this.alpha = (float) 0.3 + 0.7f * mRandom.nextInt(11) / 10f;
      this.radius = CommonUtil.dip2px(3 + mRandom.nextInt(5));
      // Hold time is 0..400 ms, so one cycle lasts 700 to 1100 ms.
      this.keepDuration = mRandom.nextInt(MAX_DURATION_POINT_KEEP + 1);
    }

    private boolean draw(Canvas canvas, long now, Paint paint) {
      if (!shouldShow(now)) {
        // Without timeout, a point that just finished moves to its next round and reappears; with
        // timeout it stays hidden, letting the animation end.
        if (shown && !mNeedTimeout) {
          showRound++;
        }
        shown = false;
        return false;
      }
      shown = true;
      if (mStopTs != 0) {
        // Saved only on the first stopped draw, so the fade starts from the alpha and radius the
        // point had at that moment.
        if (lastRadius == 0) {
          saveValueForStop(now);
        }
      }
      mPointPaint.setAlpha(getPaintAlpha(now));
      canvas.drawCircle(p.x, p.y, getRadius(now), paint);
      return true;
    }

    private void saveValueForStop(long ts) {
      lastAlpha = alpha * getNormalProgress(ts);
      lastRadius = radius * getNormalProgress(ts);
    }

    private float getRadius(long ts) {
      return getProgress(ts) * ((mStopTs == 0) ? radius : lastRadius);
    }

    private int getPaintAlpha(long ts) {
      float a;
      if (mStopTs == 0) {
        a = alpha;
      } else {
        a = lastAlpha;
      }
      return (int) (getProgress(ts) * a * 255);
    }

    private float getProgress(long ts) {
      return (mStopTs == 0) ? getNormalProgress(ts) : getStopProgress(ts);
    }

    private float getStopProgress(long ts) {
      long stopRelative = ts - mStopTs;
      // Falls from 1 to 0 over the stop fade, e.g. 150 ms after stop gives sin(0.5 * pi/2) ≈ 0.71.
      return getStopFactor(1 - stopRelative / (float) DURATION_FADE_ALL_POINTS);
    }

    private float getNormalProgress(long now) {
      float progress = 1f;
      long showRelative = now - appearTs();
      // Eased fade-in, e.g. 200 ms into the 400 ms show gives 0.5 * (1 - cos(pi/2)) = 0.5.
      if (showRelative < DURATION_POINT_SHOW) {
        progress = getShowFactor(showRelative / (float) DURATION_POINT_SHOW);
      } else if (showRelative >= DURATION_POINT_SHOW
          && showRelative <= DURATION_POINT_SHOW + keepDuration) {
        // keep
        progress = 1f;
      } else {
        long fadeRelative = showRelative - (DURATION_POINT_SHOW + keepDuration);
        // frac drops from 1 to 0 over the fade, e.g. 150 ms in gives 1 - cos(pi/4) ≈ 0.29.
        progress = getFadeFactor(1 - fadeRelative / (float) DURATION_POINT_FADE);
      }

      return progress;
    }

    public float getStopFactor(float frac) {
      return (float) (Math.sin(frac * (Math.PI / 2)));
    }

    private float getShowFactor(float frac) {
      return (float) (0.5 * (1.0 - Math.cos(frac * Math.PI)));
    }

    private float getFadeFactor(float frac) {
      return (float) (1.0 - Math.cos(frac * (Math.PI / 2)));
    }

    private boolean shouldShow(long ts) {
      if (ts < appearTs()) {
        return false;
      }

      if (mStopTs == 0) {
        if (ts < disappearTs()) {
          return true;
        } else {
          return false;
        }
      } else {
        // Points that were not visible when stopped stay hidden; shown points last until the stop
        // fade ends, whatever their own disappear time.
        if (!shown) {
          return false;
        }

        return (ts - mStopTs <= DURATION_FADE_ALL_POINTS);
      }
    }

    @Override
    public String toString() {
      StringBuffer sb = new StringBuffer("FlashPoint{");
      sb.append("index=").append(index);
      sb.append(", showRound=").append(showRound);
      if (mStopTs == 0) {
        sb.append(", alpha=").append(alpha);
        sb.append(", radius=").append(radius);
      } else {
        sb.append(", lastAlpha=").append(lastAlpha);
        sb.append(", lastRadius=").append(lastRadius);
      }
      sb.append('}');
      return sb.toString();
    }
  }

  public interface FlashEndCallback {
    /**
     * True when drawing ended with no stopFlash call in effect at the time the posted task ran.
     */
    void onEnd(boolean possibleMathced);
  }
}
