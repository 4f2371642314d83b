package com.velbeno.gifshow.camera.authenticate.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.webview.bridge.JsVideoAuthenticationParams;
import com.velbeno.page.router.ActivityCallback;

/**
 * Host of the account authentication recording (RecordPlugin.startAccountAuthenticateCameraActivityForResult),
 * started for a callback with the steps to record (ARG_VIDEO_AUTHENTICATE, which the page's
 * AccountTipsController reads back) and the caller's extra. Its record fragment stands nowhere in
 * the first commit, so the page holds an empty frame; leaving it ends it as cancelled.
 */
public class AccountAuthenticateCameraActivity extends GifshowActivity {

  public static final String ARG_VIDEO_AUTHENTICATE = "arg_video_authenticate";
  public static final String ARG_EXTRA = "arg_video_authenticate_extra";

  public static void startActivityForCallback(GifshowActivity activity, JsVideoAuthenticationParams params,
      String extra, int requestCode, ActivityCallback callback) {
    Intent intent = new Intent(activity, AccountAuthenticateCameraActivity.class);
    if (params != null) {
      intent.putExtra(ARG_VIDEO_AUTHENTICATE, params);
    }
    if (extra != null) {
      intent.putExtra(ARG_EXTRA, extra);
    }
    activity.startActivityForCallback(intent, requestCode, callback);
    // finish reverses this enter animation.
    activity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.scale_down);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(new FrameLayout(this));
  }

  @Override
  public void onBackPressed() {
    setResult(Activity.RESULT_CANCELED);
    finish();
  }

  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(R.anim.scale_up, R.anim.slide_out_to_bottom);
  }
}
