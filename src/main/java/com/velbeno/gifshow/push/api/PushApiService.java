/*
 * Declares the push calls made to the server: binding a channel's token, reporting status and
 * badge count, and acknowledging a message's arrival and click.
 */
package com.velbeno.gifshow.push.api;

import com.kwai.middleware.azeroth.utils.Callback;
import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.model.PushMessageData;
import com.velbeno.gifshow.push.model.PushRegisterResponse;

public interface PushApiService {

  /**
   * The outcome is delivered through the callback, not returned.
   */
  void registerPushToken(PushChannel channel, String pushToken, Callback<PushRegisterResponse> callback);

  /**
   * Does nothing unless an implementation overrides it.
   */
  default void unRegisterPush() {
  }

  void reportStatus(String token, boolean enabled, long sstTimestamp);

  void reportBadge(String token, int badge);

  void reportPushReceive(PushChannel channel, PushMessageData data, String source, boolean onForeground);

  void reportPushClick(PushChannel channel, PushMessageData data);

  /** The answer to registerPushToken. */
  interface OnRegisterApiListener extends Callback<PushRegisterResponse> {
  }
}
