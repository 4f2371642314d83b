/*
 * Draws a horizontal row of circles, one per page, with the current page filled, and lets the user
 * pick a page by tapping a circle or dragging across the row. selectPage moves the selection. It
 * stores the position and count, adds or hides circles through updateCircles, repaints the fill
 * state and can call the ViewPager.OnPageChangeListener set by setListener. Taps reach it through
 * each CircleView's click-down listener. Drags reach it through onTouchEvent, which moves one page
 * for each circle width dragged. currentPosition, pageCount and circleViews are shared by these
 * paths.
 */
package com.kwai.library.widget.viewpager.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import lib.core.widget.pager.view.Styleables;

import java.util.ArrayList;
import java.util.List;

public class CircleIndicatorView extends LinearLayout {
    public Context context;
    public int circleFillColor = Color.BLUE;
    public int pageColor = Color.WHITE;
    public int currentPosition;
    public int pageCount;
    public boolean centered = true;
    public float indicatorRadius, circleMargin;
    public float lastTouchX = 0;
    public List<CircleView> circleViews = new ArrayList<>();

    public ViewPager.OnPageChangeListener pageListener;

    public CircleIndicatorView(Context context) {
        this(context, null);
    }

    public CircleIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
    }

    /**
     * Every constructor chains to the three-argument one, which calls this method. The attribute
     * defaults here therefore replace the field initializers: red fill, white page color, radius
     * 10 and margin 14 pixels, and centered.
     */
    public final void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        TypedArray attributes = context.obtainStyledAttributes(attrs, Styleables.CircleIndicatorView, defStyleAttr, 0);
        centered = attributes.getBoolean(Styleables.CircleIndicatorView_centered, true);
        pageColor = attributes.getColor(Styleables.CircleIndicatorView_pageColor, Color.WHITE);
        circleFillColor = attributes.getColor(Styleables.CircleIndicatorView_circleFillColor, Color.RED);
        indicatorRadius = attributes.getDimension(Styleables.CircleIndicatorView_indicatorRadius, 10);
        circleMargin = attributes.getDimension(Styleables.CircleIndicatorView_circleMagin, 14);

        setOrientation(HORIZONTAL);
        if (centered) {
            setGravity(Gravity.CENTER);
        }
        attributes.recycle();
    }

    /**
     * Circles are only ever added, never removed. When numPages grows, the missing circles are
     * created, and any past numPages are set to GONE so they take no space. Each circle is w
     * pixels wide, the diameter plus the margin; with radius 10 and margin 14, w is 34.
     */
    public void updateCircles(final int numPages) {
        if (circleViews == null) {
            circleViews = new ArrayList<>();
        }

        int w = (int) (indicatorRadius * 2 + circleMargin);

        if (numPages > circleViews.size()) {
            for (int i = circleViews.size(); i < numPages; i++) {
                CircleView circleView = new CircleView(this.context, w);
                circleView.setColorFill(circleFillColor);
                circleView.setColorNormal(pageColor);
                circleView.setRadius(indicatorRadius);
                // Each listener keeps its own index, so a tap selects that page using whatever the
                // pageCount field holds at tap time.
                final int position = i;
                circleView.setOnClickDownListener(new CircleView.ClickListener() {
                    @Override
                    public void onClick() {
                        selectPage(position, pageCount, true);
                    }
                });
                // The width is fixed at w and the height follows this layout; CircleView.onMeasure
                // turns these into its drawing size.
                addView(circleView, w, LayoutParams.MATCH_PARENT);
                circleViews.add(circleView);
            }
        }

        for (int i = 0; i < circleViews.size(); i++) {
            if (i >= numPages) {
                circleViews.get(i).setVisibility(GONE);
            } else {
                circleViews.get(i).setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Move events are taken from the children so that a drag across the row reaches this view's
     * onTouchEvent. Down and up pass through so that a circle can see a tap.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return false;
            case MotionEvent.ACTION_UP:
                return false;
            case MotionEvent.ACTION_MOVE:
                return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When no circle keeps the down event (a circle with a listener returns false for it), the
        // event falls back to this view. It records lastTouchX and returns true, so the rest of
        // the gesture comes here.
        float touchX = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = touchX;
                return true;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                // The step matches the circle spacing. With radius 10 and margin 14 it is 34, so a
                // drag of 35 pixels to the right selects the next page and moves the anchor to the
                // touch point. Another 34 pixels are then needed for the page after. Dragging
                // stops at the first and last page.
                float step = indicatorRadius * 2 + circleMargin;
                if (touchX - lastTouchX > step &&
                        currentPosition < pageCount - 1) {
                    selectPage(currentPosition + 1, pageCount, true);
                    lastTouchX = touchX;
                } else if ((touchX - lastTouchX < -step) &&
                        currentPosition > 0) {
                    selectPage(currentPosition - 1, pageCount, true);
                    lastTouchX = touchX;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setListener(ViewPager.OnPageChangeListener pageListener) {
        this.pageListener = pageListener;
    }

    /**
     * A position at or past pageCount wraps to 0; for example, position 7 with 5 pages selects
     * page 0. The count is stored and updateCircles runs before any fill is set, so with a
     * positive count the circle at the position exists before it is filled.
     */
    public void selectPage(int position, int pageCount, boolean isTriggerListener) {
        if (position >= pageCount) {
            position = 0;
        }
        // Both fields start at 0, so the first call with a positive count gets past this check
        // even for position 0. A repeat of the current position and count returns here without
        // calling the listener again.
        if ((currentPosition == position) && (pageCount == this.pageCount)) {
            return;
        }
        currentPosition = position;
        this.pageCount = pageCount;
        updateCircles(pageCount);
        for (CircleView pageView : circleViews) {
            pageView.setIsFill(false);
        }
        circleViews.get(position).setIsFill(true);
        // The tap and drag paths pass true; passing false updates the circles without calling the
        // listener.
        if (pageListener != null && isTriggerListener) {
            pageListener.onPageSelected(position);
        }
    }

    /**
     * A single dot. It draws a circle of the given radius centered in its measured width and
     * height, in fillColor when filled and normalColor otherwise. Each setter invalidates the view
     * so the change is drawn.
     */
    public static class CircleView extends View {
        public float radius = 10;
        public boolean filled = false;
        public int fillColor = Color.BLUE;
        public int normalColor = Color.WHITE;
        public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public ClickListener clickListener = null;
        /**
         * measureSize uses these as defaults when the parent gives no exact size; the width-taking
         * constructor replaces the width.
         */
        public int width = 60, height = 30;

        public CircleView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public CircleView(Context context, int width) {
            this(context, null);
            this.width = width;
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            paint.setStyle(Paint.Style.FILL);

            if (filled) {
                paint.setColor(fillColor);
                canvas.drawCircle(width / 2.0f, height / 2.0f, radius, paint);
            } else {
                paint.setColor(normalColor);
                canvas.drawCircle(width / 2.0f, height / 2.0f, radius, paint);
            }
        }

        /**
         * Only EXACTLY uses the spec size. AT_MOST and UNSPECIFIED fall back to defaultSize
         * without clamping it to the AT_MOST limit.
         */
        public final int measureSize(int measureSpec, int defaultSize) {
            int result;
            final int size = MeasureSpec.getSize(measureSpec);
            final int mode = MeasureSpec.getMode(measureSpec);

            if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
                result = defaultSize;
            } else if (mode == MeasureSpec.EXACTLY) {
                result = size;
            } else {
                result = defaultSize;
            }
            return result;
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The measured size is written back into width and height, which onDraw uses to center
            // the circle; the next measure pass then uses them as its defaults.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            width = measureSize(widthMeasureSpec, width);
            height = measureSize(heightMeasureSpec, height);
            setMeasuredDimension(width, height);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (clickListener != null) {
                        clickListener.onClick();
                        return false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
            }
            return super.onTouchEvent(event);
        }

        public int getmWidth() {
            return width;
        }

        public void setRadius(float radius) {
            this.radius = radius;
            invalidate();
        }

        public void setIsFill(boolean isFill) {
            this.filled = isFill;
            invalidate();
        }

        public void setColorFill(int fillColor) {
            this.fillColor = fillColor;
            invalidate();
        }

        public void setColorNormal(int normalColor) {
            this.normalColor = normalColor;
            invalidate();
        }

        public void setWidth(int width) {
            this.width = width;
            requestLayout();
        }

        public void setOnClickDownListener(ClickListener clickListener) {
            this.clickListener = clickListener;
        }

        interface ClickListener {
            void onClick();
        }
    }
}
