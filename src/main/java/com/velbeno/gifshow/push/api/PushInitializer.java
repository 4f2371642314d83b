package com.velbeno.gifshow.push.api;

import android.app.Activity;
import android.content.Context;

/**
 * enableShowPayloadPushNotify controls foreground display only, not do-not-disturb. init reports
 * success through its boolean.
 */
public interface PushInitializer {

  /**
   * 初始化
   */
  boolean init(Context context);

  /**
   * Home Activity 创建
   */
  default void onHomeActivityCreated(Activity activity) {
  }

  /**
   * Activity onDestroy
   */
  default void onHomeActivityDestroyed(Activity activity) {
  }

  /**
   * 着重注意！不是关闭打扰模式！！
   * <br />是有个独立的开关，控制要不要在前台的时候显示推送服务消息
   * <br />具体拦截逻辑，可以参考 {@link PushInitConfig#disableShowNotifyOnForeground(boolean)}
   *
   * @param enable false：不显示 true：显示
   */
  void enableShowPayloadPushNotify(boolean enable);

  /**
   * 清除所有通知
   */
  void clearAllNotification(Context context);
}
