package com.velbeno.utility.drawable;

/**
 * A drawable whose bitmaps its owner frees when it is done with it.
 */
public interface RecyclableDrawable {
  void recycle();
}
