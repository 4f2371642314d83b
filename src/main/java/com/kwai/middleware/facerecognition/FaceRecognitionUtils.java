/*
 * Delivers a response to the page's Yoda bridge callback by running a JavaScript snippet in the
 * given web view.
 */
package com.kwai.middleware.facerecognition;

import android.os.Build;
import android.webkit.WebView;

import com.kwai.middleware.azeroth.utils.Utils;
import com.kwai.yoda.util.GsonUtil;
import com.kwai.yoda.util.StringUtil;

import org.json.JSONObject;

public class FaceRecognitionUtils {

  public static String JAVA_SCRIPT_PROTOCOL  = "javascript:%s";

  public static void callJS(WebView webView, String callbackID, Object response) {
    // The response becomes Gson JSON and then a quoted JS string, so the callback receives text.
    // The typeof guard avoids a script error when the page defines no callback.
    String result = StringUtil.format("typeof __yodaBridgeCallback__ === 'function' && __yodaBridgeCallback__('%s', %s)", callbackID,
        JSONObject.quote(GsonUtil.toJson(response)));
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      if (webView != null) {
        Utils.runOnUiThread(() -> webView.evaluateJavascript(result, null));
      }
    } else {
      if (webView != null) {
        // On older releases the snippet is loaded as a javascript: URL on the calling thread.
        webView.loadUrl(StringUtil.format(JAVA_SCRIPT_PROTOCOL, result));
      }
    }
  }
}
