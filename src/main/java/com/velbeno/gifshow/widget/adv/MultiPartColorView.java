/*
 * Paints a horizontal strip as a row of colored spans, optionally clipped to rounded left and/or
 * right ends. updateColorInfos swaps in a new span list and main color and requests a redraw,
 * while updateCorner only sets the corner flags, which apply from the next onDraw. onDraw clips
 * first, then either fills the whole view with the main color when there are no spans, or fills
 * each span in list order, so later spans cover earlier ones where they overlap.
 */
package com.velbeno.gifshow.widget.adv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.velbeno.gifshow.widget.RoundCornerUtils;
import com.velbeno.gifshow.widget.trimvideo.LinearBitmapContainer;

import java.util.ArrayList;
import java.util.List;

public class MultiPartColorView extends FrameLayout {

    /**
     * One colored span in view pixels, from mStartX to mEndX across the full height.
     */
    public static class PartColorInfo implements Cloneable{
        public int mStartX;
        public int mEndX;
        public int mColor;

        public PartColorInfo(int startX, int endX, int color){
            mStartX = startX;
            mEndX = endX;
            mColor = color;
        }

        @Override
        public PartColorInfo clone()  {
            return new PartColorInfo(mStartX, mEndX, mColor);
        }
    }

    public Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public List<PartColorInfo> mPartColorInfoList = new ArrayList<PartColorInfo>();

    public boolean mShowLeftRoundCorner = false;
    public boolean mShowRightRoundCorner = false;

    public int mWidthForPerSecond;
    public int mMainColor;
    public double mRangeStartTime;

    public MultiPartColorView(Context context) {
        this(context, null);
    }

    public MultiPartColorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiPartColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups skip onDraw by default, so without this nothing here would be painted.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The left flag supplies the first and fourth radius and the right flag the second and
        // third; a false flag passes 0, leaving that end square. Clipping before any fill trims
        // every rectangle below to this outline.
        if (mShowLeftRoundCorner || mShowRightRoundCorner) {
            Path topLeftRoundCorner = RoundCornerUtils.getRoundCornerPath(0, 0, getMeasuredWidth(),
                    getMeasuredHeight(),
                    mShowLeftRoundCorner ? LinearBitmapContainer.RADIUS : 0,
                    mShowRightRoundCorner ? LinearBitmapContainer.RADIUS : 0,
                    mShowRightRoundCorner ? LinearBitmapContainer.RADIUS : 0,
                    mShowLeftRoundCorner ? LinearBitmapContainer.RADIUS : 0);
            canvas.clipPath(topLeftRoundCorner);
        }

        // The field is public, so it can still be null even though updateColorInfos never stores
        // null.
        if(mPartColorInfoList == null || mPartColorInfoList.isEmpty()) {
            mPaint.setColor(mMainColor);
            canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), mPaint);
        } else {
            for(PartColorInfo colorInfo : mPartColorInfoList) {
                mPaint.setColor(colorInfo.mColor);
                // Each span starts one pixel early, so a span from 10 to 20 fills 9 to 20 and
                // meets a neighbor ending at 10 with no gap; a span at 0 stays at 0.
                canvas.drawRect(Math.max(0, colorInfo.mStartX -1), 0, colorInfo.mEndX, getMeasuredHeight(), mPaint);
            }
        }
    }

    public void updateColorInfos(int mainColor, int curWidthForPerSecond, double rangeStartTime,
                                 List<PartColorInfo> partColorInfoList) {
        // A null list becomes empty, which sends onDraw to the main color fill.
        if(partColorInfoList == null) {
            partColorInfoList = new ArrayList<PartColorInfo>();
        }

        mMainColor = mainColor;
        mRangeStartTime = rangeStartTime;
        mWidthForPerSecond = curWidthForPerSecond;
        // The caller's list is kept as is, not copied, so later changes to it show up on the next
        // draw.
        mPartColorInfoList = partColorInfoList;

        invalidate();
    }

    public void updateCorner(boolean showLeftRoundCorner, boolean showRightRoundCorner) {
        mShowLeftRoundCorner = showLeftRoundCorner;
        mShowRightRoundCorner = showRightRoundCorner;
    }

}
