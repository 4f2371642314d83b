/*
 * Draws a two-line time sticker in white dash-font text: the main time in 60dp text and the am/pm
 * marker in 18dp text below and to the right. Each baseline comes from the current font metrics so
 * the glyph box lands centered on a chosen height. The paint is changed in place and not reset.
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
 * "TIME Dash" 样式
 * RELATED_CLIENT_ID : 7
 */
public class TimeDashStickerView extends EditStickerBaseView {

    public static final String RELATED_CLIENT_ID = "7";

    public TimeDashStickerView(Context context) {
        super(context);
    }

    public TimeDashStickerView(Context context, AttributeSet set) {
        super(context, set);
    }

    public TimeDashStickerView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }

    public TimeDashStickerView(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        super(context, set, defStyleAttr, defStyleRes);
    }

    @Override
    public void drawSticker(Canvas canvas, TextPaint textPaint) {
        canvas.save();
        textPaint.setTypeface(StickerUtils.getDashFont());
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(CommonUtil.dip2px(60));
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // The cast applies to the whole numerator before the integer division by 2. This centers
        // the glyph box vertically in the sticker. For example, a size of 600, top of -60 and
        // bottom of 15 give (600 + 60 - 15) / 2 = 322.
        int baseLine1 = (int)(getStickerSize() - fontMetrics.top - fontMetrics.bottom) / 2;
        canvas.drawText(StickerUtils.getTime1(),
                getStickerSize() / 2 - CommonUtil.dip2px(12), baseLine1 - CommonUtil.dip2px(5), textPaint);

        textPaint.setTextSize(CommonUtil.dip2px(18));
        fontMetrics = textPaint.getFontMetrics();
        // Same centering formula, but within a 228dp-tall box, so the am/pm text is centered on
        // y=114dp instead of the sticker's middle.
        int baseLine2 = (int)(CommonUtil.dip2px(228) - fontMetrics.top - fontMetrics.bottom) / 2;
        canvas.drawText(StickerUtils.getAmpm(),
                CommonUtil.dip2px(156), baseLine2, textPaint);
        canvas.restore();
    }

}
