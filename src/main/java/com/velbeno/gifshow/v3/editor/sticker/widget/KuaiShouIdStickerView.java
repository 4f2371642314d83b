/*
 * Draws a background picture with the author ID laid out character by character on top, fitted
 * into a fixed width. The bitmap sits in a static weak reference shared by every instance and
 * written by updateResource. drawSticker paints only when that bitmap is already valid; otherwise
 * it calls initResourceBitmap with postInvalidate true and returns without drawing.
 * drawStickerSync calls initResourceBitmap with false and then draws in the same call. A missing
 * or invalid picture file makes both paths draw nothing.
 */
package com.velbeno.gifshow.v3.editor.sticker.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.velbeno.gifshow.util.BitmapUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.sticker.StickerUtils;
import com.velbeno.utility.io.FileUtils;

import java.io.File;
import java.lang.ref.WeakReference;

public class KuaiShouIdStickerView extends EditStickerBaseView {

  public static final String RELATED_CLIENT_ID = "12";

  public static final int STICKER_ID_MAX_WIDTH = CommonUtil.dip2px(107);
  public static final int STICKER_ID_MAX_TEXT_SIZE = CommonUtil.dip2px(13);
  public static final int STICKER_ID_TOP_MARGIN = CommonUtil.dip2px(121.5f);
  public static final int STICKER_ID_LEFT_MARGIN = CommonUtil.dip2px(44.5f);
  public static final int STICKER_ID_CHARACTER_MARGIN = CommonUtil.dip2px(1);

  /**
   * Static, so a bitmap stored through one instance is seen by all. Weak, so it can be cleared at
   * any time, which is why every path calls get() and validates the result.
   */
  public static WeakReference<Bitmap> sBitmapReference;

  public KuaiShouIdStickerView(Context context) {
    super(context);
  }

  public KuaiShouIdStickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public KuaiShouIdStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public KuaiShouIdStickerView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * Stores the shared reference. When postInvalidate is true it schedules a redraw so drawSticker
   * can take the drawing branch.
   */
  @Override public void updateResource(WeakReference<Bitmap> bitmapWeakReference, boolean postInvalidate) {
    sBitmapReference = bitmapWeakReference;
    if (postInvalidate) {
      postInvalidate();
    }
  }

  private void realDraw(Canvas canvas, TextPaint paint) {
    canvas.save();

    // The bitmap is checked again here because the weak reference may have been cleared since the
    // caller's check.
    Bitmap bitmap = sBitmapReference.get();
    if (BitmapUtil.isValid(bitmap)) {
      canvas.drawBitmap(bitmap, 0, 0, paint);
    }

    paint.setColor(Color.WHITE);
    String id = StickerUtils.getAuthorId(true);

    int maxSize = STICKER_ID_MAX_TEXT_SIZE;
    int maxCharacterMargin = STICKER_ID_CHARACTER_MARGIN;

    int startPosition = STICKER_ID_LEFT_MARGIN;

    paint.setTextAlign(Paint.Align.LEFT);
    // Exactly one value is refitted. When hasLineBreak reports true, only the text size is
    // recomputed and the 1dp margin is kept. Otherwise the size stays at the 13dp maximum and only
    // the character margin is recomputed.
    boolean hasLineBreak =
        StickerUtils.hasLineBreak(id, maxSize, STICKER_ID_MAX_WIDTH, maxCharacterMargin, paint);
    if (hasLineBreak) {
      maxSize = StickerUtils.getTextMaxSize(id, STICKER_ID_MAX_WIDTH, maxSize, maxCharacterMargin, paint);
    } else {
      maxCharacterMargin = StickerUtils.getMaxCharacterMargin(id, STICKER_ID_MAX_WIDTH, maxSize, maxCharacterMargin, paint);
    }
    paint.setTextSize(maxSize);
    paint.setColor(Color.WHITE);

    // Each character is measured and drawn on its own so the margin can be inserted between
    // glyphs.
    for (int i = 0; i < id.length(); i++) {
      // The cast truncates, so a 7.8px glyph advances x by 7 plus the margin.
      int width = (int) paint.measureText(id.substring(i, i + 1));
      // The baseline is top − ascent − half the line height. With ascent −12, descent 3 and
      // leading 0, the baseline is top + 4.5 and the line spans top − 7.5 to top + 7.5, so
      // STICKER_ID_TOP_MARGIN acts as the line's vertical center.
      canvas.drawText(id.substring(i, i + 1),
          startPosition,
          STICKER_ID_TOP_MARGIN - paint.getFontMetrics().ascent - (paint.getFontMetrics().descent -
              paint.getFontMetrics().ascent + paint.getFontMetrics().leading) / 2,
          paint);
      startPosition += width + maxCharacterMargin;
    }
    canvas.restore();
  }

  /**
   * Non-blocking path: it draws only when the shared bitmap is valid and otherwise just requests
   * loading with a redraw.
   */
  @Override public void drawSticker(Canvas canvas, TextPaint paint) {
    if (sBitmapReference != null && BitmapUtil.isValid(sBitmapReference.get())) {
      realDraw(canvas, paint);
      return;
    }
    File file = getResourcePictureFile();
    if (!FileUtils.isValidFile(file)) {
      return;
    }
    initResourceBitmap(file, true);
  }

  /**
   * Blocking path, used where the result is needed in this same pass.
   */
  @Override public void drawStickerSync(Canvas canvas, TextPaint paint) {
    if (sBitmapReference == null || !BitmapUtil.isValid(sBitmapReference.get())) {
      File file = getResourcePictureFile();
      if (!FileUtils.isValidFile(file)) {
        return;
      }
      initResourceBitmap(file, false);
    }
    realDraw(canvas, paint);
  }
}
