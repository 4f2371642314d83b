/*
 * Draws a round date badge: a translucent grey disc, a white ring inside it, the word TIME, two
 * long horizontal rules around the date, two short marks below, then month/day and the year. Every
 * element is placed from fixed constants relative to the top-left corner. getStickerSize() is not
 * used, so the badge does not scale with the sticker. Steps run in order on the shared TextPaint,
 * each changing only some attributes, so typeface, fill style and colour carry from one step into
 * the next. canvas.save/restore does not undo these paint changes.
 */
package com.velbeno.gifshow.v3.editor.sticker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.sticker.StickerUtils;
import com.velbeno.utility.FontUtils;

import common.utility.app.context.AppContextHolder;

/**
 * 圆形 模板
 */
public class CircleDateStickerView extends EditStickerBaseView {
  public static final String RELATED_CLIENT_ID = "10";

  public static final String SEPERATOR = "/";
  public static final String TOP_TEXT = "TIME";
  /**
   * ARGB hex; the 80 alpha byte gives about half opacity.
   */
  public static final int BACKGROUND_COLOR = Color.parseColor("#809C9C9C");
  public static final int STICKER_BACKGROUND_CIRCLE_RADIUS = CommonUtil.dip2px(80);
  public static final int STICKER_WHITE_CIRCLE_RADIUS = CommonUtil.dip2px(71);
  public static final int STICKER_WHITE_STROKE_WIDTH = CommonUtil.dip2px(2.5f);
  public static final int STICKER_TOP_TEXT_SIZE = CommonUtil.dip2px(32);
  public static final int STICKER_TOP_TEXT_TOP_MARGIN = CommonUtil.dip2px(39.5f);
  public static final int STICKER_TOP_TEXT_LEFT_MARGIN = CommonUtil.dip2px(60.5f);
  /**
   * Index 0 is the left end of both long rules; indices 1 and 2 are the left ends of the left and
   * right short marks.
   */
  public static final int[] STICKER_DECORATION_LINE_LEFT_MARGIN = {CommonUtil.dip2px(45),
      CommonUtil.dip2px(61), CommonUtil.dip2px(134.5f)};
  /**
   * Indices 0 and 1 are the heights of the upper and lower long rules; index 2 is the shared
   * height of both short marks.
   */
  public static final int[] STICKER_DECORATION_LINE_TOP_MARGIN = {CommonUtil.dip2px(77),
      CommonUtil.dip2px(119.5f), CommonUtil.dip2px(140.5f)};
  /**
   * Index 0 is the long-rule length and index 1 the short-mark length.
   */
  public static final int[] STICKER_DECORATION_LINE_LENGTH = {CommonUtil.dip2px(105),
      CommonUtil.dip2px(0.7f)};
  public static final int STICKER_DATE_TEXT_SIZE = CommonUtil.dip2px(41);
  public static final int STICKER_DATE_TEXT_TOP_MARGIN = CommonUtil.dip2px(74.5f);
  public static final int STICKER_DATE_TEXT_LEFT_MARGIN = CommonUtil.dip2px(43);
  public static final int STICKER_YEAR_TEXT_SIZE = CommonUtil.dip2px(26);
  public static final int STICKER_YEAR_TEXT_TOP_MARGIN = CommonUtil.dip2px(124.5f);
  public static final int STICKER_YEAR_TEXT_LEFT_MARGIN = CommonUtil.dip2px(68.5f);
  public static final int STICKER_PADDING = CommonUtil.dip2px(17.5f);

  public CircleDateStickerView(Context context) {
    super(context);
  }

