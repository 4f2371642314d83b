/*
 * Rounds the corners of a RelativeLayout using one of two strategies, chosen once per process from
 * the SDK level. On 21 and above, an outline provider clips the view. Below 21, draw and
 * dispatchDraw wrap drawing in an offscreen layer and stamp a rounded path over it with DST_IN.
 * The layout forwards size and radius changes to the chosen processor. Both processors read the
 * outer mRadius instead of keeping their own copy, so it must be updated before they are told of a
 * change.
 */
package com.velbeno.widget.selector.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.widget.selector.R;

import androidx.annotation.NonNull;

/**
 * A RelativeLayout with rounded corners.
 * Uses an outline provider on API 21+, and clips with a path mask on API < 21.
 */
public class RoundedRelativeLayout extends RelativeLayout {
  public static final float DEFAULT_RADIUS = CommonUtil.dimen(R.dimen.selector_radius_16dp);
  public static final boolean USE_OUTLINE_PROVIDER = Build.VERSION.SDK_INT >= 21;

  /**
   * Field initializers run before the constructor body, so the processor already exists when the
   * constructor calls setCornerRadius.
   */
  public final RoundProcessor mProcessor = USE_OUTLINE_PROVIDER ? new OutlineRoundProcessor() : new DrawRoundProcessor();

  public float mRadius;
  public final boolean mIsClipBackground;

  public RoundedRelativeLayout(@NonNull Context context) {
    this(context, null);
  }

  public RoundedRelativeLayout(@NonNull Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoundedRelativeLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedRelativeLayout);
    // The radius falls back to DEFAULT_RADIUS when the attribute is absent, and clipBackground
    // defaults to false.
    mRadius = typedArray.getDimension(R.styleable.RoundedRelativeLayout_radius, DEFAULT_RADIUS);
    mIsClipBackground = typedArray.getBoolean(R.styleable.RoundedRelativeLayout_clipBackground, false);
    typedArray.recycle();

    // The view has no size yet here, so the draw processor builds an empty path; onSizeChanged
    // rebuilds it with the real bounds.
    setCornerRadius(mRadius);
  }

  @Override
  public void dispatchDraw(Canvas canvas) {
    // Passes true, so the draw processor always clips children, whatever clipBackground says.
    mProcessor.beforeDraw(canvas, true);
    super.dispatchDraw(canvas);
    mProcessor.afterDraw(canvas, true);
  }

  @Override
  public void draw(Canvas canvas) {
    // Passes false, so the background is clipped only when clipBackground is set. View.draw itself
    // calls dispatchDraw, so in that case the child layer nests inside this one.
    mProcessor.beforeDraw(canvas, false);
    super.draw(canvas);
    mProcessor.afterDraw(canvas, false);
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    mProcessor.sizeChanged(w, h);
  }

  public void setCornerRadius(float radius) {
    // Stored before delegating, because both processors read mRadius and ignore their argument.
    mRadius = radius;

    mProcessor.setCornerRadius(radius);
  }

  private interface RoundProcessor {
    void afterDraw(Canvas canvas, boolean fromDispatch);
    void beforeDraw(Canvas canvas, boolean fromDispatch);
    void setCornerRadius(float radius);
    void sizeChanged(int width, int height);
  }

  private final class DrawRoundProcessor implements RoundProcessor {
    public final Path mPath = new Path();
    public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF mRectF = new RectF();

    @Override
    public void afterDraw(Canvas canvas, boolean fromDispatch) {
      // Drawing the path with DST_IN keeps only the layer pixels inside the rounded rect. restore
      // then composites the layer onto the canvas. The conditions here and in beforeDraw must
      // match, so that each restore pairs with one saveLayer.
      if (fromDispatch || mIsClipBackground) {
        canvas.drawPath(mPath, mPaint);
        canvas.restore();
      }
    }

    @Override
    public void beforeDraw(Canvas canvas, boolean fromDispatch) {
      if (fromDispatch || mIsClipBackground) {
        // The offscreen layer is bounded by mRectF, so the DST_IN mask touches only this view's
        // pixels and not what the canvas already holds.
        canvas.saveLayer(mRectF, null, Canvas.ALL_SAVE_FLAG);
      }
    }

    @Override
    public void setCornerRadius(float radius) {
      mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
      mPath.reset();
      // Uses mRadius, which the outer setCornerRadius has already updated. postInvalidate requests
      // a redraw so the new path takes effect.
      mPath.addRoundRect(mRectF, mRadius, mRadius, Path.Direction.CW);
      postInvalidate();
    }

    @Override
    public void sizeChanged(int width, int height) {
      // Example: a 300 by 120 view gets the rect 0,0 to 300,120. The path is rebuilt because the
      // old one held the previous bounds.
      mRectF.set(0, 0, width, height);

      mPath.reset();
      mPath.addRoundRect(mRectF, mRadius, mRadius, Path.Direction.CW);
    }
  }

  private final class OutlineRoundProcessor implements RoundProcessor {
    public final Rect mRect = new Rect();
    public final ViewOutlineProvider mViewOutlineProvider = new ViewOutlineProvider() {
      @Override
      public void getOutline(View view, Outline outline) {
        // Reads mRadius when the outline is queried, so calling invalidateOutline after a radius
        // change is enough to apply the new value.
        outline.setRoundRect(mRect, mRadius);
      }
    };

    @Override
    public void afterDraw(Canvas canvas, boolean fromDispatch) {
      // noop
    }

    @Override
    public void beforeDraw(Canvas canvas, boolean fromDispatch) {
      // noop
    }

    @Override
    public void setCornerRadius(float radius) {
      // Only asks for the outline to be recomputed; the radius itself comes from mRadius in
      // getOutline.
      invalidateOutline();
    }

    @Override
    public void sizeChanged(int width, int height) {
      mRect.set(0, 0, width, height);

      // Outline clipping is switched on at the first size change. Before that, this strategy does
      // not clip the view.
      setClipToOutline(true);
      setOutlineProvider(mViewOutlineProvider);
    }
  }
}
