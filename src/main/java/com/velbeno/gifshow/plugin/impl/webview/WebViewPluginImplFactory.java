/*
 * Registers WebViewPluginImpl with PluginConfig as the WebViewPlugin implementation; each
 * newInstance call returns a new WebViewPluginImpl.
 */
package com.velbeno.gifshow.plugin.impl.webview;

import com.velbeno.utility.plugin.PluginConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class WebViewPluginImplFactory extends PluginFactory<WebViewPluginImpl> {

  public static void register() {
    PluginConfig.register(WebViewPlugin.class, new WebViewPluginImplFactory(), 1);
  }

  @Override
  public WebViewPluginImpl newInstance() {
    return new WebViewPluginImpl();
  }
}
