// Stands in for the Firebase push module's activity hooks (they pass activity changes to Firebase
// Messaging, not to be had here); FirebaseInitializer only registers them.
package com.kwai.middleware.firebase;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public class FirebaseLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
  public FirebaseLifecycleCallbacks(Context context) {
  }

  @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
  @Override public void onActivityStarted(Activity activity) {}
  @Override public void onActivityResumed(Activity activity) {}
  @Override public void onActivityPaused(Activity activity) {}
  @Override public void onActivityStopped(Activity activity) {}
  @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
  @Override public void onActivityDestroyed(Activity activity) {}
}
