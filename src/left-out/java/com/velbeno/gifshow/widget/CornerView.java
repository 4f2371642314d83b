/*
 * Clips everything the view draws to a rounded rectangle that covers its own bounds. The radius
 * starts at 3dp in pixels, can be overridden by a layout attribute, and can be changed later with
 * setCorner. onLayout rebuilds the clip path for the current size, and draw applies that path
 * around the normal drawing.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velbeno.gifshow.util.CommonUtil;

import app.res.strings2.DownloadNotifierArg;

/**
 * A view that clips its drawing to a rounded rectangle, see {@link #setCorner(float)}.
 */

public class CornerView extends View {

    public final RectF mRoundRect = new RectF();

    public float mRectCorner = CommonUtil.dip2px(3f);

    public Path mPath = new Path();

    public CornerView(Context context) {
        super(context);
    }

    public CornerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public CornerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, DownloadNotifierArg.CornerView);
            // getDimensionPixelOffset returns an int, so the attribute value is truncated to whole
            // pixels; the current default is passed in as the fallback.
            mRectCorner = array.getDimensionPixelOffset(DownloadNotifierArg.CornerView_corner_radius, (int) mRectCorner);
            array.recycle();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int width = getWidth();
        int height = getHeight();
        mRoundRect.set(0, 0, width, height);
        // The path is rebuilt on every layout so the clip keeps matching the view's current width
        // and height.
        mPath.reset();
        mPath.addRoundRect(mRoundRect, mRectCorner, mRectCorner, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // save and restore keep the clip confined to this view's drawing, so it does not carry
        // over to whatever the canvas draws next.
        canvas.save();
        canvas.clipPath(mPath);
        super.draw(canvas);
        canvas.restore();
    }

    public void setCorner(float r) {
        mRectCorner = r;
        // This reuses the rect from the last layout, so before the first layout the path is built
        // from a zero-size rect.
        mPath.reset();
        mPath.addRoundRect(mRoundRect, mRectCorner, mRectCorner, Path.Direction.CW);
        invalidate();
    }
}
