package com.velbeno.gifshow.util.unserializable;

/** An object kept for a screen in an UnserializableBundle; released when the screen goes. */
public interface Unserializable {
  void release();
}
