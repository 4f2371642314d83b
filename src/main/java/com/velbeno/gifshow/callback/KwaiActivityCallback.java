/*
 * Extends the router's activity callback handler with result routing. It can start an activity
 * with a callback and bundle, register or remove standing result callbacks, forward
 * onActivityResult, and clear state on destroy.
 */
package com.velbeno.gifshow.callback;

import android.content.Intent;
import android.os.Bundle;

import com.velbeno.page.router.ActivityCallback;

public interface KwaiActivityCallback extends ActivityCallback.CallbackHandler {
    void onActivityDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void registerResultCallback(ActivityCallback activityCallback);

    void startActivityForCallback(Intent intent, int requestCode, ActivityCallback activityCallback, Bundle bundle);

    void unregisterResultCallback(ActivityCallback activityCallback);
}
