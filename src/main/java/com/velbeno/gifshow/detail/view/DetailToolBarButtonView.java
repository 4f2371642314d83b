/*
 * Image button that cross-fades a bottom layer into a front layer by opacity and paints both
 * layers itself. Layers come from drawables or resource ids, and ids load lazily in draw, only
 * while their layer is visible. The progress setters set both alphas and invalidate, and the
 * private draw helper applies them and centres each layer.
 */
package com.velbeno.gifshow.detail.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class DetailToolBarButtonView extends AppCompatImageView {
    /**
     * Front layer; the setters store a fresh instance from the drawable's ConstantState when it
     * has one.
     */
    public Drawable mFrontDrawable;
    public int mFrontResId;

    public Drawable mBottomDrawable;
    public int mBottomResId;

    /**
     * Layer opacities as fractions, scaled to 0..255 when painted; the defaults show only the
     * front layer.
     */
    public float mBottomAlpha;
    public float mFrontAlpha = 1.0f;

    public DetailToolBarButtonView(Context context) {
        super(context);
        init();
    }

    public DetailToolBarButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DetailToolBarButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Loads a layer only when it has no drawable, a positive alpha and an id above 0, so a hidden
     * layer costs no resource load.
     */
    private void ensureDrawable() {
        if (mFrontDrawable == null && mFrontAlpha > 0 && mFrontResId > 0) {
            mFrontDrawable = getButtonDrawable(mFrontResId);
        }
        if (mBottomDrawable == null && mBottomAlpha > 0 && mBottomResId > 0) {
            mBottomDrawable = getButtonDrawable(mBottomResId);
        }
    }

    // 有ConstantState时返回新的drawable副本
    private Drawable getButtonDrawable(int resId) {
        Drawable d = getResources().getDrawable(resId);
        return (d.getConstantState() != null) ? d.getConstantState().newDrawable() : d;
    }

    /**
     * Takes any image the superclass constructor already holds and uses it as the front layer.
     */
    private void init() {
        mFrontDrawable = getDrawable();
        if (getDrawable() != null && getDrawable().getConstantState() != null) {
            mFrontDrawable = getDrawable().getConstantState().newDrawable();
        }
    }

    /**
     * Resets both layers to full opacity on detach; draw sets the stored alphas again on the next
     * frame.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mBottomDrawable != null) {
            mBottomDrawable.setAlpha(255);
        }
        if (mFrontDrawable != null) {
            mFrontDrawable.setAlpha(255);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        ensureDrawable();
        // 所需的drawable缺失时使用默认绘制
        if ((mBottomDrawable == null && mBottomAlpha != 0)
                || (mFrontDrawable == null && mFrontAlpha != 0)) {
            // Example: after setBottomResourceId(0) the bottom alpha is 1, but nothing can load,
            // so the plain ImageView draw runs.
            super.draw(canvas);
        } else {
            // The custom path skips super.draw, so the background is not painted; anti-aliasing
            // and bitmap filtering are turned on for both layers.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            if (mBottomDrawable != null) {
                draw(canvas, mBottomDrawable, mBottomAlpha);
            }
            if (mFrontDrawable != null) {
                draw(canvas, mFrontDrawable, mFrontAlpha);
            }
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (mFrontResId != resId && mFrontDrawable != null) {
            mFrontDrawable = null;
        }
        mFrontResId = resId;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        mFrontDrawable = drawable;
        if (mFrontDrawable != null && mFrontDrawable.getConstantState() != null) {
            mFrontDrawable = mFrontDrawable.getConstantState().newDrawable();
        }
    }

    /**
     * Follows the same caching rule as setImageResource, for the bottom layer; progress then
     * resets to 0, which shows only the bottom layer.
     */
    public void setBottomResourceId(int resId) {
        if (mBottomResId != resId && mBottomDrawable != null) {
            mBottomDrawable = null;
        }
        mBottomResId = resId;
        setProgress(0f);
    }

    public void setBottomDrawable(Drawable drawable) {
        mBottomDrawable = drawable;
        if (mBottomDrawable != null && mBottomDrawable.getConstantState() != null) {
            mBottomDrawable = mBottomDrawable.getConstantState().newDrawable();
        }
        setProgress(0f);
    }

    public void setResource(int resId, int bottomResId) {
        setImageResource(resId);
        setBottomResourceId(bottomResId);
    }

    /**
     * Example with baseline 0.4: progress 0.7 gives front 0.3/0.6 = 0.5 and bottom 0; progress 0.2
     * gives front 0 and bottom 1 - 0.5 = 0.5; at exactly 0.4 both are 0.
     */
    public void setProgressWithBaseline(float progress, float baseline) {
        if (progress >= baseline) {
            mFrontAlpha = Math.min(1, (progress - baseline) / (1 - baseline));
        } else {
            mFrontAlpha = 0;
        }
        if (progress < baseline) {
            mBottomAlpha = 1 - Math.min(1, progress / baseline);
        } else {
            mBottomAlpha = 0;
        }
        invalidate();
    }

    /**
     * Does not clamp; progress 0.25 paints the front at 63 of 255 and the bottom at 191, after
     * truncation.
     */
    public void setProgress(float progress) {
        mFrontAlpha = progress;
        mBottomAlpha = 1 - progress;
        invalidate();
    }

    /**
     * A 48x48 drawable in a 60x60 view gets bounds 6,6,54,54. A larger drawable is stretched to
     * the view, and so is one whose intrinsic height is -1.
     */
    private void draw(Canvas canvas, Drawable drawable, float alpha) {
        int offestH = 0;
        int offestV = 0;
        if (drawable.getIntrinsicHeight() != -1) {
            offestH = getHeight() - drawable.getIntrinsicHeight();
            offestH = offestH < 0 ? 0 : offestH;
            offestV = getWidth() - drawable.getIntrinsicWidth();
            offestV = offestV < 0 ? 0 : offestV;
        }
        int alphaInt = (int) (alpha * 255f);
        drawable.setAlpha(alphaInt);
        if (drawable instanceof StateListDrawable) {
            drawable.setState(getDrawableState());
        }
        drawable.setBounds(offestV / 2, offestH / 2, getWidth() - offestV / 2, getHeight() - offestH / 2);
        drawable.draw(canvas);
    }

    public void forceUpdateDrawableAlpha() {
        if (getDrawable() != null) {
            getDrawable().setAlpha((int) (mFrontAlpha * 255f));
        }
        if (mFrontDrawable != null) {
            mFrontDrawable.setAlpha((int) (mFrontAlpha * 255f));
        }
        if (mBottomDrawable != null) {
            mBottomDrawable.setAlpha((int) (mBottomAlpha * 255f));
        }
    }

    public boolean hasDrawable() {
        return mFrontDrawable != null;
    }

    public boolean hasBottomDrawable() {
        return mBottomDrawable != null;
    }

    /**
     * Unlike setBottomResourceId, keeps an existing bottom drawable, so the new id is used only
     * once that drawable is null.
     */
    public void lazySetBottomResource(int resId) {
        mBottomResId = resId;
        setProgress(0f);
    }
}
