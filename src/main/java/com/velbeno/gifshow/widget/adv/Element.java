/*
 * Element is an abstract Drawable for an item on an editing canvas that can be moved, scaled and
 * rotated about its center. draw() moves the canvas to the center, scales it by mFactor and
 * rotates it by mRotate, then lets the subclass paint through drawElement. When the item is
 * selected, draw() also adds an outline and three action icons. Touch checks map a screen point
 * through mInvertMatrix back into the unscaled, unrotated frame and test it against
 * mIntrinsicRect, so every change to the center, factor or rotation ends in onMatrixUpdate.
 * mIntrinsicRect is only sized in onIntrinsicSizeChanged; until then it is empty and every hit
 * test returns false.
 */
package com.velbeno.gifshow.widget.adv;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.velbeno.gifshow.edit.R;
import com.velbeno.utility.ViewUtil;

import common.utility.app.context.AppContextHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 一个单元，可操作的对象，一般用来代表单个组件
 * */

public abstract class Element extends Drawable implements Cloneable {

  public static final float STROKE_WIDTH_DP = 1f;
  public static final float ROUND_RADIUS_DP = 2f;
  public static final float ACTION_RADIUS_DP = 13f;
  public static final float ACTION_REMOVE_AND_COPY_EXTRA_SIZE_DP = 1f;
  public static final float ACTION_SCALE_AND_ROTATE_EXTRA_SIZE_DP = 2f;

  /**
   * Stroke-only outline paint for the controller; it is public and not final because clone()
   * replaces it with a copy.
   */
  public Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public boolean mSelected;
  public float mCenterX = 0;
  public float mCenterY = 0;
  public float mRotate = 0;
  public float mFactor = 1;
  /**
   * Scratch rect that each of the three action hit tests overwrites, so its contents only hold
   * until the next check.
   */
  public final RectF mActionRect = new RectF();
  /**
   * Scratch rect rebuilt on every draw in local coordinates, centered on the origin.
   */
  public final RectF mControllerRect = new RectF();
  public final Drawable mActionCopy;
  public final Drawable mActionRemove;
  public final Drawable mActionScaleAndRotate;
  /**
   * The three values below are pixel sizes converted from the DP constants once, in the
   * constructor.
   */
  public final float mActionRadius;
  public final float mRoundRadius;
  public final float mStrokeWidth;

  public final float mActionRemoveAndCopyExtraSize; //向外扩大移除和复制这一框
  public final float mActionScaleAndRotateExtraSize; //向外扩大缩放和旋转这一框
  /**
   * Content bounds in canvas coordinates before scaling and rotation, kept centered on (mCenterX,
   * mCenterY).
   */
  public RectF mIntrinsicRect = new RectF();
  /**
   * Undoes the draw transform: it maps a screen point into the frame of mIntrinsicRect.
   */
  public Matrix mInvertMatrix = new Matrix();
  public boolean mShowCopy = true;

