/*
 * Hosts a single LiveAuthenticateFragment for live authentication recording, started for a result
 * through startActivityForCallback with optional capture params. Back presses and key events are
 * offered to the fragment before the default handling. The window is made full screen, with fixed
 * system UI flags reapplied on resume, except on devices where AppEnvUtils.hasHole is true.
 */
package com.velbeno.gifshow.camera.authenticate.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.activity.SingleFragmentActivity;
import com.velbeno.gifshow.fragment.component.BackPressable;
import com.velbeno.gifshow.fragment.component.KeyEventConsumable;
import com.velbeno.gifshow.fullscreen.AppEnvUtils;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.webview.bridge.JsVideoCaptureParams;
import com.velbeno.page.router.ActivityCallback;

public class LiveAuthenticateCameraActivity extends SingleFragmentActivity {
    public static final String ARG_VIDEO_CAPTURE = "arg_video_capture";

    public static void startActivityForCallback(GifshowActivity activity, JsVideoCaptureParams params, int requestCode, ActivityCallback callback) {
        Intent intent = new Intent(activity, LiveAuthenticateCameraActivity.class);
        if (params != null) {
            // Same key as ARG_VIDEO_CAPTURE, which LiveAuthenticateController reads; with null
            // params no extra is put and no step tips are shown.
            intent.putExtra("arg_video_capture", params);
        }
        activity.startActivityForCallback(intent, requestCode, callback);
        // This enter animation pairs with the exit animation played in finish.
        activity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.scale_down);
    }

    @Override
    public int getPageModule() {
        return 2;
    }

    @Override
    public Fragment createFragment() {
        return new LiveAuthenticateFragment();
    }

    @Override
    public String getUrl() {
        return "ks://live/authenticate/camera";
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.scale_up, R.anim.slide_out_to_bottom);
    }

    @Override
    public void onBackPressed() {
        // The fragment must implement BackPressable; the activity handles back only when the
        // fragment returns false.
        if (!((BackPressable) getFragment()).onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedBundle) {
        // The extra and the window flags are set before super.onCreate so they are in place during
        // the base creation.
        getIntent().putExtra("record_mode", 3);
        // 1024 is the full-screen window flag: cleared on devices with a hole, set otherwise.
        if (AppEnvUtils.hasHole()) {
            getWindow().clearFlags(1024);
        } else {
            getWindow().addFlags(1024);
        }
        super.onCreate(savedBundle);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment fragment = getFragment();
        if (fragment instanceof KeyEventConsumable) {
            // Key events go to the fragment first when it can consume them; otherwise the default
            // handling runs.
            if (((KeyEventConsumable) fragment).onKeyDown(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!AppEnvUtils.hasHole()) {
            // Applied again on every resume, and only when onCreate made the window full screen.
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }
}
