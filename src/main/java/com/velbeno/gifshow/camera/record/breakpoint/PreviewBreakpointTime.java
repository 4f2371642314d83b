/*
 * Draws a waveform-like bar row with one 3 dp bar per entry in the height table. Bars ending at or
 * before mActiveX are inactive. Bars ending between mActiveX and mHighLightX are fully white. Bars
 * straddling mActiveX beyond that range are also inactive, and the rest get the faint base color.
 */
package com.velbeno.gifshow.camera.record.breakpoint;

import com.velbeno.gifshow.util.CommonUtil;

/**
 * 预览界面显示的线段样式
 */
public class PreviewBreakpointTime extends BreakpointTimeline {

    /* 线的高度  */
    public static final float[] LINE_HEIGHT_HEIGHT_ARRAY = new float[]{
            8, 14, 15, 10, 7, 11, 18, 24, 18, 7, 11, 5, 5,
            10, 7, 11, 5, 10, 10, 7, 11, 5, 10, 10, 7,
            15, 15, 9, 10, 7, 11, 14, 5, 10, 7, 11,
            14, 11, 10, 7, 11, 20, 24, 20, 7, 11, 14,
            3, 4, 4, 11, 14, 3, 4, 4, 11, 14, 11,
            10, 7, 11, 14, 11, 10, 7, 11, 6
    };
    /* 线的宽度 */
    public static final float LINE_WIDTH = 3;
    /* 最高亮的颜色 */
    public static final int HIGHLIGHT_COLOR = 0xffffffff;
    /* 基础颜色 */
    public static final int BASE_COLOR = 0x33ffffff;
    /* 未选中的颜色 */
    public static final int INACTIVE_COLOR = 0x80ffffff;

    @Override
    public int getLineCount() {
        return LINE_HEIGHT_HEIGHT_ARRAY.length;
    }

    @Override
    public float getLineHeight(int index) {
        // Indexes past the table get height 0, which draw still renders as a 1 px stroke plus its
        // caps.
        return index < LINE_HEIGHT_HEIGHT_ARRAY.length ? CommonUtil.dip2px(LINE_HEIGHT_HEIGHT_ARRAY[index]) : 0f;
    }

    @Override
    public float getLineWidth(int index) {
        return CommonUtil.dip2px(LINE_WIDTH);
    }

    @Override
    public void setPaintColor(int index, float centerX, float previewPosX) {
        // Arguments are the bar's left and right edges; branch order matters, since the highlight
        // test must come before the straddle test.
        if (previewPosX <= mActiveX) {
            mPaint.setColor(INACTIVE_COLOR);
        } else if (previewPosX > mActiveX && previewPosX <= mHighLightX) {
            mPaint.setColor(HIGHLIGHT_COLOR);
        } else if (centerX < mActiveX && previewPosX > mActiveX) {
            mPaint.setColor(INACTIVE_COLOR);
        } else {
            mPaint.setColor(BASE_COLOR);
        }
    }

}
