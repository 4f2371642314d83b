// Stand-in for the Yoda web container SDK's bridge command base (com.kwai.yoda.function.YodaBridgeFunction),
// not served: a command a page calls by namespace and name; the command answers the page's callback
// by its id, on the web view's thread, with the result as JSON.
package com.kwai.yoda.function;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaException;
import com.kwai.yoda.tool.YodaThrowableKt;
import com.kwai.yoda.util.GsonUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import org.json.JSONObject;

public abstract class YodaBridgeFunction implements IFunction {
  private static final Gson GSON = new Gson();

  protected final YodaBaseWebView mWebView;
  protected long mInvokeStartTimestamp;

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

  @Override
  public void setInvokeStartTimestamp(long invokeStartTimestamp) {
    mInvokeStartTimestamp = invokeStartTimestamp;
  }

  /** Parses the page's params as cls and runs action with them on the main thread. */
  protected <T> Observable<T> observeUiHandle(String params, Class<T> cls, Consumer<T> action) {
    return Observable.fromCallable(() -> {
      T parsed = GsonUtil.fromJson(params, cls);
      if (parsed == null) {
        throw new YodaException(125007, "invalid params: " + params);
      }
      return parsed;
    }).subscribeOn(AndroidSchedulers.mainThread()).doOnNext(action);
  }

  /** Runs action with the page's params as they came, on the main thread. */
  @SuppressWarnings("unchecked")
  protected <T> Observable<T> observeUiHandle(String params, Consumer<T> action) {
    return Observable.fromCallable(() -> (T) (params == null ? "" : params))
        .subscribeOn(AndroidSchedulers.mainThread()).doOnNext(action);
  }

  /** Answers the page with result 1 when the work succeeds, else with the error's code. */
  protected <T> Disposable subscribeResult(String nameSpace, String command, String callbackId,
      Observable<T> work) {
    return work.subscribe(it -> {
      FunctionResultParams result = new FunctionResultParams();
      result.mResult = 1;
      callBackFunction(result, nameSpace, command, null, callbackId);
    }, e -> generateErrorResult(nameSpace, command, YodaThrowableKt.getCode(e), e.getMessage(), callbackId));
  }

  /** Answers the page's callback with a failure code and message. */
  public void generateErrorResult(String nameSpace, String command, int code, String message,
      String callbackId) {
    FunctionResultParams result = new FunctionResultParams();
    result.mResult = code;
    callBackFunction(result, nameSpace, command, message, callbackId);
  }
}
