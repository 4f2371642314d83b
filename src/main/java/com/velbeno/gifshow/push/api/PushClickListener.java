package com.velbeno.gifshow.push.api;

import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.model.PushMessageData;

/**
 * Told of a notification the user opened (KwaiPushManager.onPushClicked), with its push channel.
 */
public interface PushClickListener {
  void onPushClick(PushChannel channel, PushMessageData msg);
}