  public CircleDateStickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CircleDateStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public CircleDateStickerView(Context context, AttributeSet attrs, int defStyleAttr, int
      defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public void drawSticker(Canvas canvas, TextPaint paint) {
    canvas.save();
    paint.setTypeface(FontUtils.getOspDinFont(AppContextHolder.get().getAppContext()));
    paint.setColor(CircleDateStickerView.BACKGROUND_COLOR);
    paint.setStyle(Paint.Style.FILL);
    // Both circles share the centre STICKER_PADDING + radius, which is 17.5 + 80 = 97.5 in dip2px
    // arguments. The disc's box therefore spans 17.5 to 177.5, and the ring, with radius 71, sits
    // 9 inside the disc's edge.
    canvas.drawCircle(STICKER_PADDING + STICKER_BACKGROUND_CIRCLE_RADIUS, STICKER_PADDING +
        STICKER_BACKGROUND_CIRCLE_RADIUS, STICKER_BACKGROUND_CIRCLE_RADIUS, paint);

    paint.setColor(Color.WHITE);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(STICKER_WHITE_STROKE_WIDTH);
    canvas.drawCircle(STICKER_PADDING + STICKER_BACKGROUND_CIRCLE_RADIUS, STICKER_PADDING +
        STICKER_BACKGROUND_CIRCLE_RADIUS, STICKER_WHITE_CIRCLE_RADIUS, paint);

    // Switches back to FILL after the ring so the text is solid; the colour stays white from the
    // ring step.
    paint.setStyle(Paint.Style.FILL);
    paint.setTextSize(STICKER_TOP_TEXT_SIZE);
    paint.setTextAlign(Paint.Align.LEFT);
    paint.setTypeface(Typeface.DEFAULT_BOLD);
    // Subtracting the negative ascent puts the tops of the glyphs, not the baseline, at the top
    // margin.
    canvas.drawText(TOP_TEXT, STICKER_TOP_TEXT_LEFT_MARGIN, STICKER_TOP_TEXT_TOP_MARGIN -
        paint.getFontMetrics().ascent, paint);

    // The rules keep the 2.5 stroke width from the ring, since no width is set after it.
    canvas.drawLine(STICKER_DECORATION_LINE_LEFT_MARGIN[0], STICKER_DECORATION_LINE_TOP_MARGIN[0],
        STICKER_DECORATION_LINE_LEFT_MARGIN[0] + STICKER_DECORATION_LINE_LENGTH[0],
        STICKER_DECORATION_LINE_TOP_MARGIN[0], paint);
    canvas.drawLine(STICKER_DECORATION_LINE_LEFT_MARGIN[0], STICKER_DECORATION_LINE_TOP_MARGIN[1],
        STICKER_DECORATION_LINE_LEFT_MARGIN[0] + STICKER_DECORATION_LINE_LENGTH[0],
        STICKER_DECORATION_LINE_TOP_MARGIN[1], paint);
    // With a length of 0.7 against a 2.5 stroke width, these draw as small marks rather than
    // visible lines.
    canvas.drawLine(STICKER_DECORATION_LINE_LEFT_MARGIN[1], STICKER_DECORATION_LINE_TOP_MARGIN[2],
        STICKER_DECORATION_LINE_LEFT_MARGIN[1] + STICKER_DECORATION_LINE_LENGTH[1],
        STICKER_DECORATION_LINE_TOP_MARGIN[2], paint);
    canvas.drawLine(STICKER_DECORATION_LINE_LEFT_MARGIN[2], STICKER_DECORATION_LINE_TOP_MARGIN[2],
        STICKER_DECORATION_LINE_LEFT_MARGIN[2] + STICKER_DECORATION_LINE_LENGTH[1],
        STICKER_DECORATION_LINE_TOP_MARGIN[2], paint);

    // Restores the DIN face because the TIME label switched the paint to the bold default; the
    // year text below also uses it.
    paint.setTypeface(FontUtils.getOspDinFont(AppContextHolder.get().getAppContext()));
    paint.setTextSize(STICKER_DATE_TEXT_SIZE);
    // Month and day are joined with SEPERATOR into one string, so the spacing between them comes
    // only from the font.
    canvas.drawText(StickerUtils.getMonth() + SEPERATOR + StickerUtils.getDay(),
        STICKER_DATE_TEXT_LEFT_MARGIN, STICKER_DATE_TEXT_TOP_MARGIN - paint.getFontMetrics().ascent, paint);

    paint.setTextSize(STICKER_YEAR_TEXT_SIZE);
    canvas.drawText(StickerUtils.getYear(), STICKER_YEAR_TEXT_LEFT_MARGIN,
        STICKER_YEAR_TEXT_TOP_MARGIN - paint.getFontMetrics().ascent, paint);
    canvas.restore();
  }
}
