/*
 * Declares URL checks for web pages: a cookie list, a URL match test, a per-command permission
 * test and a bridge-host test.
 */
package com.velbeno.gifshow.webview;

import java.util.List;

public interface KwaiWebUrlChecker {
    List<String> getCookieList();

    boolean isKwaiUrl(String url);

    boolean hasPermission(String url, String cmd);

    boolean isBridgeHost(String url);
}
