/*
 * Draws an unfilled circle outline centered in the view, with radius, stroke width and color taken
 * from XML attributes or from defaults of 15dp, 1dp and a color resource. The radius and stroke
 * width setters store the value and invalidate, and onDraw applies the stroke width to the paint
 * on each frame.
 */
package com.kwai.library.widget.specific.misc;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.velbeno.gifshow.util.CommonUtil;

import app.ui.ids.AuthorRankViewModel;
import app.ui.ids.DisplayUtils;

public class CircleWithStrokeView extends View {
    /**
     * Both defaults are converted from dp to pixels once, when the class loads.
     */
    public static final float DEFAULT_STROKE_WIDTH = CommonUtil.dip2px(1.0f);
    public static final float DEFAULT_RADIUS = CommonUtil.dip2px(15.0f);
    public Paint strokePaint;
    public float strokeWidth;
    public float radius;

    public CircleWithStrokeView(Context context) {
        super(context);
        loadAttributes(context, null);
    }

    public CircleWithStrokeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public CircleWithStrokeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    public final void loadAttributes(Context context, AttributeSet attrs) {
        this.strokeWidth = DEFAULT_STROKE_WIDTH;
        this.radius = DEFAULT_RADIUS;
        // The color resource is the fallback both when attrs is null and when the strokeColor
        // attribute is absent.
        int color = getContext().getResources().getColor(AuthorRankViewModel.p_color_orange);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, DisplayUtils.CircleWithStrokeView);
            this.strokeWidth = a.getDimension(DisplayUtils.CircleWithStrokeView_strokeWidth, DEFAULT_STROKE_WIDTH);
            this.radius = a.getDimension(DisplayUtils.CircleWithStrokeView_radius, DEFAULT_RADIUS);
            color = a.getColor(DisplayUtils.CircleWithStrokeView_strokeColor, color);
            a.recycle();
        }
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.strokePaint = new Paint(1);
        this.strokePaint.setColor(color);
        this.strokePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division happens before the float conversion, so an odd width loses half a
        // pixel: width 31 gives 15.0.
        float centerX = getWidth() / 2;
        float centerY = getHeight() / 2;
        this.strokePaint.setStrokeWidth(this.strokeWidth);
        // The stroke is centered on the radius, so half its width falls outside; the radius is not
        // limited to the view size.
        canvas.drawCircle(centerX, centerY, this.radius, this.strokePaint);
    }

    public float getStrokeWidth() {
        return this.strokeWidth;
    }

    public void setStrokeWidth(float width) {
        this.strokeWidth = width;
        invalidate();
    }

    public float getRadius() {
        return this.radius;
    }

    public void setRadius(float radius2) {
        this.radius = radius2;
        invalidate();
    }
}
