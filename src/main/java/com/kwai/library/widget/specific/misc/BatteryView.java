/*
 * Fills a bottom-anchored rectangle whose height is the progress fraction of the view height, in
 * the color passed to setFillColor.
 */
package com.kwai.library.widget.specific.misc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class BatteryView extends View {

    public Paint paint;
    /**
     * progress is not clamped: values above 1 give a negative top, and negative values give a top
     * below the view.
     */
    public float progress = 0f;  //0~1f
    public Rect bounds;

    public BatteryView(Context context) {
        super(context);
        initPaint();
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The rect is created once and reused on later frames.
        if (bounds == null) {
            bounds = new Rect();
        }

        // The fill leaves 2px at the left and 1px at the right.
        int l = 2;
        int r = getWidth() - 1;
        // Example: height 100 and progress 0.3 give top 70, filling the bottom 30px.
        int t = (int) (getHeight() * (1 - progress));
        int b = getHeight();

        bounds.set(l, t, r, b);

        canvas.drawRect(bounds, paint);
    }

    public void setFillColor(int color) {
        // This call does not invalidate, so a new color appears only on the next redraw.
        paint.setColor(color);
    }

    public void setProgress(float p) {
        this.progress = p;
        invalidate();
    }
}
