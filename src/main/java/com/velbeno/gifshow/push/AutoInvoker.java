package com.velbeno.gifshow.push;

import com.velbeno.gifshow.push.api.PushApiService;
import com.velbeno.gifshow.push.api.PushInitializer;
import com.velbeno.gifshow.push.network.AzerothPushApiService;

/**
 * Registers the push modules the app ships with KwaiPushManager (called from its init).
 */
public class AutoInvoker {

  /**
   * The channel initializers: PushSdkTask registers the app's channels itself before init, so
   * there is none more to add here.
   */
  public static void registerInitializer() {
  }

  /** The app's push api is the Azeroth one (HlgPushApiConfig extends AzerothPushApiConfig). */
  public static void registerApiImpl() {
    setApiService(new AzerothPushApiService());
  }

  public static void putInitializer(PushChannel channel, PushInitializer initializer) {
    KwaiPushManager.getInstance().putInitializer(channel, initializer);
  }

  public static void setApiService(PushApiService apiService) {
    KwaiPushManager.getInstance().setApiService(apiService);
  }
}
