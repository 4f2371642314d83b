package com.velbeno.gifshow.fragment.component;

/** A fragment that may take the back key before its activity does. */
public interface BackPressable {
  /** True when the fragment handled the back press. */
  boolean onBackPressed();
}
