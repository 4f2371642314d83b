/*
 * Draws a debug overlay of vertical stripes so layouts can be checked against a fixed grid. Stripe
 * counts and screen size are computed at construction and again on each configuration change.
 * onDraw then lays stripes inward from both side insets in one color and marks each inset edge
 * with a stripe in the other.
 */
package com.kwai.framework.ui.debugtools.gridline;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.velbeno.utility.ViewUtil;

import common.utility.app.context.AppContextHolder;
import com.app.framework.ui.R;

public class GridMaskView extends View {

    /**
     * Read from the application context when the class loads, so the app context holder must be
     * set up before this view is first used.
     */
    public static final float sideInset = AppContextHolder.get().getAppContext().getResources().getDimension(R.dimen.dimen_19dp);
    public static final float lineSpacing = AppContextHolder.get().getAppContext().getResources().getDimension(R.dimen.dimen_8dp);
    /**
     * The leading 0x20 alpha byte keeps both colors mostly transparent over the content.
     */
    public static final int leftLineColor = Color.parseColor("#20007DFF");
    public static final int rightLineColor = Color.parseColor("#20FF5000");

    public Paint linePaint;
    public float screenWidth;
    public float screenHeight;
    public int leftLineCount;
    public int rightLineCount;
    public boolean attached = false;

    public GridMaskView(Context context) {
        this(context, null);
    }

    public GridMaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void updateGridMetrics() {
        screenWidth = ViewUtil.getScreenWidth(getContext());
        // Navigation bar height is added so the lines also run under that bar.
        screenHeight = ViewUtil.getScreenHeight(getContext()) + ViewUtil.getNavigationBarHeight(getContext());

        //线的总数  计算公式: （屏幕宽dp - 38）/ 8 / 2, 一半画在右侧, 其余画在左侧
        float density = getContext().getResources().getDisplayMetrics().density;
        // For a 1080 px wide screen at density 3: 360 dp minus 38 is 322, divided by 8 is 40.25,
        // truncated to 40, halved to 20 lines, giving 10 on the right and 10 on the left. An odd
        // total puts the extra line on the left.
        int lineAllCount = (int) ((screenWidth / density - 38.0F) / 8.0F) / 2;
        rightLineCount = lineAllCount / 2;
        leftLineCount = lineAllCount - rightLineCount;
    }

    public final void initPaint() {
        linePaint = new Paint();
        // Stroke width equals the spacing and lines sit two spacings apart, so each line paints a
        // solid stripe as wide as the gap after it.
        linePaint.setStrokeWidth(lineSpacing);
        updateGridMetrics();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Width changes on rotation, so counts are recomputed and the view is redrawn.
        updateGridMetrics();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        linePaint.setColor(leftLineColor);
        for (int i = 0; i < leftLineCount; i++) {
            // Line i is centred half a spacing past sideInset plus 2i spacings, so its stripe
            // covers sideInset plus 2i spacings up to one spacing further.
            canvas.drawLine(sideInset + i * lineSpacing * 2 + lineSpacing / 2, 0, sideInset + i * lineSpacing * 2 + lineSpacing / 2, screenHeight, linePaint);
        }
        for (int i = 0; i < rightLineCount; i++) {
            // Mirror of the left loop, stepping inward from the right edge.
            canvas.drawLine(screenWidth - sideInset - i * lineSpacing * 2 - lineSpacing / 2, 0, screenWidth - sideInset - i * lineSpacing * 2 - lineSpacing / 2, screenHeight, linePaint);
        }

        linePaint.setColor(rightLineColor);
        // Centred half a spacing outside each inset, these two stripes end exactly at the inset
        // edges, just outside the first stripe on each side.
        canvas.drawLine(sideInset - lineSpacing / 2, 0, sideInset - lineSpacing / 2, screenHeight, linePaint);
        canvas.drawLine(screenWidth - sideInset + lineSpacing / 2, 0, screenWidth - sideInset + lineSpacing / 2, screenHeight, linePaint);
    }
}
