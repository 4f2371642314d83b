package com.velbeno.gifshow.plugin.impl.reddot;

/**
 * Callback that receives a menu red-dot type and its current count.
 */
public interface MenuRedDotHandler {
  void onUpdate(int redDotType, int count);
}
