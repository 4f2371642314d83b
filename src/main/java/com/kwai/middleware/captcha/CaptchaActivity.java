/*
 * Launches a full-screen captcha page and returns its token to the calling Activity. The static
 * starters put the URL under "url" and the LaunchModel under "model" in an Intent. onCreate reads
 * the URL back and runs validation on the layout's CaptchaView. On success it sets RESULT_OK with
 * the token under CaptchaConstants.RESULT_KEY_TOKEN and finishes. On failure it finishes without
 * setting a result.
 */
package com.kwai.middleware.captcha;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.kwai.yoda.v2.YodaWebViewActivity;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.util.ViewUtil;

public class CaptchaActivity extends YodaWebViewActivity {

  /**
   * This is the request code used by the two shorter starters; callers match it in
   * onActivityResult.
   */
  public static final int REQUEST_CODE = 777;
  public static final String EXTRA_URL = "url";

  public static void startActivityForResult(
      Activity activity,
      String url) {
    // The default launch model only sets the status bar background to "light".
    LaunchModel launchModel = new LaunchModel.Builder(url)
        .setStatusBarBgColor("light")
        .build();
    startActivityForResult(activity, url, launchModel);
  }

  public static void startActivityForResult(Activity activity, String url,
      LaunchModel launchModel) {
    startActivityForResult(activity, url, launchModel, REQUEST_CODE);
  }

  public static void startActivityForResult(Activity activity, String url,
      LaunchModel launchModel, int requestCode) {
    Intent intent = new Intent(activity, CaptchaActivity.class);
    intent.putExtra(EXTRA_URL, url);
    // Fails fast on a null launch model.
    launchModel.getUrl();
    intent.putExtra("model", launchModel);
    activity.startActivityForResult(intent, requestCode);
  }

  public int getLayoutResId() {
    return R.layout.activity_captcha;
  }

  public void immersize() {
    ViewUtil.setStatusBarColor(this, 0, false);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    immersize();
    String url = getIntent().getStringExtra(EXTRA_URL);
    // The layout must give a CaptchaView the id yoda_web_view, or this cast fails or the next line
    // throws on null.
    CaptchaView captchaView = findViewById(R.id.yoda_web_view);
    captchaView.validate(url, new KwaiCaptchaVerifyListener() {
      @Override
      public void onValidated(String token) {
        Intent intent = new Intent();
        intent.putExtra(CaptchaConstants.RESULT_KEY_TOKEN, token);
        CaptchaActivity.this.setResult(Activity.RESULT_OK, intent);
        CaptchaActivity.this.finish();
      }

      @Override
      public void onFailed(int code, String errorMsg) {
        // No setResult is called here, so the caller gets Android's default RESULT_CANCELED with
        // no data, and the code and message are dropped.
        CaptchaActivity.this.finish();
      }
    });
  }
}
