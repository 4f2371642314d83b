package com.velbeno.gifshow.fragment.component;

/**
 * A page whose content can be brought back to its top, e.g. when its tab is tapped again.
 */
public interface Scrollable {
  void scroll2Top();
}
