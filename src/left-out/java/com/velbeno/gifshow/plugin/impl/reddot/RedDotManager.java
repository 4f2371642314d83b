package com.velbeno.gifshow.plugin.impl.reddot;

import androidx.annotation.NonNull;

import shared.proto.message.reddot.model.RedDotMessage;

import java.util.List;

/**
 * 红点管理器
 * <p>
 * 红点类型 与 接受范围(rangeType)
 *
 * @see com.velbeno.gifshow.plugin.impl.reddot.RedDotTypeValues
 * @see com.velbeno.gifshow.plugin.impl.reddot.RedDotRangeTypes
 */

public interface RedDotManager {

  /**
   * 注册红点配置变化监听
   *
   * @param listener 监听器
   */
  void registerRedDotConfigChangeListener(@NonNull RedDotConfigChangeListener listener);

  /**
   * 取消注册
   *
   * @param listener 监听器
   */
  void unregisterRedDotConfigChangeListener(@NonNull RedDotConfigChangeListener listener);

  /**
   * 注册红点回调
   *
   * @param redDotHandler 红点回调函数
   */
  void registerHandler(@NonNull RedDotHandler redDotHandler);

  /**
   * 取消注册
   *
   * @param redDotHandler 红点回调函数
   */
  void unregisterHandler(@NonNull RedDotHandler redDotHandler);

  /**
   * 单一类型是否开启
   *
   * @param type 类型
   * @return 是否开启
   */
  boolean enableType(int type);

  /**
   * 判断类型是否开启
   *
   * @param rangeType 顶层范围
   * @see com.velbeno.gifshow.plugin.impl.reddot.RedDotRangeTypes
   *
   * @param type 判断的类型
   * @return 是否开启
   */
  boolean enableType(@NonNull String rangeType, int type);

  /**
   * 判断顶层范围是否开启
   *
   * @param rangeType 顶层范围
   * @return 是否开启
   */
  boolean enableRangeType(@NonNull String rangeType);

  /**
   * 获取单一红点
   *
   * @param type 类型
   * @return 返回对应的红点
   */
  @NonNull
  RedDotMessage getRedDot(int type);

  /**
   * 获取顶层范围内所有的红点
   *
   * @param rangeType 顶层范围
   * @return 返回红点集合
   */
  @NonNull
  List<RedDotMessage> getRedDots(@NonNull String rangeType);

  /**
   * @param outId 外部 id
   */
  void signIn(String outId);
}
