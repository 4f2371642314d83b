// Stand-in for the Yoda SDK's chrome client (com.kwai.yoda.bridge.YodaWebChromeClient), not served.
// A platform WebChromeClient that shows the page's load progress on its web view and hands a file
// chooser the page opens to the page's action manager.
package com.kwai.yoda.bridge;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.kwai.yoda.interfaces.ManagerProvider;
import com.kwai.yoda.interfaces.PageActionManager;

public class YodaWebChromeClient extends WebChromeClient {
  protected final YodaBaseWebView mWebView;

  public YodaWebChromeClient(YodaBaseWebView webView) {
    mWebView = webView;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);
    if (mWebView == null) {
      return;
    }
    mWebView.setProgress(newProgress);
    mWebView.setProgressVisibility(newProgress >= 100 ? View.INVISIBLE : View.VISIBLE);
  }

  @Override
  public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
      FileChooserParams fileChooserParams) {
    ManagerProvider provider = mWebView == null ? null : mWebView.getManagerProvider();
    PageActionManager manager = provider == null ? null : provider.getPageActionManager();
    if (manager == null) {
      return false;
    }
    String[] types = fileChooserParams == null ? null : fileChooserParams.getAcceptTypes();
    String type = types == null || types.length == 0 || types[0].isEmpty() ? "*/*" : types[0];
    manager.openFileChooser(type, fileChooserParams != null && fileChooserParams.isCaptureEnabled(),
        filePathCallback, null);
    return true;
  }
}
