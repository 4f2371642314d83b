// Stand-in for the Yoda SDK's web view client (com.kwai.yoda.bridge.YodaWebViewClient), not served.
// A platform WebViewClient that records the page's start and finish times on its web view, keeps
// the radar event of the current load, and serves the page's requests from its offline packages.
package com.kwai.yoda.bridge;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kwai.yoda.logger.RadarEvent;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.offline.OfflineFileMatcher;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

public class YodaWebViewClient extends WebViewClient {
  protected final YodaBaseWebView mWebView;
  private RadarEvent mRadarWebEvent;
  private String mCurrentUrl;
  private boolean mPageLoadFinished;
  private final Map<String, OfflineFileMatcher> mFileMatchers = new HashMap<>();

  public YodaWebViewClient(YodaBaseWebView webView) {
    mWebView = webView;
    if (webView != null) {
      webView.setYodaWebViewClient(this);
    }
  }

  /** The url of the page this client last started or was told of. */
  public String getCurrentUrl() {
    return mCurrentUrl;
  }

  public void setCurrentUrl(String currentUrl) {
    mCurrentUrl = currentUrl;
  }

  public boolean isPageLoadFinished() {
    return mPageLoadFinished;
  }

  public RadarEvent getRadarWebEvent() {
    return mRadarWebEvent;
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    mCurrentUrl = url;
    mPageLoadFinished = false;
    mRadarWebEvent = new RadarEvent();
    if (mWebView != null) {
      mWebView.onPageStart(url, System.currentTimeMillis());
      mWebView.getTimeDataRecordMap().put("page_start", SystemClock.elapsedRealtime());
    }
  }

  /**
   * A request of a page opened on offline packages (its launch model's hyIds) is answered from the
   * first package holding the file, as its manifest describes it; any other goes to the network.
   */
  @Override
  public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
    LaunchModel model = mWebView == null ? null : mWebView.getLaunchModel();
    if (model != null && request != null && request.getUrl() != null) {
      for (String hyId : model.getHyIdSet()) {
        OfflineFileMatcher matcher = mFileMatchers.get(hyId);
        if (matcher == null) {
          matcher = new OfflineFileMatcher(mWebView, hyId);
          mFileMatchers.put(hyId, matcher);
        }
        try {
          WebResourceResponse response = matcher.buildWebResource(request.getUrl());
          if (response != null) {
            return response;
          }
        } catch (FileNotFoundException e) {
          // The file went away after it matched: the request goes to the network.
        }
      }
    }
    return super.shouldInterceptRequest(view, request);
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    mPageLoadFinished = true;
    if (mWebView != null) {
      mWebView.getTimeDataRecordMap().put("page_finish", SystemClock.elapsedRealtime());
    }
  }
}
