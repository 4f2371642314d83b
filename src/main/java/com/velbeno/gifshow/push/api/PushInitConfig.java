package com.velbeno.gifshow.push.api;

import android.app.Activity;
import android.content.Context;

import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.model.PushMessageData;

import d.b.a_2;

/**
 * isHomeActivity is checked on every activity create and destroy, so it should be cheap. The delay
 * is in milliseconds and goes to Handler.postDelayed, where zero runs on the next loop pass.
 */
public interface PushInitConfig {

  /**
   * Read once in PushSdkService.onCreate. A null value turns off all service lifecycle forwarding.
   */
  @Deprecated
  PushServiceLifecycleCallback getPushServiceLifecycleCallback();

  /**
   * 是否能初始化.
   */
  boolean needInit(PushChannel channel);

  /**
   * 是否需要 注册 push token.
   */
  @Deprecated
  boolean needRegisterToken(PushChannel channel);

  /**
   * token 注册的返回 通知.
   */
  PushRegisterListener getPushRegisterListener();

  /**
   * 点击 处理
   */
  @a_2
  PushProcessListener getPushProcessListener();

  /*
   * 获取PushMessageData 实现类
   */
  Class<? extends PushMessageData> getPushMsgDataClass();

  /**
   * push初始化的 context
   */
  @a_2
  Context getPushInitContext(PushChannel channel);

  /**
   * 最大接受pushMessage 的记录
   */
  int getMaxPushMessageRecordSize();

  /**
   * 是否拦截应用内显示的message.
   *
   * @param payloadMsg 外部传入的 payloadMsg。如果认为不应该过滤，可以原样返回。
   * @return true 拦截消息。 false 不拦截消息。
   */
  boolean disableShowNotifyOnForeground(boolean payloadMsg);

  /**
   * 返回 push 一些 api 配置.
   */
  @a_2
  PushApiConfig getPushApiConfig();

  /**
   * 返回push 相关的logger
   */
  PushLogger createPushLogger();

  /**
   * 是否是 Home主页面的Activity
   */
  boolean isHomeActivity(Activity activity);

  /**
   * 是否需要移除显示在图标上的红点数字（角标右上方的数字）.
   *
   * @return true 移除。 false 不移除
   */
  boolean removeBadgeOnForeground();

  /**
   * Home Activity 创建后延迟初始化的时间.
   *
   * @return 延迟的毫秒数
   */
  int delayMsInitAfterHomeActivityCreate();
}
