/*
 * Draws a calendar-style sticker onto a square canvas whose side is getStickerSize(). It draws a
 * thin outer frame, a thicker inner frame, a translucent red disc, the lunar day as two characters
 * stacked vertically, a row of rules with a dot, and the full lunar date string at the bottom. All
 * geometry comes from the static constants, computed once through dip2px when the class loads, and
 * from getStickerSize(). The frames and the bottom elements therefore track the sticker size,
 * while the disc and the day text keep fixed offsets from the top-left corner. drawSticker runs
 * one ordered pass on the shared TextPaint, and each step sets only the attributes it changes, so
 * later steps inherit the rest. canvas.save/restore covers canvas state but not the paint, which
 * is left holding the last text settings.
 */
package com.velbeno.gifshow.v3.editor.sticker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.sticker.StickerUtils;

/**
 * 黄历 样式
 */
public class ChineseLunarDateStickerView extends EditStickerBaseView {
  public static final String RELATED_CLIENT_ID = "15";

  /**
   * The leading 80 is the alpha byte of an ARGB hex string, so the disc is drawn at about half
   * opacity (128 of 255).
   */
  public static final int STICKER_CIRCLE_RED = Color.parseColor("#80FE5000");
  public static final int STICKER_OUTER_RECT_STROKE_WIDTH = CommonUtil.dip2px(1);
  public static final int STICKER_INNER_RECT_STROKE_WIDTH = CommonUtil.dip2px(3);
  public static final int STICKER_INNER_RECT_MARGIN = CommonUtil.dip2px(5);
  public static final int STICKER_RED_CIRCLE_LEFT_MARGIN = CommonUtil.dip2px(75);
  public static final int STICKER_RED_CIRCLE_TOP_MARGIN = CommonUtil.dip2px(43);
  public static final int STICKER_RED_CIRCLE_RADIUS = CommonUtil.dip2px(11);
  public static final int STICKER_DAY_TEXT_SIZE = CommonUtil.dip2px(38);
  public static final int STICKER_DAY_TEXT_LEFT_MARGIN = CommonUtil.dip2px(78.5f);
  public static final int STICKER_DAY_TEXT_TOP_MARGIN = CommonUtil.dip2px(42);
  public static final int STICKER_DAY_TEXT_LINE_HEIGHT = CommonUtil.dip2px(51);
  public static final int STICKER_BOTTOM_LINE_WIDTH = CommonUtil.dip2px(0.5f);
  public static final int STICKER_BOTTOM_LINE_LENGTH_SHORT = CommonUtil.dip2px(31);
  public static final int STICKER_BOTTOM_LINE_LENGTH_LONG = CommonUtil.dip2px(67.5f);
  public static final int STICKER_BOTTOM_DECORATION_RADIUS = CommonUtil.dip2px(0.75f);
  /**
   * Index 0 is the left end of the long rule and of the left short rule; index 1 is the left end
   * of the right short rule.
   */
  public static final int[] STICKER_BOTTOM_LINE_LEFT_MARGIN = {CommonUtil.dip2px(64),
      CommonUtil.dip2px(100.5f)};
  /**
   * Index 0 is how far the long rule sits above the bottom edge; index 1 is the shared height of
   * both short rules and the dot.
   */
  public static final int[] STICKER_BOTTOM_LINE_BOTTOM_MARGIN = {CommonUtil.dip2px(31),
      CommonUtil.dip2px(50)};
  public static final int STICKER_BOTTOM_DECORATION_LEFT_MARGIN = CommonUtil.dip2px(96.7f);
  public static final int STICKER_BOTTOM_TEXT_SIZE = CommonUtil.dip2px(10);
  /**
   * Equals STICKER_BOTTOM_LINE_LENGTH_LONG (67.5 before dip2px), so the lunar text's width limit
   * matches the long rule.
   */
  public static final int STICKER_BOTTOM_TEXT_MAX_WIDTH = CommonUtil.dip2px(67.5f);
  public static final int STICKER_BOTTOM_TEXT_LEFT_MARGIN = CommonUtil.dip2px(64.5f);
  public static final int STICKER_BOTTOM_TEXT_BOTTOM_MARGIN = CommonUtil.dip2px(35);
  public static final int STICKER_TOP_BOTTOM_MARGIN = CommonUtil.dip2px(16);
  public static final int STICKER_LEFT_RIGHT_MARGIN = CommonUtil.dip2px(53.5f);
  /**
   * Reused by drawSticker for both frame rectangles and overwritten before each use, so drawing
   * allocates no Rect.
   */
  public final Rect mRect = new Rect();


  public ChineseLunarDateStickerView(Context context) {
    super(context);
  }

