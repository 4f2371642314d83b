/*
 * Forwards Activity callbacks to a KwaiFlutterFragment that the supplier fetches again on every
 * call, so the target can change between calls or be absent. Each forwarding method is a no-op
 * when the supplier yields null. onBackPressed reports whether it forwarded, and onResume
 * schedules a fallback onPostResume that mHasPostResumed can suppress.
 */
package com.kuaishou.flutter.pagestack.container.demo;

import android.content.Intent;
import android.os.Handler;

import com.kuaishou.flutter.pagestack.container.KwaiFlutterFragment;

import androidx.annotation.NonNull;
import androidx.core.util.Supplier;

public class ActivityCallThroughHelper {

    /**
     * Queried on every forwarded call, so it must be cheap and may return null when no Flutter
     * fragment is currently shown.
     */
    @NonNull
    public final Supplier<KwaiFlutterFragment> mFragmentSupplier;

    /**
     * Set to true by onPostResume and read by the delayed task from onResume; nothing in this
     * class clears it again.
     */
    @Deprecated
    public boolean mHasPostResumed;

    public ActivityCallThroughHelper(
            @NonNull Supplier<KwaiFlutterFragment> flutterFragmentSupplier) {
        mFragmentSupplier = flutterFragmentSupplier;
    }

    // Activity转发逻辑
    public boolean onBackPressed() {
        // A true result tells the caller the fragment took the back press, so it should skip its
        // own default handling.
        KwaiFlutterFragment fragment = mFragmentSupplier.get();
        if (fragment != null) {
            fragment.onBackPressed();
            return true;
        }
        return false;
    }

    // Activity转发逻辑
    public void onNewIntent(Intent intent) {
        KwaiFlutterFragment fragment = mFragmentSupplier.get();
        if (fragment != null) {
            fragment.onNewIntent(intent);
        }
    }

    // Activity转发逻辑
    @Deprecated
    public void onPostResume() {
        KwaiFlutterFragment fragment = mFragmentSupplier.get();
        if (fragment != null) {
            fragment.onPostResume();
        }
        // Set even when no fragment was found, so the fallback posted by onResume is skipped
        // either way.
        mHasPostResumed = true;
    }

    // Activity转发逻辑
    @Deprecated
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        KwaiFlutterFragment fragment = mFragmentSupplier.get();
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    // Activity转发逻辑
    @Deprecated
    public void onResume() {
        // new Handler() binds to the calling thread's Looper, so this must run on a Looper thread.
        // After 1 ms the task calls onPostResume only if it has not yet run.
        new Handler().postDelayed(() -> {
            if (mHasPostResumed) {
                return;
            }
            onPostResume();
        }, 1L);
    }

    // Activity转发逻辑
    public void onTrimMemory(int level) {
        KwaiFlutterFragment fragment = mFragmentSupplier.get();
        if (fragment != null) {
            fragment.onTrimMemory(level);
        }
    }

    // Activity转发逻辑
    public void onUserLeaveHint() {
        KwaiFlutterFragment fragment = mFragmentSupplier.get();
        if (fragment != null) {
            fragment.onUserLeaveHint();
        }
    }
}
