package com.velbeno.gifshow.fragment.component;

import android.view.KeyEvent;

/** A fragment that may take key events before its activity does. */
public interface KeyEventConsumable {
  /** True when the fragment consumed the key. */
  boolean onKeyDown(int keyCode, KeyEvent event);

  boolean onKeyUp(int keyCode, KeyEvent event);
}
