package com.velbeno.gifshow.push.api;

import com.velbeno.gifshow.push.PushChannel;

/**
 * Hears each push token registration: onRegister answers true to take the registration over,
 * then onSuccess or onFailure reports how the server call went.
 */
public interface PushRegisterListener {

  boolean onRegister(PushChannel pushChannel, String pushToken, boolean forceRegister);

  void onSuccess(PushChannel pushChannel, String pushToken);

  void onFailure(PushChannel pushChannel, String pushToken, String reason);
}
