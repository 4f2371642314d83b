/*
 * Builds the camera activity intent through RecordPlugin and starts it from a GifshowActivity. If
 * the current activity was opened with a ks_from=camera query parameter, the camera starts with
 * FLAG_ACTIVITY_CLEAR_TOP and a right-to-left slide, and the current activity finishes after
 * TRANSITION_DELAY ms. Otherwise the camera slides in from the bottom and the caller stays open.
 */
package com.velbeno.gifshow.camera.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.plugin.impl.record.CameraPageParam;
import com.velbeno.gifshow.plugin.impl.record.RecordPlugin;
import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.plugin.PluginManager;

import androidx.annotation.NonNull;

import app.res.strings3.AnimRes;

public final class CameraIntentUtils {

    public static final int TRANSITION_DELAY = 100;

    public static RecordPlugin getRecordPlugin() {
        return PluginManager.get(RecordPlugin.class);
    }

    public static Intent createCameraIntent(CameraPageParam.Builder builder, Bundle bundle) {
        Intent intent = getRecordPlugin().buildCameraActivityIntent(builder.build());
        if (bundle != null) {
            // The bundle extras are added after the plugin builds the intent, so keys present in
            // both end up with the bundle's values.
            intent.putExtras(bundle);
        }
        return intent;
    }

    public static void startCameraActivity(@NonNull GifshowActivity activity, @NonNull CameraPageParam.Builder builder, Bundle bundle) {
        if (isFromCamera(activity)) {
            builder.setActivityStartFlag(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(createCameraIntent(builder, bundle));
            activity.setResult(Activity.RESULT_OK);
            activity.overridePendingTransition(AnimRes.slide_in_from_right, AnimRes.slide_out_to_left);
            // The finish is posted 100 ms later, after the result and the transition have been
            // set, instead of running at once.
            activity.getUIHandler().postDelayed(activity::finish, TRANSITION_DELAY);
        } else {
            activity.startActivity(createCameraIntent(builder, bundle));
            activity.overridePendingTransition(AnimRes.slide_in_from_bottom, AnimRes.no_anim);
        }
    }

    public static boolean isFromCamera(GifshowActivity activity) {
        Intent intent = activity.getIntent();
        // Both an intent and a data URI are required, and ks_from must equal camera exactly.
        return intent != null
                && intent.getData() != null
                && TextUtils.equals(SafetyUriCalls.getQueryParameterFromUri(intent.getData(), "ks_from"), "camera");
    }

}
