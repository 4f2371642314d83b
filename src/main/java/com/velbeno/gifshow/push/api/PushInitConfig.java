package com.velbeno.gifshow.push.api;

import android.app.Activity;
import android.app.NotificationChannel;
import android.content.Context;
import android.os.Build;

import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.model.PushMessageData;
import com.google.gson.Gson;

import androidx.annotation.NonNull;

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
  default boolean needInit(PushChannel channel) {
    return true;
  }

  /**
   * 是否需要 注册 push token.
   */
  @Deprecated
  default boolean needRegisterToken(PushChannel channel) {
    return true;
  }

  /**
   * token 注册的返回 通知.
   */
  PushRegisterListener getPushRegisterListener();

  /**
   * 点击 处理
   */
  @NonNull
  PushProcessListener getPushProcessListener();

  /*
   * 获取PushMessageData 实现类
   */
  Class<? extends PushMessageData> getPushMsgDataClass();

  /**
   * push初始化的 context
   */
  @NonNull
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
  default boolean disableShowNotifyOnForeground(boolean payloadMsg) {
    return false;
  }

  /**
   * 返回 push 一些 api 配置.
   */
  @NonNull
  PushApiConfig getPushApiConfig();

  /**
   * 返回push 相关的logger
   */
  default PushLogger createPushLogger() {
    return null;
  }

  /**
   * 是否是 Home主页面的Activity
   */
  boolean isHomeActivity(Activity activity);

  /**
   * 是否需要移除显示在图标上的红点数字（角标右上方的数字）.
   *
   * @return true 移除。 false 不移除
   */
  default boolean removeBadgeOnForeground() {
    return false;
  }

  /**
   * Home Activity 创建后延迟初始化的时间.
   *
   * @return 延迟的毫秒数
   */
  default int delayMsInitAfterHomeActivityCreate() {
    return 0;
  }

  /** The context the push library works in; the one every channel is given. */
  default Context getContext() {
    return getPushInitContext(null);
  }

  default boolean isDebug() {
    return false;
  }

  /** Parses the push payloads (PushMessageData). */
  default Gson createPushGsonParser() {
    return new Gson();
  }

  /** An initializer replacing the registered one of this channel; null keeps it. */
  default PushInitializer getPushInitializer(PushChannel channel) {
    return null;
  }

  /** An api service replacing the registered one; null keeps it. */
  default PushApiService getPushApiService() {
    return null;
  }

  default boolean isAppTargetApiOver26() {
    return getContext().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O;
  }

  /** The channel a message is shown in; null shows it in the library's default channel. */
  default NotificationChannel getNotifyChannel(PushMessageData data) {
    return null;
  }
}
