package com.velbeno.gifshow.v3.editor.sticker.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.sticker.StickerUtils;

import java.io.File;
import java.lang.ref.WeakReference;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A watermark sticker drawn by code (date, time ...) instead of a picture: each kind draws itself
 * on a square of getStickerSize() in drawSticker, and is found by the sticker's related client id
 * (getStickerView). Shown smaller in the sticker library by setScale. Kinds that draw over a
 * background picture read it from the sticker's resource file (setResourceFilePath), loaded in
 * the background for the view (drawSticker) or at once for a bitmap (drawStickerSync).
 */
public abstract class EditStickerBaseView extends View {
  /** The side of the square every sticker is laid out on. */
  public static final int STICKER_SIZE = CommonUtil.dip2px(195);

  private final TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
  private String mResourceFilePath;
  private float mScale = 1f;

  public EditStickerBaseView(Context context) {
    super(context);
  }

  public EditStickerBaseView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public EditStickerBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public EditStickerBaseView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * The view of the watermark sticker with this related client id, made in the parent's context
   * (not added to it); null for an id no code-drawn sticker has.
   */
  public static EditStickerBaseView getStickerView(String relatedClientId, ViewGroup parent) {
    if (relatedClientId == null || parent == null) {
      return null;
    }
    Context context = parent.getContext();
    switch (relatedClientId) {
      case OrangeDateTimeStickerView.RELATED_CLIENT_ID:
        return new OrangeDateTimeStickerView(context);
      case DateWeekDayStickerView.RELATED_CLIENT_ID:
        return new DateWeekDayStickerView(context);
      case DateSquareStickerView.RELATED_CLIENT_ID:
        return new DateSquareStickerView(context);
      case TimeDashStickerView.RELATED_CLIENT_ID:
        return new TimeDashStickerView(context);
      case GreyTimeStickerView.RELATED_CLIENT_ID:
        return new GreyTimeStickerView(context);
      case ChineseLunarDateStickerView.RELATED_CLIENT_ID:
        return new ChineseLunarDateStickerView(context);
      case KuaiShouOrangeIdStickerView.RELATED_CLIENT_ID:
        return new KuaiShouOrangeIdStickerView(context);
      case OrangeIdBubbleStickerView.RELATED_CLIENT_ID:
        return new OrangeIdBubbleStickerView(context);
      case KuaiShouIdStickerView.RELATED_CLIENT_ID:
        return new KuaiShouIdStickerView(context);
      case CircleDateStickerView.RELATED_CLIENT_ID:
        return new CircleDateStickerView(context);
      case OrangeIdStickerView.RELATED_CLIENT_ID:
        return new OrangeIdStickerView(context);
      case LocationStickerView.RELATED_CLIENT_ID:
        return new LocationStickerView(context);
      default:
        return null;
    }
  }

  public int getStickerSize() {
    return STICKER_SIZE;
  }

  /** Draws the sticker on a getStickerSize() square; may only start loading what it needs. */
  public abstract void drawSticker(Canvas canvas, TextPaint paint);

  /** Draws the sticker with everything it needs loaded first (for the sticker's bitmap). */
  public void drawStickerSync(Canvas canvas, TextPaint paint) {
    drawSticker(canvas, paint);
  }

  /** A background picture was loaded; kinds that draw one keep it. */
  public void updateResource(WeakReference<Bitmap> bitmapWeakReference, boolean postInvalidate) {
  }

  public void setResourceFilePath(String resourceFilePath) {
    mResourceFilePath = resourceFilePath;
  }

  /** The sticker's background picture, or null when it has none. */
  public File getResourcePictureFile() {
    return TextUtils.isEmpty(mResourceFilePath) ? null : new File(mResourceFilePath);
  }

  /**
   * Loads the picture for updateResource: in the background and then redrawn when postInvalidate,
   * else at once.
   */
  public void initResourceBitmap(File file, boolean postInvalidate) {
    if (!postInvalidate) {
      Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
      if (bitmap != null) {
        updateResource(new WeakReference<>(bitmap), false);
      }
      return;
    }
    Observable.fromCallable(() -> BitmapFactory.decodeFile(file.getPath()))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(bitmap -> updateResource(new WeakReference<>(bitmap), true),
            throwable -> { });
  }

  /** Shows the sticker at this fraction of its size (the library's cells are smaller). */
  public void setScale(float scale) {
    mScale = scale;
    invalidate();
  }

  /**
   * Writes the text in one piece at (x, y), at textSize or, where it would pass maxWidth, at the
   * largest size that fits (StickerUtils.getTextMaxSize).
   */
  protected void drawText(Canvas canvas, String text, int textSize, int x, int y, int maxWidth,
      TextPaint paint) {
    paint.setTextSize(StickerUtils.getTextMaxSize(text, maxWidth, textSize, 0, paint));
    canvas.drawText(text, x, y, paint);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.save();
    canvas.scale(mScale, mScale);
    mPaint.reset();
    mPaint.setAntiAlias(true);
    drawSticker(canvas, mPaint);
    canvas.restore();
  }
}
