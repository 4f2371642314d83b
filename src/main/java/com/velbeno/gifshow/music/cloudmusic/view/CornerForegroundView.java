/*
 * Draws an overlay that masks the corners of whatever lies beneath it. onDraw fills the whole view
 * with mBackgroundColor in an offscreen layer, then XORs a rounded rectangle of mCornerRadius over
 * that fill. Both setters only store a value and neither calls invalidate, so a change shows at
 * the next redraw.
 */
package com.velbeno.gifshow.music.cloudmusic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.velbeno.gifshow.util.CommonUtil;

/**
 * 圆角前景View
 */
public class CornerForegroundView extends View {

    public Paint mPaint;
    public PorterDuffXfermode mPorterDuffXfermode;
    public RectF mRectF;

    /**
     * Defaults to 3 passed through CommonUtil.dip2px, and the same value serves as both the x and
     * y radius.
     */
    public int mCornerRadius = CommonUtil.dip2px(3);
    public int mBackgroundColor = Color.WHITE;

    public CornerForegroundView(Context context) {
        this(context, null);
    }

    public CornerForegroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerForegroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        mPorterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.XOR);
        mRectF = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        // The layer confines the XOR to this view's own pixels; without it, XOR would also act on
        // what was already drawn under the view. restoreToCount composites the result back.
        int layerId = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        // Clears the xfermode left from the previous draw, so the fill is a plain opaque paint.
        mPaint.setXfermode(null);
        mPaint.setColor(mBackgroundColor);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);

        // XOR the rounded rect out of the filled background, leaving only the corners
        mPaint.setXfermode(mPorterDuffXfermode);
        // The float-coordinate drawRoundRect needs API 21; older versions reuse mRectF instead of
        // allocating during draw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas.drawRoundRect(0, 0, getWidth(), getHeight(), mCornerRadius, mCornerRadius, mPaint);
        } else {
            mRectF.set(0, 0, getWidth(), getHeight());
            canvas.drawRoundRect(mRectF, mCornerRadius, mCornerRadius, mPaint);
        }

        canvas.restoreToCount(layerId);
    }

    public void setCornerRadius(int radius) {
        this.mCornerRadius = radius;
    }

    @Override
    public void setBackgroundColor(int color) {
        this.mBackgroundColor = color;
    }

}
