package com.velbeno.gifshow.plugin.impl.webview;

import com.velbeno.gifshow.webview.KwaiWebViewFragment;
import com.velbeno.gifshow.webview.api.WebViewFragment;

/** Both kinds of web screen show their page in a KwaiWebViewFragment. */
public class WebViewPluginImpl implements WebViewPlugin {
  @Override
  public boolean isAvailable() {
    return true;
  }

  @Override
  public WebViewFragment buildWebViewFragment() {
    return new KwaiWebViewFragment();
  }

  @Override
  public WebViewFragment buildYodaWebViewFragment() {
    return new KwaiWebViewFragment();
  }
}