  public Element(Resources resources, float centerX, float centerY) {
    mActionCopy = ResourcesCompat.getDrawable(resources, R.drawable.edit_action_copy, null);
    mActionRemove = ResourcesCompat.getDrawable(resources, R.drawable.edit_btn_delete, null);
    mActionScaleAndRotate = ResourcesCompat
      .getDrawable(resources, R.drawable.edit_btn_rotate_and_scale, null);
    mActionRadius = ViewUtil.dip2px(AppContextHolder.get().getAppContext(), ACTION_RADIUS_DP);
    mRoundRadius = ViewUtil.dip2px(AppContextHolder.get().getAppContext(), ROUND_RADIUS_DP);
    mStrokeWidth = ViewUtil.dip2px(AppContextHolder.get().getAppContext(), STROKE_WIDTH_DP);
    mActionRemoveAndCopyExtraSize =
      ViewUtil.dip2px(AppContextHolder.get().getAppContext(), ACTION_REMOVE_AND_COPY_EXTRA_SIZE_DP);
    mActionScaleAndRotateExtraSize = ViewUtil
      .dip2px(AppContextHolder.get().getAppContext(), ACTION_SCALE_AND_ROTATE_EXTRA_SIZE_DP);

    mPaint.setColor(resources.getColor(R.color.orange_color));
    // draw() overwrites this stroke width with mStrokeWidth / mFactor, so the value set here only
    // lasts until the first selected draw.
    mPaint.setStrokeWidth(mStrokeWidth);
    mPaint.setStyle(Paint.Style.STROKE);

    mCenterX = centerX;
    mCenterY = centerY;
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public void setAlpha(int alpha) {
    mPaint.setAlpha(alpha);
    invalidateSelf();
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    mPaint.setColorFilter(cf);
    invalidateSelf();
  }

  public void setShowCopy(boolean showCopy) {
    if (mShowCopy != showCopy) {
      mShowCopy = showCopy;
      invalidateSelf();
    }
  }
  public boolean isShowCopy() {
    return mShowCopy;
  }

  public void select() {
    mSelected = true;
  }

  public void unselect() {
    mSelected = false;
  }

  public boolean canShowController() {
    return mSelected;
  }


  /**
   * Sets an absolute factor with a floor of 0.1, so a ratio of 0.05 becomes 0.1.
   */
  public void scale(float ratio) {
    mFactor = ratio;
    if (mFactor < 0.1f) {
      mFactor = 0.1f;
    }
    onMatrixUpdate();
  }

  /**
   * Multiplies the current factor, so scaleBy(2) and then scaleBy(0.5) give back the starting
   * size.
   */
  public void scaleBy(float delta) {
    mFactor *= delta;
    onMatrixUpdate();
  }

  public float getCenterX() {
    return mCenterX;
  }

  public float getCenterY() {
    return mCenterY;
  }

  public void moveTo(float x, float y) {
    // The rect is shifted by the same delta as the center, so it stays centered on the new point.
    mIntrinsicRect.offset(x - mCenterX, y - mCenterY);
    mCenterX = x;
    mCenterY = y;
    onMatrixUpdate();
  }

  public void moveBy(float deltaX, float deltaY) {
    mIntrinsicRect.offset(deltaX, deltaY);
    mCenterX += deltaX;
    mCenterY += deltaY;
    onMatrixUpdate();
  }

  /**
   * Rotation and scale are undone about the center before the check. With center (100,100), factor
   * 2 and no rotation, the point (140,100) maps to (120,100).
   */
  public boolean hitTest(float x, float y) {
    float[] pos = new float[]{x, y};
    mInvertMatrix.mapPoints(pos);
    return mIntrinsicRect.contains(pos[0], pos[1]);
  }

  /**
   * Checks a square centered on the top-right corner of mIntrinsicRect, matching where draw() puts
   * the copy icon. Its half side is divided by mFactor because the rect lives in unscaled space.
   * With 28px of radius plus extra and a factor of 2, the half side is 14 units, which is 28px on
   * screen.
   */
  public boolean isActionCopyPressed(float x, float y) {
    if (!mShowCopy) {
      return false;
    }
    //小圆点向外扩大一点
    mActionRect.set(mIntrinsicRect.right - (mActionRadius + mActionRemoveAndCopyExtraSize) / mFactor,
      mIntrinsicRect.top - (mActionRadius + mActionRemoveAndCopyExtraSize) / mFactor,
      mIntrinsicRect.right + (mActionRadius + mActionRemoveAndCopyExtraSize) / mFactor,
      mIntrinsicRect.top + (mActionRadius + mActionRemoveAndCopyExtraSize) / mFactor);
    float[] pos = new float[]{x, y};
    mInvertMatrix.mapPoints(pos);
    return !mActionRect.isEmpty() && mActionRect.contains(pos[0], pos[1]);
  }

  /**
   * Same test as the copy check, but on the top-left corner where the remove icon is drawn, and it
   * does not depend on mShowCopy.
   */
  public boolean isActionRemovePressed(float x, float y) {
    mActionRect.set(mIntrinsicRect.left - (mActionRadius + mActionRemoveAndCopyExtraSize) / mFactor,
      mIntrinsicRect.top - (mActionRadius + mActionRemoveAndCopyExtraSize) / mFactor,
      mIntrinsicRect.left + (mActionRadius + mActionRemoveAndCopyExtraSize) / mFactor,
      mIntrinsicRect.top + (mActionRadius + mActionRemoveAndCopyExtraSize) / mFactor);
    float[] pos = new float[]{x, y};
    mInvertMatrix.mapPoints(pos);
    return !mActionRect.isEmpty() && mActionRect.contains(pos[0], pos[1]);
  }

  /**
   * Uses the bottom-right corner and the larger scale-and-rotate margin.
   */
  public boolean isActionScaleAndRotatePressed(float x, float y) {
    mActionRect.set(mIntrinsicRect.right - (mActionRadius + mActionScaleAndRotateExtraSize) / mFactor,
      mIntrinsicRect.bottom - (mActionRadius + mActionScaleAndRotateExtraSize) / mFactor,
      mIntrinsicRect.right + (mActionRadius + mActionScaleAndRotateExtraSize) / mFactor,
      mIntrinsicRect.bottom + (mActionRadius + mActionScaleAndRotateExtraSize) / mFactor);
    float[] pos = new float[]{x, y};
    mInvertMatrix.mapPoints(pos);
    return !mActionRect.isEmpty() && mActionRect.contains(pos[0], pos[1]);
  }

  /**
   * (x, y) is the finger on the corner handle. The factor is the finger's distance from the center
   * divided by the half diagonal. The rotation is the corner's angle minus the finger's angle. For
   * a 100x100 item with the finger at center+(-100,100): 141.4/70.7 gives a factor of 2, and 45° -
   * (-45°) gives a rotation of 90°.
   */
  public void scaleAndRotate(float x, float y) {
    final float halfWidth = getIntrinsicWidth() / 2f;
    final float halfHeight = getIntrinsicHeight() / 2f;
    mFactor = PointF.length(x - mCenterX, y - mCenterY) / PointF.length(halfWidth, halfHeight);
    mRotate = (float) Math.toDegrees(
      Math.atan2(halfWidth, halfHeight) - Math.atan2(x - mCenterX, y - mCenterY));
    mRotate = getCanonicalRotation(mRotate);
    if (mFactor < 0.1f) {
      mFactor = 0.1f;
    }
    onMatrixUpdate();
  }

  /**
   * Snaps an angle whose remainder by 90 has magnitude under 3 to that multiple of 90, and
   * otherwise does the same for 45. For example 92 becomes 90, -92 becomes -90 and 47 becomes 45.
   */
  public static float getCanonicalRotation(float rotation) {
    if (Math.abs(rotation % 90) < 3) {
      rotation = Math.round(rotation / 90) * 90;
    } else if (Math.abs(rotation % 45) < 3) {
      rotation = Math.round(rotation / 45) * 45;
    }
    return rotation;
  }

  public abstract void drawElement(Canvas canvas, float width, float height);

  /**
   * Because the scale is uniform, scaling by 1/f about the center and then rotating by -r about
   * the center gives the exact inverse of draw's translate, scale and rotate.
   */
  public void onMatrixUpdate() {
    mInvertMatrix.reset();
    mInvertMatrix.setScale(1f / mFactor, 1f / mFactor, mCenterX, mCenterY);
    mInvertMatrix.postRotate(-mRotate, mCenterX, mCenterY);
  }


  /**
   * Overrides the selection for this one draw only and then restores it, so a caller can render
   * with or without the controller without changing state.
   */
  public void draw(Canvas canvas, boolean selected) {
    boolean old = mSelected;
    mSelected = selected;
    draw(canvas);
    mSelected = old;
  }

  @Override
  public final void draw(Canvas canvas) {
    canvas.save();
    canvas.translate(mCenterX, mCenterY);
    canvas.scale(mFactor, mFactor);
    canvas.rotate(mRotate);
    // The subclass draws in local coordinates with the element's center at the origin.
    drawElement(canvas, 0, 0);
    if (canShowController()) {
      // Stroke, icon radius and corner radius are divided by mFactor so that they keep a fixed
      // size on screen after the canvas scale.
      final float strokeWidth = mStrokeWidth / mFactor;
      mPaint.setStrokeWidth(strokeWidth);
      final float actionRadius = mActionRadius / mFactor;
      mControllerRect.set(-getIntrinsicWidth() / 2f, -getIntrinsicHeight() / 2f,
        getIntrinsicWidth() / 2f, getIntrinsicHeight() / 2f);
      // Grows the outline by half a stroke so the line sits just outside the content.
      mControllerRect.inset(-strokeWidth / 2, -strokeWidth / 2);
      canvas.drawRoundRect(mControllerRect, mRoundRadius / mFactor, mRoundRadius / mFactor, mPaint);
      // Icons are drawn after the rotation, so they turn with the element and sit on the same
      // corners the hit tests use.
      mActionRemove.setBounds((int) (mControllerRect.left - actionRadius),
        (int) (mControllerRect.top - actionRadius),
        (int) (mControllerRect.left + actionRadius),
        (int) (mControllerRect.top + actionRadius));
      mActionRemove.draw(canvas);
      if (mShowCopy) {
        mActionCopy.setBounds((int) (mControllerRect.right - actionRadius),
          (int) (mControllerRect.top - actionRadius),
          (int) (mControllerRect.right + actionRadius),
          (int) (mControllerRect.top + actionRadius));
        mActionCopy.draw(canvas);
      }
      mActionScaleAndRotate.setBounds((int) (mControllerRect.right - actionRadius),
        (int) (mControllerRect.bottom - actionRadius),
        (int) (mControllerRect.right + actionRadius),
        (int) (mControllerRect.bottom + actionRadius));
      mActionScaleAndRotate.draw(canvas);
    }
    canvas.restore();
  }


  /**
   * Subclasses call this once their intrinsic size is known. It rebuilds the rect around the
   * current center, refreshes the inverse matrix and tells EventBus subscribers about the change.
   */
  public void onIntrinsicSizeChanged() {
    float halfW = getIntrinsicWidth() / 2f;
    float halfH = getIntrinsicHeight() / 2f;
    mIntrinsicRect.set(mCenterX - halfW, mCenterY - halfH,
      mCenterX + halfW, mCenterY + halfH);
    onMatrixUpdate();

    EventBus.getDefault().post(new OnElementSizeChangedEvent(this));
  }

  /**
   * Inverts the inverse matrix to get the forward transform. The result is the axis-aligned box
   * around the rotated and scaled content, returned as a new rect on each call.
   */
  public RectF getTranslatedBound() {
    RectF resultRectF = new RectF();
    Matrix matrix = new Matrix();
    mInvertMatrix.invert(matrix);
    //matrix.mapRect = Matrix.mapPoints + RectF.sort
    matrix.mapRect(resultRectF, mIntrinsicRect);
    return resultRectF;
  }

  /**
   * Inner, non-static class, so each event also holds a reference to the Element that created it.
   */
  public class OnElementSizeChangedEvent {
    public Element mElement;

    public OnElementSizeChangedEvent(Element element) {
      mElement = element;
    }
  }

  /**
   * Only stroke width, style and color are compared; other paint settings are ignored.
   */
  public boolean isPaintEquals(Paint paint, Paint check) {
    return paint.getStrokeWidth() == check.getStrokeWidth() &&
      paint.getStyle() == check.getStyle() &&
      paint.getColor() == check.getColor();
  }

  public boolean isSelected() {
    return mSelected;
  }

  @Override
  public boolean equals(Object o) {
    // The action drawables are compared by reference. The rect, matrix and paint are compared by
    // value.
    return (o instanceof Element) &&
      ((Element) o).mCenterX == mCenterX &&
      ((Element) o).mCenterY == mCenterY &&
      ((Element) o).mFactor == mFactor &&
      ((Element) o).mRotate == mRotate &&
      ((Element) o).mActionRemove == mActionRemove &&
      ((Element) o).mActionCopy == mActionCopy &&
      ((Element) o).mActionScaleAndRotate == mActionScaleAndRotate &&
      ((Element) o).mIntrinsicRect.equals(mIntrinsicRect) &&
      ((Element) o).mInvertMatrix.equals(mInvertMatrix) &&
      ((Element) o).mShowCopy == mShowCopy &&
      isPaintEquals(((Element) o).mPaint, mPaint);
  }

  @Override
  public Element clone() {
    // Besides the fields replaced below, the clone still shares the action drawables, mActionRect
    // and mControllerRect with the source.
    Element clone = null;
    try {
      clone = (Element) super.clone();
    } catch (CloneNotSupportedException ignored) {
      return null;
    }
    // super.clone shares every object field. The paint, rect and matrix get fresh copies so
    // changing the clone leaves the source in place, and the copy starts unselected.
    clone.mSelected = false;
    clone.mPaint = new Paint(mPaint);
    clone.mIntrinsicRect = new RectF(mIntrinsicRect);
    clone.mInvertMatrix = new Matrix(mInvertMatrix);
    return clone;

  }
}
