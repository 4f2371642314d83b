/*
 * Draws a ring-shaped shadow by filling a disc with a bitmap shader and clipping out a smaller
 * inner disc. refreshCircleRect recomputes the center, the scaled radii and the shader matrix, and
 * onDraw reads those fields. Geometry is refreshed only on a changed layout or on setScaleRate,
 * and each of these also invalidates.
 */
package com.velbeno.gifshow.widget.record;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.util.CommonUtil;

public class CaptureShadowView extends View {

   /**
    * Radii are pixel values converted from dp; onDraw uses only the scaled copies below.
    */
   public float mInnerRadius = CommonUtil.dip2px(39.0f);
   public float mOuterRadius = CommonUtil.dip2px(56.0f);
   public float mScaledInnerRadius = CommonUtil.dip2px(39.0f);
   public float mScaledOuterRadius = CommonUtil.dip2px(56.0f);
   /**
    * Multiplies both radii and the shader bitmap; 1.0 draws them at their base size.
    */
   public float mCurScaleRate = 1.0f;

   public float mCenterX;
   public float mCenterY;

   public Path mPath;
   public Paint mPaint;
   public Shader mShader;
   public Matrix mShaderMatrix;

   public CaptureShadowView(Context context) {
      super(context);
      init();
   }

   public CaptureShadowView(Context context, AttributeSet attrs) {
      super(context, attrs);
      init();
   }

   public CaptureShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      init();
   }

   private void init() {
      // Makes sure onDraw is called for this view.
      this.setWillNotDraw(false);

      mPath = new Path();

      mPaint = new Paint();
      mPaint.setStyle(Paint.Style.FILL);
      mPaint.setAntiAlias(true);

      mShaderMatrix = new Matrix();
      mShaderMatrix.reset();

      Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.capture_btn_shadow);
      if (bitmap != null) {
         // CLAMP repeats the edge pixels wherever the ring extends past the bitmap.
         mShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
         mShader.setLocalMatrix(mShaderMatrix);
      }

      // If decoding failed, mShader is null and the paint keeps no shader.
      mPaint.setShader(mShader);
   }

   private void refreshCircleRect() {
      // Both coordinates come from the width, so the center is correct only for a square view;
      // width 200 gives (100, 100).
      mCenterX = mCenterY = getWidth() / 2f;
      // With a rate of 1.5, the 39dp inner radius becomes 58.5dp.
      mScaledInnerRadius = mInnerRadius * mCurScaleRate;
      mScaledOuterRadius = mOuterRadius * mCurScaleRate;

      mShaderMatrix.reset();
      // Scaling about the center keeps the shadow bitmap aligned with the enlarged ring.
      mShaderMatrix.setScale(mCurScaleRate, mCurScaleRate, mCenterX, mCenterY);

      if (mShader != null) {
         mShader.setLocalMatrix(mShaderMatrix);
      } else {
         // Color 0 is fully transparent, so with no bitmap the ring is invisible.
         mPaint.setColor(0);
      }
   }

   @Override
   public void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // The inner circle is rebuilt on each draw from the current scaled radius.
      mPath.reset();
      mPath.addCircle(mCenterX, mCenterY, mScaledInnerRadius, Path.Direction.CCW);

      canvas.save();
      // DIFFERENCE removes the inner disc, so only the band between the inner and outer radius is
      // painted.
      canvas.clipPath(mPath, Region.Op.DIFFERENCE);
      canvas.drawCircle(mCenterX, mCenterY, mScaledOuterRadius, mPaint);
      canvas.restore();
   }

   @Override
   public void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      // Unchanged bounds skip the refresh, so scale changes must go through setScaleRate.
      if (changed) {
         refreshCircleRect();
         invalidate();
      }
   }

   /**
    * The rate is stored as given, without a range check.
    */
   public void setScaleRate(float scaleRate) {
      mCurScaleRate = scaleRate;
      refreshCircleRect();
      invalidate();
   }
}
