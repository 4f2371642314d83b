// Stand-in for the Yoda web container SDK's JavaScript bridge (com.kwai.yoda.bridge.YodaJavascriptBridge),
// not served: the object a page's script calls (window.__yodaBridge__.invoke(namespace, command,
// params, callbackId)); it runs the command registered under that namespace and name on the main
// thread, and a command that is unknown or fails answers the page's callback with its result code.
package com.kwai.yoda.bridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.kwai.yoda.function.FunctionResultParams;
import com.kwai.yoda.function.IFunction;
import com.kwai.yoda.function.YodaBridgeFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class YodaJavascriptBridge {
  /** Result code a page gets for a command nobody registered. */
  public static final int RESULT_NOT_FOUND = 125004;

  private final YodaBaseWebView mWebView;
  private final Map<String, IFunction> mFunctions = new ConcurrentHashMap<>();
  private final Handler mMainHandler = new Handler(Looper.getMainLooper());

  public YodaJavascriptBridge(YodaBaseWebView webView) {
    mWebView = webView;
  }

  private static String key(String nameSpace, String command) {
    return nameSpace + "." + command;
  }

  /** Registers (or replaces) the command a page calls as nameSpace.command. */
  public void registerFunction(String nameSpace, String command, IFunction function) {
    if (nameSpace == null || command == null || function == null) {
      return;
    }
    mFunctions.put(key(nameSpace, command), function);
  }

  /** The commands registered, as "namespace.command". */
  public List<String> getFunctionNames() {
    return new ArrayList<>(mFunctions.keySet());
  }

  public boolean hasFunction(String nameSpace, String command) {
    return mFunctions.containsKey(key(nameSpace, command));
  }

  /** What the page's script calls; may come on the web view's script thread. */
  @JavascriptInterface
  public void invoke(String nameSpace, String command, String params, String callbackId) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      dispatch(nameSpace, command, params, callbackId);
    } else {
      mMainHandler.post(() -> dispatch(nameSpace, command, params, callbackId));
    }
  }

  private void dispatch(String nameSpace, String command, String params, String callbackId) {
    IFunction function = mFunctions.get(key(nameSpace, command));
    if (function == null) {
      answerError(nameSpace, command, RESULT_NOT_FOUND, "no bridge command " + key(nameSpace, command),
          callbackId);
      return;
    }
    try {
      function.setInvokeStartTimestamp(System.currentTimeMillis());
      function.handler(nameSpace, command, params, callbackId);
    } catch (YodaException e) {
      answerError(nameSpace, command, e.getResult(), e.getMessage(), callbackId);
    } catch (RuntimeException e) {
      answerError(nameSpace, command, 125002, String.valueOf(e.getMessage()), callbackId);
    }
  }

  private void answerError(String nameSpace, String command, int result, String message,
      String callbackId) {
    FunctionResultParams params = new FunctionResultParams();
    params.mResult = result;
    new YodaBridgeFunction(mWebView) {
      @Override
      public void handler(String n, String c, String p, String id) {}
    }.callBackFunction(params, nameSpace, command, message, callbackId);
  }
}
