/*
 * Handles the page's webview close bridge call and reports the captcha outcome to the view's
 * listener. The JSON parameter is parsed into CloseParams. If its data type is "captcha", the
 * token goes to onValidated; anything else goes to onFailed.
 */
package com.kwai.middleware.captcha;

import com.kwai.middleware.captcha.model.CloseParams;
import com.kwai.yoda.function.YodaBridgeFunction;
import com.kwai.yoda.util.GsonUtil;

public class CaptchaClosePageFunction extends YodaBridgeFunction {

  public CaptchaView mWebView;

  public CaptchaClosePageFunction(CaptchaView webView) {
    super(webView);
    this.mWebView = webView;
  }

  @Override
  public void handler(String id, String jsMethod, String param, String method) {
    // Without a page action manager the call returns silently, and the listener hears nothing.
    if (mWebView == null || mWebView.getManagerProvider() == null
        || mWebView.getManagerProvider().getPageActionManager() == null) {
      return;
    }
    CloseParams closeParams = GsonUtil.fromJson(param, CloseParams.class);
    KwaiCaptchaVerifyListener listener = mWebView.getListener();
    if (closeParams == null
        || closeParams.data == null
        || !CaptchaConstants.CAPTCHA.equals(closeParams.data.type)) {
      if (listener != null) {
        // Failure uses code -1 and passes the raw JSON string as the message.
        listener.onFailed(-1, param);
      }
      return;
    }
    if (listener != null) {
      listener.onValidated(closeParams.data.token);
    }
  }
}
