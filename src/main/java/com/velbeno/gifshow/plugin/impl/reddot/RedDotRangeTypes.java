package com.velbeno.gifshow.plugin.impl.reddot;

/**
 * 红点范围
 *
 * @see RedDotTypeValues
 */
public interface RedDotRangeTypes {

  /**
   * 通知
   */
  String RANGE_TYPE_NOTICE = "notify";
}
