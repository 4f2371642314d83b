/*
 * Receives one callback per step of the push flow: init, enabling notify messages, token
 * registration, receiving and parsing payloads, processing, showing a notification and clicks.
 * Failures carry a Throwable and cancels carry a reason string. No method returns a value, so
 * implementations can only record events.
 */
package com.velbeno.gifshow.push.api;

import android.content.Intent;

import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.model.PushMessageData;

public interface PushLogger {

  void logThrowable(PushChannel pushType, Throwable t);

  void onInit(PushChannel pushType);

  void onInitFailed(PushChannel pushType, Throwable throwable);

  void onEnableNotifyMsgSuccess(PushChannel pushType, boolean enable);

  void onEnableNotifyMsgFailed(PushChannel pushType, boolean enable, Throwable throwable);

  void onTokenRegisterSuccess(PushChannel pushType, String token);

  void onTokenRegisterCancel(PushChannel pushType, String reason);

  void onTokenRegisterFailed(PushChannel pushType, Throwable throwable);

  void onReceivePush(PushChannel pushType, PushMessageData payload,
      boolean onForeGround, boolean showNotify);

  /**
   * Takes the raw payload text and no channel, because no PushMessageData exists when parsing
   * fails.
   */
  void onParsePushMsgFailed(String payload, Throwable t);

  void onProcessPushMsgSuccess(PushChannel pushChannel, PushMessageData data);

  void onProcessPushMsgCancel(PushChannel pushChannel, PushMessageData data, String reason);

  void onProcessPushMsgFailed(PushChannel pushChannel, PushMessageData data, Throwable t);

  /**
   * The notification-display events carry no channel, only the message data.
   */
  void onShowNotifyCancel(PushMessageData data, String reason);

  void onShowNotifySuccess(PushMessageData data);

  void onShowNotifyFailed(PushMessageData data, Throwable t);

  void onClickPush(PushChannel pushChannel, PushMessageData data, Intent intent);

}
