/*
 * Contract for switching a web view between full and half unfolded display modes, reading the
 * current mode, and registering or unregistering listeners told of mode changes. Modes are the
 * DisplayMode int constants, whose annotation has source retention and so is gone after
 * compilation.
 */
package com.velbeno.gifshow.webview.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface WebViewDisplayModeManager {

    @Retention(RetentionPolicy.SOURCE)
    @interface DisplayMode {
        int HALF_UNFOLDED = 1;
        int FULL_UNFOLDED = 0;
    }

    interface WebViewDisplayModeChangedListener {
        void onWebViewDisplayModeChanged(@DisplayMode int displayMode);
    }

    void changeWebViewDisplayMode(@DisplayMode int displayMode);

    void registerWebViewDisplayModeChangedListener(
            WebViewDisplayModeChangedListener changedListener);

    void unRegisterWebViewDisplayModeChangedListener(
            WebViewDisplayModeChangedListener webViewDisplayModeChangedListener);

    @DisplayMode
    int getWebViewDisplayMode();
}
