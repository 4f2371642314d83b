/*
 * Contract for a hybrid page host, adding its layout resource id and current WebView to
 * ManagerProvider.
 */
package com.kwai.yoda.interfaces;

import androidx.annotation.Keep;

import com.kwai.yoda.bridge.YodaBaseWebView;

@Keep
public interface IYodaWebViewActivity extends ManagerProvider {

  /**
   * 获取Hybrid页面的Layout
   */
  int getLayoutResId();

  /**
   * 获取当前页面的WebView
   */
  YodaBaseWebView getWebView();
}
