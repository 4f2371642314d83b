/*
 * Stores and reads a disable-web-HTTPS flag from a webview startup object in the shared
 * "DefaultPreferenceHelper" preferences, writing through apply.
 */
package app.prefs.webhttps;

import android.content.SharedPreferences;

import com.velbeno.gifshow.webview.WebviewStartupCommonPojo;

import app.storage.ConfigStore;

public final class WebHttpsPrefs {

  public static final SharedPreferences prefs =
      (SharedPreferences) ConfigStore.getPreferences("DefaultPreferenceHelper");

  public static void saveWebHttps(WebviewStartupCommonPojo webviewStartupCommonPojo) {
    final SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("disable_web_https", webviewStartupCommonPojo.mDisableWebHttps);
    editor.apply();
  }

  public static boolean isWebHttpsDisabled() {
    // Reads false until a value has been stored.
    return prefs.getBoolean("disable_web_https", /* defaultValue= */false);
  }
}
