/*
 * Plugs PushChannel.OPPO into KwaiPushManager: register() stores an instance as that channel's
 * initializer, and init() checks the push config before calling OppoPushUtils.init. Exceptions are
 * reported to the push logger's onInitFailed and turned into false.
 */
package com.velbeno.gifshow.push.oppo;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.velbeno.gifshow.push.KwaiPushManager;
import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.api.PushInitializer;

import g.p.a.a_2;

public class OppoPushInitializer implements PushInitializer {
  public static void register() {
    KwaiPushManager.getInstance().putInitializer(PushChannel.OPPO, new OppoPushInitializer());
  }

  @Override
  public boolean init(Context context) {
    if (KwaiPushManager.getInstance().isDebug()) {
      Log.i("push", "Oppo push init");
    }

    if (!KwaiPushManager.getInstance().getPushConfig().needInit(PushChannel.OPPO)) {
      return false;
    }

    try {
      OppoPushUtils.init(context);
      // true only means nothing was thrown; OppoPushUtils.init can return early without
      // registering, and this still reports success.
      return true;
    } catch (Throwable e) {
      if (KwaiPushManager.getInstance().isDebug()) {
        Log.e("push", "Oppo push init fail", e);
      }
      KwaiPushManager.getInstance().getLogger().onInitFailed(PushChannel.OPPO, e);
      return false;
    }
  }

  @Override
  public void clearAllNotification(Context context) {

  }

  @Override
  public void onHomeActivityCreated(Activity activity) {
    PushInitializer.super.onHomeActivityCreated(activity);
  }

  @Override
  public void onHomeActivityDestroyed(Activity activity) {
    PushInitializer.super.onHomeActivityDestroyed(activity);
  }

  @Override
  public void enableShowPayloadPushNotify(boolean enablePayloadPush) {
    if (enablePayloadPush) {
      // The flag picks one of two calls on a_2.d(), and the debug log follows either branch.
      a_2.d().j();
    } else {
      a_2.d().i();
    }

    if (KwaiPushManager.getInstance().isDebug()) {
      Log.i("push", "Oppo push enableShowPayloadPushNotify enable: " + enablePayloadPush);
    }
  }
}
