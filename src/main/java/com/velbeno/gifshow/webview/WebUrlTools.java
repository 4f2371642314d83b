package com.velbeno.gifshow.webview;

import android.net.Uri;

import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.TextUtils;

/** What a web page's url asks of the screen that shows it. */
public final class WebUrlTools {
  private WebUrlTools() {}

  /**
   * The page's theme type, its url's "theme" parameter ("1"/"3" transparent bar, "2" black full
   * screen, "4"/"11" immersive); "0" when it names none.
   */
  public static String parseWebViewThemeType(String url) {
    if (TextUtils.isEmpty(url)) {
      return "0";
    }
    Uri uri = SafetyUriCalls.parseUriFromString(url);
    String theme = uri == null ? null : SafetyUriCalls.getQueryParameterFromUri(uri, "theme");
    return TextUtils.isEmpty(theme) ? "0" : theme;
  }
}
