/*
 * Routes activity results for one FragmentActivity. startActivityForCallback stores a single
 * pending callback together with its request code. When a result with that code arrives, the
 * callback is taken out and invoked once; any other result goes to each fragment of the support
 * fragment manager. Every registered standing callback then receives the result, whatever its
 * code, and a null entry in that set triggers a custom log event describing the callbacks, the
 * activity and the result.
 */
package com.velbeno.gifshow.callback.delegate;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.callback.KwaiActivityCallback;
import com.velbeno.gifshow.callback.UrlSupplier;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.page.router.ActivityCallback;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ActivityCallbackDelegate implements KwaiActivityCallback {
    /**
     * Pending callback for the activity last started through startActivityForCallback; each new
     * start replaces it.
     */
    public ActivityCallback mActivityCallback;
    /**
     * Request code paired with mActivityCallback, with 0 meaning none is pending. A result with
     * request code 0 therefore takes the pending branch even when no callback is stored, and
     * fragments never see it.
     */
    public int mActivityRequestCode;
    /**
     * Standing callbacks that are notified of every result. Because this is a HashSet, registering
     * the same callback twice keeps one entry.
     */
    public Set<ActivityCallback> mActivityResultCallbacks = new HashSet<>();
    public FragmentActivity mActivity;

    public ActivityCallbackDelegate(@NonNull FragmentActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void registerResultCallback(ActivityCallback callback) {
        this.mActivityResultCallbacks.add(callback);
    }

    @Override
    public void unregisterResultCallback(ActivityCallback callback) {
        this.mActivityResultCallbacks.remove(callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        List<Fragment> fragments;
        if (requestCode == this.mActivityRequestCode) {
            // Pending state is cleared before the call, so the callback runs at most once per
            // start, and an activity it starts from inside itself keeps its new pending state.
            ActivityCallback activityCallback = this.mActivityCallback;
            this.mActivityCallback = null;
            this.mActivityRequestCode = 0;
            if (activityCallback != null) {
                activityCallback.onActivityCallback(requestCode, resultCode, data);
            }
        } else if (!(this.mActivity.getSupportFragmentManager() == null || (fragments = this.mActivity.getSupportFragmentManager().getFragments()) == null)) {
            // Loops over an array copy, so changes to the fragment list during dispatch do not
            // affect this loop.
            for (Fragment fragment : fragments.toArray(new Fragment[fragments.size()])) {
                if (fragment != null) {
                    // A throwing fragment only has its stack trace printed, so the remaining
                    // fragments still get the result.
                    try {
                        fragment.onActivityResult(requestCode, resultCode, data);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }
        }
        boolean hasNullCallback = false;
        // A snapshot lets callbacks register or unregister during dispatch without breaking
        // iteration; such changes apply from the next result.
        ActivityCallback[] callbacks = this.mActivityResultCallbacks.toArray(new ActivityCallback[this.mActivityResultCallbacks.size()]);
        for (ActivityCallback callback : callbacks) {
            if (callback != null) {
                callback.onActivityCallback(requestCode, resultCode, data);
            } else {
                // A null entry, from registering null, is skipped here and reported below.
                hasNullCallback = true;
            }
        }
        if (hasNullCallback) {
            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder stringBuilder2 = new StringBuilder();
            // Names are taken from both the snapshot and the set as it is now, so a callback that
            // changed the set during dispatch shows up as a difference between the two.
            for (ActivityCallback callback : callbacks) {
                if (callback != null) {
                    stringBuilder.append(callback.getClass().getName());
                }
            }
            for (ActivityCallback callback2 : this.mActivityResultCallbacks) {
                if (callback2 != null) {
                    stringBuilder2.append(callback2.getClass().getName());
                }
            }
            JsonObject extraParams = new JsonObject();
            // Sizes count the null entry while the name strings omit it. For example, one real
            // callback plus null gives callback_array_size 2 with only one class name; names are
            // joined with no separator.
            extraParams.addProperty("callback_array_size", String.valueOf(callbacks.length));
            extraParams.addProperty("callback_list_size", String.valueOf(this.mActivityResultCallbacks.size()));
            extraParams.addProperty("callback_array", stringBuilder.toString());
            extraParams.addProperty("callback_list", stringBuilder2.toString());
            FragmentActivity fragmentActivity = this.mActivity;
            // The page URL is added only when the activity implements UrlSupplier.
            if (fragmentActivity instanceof UrlSupplier) {
                extraParams.addProperty("current_page_url", ((UrlSupplier) fragmentActivity).getUrl());
            }
            extraParams.addProperty("current_activity", fragmentActivity.getClass().getName());
            extraParams.addProperty("requestCode", String.valueOf(requestCode));
            extraParams.addProperty("resultCode", String.valueOf(resultCode));
            // A null result Intent is logged as an empty string.
            extraParams.addProperty("intent_uri", data == null ? "" : data.toUri(1));
            Logger.logCustomEvent("activity_callback_NPE", extraParams.toString());
        }
    }

    @Override
    public void startActivityForCallback(Intent intent, int requestCode, ActivityCallback callback) {
        this.mActivityRequestCode = requestCode;
        this.mActivityCallback = callback;
        this.mActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityForCallback(Intent intent, int requestCode, ActivityCallback callback, Bundle bundle) {
        this.mActivityRequestCode = requestCode;
        this.mActivityCallback = callback;
        this.mActivity.startActivityForResult(intent, requestCode, bundle);
    }

    @Override
    public void onActivityDestroy() {
        this.mActivityRequestCode = 0;
        this.mActivityCallback = null;
    }
}
