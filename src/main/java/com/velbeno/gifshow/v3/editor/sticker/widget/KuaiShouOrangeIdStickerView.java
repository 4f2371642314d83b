/*
 * Draws a background picture with the author ID on top as one right-aligned string, shrunk to fit
 * and tilted slightly. The bitmap is kept in a static weak reference shared by all instances and
 * set through updateResource. drawSticker draws only when that bitmap is valid; otherwise it calls
 * initResourceBitmap with postInvalidate true and returns. drawStickerSync loads it without
 * invalidating and then draws.
 */
package com.velbeno.gifshow.v3.editor.sticker.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.velbeno.gifshow.util.BitmapUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.sticker.StickerUtils;
import com.velbeno.utility.io.FileUtils;

import java.io.File;
import java.lang.ref.WeakReference;

public class KuaiShouOrangeIdStickerView extends EditStickerBaseView {

  public static final String RELATED_CLIENT_ID = "1";

  public static final int TEXT_SIZE = CommonUtil.dip2px(11.5f);
  public static final int MAX_WIDTH = CommonUtil.dip2px(115);

  /**
   * 贴纸上文字的位置信息
   */
  public static final int POSITION_X =

      CommonUtil.dip2px(180);
  public static final int POSITION_Y = CommonUtil.dip2px(127);
  /**
   * An angle in radians. realDraw converts it to degrees: 180 × −0.16 / π ≈ −9.17°, a
   * counterclockwise turn on an Android canvas.
   */
  public static final double AFFINE_TRANSFORM_ROTATION = -0.16;

  /**
   * Static and weak: every instance shares one bitmap, which may be cleared at any time, so each
   * use goes through get().
   */
  public static WeakReference<Bitmap> sBitmapReference;

  public KuaiShouOrangeIdStickerView(Context context) {
    super(context);
  }

  public KuaiShouOrangeIdStickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public KuaiShouOrangeIdStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public KuaiShouOrangeIdStickerView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override public void updateResource(WeakReference<Bitmap> bitmapWeakReference, boolean postInvalidate) {
    sBitmapReference = bitmapWeakReference;
    if (postInvalidate) {
      postInvalidate();
    }
  }

  private void realDraw(Canvas canvas, TextPaint paint) {
    canvas.save();

    Bitmap bitmap = sBitmapReference.get();
    if (BitmapUtil.isValid(bitmap)) {
      canvas.drawBitmap(bitmap, 0, 0, paint);
    }

    paint.setColor(Color.WHITE);
    // Right alignment makes POSITION_X the end of the text, so longer IDs extend to the left.
    paint.setTextAlign(Paint.Align.RIGHT);
    String name = StickerUtils.getAuthorId(true);
    // The restore keeps save/restore balanced on this early exit, which leaves only the background
    // drawn.
    if (TextUtils.isEmpty(name)) {
      canvas.restore();
      return;
    }
    // The size is fitted to MAX_WIDTH starting from TEXT_SIZE with zero character margin, because
    // the string is drawn in one call.
    paint.setTextSize(StickerUtils.getTextMaxSize(name, MAX_WIDTH, TEXT_SIZE, 0, paint));
    // Places the baseline one full line height below POSITION_Y. With ascent −12, descent 3 and
    // leading 0, that is 15px; the cast truncates any fraction.
    int baseline = (int) (POSITION_Y + paint.getFontMetrics().descent -
        paint.getFontMetrics().ascent + paint.getFontMetrics().leading);

    // The pivot is the text's right end on its baseline, so that anchor stays put while the rest
    // of the string swings around it.
    canvas.rotate((float) (180.0f * AFFINE_TRANSFORM_ROTATION / Math.PI), POSITION_X, baseline);
    canvas.drawText(name, POSITION_X, baseline, paint);
    canvas.restore();
  }

  /**
   * Non-blocking path: when the bitmap is not loaded it requests loading with a redraw and draws
   * nothing this pass.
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
   * Blocking path: it loads the bitmap inline if needed, then draws in the same call.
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
