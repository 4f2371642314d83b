/*
 * Draws a square date sticker: a thick square frame inset on all sides, a thinner diagonal from
 * top-right to bottom-left, and the month and day numbers, each followed by a small 月 or 日 label.
 * The frame and diagonal track getStickerSize(), while the text sits at fixed offsets. Colour,
 * text alignment and the numbers' typeface are not set here, so they come from the paint as passed
 * in. Afterwards the paint is left in FILL style with the system font.
 */
package com.velbeno.gifshow.v3.editor.sticker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.sticker.StickerUtils;

/**
 * 正方几 样式
 */
public class DateSquareStickerView extends EditStickerBaseView {
  public static final String RELATED_CLIENT_ID = "6";

  public static final int STICKER_OUTER_STROKE_WIDTH = CommonUtil.dip2px(2.5f);
  public static final int STICKER_INNER_STROKE_WIDTH = CommonUtil.dip2px(1.5f);
  public static final int STICKER_LINE_PADDING = CommonUtil.dip2px(70.5f);
  public static final int STICKER_NUM_TEXT_SIZE = CommonUtil.dip2px(43);
  public static final int STICKER_MONTH_LEFT_MARGIN = CommonUtil.dip2px(72.5f);
  public static final int STICKER_MONTH_TOP_MARGIN = CommonUtil.dip2px(95.5f);
  public static final int STICKER_DAY_LEFT_MARGIN = CommonUtil.dip2px(111.5f);
  public static final int STICKER_DAY_TOP_MARGIN = CommonUtil.dip2px(133.5f);
  public static final int STICKER_CHARACTER_TEXT_SIZE = CommonUtil.dip2px(9);
  public static final int STICKER_MONTH_TEXT_LEFT_MARGIN = CommonUtil.dip2px(92.5f);
  public static final int STICKER_MONTH_TEXT_TOP_MARGIN = CommonUtil.dip2px(95.5f);
  public static final int STICKER_DAY_TEXT_LEFT_MARGIN = CommonUtil.dip2px(132.5f);
  public static final int STICKER_DAY_TEXT_TOP_MARGIN = CommonUtil.dip2px(132.5f);
  public static final int STICKER_PADDING = CommonUtil.dip2px(47.5f);
  public static final String MONTH_TEXT = "月";
  public static final String DAY_TEXT = "日";


  public DateSquareStickerView(Context context) {
    super(context);
  }

  public DateSquareStickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DateSquareStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public DateSquareStickerView(Context context, AttributeSet attrs, int defStyleAttr, int
      defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public void drawSticker(Canvas canvas, TextPaint paint) {
    canvas.save();
    paint.setStrokeWidth(STICKER_OUTER_STROKE_WIDTH);
    paint.setStyle(Paint.Style.STROKE);
    // A Rect inset STICKER_PADDING on every side; if the sticker size is below twice the padding,
    // right and bottom come before left and top.
    canvas.drawRect(new Rect(STICKER_PADDING, STICKER_PADDING, getStickerSize() - STICKER_PADDING,
        getStickerSize() - STICKER_PADDING), paint);

    paint.setStrokeWidth(STICKER_INNER_STROKE_WIDTH);
    // In dip2px arguments, runs from (size − 70.5, 70.5) to (70.5, size − 70.5). This is the
    // anti-diagonal, inset further than the 47.5 frame, so its ends stop inside the frame.
    canvas.drawLine(getStickerSize() - STICKER_LINE_PADDING, STICKER_LINE_PADDING,
        STICKER_LINE_PADDING, getStickerSize() - STICKER_LINE_PADDING, paint);

    paint.setStyle(Paint.Style.FILL);
    paint.setTextSize(STICKER_NUM_TEXT_SIZE);
    // Y values here are baselines with no ascent correction, unlike the other sticker views, so
    // glyphs rise above 95.5 and 133.5.
    canvas.drawText(StickerUtils.getMonth(), STICKER_MONTH_LEFT_MARGIN, STICKER_MONTH_TOP_MARGIN, paint);
    canvas.drawText(StickerUtils.getDay(), STICKER_DAY_LEFT_MARGIN, STICKER_DAY_TOP_MARGIN,
        paint);


    paint.setTextSize(STICKER_CHARACTER_TEXT_SIZE);
    // The typeface switches only after the numbers are drawn, so it applies to the two labels
    // alone; the 月 label shares the month number's 95.5 baseline.
    paint.setTypeface(StickerUtils.getSystemFont());
    canvas.drawText(MONTH_TEXT, STICKER_MONTH_TEXT_LEFT_MARGIN, STICKER_MONTH_TEXT_TOP_MARGIN,
        paint);
    canvas.drawText(DAY_TEXT, STICKER_DAY_TEXT_LEFT_MARGIN, STICKER_DAY_TEXT_TOP_MARGIN,
        paint);
    canvas.restore();
  }
}
