/*
 * A web view that loads a captcha page and routes its result. Each constructor registers a
 * CaptchaClosePageFunction under "webview"/"close". validate stores the URL and listener, builds a
 * launch model with progress, an error page and default slide-back, and then loads the URL.
 * getLoadUrl returns the stored URL.
 */
package com.kwai.middleware.captcha;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.kwai.yoda.YodaWebView;
import com.kwai.yoda.model.LaunchModel;

import androidx.annotation.NonNull;

public class CaptchaView extends YodaWebView {

  public String mUrl;
  public KwaiCaptchaVerifyListener mListener;

  public CaptchaView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initFunctions();
  }

  public CaptchaView(Context context) {
    super(context);
    initFunctions();
  }

  public CaptchaView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initFunctions();
  }

  private void initFunctions() {
    addSystemFunction("webview", "close", new CaptchaClosePageFunction(this));
  }

  public void validate(@NonNull String url, @NonNull KwaiCaptchaVerifyListener listener) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    if (listener == null) {
      return;
    }
    mUrl = url;
    mListener = listener;
    // buildModel reads mUrl, so it must run after the assignment above.
    buildModel();
    loadUrl(url);
  }

  public void buildModel() {
    LaunchModel launchModel = new LaunchModel.Builder(mUrl)
        .setEnableProgress(true)
        .setEnableErrorPage(true)
        .setSlideBackBehavior("default")
        .build();
    setLaunchModel(launchModel);
  }

  public KwaiCaptchaVerifyListener getListener() {
    return mListener;
  }

  @Override
  public void loadUrl(String url) {
    super.loadUrl(url);
  }

  @Override
  public String getLoadUrl() {
    return mUrl;
  }
}
