/*
 * Draws a date sticker onto the canvas the base view supplies. It draws an orange vertical line on
 * the left, the month name and day in large white text, and the time in smaller white text below
 * them. Every size and position is a dp constant converted to pixels once, when the class loads.
 * Only the line's bottom end depends on getStickerSize(). The caller's paint is changed in place
 * and is not reset afterwards, so color, width, alignment and size carry over to later use of that
 * paint.
 */
package com.velbeno.gifshow.v3.editor.sticker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.sticker.StickerUtils;

/**
 * "日期/时间" 样式
 * RELATED_CLIENT_ID : 4
 */
public class OrangeDateTimeStickerView extends EditStickerBaseView {

    public static final String RELATED_CLIENT_ID = "4";

    public static final int STICKER_LINE_COLOR = 0xFFFF5000;
    /**
     * Stroke width for the vertical line. It is applied with setStrokeWidth on the same paint that
     * later draws the text.
     */
    public static final int STICKER_LINE_WIDTH = CommonUtil.dip2px(3);

    /**
     * Month and day share this size and a 108.5dp baseline, with the day starting 84dp to the
     * right of the month.
     */
    public static final int STICKER_DATE_TEXT_SIZE = CommonUtil.dip2px(60);
    public static final int STICKER_MONTH_LEFT_MARGIN = CommonUtil.dip2px(39.5f);
    public static final int STICKER_MONTH_TOP_MARGIN = CommonUtil.dip2px(108.5f);
    public static final int STICKER_DAY_LEFT_MARGIN = CommonUtil.dip2px(123.5f);
    public static final int STICKER_DAY_TOP_MARGIN = CommonUtil.dip2px(108.5f);

    public static final int STICKER_TIME_TEXT_SIZE = CommonUtil.dip2px(20);
    public static final int STICKER_TIME_LEFT_MARGIN = CommonUtil.dip2px(39.5f);
    /**
     * The time baseline is 20dp below the date baseline, so the smaller time text sits directly
     * under the date.
     */
    public static final int STICKER_TIME_TOP_MARGIN = CommonUtil.dip2px(128.5f);

    /**
     * Vertical inset of the line from the top and bottom of the sticker. At density 2 this is
     * 133px, so a 600px sticker gets a line from y=133 to y=467.
     */
    public static final int STICKER_TOP_BOTTOM_PADDING = CommonUtil.dip2px(66.5f);
    public static final int STICKER_LEFT_RIGHT_PADDING = CommonUtil.dip2px(30.5f);

    public OrangeDateTimeStickerView(Context context) {
        super(context);
    }

    public OrangeDateTimeStickerView(Context context, AttributeSet set) {
        super(context, set);
    }

    public OrangeDateTimeStickerView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }

    public OrangeDateTimeStickerView(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        super(context, set, defStyleAttr, defStyleRes);
    }

    @Override
    public void drawSticker(Canvas canvas, TextPaint textPaint) {
        canvas.save();
        textPaint.setStrokeWidth(STICKER_LINE_WIDTH);
        textPaint.setColor(STICKER_LINE_COLOR);
        // The x value is the same at both ends, so this is a vertical line at the 30.5dp left
        // padding. It draws upward if getStickerSize() is below twice the padding.
        canvas.drawLine(STICKER_LEFT_RIGHT_PADDING, STICKER_TOP_BOTTOM_PADDING, STICKER_LEFT_RIGHT_PADDING, (getStickerSize() - STICKER_TOP_BOTTOM_PADDING), textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(STICKER_DATE_TEXT_SIZE);
        // drawText takes a baseline y, so the month glyphs sit above 108.5dp rather than starting
        // there.
        canvas.drawText(StickerUtils.getMonthName(), STICKER_MONTH_LEFT_MARGIN, STICKER_MONTH_TOP_MARGIN, textPaint);
        canvas.drawText(StickerUtils.getDay(), STICKER_DAY_LEFT_MARGIN, STICKER_DAY_TOP_MARGIN, textPaint);

        textPaint.setTextSize(STICKER_TIME_TEXT_SIZE);
        canvas.drawText(StickerUtils.getTime(), STICKER_TIME_LEFT_MARGIN, STICKER_TIME_TOP_MARGIN, textPaint);
        canvas.restore();
    }

}
