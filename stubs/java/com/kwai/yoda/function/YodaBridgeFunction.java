// Stand-in for the Yoda web container SDK's bridge command base (com.kwai.yoda.function.YodaBridgeFunction),
// not served: a command a page calls by namespace and name; the command answers the page's callback
// by its id, on the web view's thread, with the result as JSON.
package com.kwai.yoda.function;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaException;
import org.json.JSONObject;

public abstract class YodaBridgeFunction {
  private static final Gson GSON = new Gson();

  protected final YodaBaseWebView mWebView;

  public YodaBridgeFunction() {
    this(null);
  }

  public YodaBridgeFunction(YodaBaseWebView webView) {
    mWebView = webView;
  }

  /** Runs the command the page called; the answer goes back through callBackFunction. */
  public abstract void handler(String nameSpace, String command, String params, String callbackId)
      throws YodaException;

  /**
   * Answers the page's callback callbackId with the result (and message, if any): the page's
   * window[callbackId] is called with {"namespace", "command", "message", ...result}.
   */
  public void callBackFunction(Object result, String nameSpace, String command, String message,
      String callbackId) {
    String script = callbackScript(result, nameSpace, command, message, callbackId);
    if (mWebView != null && script != null) {
      mWebView.post(() -> mWebView.evaluateJavascript(script, null));
    }
  }

  /** The script that calls the page's callback, or null without a callback id. */
  protected static String callbackScript(Object result, String nameSpace, String command,
      String message, String callbackId) {
    if (callbackId == null || callbackId.isEmpty()) {
      return null;
    }
    JsonElement tree = result == null ? new JsonObject() : GSON.toJsonTree(result);
    JsonObject answer = tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();
    answer.addProperty("namespace", nameSpace);
    answer.addProperty("command", command);
    if (message != null) {
      answer.addProperty("message", message);
    }
    String id = JSONObject.quote(callbackId);
    return "(function(){var f=window[" + id + "];if(typeof f==='function'){f(" + answer + ");}})()";
  }
}
