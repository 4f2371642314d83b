/*
 * Exposes the web URL that the implementing host is showing.
 */
package com.velbeno.gifshow.webview;

public interface WebUrlGetter {
  String getWebUrl();
}
