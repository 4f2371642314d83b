/*
 * Draws a date card: a stroked rectangle inset from the sticker edges, the month number, the day
 * number, a short centred rule and the weekday text. The rectangle and the horizontal centre
 * follow getStickerSize(), while vertical positions are fixed baselines. Each string is drawn at x
 * = getStickerSize() / 2, which centres it only if the incoming paint already uses CENTER
 * alignment, since this method sets none.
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
 * 日期、星期 样式
 */
public class DateWeekDayStickerView extends EditStickerBaseView {
  public static final String RELATED_CLIENT_ID = "5";

  public static final int STICKER_RECT_STROKE_WIDTH = CommonUtil.dip2px(2);
  public static final int STICKER_LINE_WIDTH = CommonUtil.dip2px(1.5f);
  public static final int STICKER_LINE_LENGTH = CommonUtil.dip2px(6);
  public static final int STICKER_LINE_TOP_MARGIN = CommonUtil.dip2px(129);
  public static final int STICKER_DATE_TEXT_SIZE = CommonUtil.dip2px(45);
  public static final int STICKER_MONTH_TEXT_TOP_MARGIN = CommonUtil.dip2px(79);
  public static final int STICKER_DAY_TEXT_TOP_MARGIN = CommonUtil.dip2px(120);
  public static final int STICKER_WEEK_TEXT_SIZE = CommonUtil.dip2px(15);
  public static final int STICKER_WEEK_TEXT_TOP_MARGIN = CommonUtil.dip2px(150);
  public static final int STICKER_TOP_BOTTOM_PADDING = CommonUtil.dip2px(35);
  public static final int STICKER_LEFT_RIGHT_PADDING = CommonUtil.dip2px(52.5f);

  public DateWeekDayStickerView(Context context) {
    super(context);
  }

  public DateWeekDayStickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DateWeekDayStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public DateWeekDayStickerView(Context context, AttributeSet attrs, int defStyleAttr, int
      defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public void drawSticker(Canvas canvas, TextPaint paint) {
    canvas.save();
    paint.setStrokeWidth(STICKER_RECT_STROKE_WIDTH);
    paint.setStyle(Paint.Style.STROKE);
    // In dip2px arguments, inset 52.5 horizontally and 35 vertically. The frame is therefore size
    // − 105 wide and size − 70 tall, taller than it is wide.
    canvas.drawRect(new Rect(STICKER_LEFT_RIGHT_PADDING, STICKER_TOP_BOTTOM_PADDING,
        getStickerSize() - STICKER_LEFT_RIGHT_PADDING, getStickerSize() -
        STICKER_TOP_BOTTOM_PADDING), paint);

    paint.setStrokeWidth(STICKER_LINE_WIDTH);
    // Integer division rounds both halves down. For a 201 px sticker and a 9 px length, the rule
    // runs from 100 − 4 = 96 to 100 + 4 = 104, one pixel short.
    canvas.drawLine(getStickerSize() / 2 - STICKER_LINE_LENGTH / 2, STICKER_LINE_TOP_MARGIN,
        getStickerSize() / 2 + STICKER_LINE_LENGTH / 2, STICKER_LINE_TOP_MARGIN, paint);

    paint.setStyle(Paint.Style.FILL);
    paint.setTextSize(STICKER_DATE_TEXT_SIZE);
    // Baselines stack from top to bottom: month (79), day (120), the rule (129) and the weekday
    // (150).
    canvas.drawText(StickerUtils.getMonth(), getStickerSize() / 2, STICKER_MONTH_TEXT_TOP_MARGIN,
        paint);
    canvas.drawText(StickerUtils.getDay(), getStickerSize() / 2, STICKER_DAY_TEXT_TOP_MARGIN,
        paint);

    paint.setTextSize(STICKER_WEEK_TEXT_SIZE);
    // The light font is set after the numbers, so it affects only the weekday text; the numbers
    // use whatever typeface the paint arrived with.
    paint.setTypeface(StickerUtils.getLightFont());
    canvas.drawText(StickerUtils.getWeek(), getStickerSize() / 2, STICKER_WEEK_TEXT_TOP_MARGIN,
        paint);
    canvas.restore();
  }
}
