package com.velbeno.gifshow.plugin.impl.webview;

import com.velbeno.gifshow.webview.api.WebViewFragment;
import com.velbeno.utility.plugin.Plugin;

/** Builds the fragment a web screen shows its page in. */
public interface WebViewPlugin extends Plugin {
  WebViewFragment buildWebViewFragment();

  WebViewFragment buildYodaWebViewFragment();
}
