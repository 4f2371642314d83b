package com.velbeno.gifshow.v3.editor.text.drawer;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.google.common.collect.Maps;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;

import common.utility.app.context.AppContextHolder;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Draws a drawable resource stretched over the whole container as the text background. Decoded
 * bitmaps are shared across instances through a static weak cache keyed by resource id.
 */
public abstract class BackgroundImageDrawer extends BaseSingleEditTextDrawer {

  public static final float FACTOR = 1.5f;
  /**
   * Values are weak, so a bitmap no drawer still holds can be collected and is decoded again on
   * the next draw.
   */
  public static Map<Integer, WeakReference<Bitmap>> sBackgroundBitmapReferenceMap = Maps.c();
  public Bitmap mBackgroundBitmap;
  public Rect mSrcRect = new Rect();
  public Rect mDstRect = new Rect();

  public BackgroundImageDrawer(TextDrawConfigParam textDrawConfigParam) {
    super(textDrawConfigParam);
  }

  private void initBitmap() {
    Resources resources = AppContextHolder.get().getAppContext().getResources();
    WeakReference<Bitmap> bitmapWeakReference = sBackgroundBitmapReferenceMap
        .get(mTextDrawConfigParam.getImageBackgroundId());
    if (bitmapWeakReference != null) {
      mBackgroundBitmap = bitmapWeakReference.get();
    }
    // Decode only when no live cached bitmap exists. The new reference replaces any cleared entry
    // for the same id.
    if (mBackgroundBitmap == null) {
      mBackgroundBitmap = BitmapFactory.decodeResource(resources,
          mTextDrawConfigParam.getImageBackgroundId());
      // Cache weakly so the decoded bitmap can be shared but still reclaimed
      WeakReference<Bitmap> bitmap = new WeakReference<>(mBackgroundBitmap);
      sBackgroundBitmapReferenceMap.put(mTextDrawConfigParam.getImageBackgroundId(), bitmap);
    }
  }

  @Override
  public void initParam(TextDrawConfigParam configParam) {
    // This style always uses the default typeface and ignores configParam.
    mTextTypeface = Typeface.DEFAULT;
  }

  @Override
  public void drawBackground(Canvas canvas, boolean consumeTouch) {
    canvas.save();
    // Runs on every draw, so after the first decode a draw costs only a map lookup.
    initBitmap();
    // The source is the whole bitmap and the destination the whole container, so the image is
    // stretched without keeping its aspect ratio.
    mSrcRect.set(0, 0, mBackgroundBitmap.getWidth(), mBackgroundBitmap.getHeight());
    mDstRect.set(0, 0, getContainerWidth(), getContainerHeight());
    canvas.drawBitmap(mBackgroundBitmap, mSrcRect, mDstRect, mBackGroundPaint);
    canvas.restore();
  }
}
