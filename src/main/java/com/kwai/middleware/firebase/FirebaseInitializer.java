/*
 * Sets up Firebase as one push channel of the push manager and handles its startup. `register`
 * adds a new initializer under the Firebase channel. `init` runs only in the main process: it
 * attaches activity lifecycle callbacks, initializes Firebase, enables its config, then asks for
 * the instance ID asynchronously and registers a non-empty token with the push manager. Errors
 * thrown during setup go to the push logger and make `init` return false, while failures inside
 * the token callback are only logged in debug mode.
 */
package com.kwai.middleware.firebase;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.velbeno.utility.SystemUtil;
import com.velbeno.gifshow.push.KwaiPushManager;
import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.api.PushInitializer;
import com.velbeno.gifshow.push.utils.PushUtils;

import app.push.api.PushInitializerUtils;
import app.services.firebase.FirebaseInitHelper;
import app.services.firebase.config.FirebaseConfigManager;
import app.services.firebase.token.FirebaseToken;

public class FirebaseInitializer implements PushInitializer {

  public FirebaseLifecycleCallbacks mLifecycleCallbacks;

  public static void register() {
    KwaiPushManager.getInstance().putInitializer(PushChannel.FIREBASE, new FirebaseInitializer());
  }

  @Override
  public boolean init(Context context) {
    if (KwaiPushManager.getInstance().isDebug()) {
      Log.i("push", "Firebase push init");
    }

    // Other processes get false and never touch Firebase.
    if (!PushUtils.isInMainProcess(context)) {
      Log.i("push", "Firebase push init only in main process");
      return false;
    }

    if (mLifecycleCallbacks == null) {
      mLifecycleCallbacks = new FirebaseLifecycleCallbacks(context);
    }

    try {
      Application application = SystemUtil.getApplication(context);
      // Unregistering first keeps repeated `init` calls from adding the same callbacks twice.
      application.unregisterActivityLifecycleCallbacks(mLifecycleCallbacks);
      application.registerActivityLifecycleCallbacks(mLifecycleCallbacks);

        // 通过这个方法初始化默认Firebase的Component，<font color='red'>请勿删除</font>
      FirebaseInitHelper.initialize(context);
      FirebaseConfigManager.getInstance().setEnabled(true);
      // The listener runs after `init` has already returned true, so a true result only means the
      // token request was started.
      FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
        if (!task.isSuccessful()) {
          if (KwaiPushManager.getInstance().isDebug()) {
            Log.e("push", "Firebase init failed in callback", task.getException());
          }
          return;
        }

        FirebaseToken token = task.getResult();
        // A null result or an empty token ends the callback without any registration.
        String tokenValue = token != null ? token.getToken() : null;
        if (TextUtils.isEmpty(tokenValue)) {
          if (KwaiPushManager.getInstance().isDebug()) {
            Log.e("push", "Firebase init failed in callback, token is null", task.getException());
          }
          return;
        }

        KwaiPushManager.getInstance().register(PushChannel.FIREBASE, tokenValue);
      });
    } catch (Throwable t) {
      // Catches any Throwable from the setup steps above, including the application lookup.
      if (KwaiPushManager.getInstance().isDebug()) {
        Log.e("push", "Firebase init failed", t);
      }
      KwaiPushManager.getInstance().getLogger().onInitFailed(PushChannel.FIREBASE, t);
      return false;
    }

    return true;
  }

  @Override
  public void enableShowPayloadPushNotify(boolean enable) {
  }

  @Override
  public void clearAllNotification(Context context) {
  }

  @Override
  public void onHomeActivityCreated(Activity activity) {
    // Home creation is forwarded as a resume and destruction as a pause.
    PushInitializerUtils.onActivityResumed(this, activity);
  }

  @Override
  public void onHomeActivityDestroyed(Activity activity) {
    PushInitializerUtils.onActivityPaused(this, activity);
  }
}