  public ChineseLunarDateStickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ChineseLunarDateStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public ChineseLunarDateStickerView(Context context, AttributeSet attrs, int defStyleAttr, int
      defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public void drawSticker(Canvas canvas, TextPaint paint) {
    canvas.save();
    paint.setColor(Color.WHITE);
    paint.setStrokeWidth(STICKER_OUTER_RECT_STROKE_WIDTH);
    paint.setStyle(Paint.Style.STROKE);
    // Outer frame, inset by the side margin horizontally and the top/bottom margin vertically; if
    // getStickerSize() is below twice either margin, right or bottom falls before left or top and
    // the Rect is inverted.
    mRect.set(STICKER_LEFT_RIGHT_MARGIN, STICKER_TOP_BOTTOM_MARGIN, getStickerSize() -
        STICKER_LEFT_RIGHT_MARGIN, getStickerSize() - STICKER_TOP_BOTTOM_MARGIN);
    canvas.drawRect(mRect, paint);

    paint.setStrokeWidth(STICKER_INNER_RECT_STROKE_WIDTH);
    // Inner frame is the outer one shrunk by STICKER_INNER_RECT_MARGIN on every side and drawn
    // with the thicker stroke, still white and in STROKE style.
    mRect.set(STICKER_LEFT_RIGHT_MARGIN + STICKER_INNER_RECT_MARGIN, STICKER_TOP_BOTTOM_MARGIN +
        STICKER_INNER_RECT_MARGIN, getStickerSize() - STICKER_INNER_RECT_MARGIN -
        STICKER_LEFT_RIGHT_MARGIN, getStickerSize() - STICKER_INNER_RECT_MARGIN -
        STICKER_TOP_BOTTOM_MARGIN);
    canvas.drawRect(mRect, paint);

    paint.setColor(ChineseLunarDateStickerView.STICKER_CIRCLE_RED);
    paint.setStyle(Paint.Style.FILL);
    // The centre is offset by the radius, so the disc's bounding box starts exactly at the two
    // margins.
    canvas.drawCircle(STICKER_RED_CIRCLE_LEFT_MARGIN + STICKER_RED_CIRCLE_RADIUS,
        STICKER_RED_CIRCLE_TOP_MARGIN + STICKER_RED_CIRCLE_RADIUS, STICKER_RED_CIRCLE_RADIUS,
        paint);

    paint.setColor(Color.WHITE);
    paint.setTextSize(STICKER_DAY_TEXT_SIZE);
    paint.setTextAlign(Paint.Align.LEFT);
    paint.setTypeface(StickerUtils.getLightFont());
    // mDay must hold at least two characters: substring(1, 2) on a shorter string throws
    // StringIndexOutOfBoundsException, and the draw stops before canvas.restore.
    String day = StickerUtils.getLunarDate().mDay;
    // Font ascent is negative, so subtracting it moves the baseline down until the glyph tops
    // reach the top margin; with an ascent of -35 px the first baseline is at margin + 35, and the
    // second is a further STICKER_DAY_TEXT_LINE_HEIGHT below.
    canvas.drawText(day.substring(0, 1), STICKER_DAY_TEXT_LEFT_MARGIN,
        STICKER_DAY_TEXT_TOP_MARGIN - paint.getFontMetrics().ascent, paint);
    canvas.drawText(day.substring(1, 2), STICKER_DAY_TEXT_LEFT_MARGIN,
        STICKER_DAY_TEXT_TOP_MARGIN - paint.getFontMetrics().ascent + STICKER_DAY_TEXT_LINE_HEIGHT, paint);

    // The rules reuse the white colour and FILL style left from the day text; only the stroke
    // width changes. Their heights are measured up from the bottom edge through getStickerSize().
    paint.setStrokeWidth(STICKER_BOTTOM_LINE_WIDTH);
    canvas.drawLine(STICKER_BOTTOM_LINE_LEFT_MARGIN[0], getStickerSize() -
        STICKER_BOTTOM_LINE_BOTTOM_MARGIN[0], STICKER_BOTTOM_LINE_LEFT_MARGIN[0] +
        STICKER_BOTTOM_LINE_LENGTH_LONG, getStickerSize() - STICKER_BOTTOM_LINE_BOTTOM_MARGIN[0],
        paint);
    canvas.drawLine(STICKER_BOTTOM_LINE_LEFT_MARGIN[0], getStickerSize() -
        STICKER_BOTTOM_LINE_BOTTOM_MARGIN[1], STICKER_BOTTOM_LINE_LEFT_MARGIN[0] +
        STICKER_BOTTOM_LINE_LENGTH_SHORT, getStickerSize() - STICKER_BOTTOM_LINE_BOTTOM_MARGIN[1],
        paint);
    canvas.drawLine(STICKER_BOTTOM_LINE_LEFT_MARGIN[1], getStickerSize() -
        STICKER_BOTTOM_LINE_BOTTOM_MARGIN[1], STICKER_BOTTOM_LINE_LEFT_MARGIN[1] +
        STICKER_BOTTOM_LINE_LENGTH_SHORT, getStickerSize() - STICKER_BOTTOM_LINE_BOTTOM_MARGIN[1],
        paint);
    // The dot shares the short rules' height. In dip2px arguments, the left short rule ends at 64
    // + 31 = 95 and the right one starts at 100.5. The dot's centre, 96.7 + 0.75 = 97.45, falls in
    // that gap.
    canvas.drawCircle(STICKER_BOTTOM_DECORATION_LEFT_MARGIN +
        STICKER_BOTTOM_DECORATION_RADIUS, getStickerSize() -
        STICKER_BOTTOM_LINE_BOTTOM_MARGIN[1], STICKER_BOTTOM_DECORATION_RADIUS, paint);

    // Text size comes from StickerUtils.getTextMaxSize. It receives the string, the 67.5 width
    // limit, the 10 base size and the paint with the light typeface still set.
    String lunar = StickerUtils.getLunarDate().toString();
    paint.setTextSize(StickerUtils.getTextMaxSize(lunar, STICKER_BOTTOM_TEXT_MAX_WIDTH,
        STICKER_BOTTOM_TEXT_SIZE, 0, paint));
    // Subtracting descent as well lifts the baseline, so the lowest glyph parts end
    // STICKER_BOTTOM_TEXT_BOTTOM_MARGIN above the bottom edge.
    canvas.drawText(lunar, STICKER_BOTTOM_TEXT_LEFT_MARGIN, getStickerSize() -
            (STICKER_BOTTOM_TEXT_BOTTOM_MARGIN + paint.getFontMetrics().descent),
        paint);
    canvas.restore();
  }
}
