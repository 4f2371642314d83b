package com.velbeno.utility.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

/**
 * A bitmap drawable its owner may recycle: once recycled it draws nothing instead of failing.
 */
public class SafeBitmapDrawable extends BitmapDrawable implements RecyclableDrawable {

  public SafeBitmapDrawable(Bitmap bitmap) {
    super(bitmap);
  }

  @Override
  public void draw(Canvas canvas) {
    Bitmap bitmap = getBitmap();
    if (bitmap != null && !bitmap.isRecycled()) {
      super.draw(canvas);
    }
  }

  @Override
  public void recycle() {
    Bitmap bitmap = getBitmap();
    if (bitmap != null && !bitmap.isRecycled()) {
      bitmap.recycle();
    }
  }
}
