/*
 * Single-method hook for a page-finish event that returns a boolean result.
 */
package com.velbeno.gifshow.webview.api;

public interface ActionBarPageEventInterceptor {
    boolean onPageFinish();
}
