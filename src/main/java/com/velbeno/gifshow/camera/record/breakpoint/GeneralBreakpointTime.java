/*
 * Draws a 40-line ruler scale. Every tenth line is taller and wider, and every fifth uses the
 * stronger shade, except the last line, which is always plain. Lines whose left edge lies at or
 * right of mActiveX get the bright colors. Lines ending at or before it, or straddling it, get the
 * dim colors.
 */
package com.velbeno.gifshow.camera.record.breakpoint;

import com.velbeno.gifshow.util.CommonUtil;

/**
 * 完整的一个线段样式
 */
public class GeneralBreakpointTime extends BreakpointTimeline {

    /* 线的宽度和高度 */
    public static final float BIG_LINE_WIDTH = 2;
    public static final float SMALL_LINE_WIDTH = 1;
    public static final float BIG_LINE_HEIGHT = 12;
    public static final float SMALL_LINE_HEIGHT = 9;
    /* 线的个数 */
    public static final int LINE_COUNT = 40;
    /* 大线的间隔 */
    public static final int BIG_LINE_GAP = 10;
    public static final int HIGH_LINE_COLOR_GAP = 5;

    public static final int BASE_COLOR = 0x80ffffff;
    public static final int HIGH_COLOR = 0xffffffff;

    public static final int INACTIVE_COLOR = 0x20ffffff;
    public static final int INACTIVE_HIGH_COLOR = 0x40ffffff;

    /**
     * Example: index 9 gives (9+1)%10 == 0, so it is big; index 39 is the last line and is always
     * small.
     */
    private boolean isBigLine(int index) {
        return index < getLineCount() - 1
                && (index + 1) % BIG_LINE_GAP == 0;
    }

    private boolean isHighColorLine(int index) {
        return index < getLineCount() - 1 && (index + 1) % HIGH_LINE_COLOR_GAP == 0;
    }

    @Override
    public int getLineCount() {
        return LINE_COUNT;
    }

    @Override
    public float getLineHeight(int index) {
        return CommonUtil.dip2px(isBigLine(index) ? BIG_LINE_HEIGHT : SMALL_LINE_HEIGHT);
    }

    @Override
    public float getLineWidth(int index) {
        return CommonUtil.dip2px(isBigLine(index) ? BIG_LINE_WIDTH : SMALL_LINE_WIDTH);
    }

    @Override
    public void setPaintColor(int index, float centerX, float previewPosX) {
        // The second argument is the line's left edge and the third its right edge, as passed by
        // draw.
        if (previewPosX <= mActiveX) {
            mPaint.setColor(isHighColorLine(index) ? INACTIVE_HIGH_COLOR : INACTIVE_COLOR);
        } else if (centerX < mActiveX && previewPosX > mActiveX) {
            mPaint.setColor(isHighColorLine(index) ? INACTIVE_HIGH_COLOR : INACTIVE_COLOR);
        } else {
            mPaint.setColor(isHighColorLine(index) ? HIGH_COLOR : BASE_COLOR);
        }
    }
}
