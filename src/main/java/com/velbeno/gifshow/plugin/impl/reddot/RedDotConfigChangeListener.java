package com.velbeno.gifshow.plugin.impl.reddot;

/**
 * Callback with no arguments, invoked when the red-dot configuration changes.
 */
public interface RedDotConfigChangeListener {

  /**
   * 红点配置发生变化时回调
   */
  void onRedDotConfigChange();
}
