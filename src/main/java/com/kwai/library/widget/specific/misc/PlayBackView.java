/*
 * Draws one of three glyphs inside the padded area for a playback state: pause bars for PLAYING, a
 * spinning arc for LOADING, and a play triangle otherwise. The public show methods are aliases
 * that all lead into setState. setState redraws only on a real change, and the LOADING branch of
 * onDraw keeps posting frames while that state holds.
 */
package com.kwai.library.widget.specific.misc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A music play button: a play triangle while idle or paused, a spinning arc while loading, two
 * pause bars while playing.
 */
public class PlayBackView extends View {

  public enum State { IDLE, LOADING, PLAYING }

  /**
   * The arc advances 12 degrees per drawn frame, so a full turn takes 30 frames.
   */
  private static final float LOADING_DEGREES_PER_FRAME = 12f;

  private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path mPath = new Path();
  private final RectF mRect = new RectF();
  private State mState = State.IDLE;
  private float mLoadingAngle;

  public PlayBackView(Context context) {
    this(context, null);
  }

  public PlayBackView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PlayBackView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mPaint.setColor(0xFFFFFFFF);
  }

  public State getState() {
    return mState;
  }

  /**
   * The same state again causes no redraw; LOADING keeps itself moving from onDraw instead.
   */
  private void setState(State state) {
    if (mState != state) {
      mState = state;
      invalidate();
    }
  }

  public void showIdle() {
    setState(State.IDLE);
  }

  public void showIdleState() {
    showIdle();
  }

  /**
   * showPlay and showPaused both end in IDLE and show the triangle, while showPause ends in
   * PLAYING and shows the bars.
   */
  public void showPlay() {
    showIdle();
  }

  public void showPaused() {
    showIdle();
  }

  public void showLoading() {
    setState(State.LOADING);
  }

  public void showLoadingState() {
    showLoading();
  }

  public void showPlaying() {
    setState(State.PLAYING);
  }

  public void showPlayingState() {
    showPlaying();
  }

  public void showPause() {
    showPlaying();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float w = getWidth() - getPaddingLeft() - getPaddingRight();
    float h = getHeight() - getPaddingTop() - getPaddingBottom();
    // With no drawable area nothing is drawn. This also breaks the LOADING frame chain until
    // something else invalidates the view.
    if (w <= 0 || h <= 0) {
      return;
    }
    float left = getPaddingLeft();
    float top = getPaddingTop();
    switch (mState) {
      case PLAYING:
        mPaint.setStyle(Paint.Style.FILL);
        // The width splits into quarters. For an 80 px width, bar is 20, so the bars span 10 to 30
        // and 50 to 70, with 10 px margins and a 20 px gap between them.
        float bar = w / 4;
        canvas.drawRect(left + bar * 0.5f, top, left + bar * 1.5f, top + h, mPaint);
        canvas.drawRect(left + bar * 2.5f, top, left + bar * 3.5f, top + h, mPaint);
        break;
      case LOADING:
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke is a tenth of the shorter side, and the rect is inset by a full stroke. A 100
        // by 100 area gives a 10 px stroke inside an 80 px box.
        mPaint.setStrokeWidth(Math.min(w, h) / 10);
        float inset = mPaint.getStrokeWidth();
        mRect.set(left + inset, top + inset, left + w - inset, top + h - inset);
        canvas.drawArc(mRect, mLoadingAngle, 270, false, mPaint);
        mLoadingAngle = (mLoadingAngle + LOADING_DEGREES_PER_FRAME) % 360;
        // Posts the next frame. Only this branch posts, so the animation stops once the state
        // leaves LOADING.
        postInvalidateOnAnimation();
        break;
      default:
        mPaint.setStyle(Paint.Style.FILL);
        mPath.reset();
        // The triangle points right: the left edge runs from top to bottom, and the apex sits at
        // the middle of the right edge.
        mPath.moveTo(left, top);
        mPath.lineTo(left + w, top + h / 2);
        mPath.lineTo(left, top + h);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
        break;
    }
  }
}
