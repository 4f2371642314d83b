// Stand-in for the Yoda SDK's web view client (com.kwai.yoda.bridge.YodaWebViewClient), not served.
// A platform WebViewClient that records the page's start and finish times on its web view and
// keeps the radar event of the current load.
package com.kwai.yoda.bridge;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kwai.yoda.logger.RadarEvent;

public class YodaWebViewClient extends WebViewClient {
  protected final YodaBaseWebView mWebView;
  private RadarEvent mRadarWebEvent;

  public YodaWebViewClient(YodaBaseWebView webView) {
    mWebView = webView;
    if (webView != null) {
      webView.setYodaWebViewClient(this);
    }
  }

  public RadarEvent getRadarWebEvent() {
    return mRadarWebEvent;
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    mRadarWebEvent = new RadarEvent();
    if (mWebView != null) {
      mWebView.onPageStart(url, System.currentTimeMillis());
      mWebView.getTimeDataRecordMap().put("page_start", SystemClock.elapsedRealtime());
    }
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    if (mWebView != null) {
      mWebView.getTimeDataRecordMap().put("page_finish", SystemClock.elapsedRealtime());
    }
  }
}
