/*
 * Draws a digital clock sticker: four grey rounded tiles, each holding one digit of the current
 * time, two grey dots between the second and third tiles, and the AM/PM text near the bottom
 * right. All geometry comes from the static dp constants, which are converted to pixels once when
 * the class loads. drawSticker reuses one RectF for every tile and changes the caller's paint
 * (color, size, typeface, alignment) without resetting it. The save/restore pair only protects the
 * canvas state.
 */
package com.velbeno.gifshow.v3.editor.sticker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.sticker.StickerUtils;

public class GreyTimeStickerView extends EditStickerBaseView {

  public static final String RELATED_CLIENT_ID = "11";

  /**
   * Shared fill for the digit tiles and the separator dots.
   */
  public static final int STICKER_BACKGROUND_GREY = Color.parseColor("#809C9C9C");
  public static final int STICKER_GREY_RECT_WIDTH = CommonUtil.dip2px(32);
  public static final int STICKER_GREY_RECT_HEIGHT = CommonUtil.dip2px(43);
  public static final int STICKER_GREY_RECT_RADIUS = CommonUtil.dip2px(4);
  /**
   * Left edges of the four digit tiles. The array length drives the drawing loop, so it must not
   * exceed the number of characters left after the colons are stripped. Tile 2 ends at 53.5 + 32 =
   * 85.5dp and tile 3 starts at 98.5dp, and the separator dots sit in that gap from 89.5 to
   * 94.5dp.
   */
  public static final int[] STICKER_GREY_RECT_LEFT_MARGIN = new int[]{CommonUtil
      .dip2px(17.5f), CommonUtil
      .dip2px(53.5f), CommonUtil
      .dip2px(98.5f), CommonUtil
      .dip2px(134.5f)};
  public static final int STICKER_GREY_RECT_TOP_MARGIN = CommonUtil.dip2px(76f);
  public static final int STICKER_GREY_RECT_LEFT_PADDING = CommonUtil.dip2px(3);
  /**
   * Negative, so each digit's ascent line sits 4dp above the tile top.
   */
  public static final int STICKER_GREY_RECT_TOP_PADDING = CommonUtil.dip2px(-4);
  public static final int STICKER_TIME_TEXT_SIZE = CommonUtil.dip2px(45);
  public static final int STICKER_SEPERATOR_RADIUS = CommonUtil.dip2px(2.5f);
  public static final int STICKER_SEPERATOR_LEFT_MARGIN = CommonUtil.dip2px(89.5f);
  /**
   * Top edges of the two separator dots, 14dp apart, both inside the tile span of 76 to 119dp.
   */
  public static final int[] STICKER_SEPERATOR_TOP_MARGIN = new int[]{CommonUtil.dip2px(89f), CommonUtil
      .dip2px(103f)};
  public static final int STICKER_PMAM_TEXT_SIZE = CommonUtil.dip2px(12f);
  public static final int STICKER_PMAM_LEFT_MARGIN = CommonUtil.dip2px(168.5f);
  public static final int STICKER_PMAM_BOTTOM_MARGIN = CommonUtil.dip2px(74f);

  public GreyTimeStickerView(Context context) {
    super(context);
  }

  public GreyTimeStickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GreyTimeStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public GreyTimeStickerView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * Reused for every tile instead of allocating one per draw.
   */
  public final RectF mRect = new RectF();

  @Override public void drawSticker(Canvas canvas, TextPaint paint) {
    canvas.save();
    // For a value such as "09:41", the stripped "0941" gives tile i its i-th character. A result
    // shorter than four characters makes substring throw.
    String time = StickerUtils.getTime1();
    time = time.replaceAll(":", "");

    paint.setStyle(Paint.Style.FILL);
    paint.setTextSize(STICKER_TIME_TEXT_SIZE);
    paint.setTypeface(Typeface.DEFAULT_BOLD);
    paint.setTextAlign(Paint.Align.LEFT);
    for (int i = 0; i < STICKER_GREY_RECT_LEFT_MARGIN.length; i++) {
      int x = STICKER_GREY_RECT_LEFT_MARGIN[i];
      int y = STICKER_GREY_RECT_TOP_MARGIN;
      mRect.set(x, y, x + STICKER_GREY_RECT_WIDTH, y + STICKER_GREY_RECT_HEIGHT);
      paint.setColor(STICKER_BACKGROUND_GREY);
      canvas.drawRoundRect(mRect, STICKER_GREY_RECT_RADIUS, STICKER_GREY_RECT_RADIUS, paint);
      paint.setColor(Color.WHITE);
      // The baseline is tile top + padding − ascent. Ascent is negative, so subtracting it pushes
      // the baseline down by the glyph height and the digit hangs from just above the tile top.
      canvas.drawText(time.substring(i, i + 1),
          x + STICKER_GREY_RECT_LEFT_PADDING,
          y + STICKER_GREY_RECT_TOP_PADDING - paint.getFontMetrics().ascent, paint);
    }

    // The loop left the paint white, so grey is set again before the dots.
    paint.setColor(STICKER_BACKGROUND_GREY);
    canvas.drawCircle(STICKER_SEPERATOR_LEFT_MARGIN + STICKER_SEPERATOR_RADIUS, STICKER_SEPERATOR_TOP_MARGIN[0] +
        STICKER_SEPERATOR_RADIUS, STICKER_SEPERATOR_RADIUS, paint);
    canvas.drawCircle(STICKER_SEPERATOR_LEFT_MARGIN + STICKER_SEPERATOR_RADIUS, STICKER_SEPERATOR_TOP_MARGIN[1] +
        STICKER_SEPERATOR_RADIUS, STICKER_SEPERATOR_RADIUS, paint);

    paint.setColor(Color.WHITE);
    paint.setTextSize(STICKER_PMAM_TEXT_SIZE);
    paint.setTypeface(Typeface.DEFAULT);
    // Measured up from getStickerSize(). Subtracting the descent makes the descenders end exactly
    // STICKER_PMAM_BOTTOM_MARGIN above that edge.
    canvas.drawText(StickerUtils.getAmpm(), STICKER_PMAM_LEFT_MARGIN,
        getStickerSize() - STICKER_PMAM_BOTTOM_MARGIN - paint.getFontMetrics().descent, paint);
    canvas.restore();
  }
}
