// Stand-in for the Yoda web container SDK's base web view (com.kwai.yoda.bridge.YodaBaseWebView),
// which is not served. It is the platform android.webkit.WebView, plus what the container's own code
// reads of it: the launch model it was opened with, the current page and its load timings.
package com.kwai.yoda.bridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kwai.yoda.logger.WebViewLoadParams;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.proxy.AjaxHelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class YodaBaseWebView extends WebView {
  private LaunchModel mLaunchModel;
  private String mCurrentUrl;
  private long mPageStartTime;
  private YodaWebViewClient mYodaWebViewClient;
  private AjaxHelper mAjaxHelper;
  private final LoadEventLogger mLoadEventLogger = new LoadEventLogger();
  private final Map<String, Long> mTimeDataRecordMap = new ConcurrentHashMap<>();
  private final Map<String, WebViewLoadParams.ResourceFileInfo> mMatchedResourceFileInfoMap =
      new ConcurrentHashMap<>();
  /** The commands pages call; the host adds it to the view as "__yodaBridge__". */
  protected final YodaJavascriptBridge mJavascriptBridge = new YodaJavascriptBridge(this);

  public YodaBaseWebView(Context context) {
    super(context);
  }

  public YodaBaseWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public YodaJavascriptBridge getJavascriptBridge() {
    return mJavascriptBridge;
  }

  /** Registers one of the container's own commands (namespace system, ui, webview, tool, event). */
  public void addSystemFunction(String nameSpace, String command, com.kwai.yoda.function.YodaBridgeFunction function) {
    mJavascriptBridge.registerFunction(nameSpace, command, function);
  }

  public LaunchModel getLaunchModel() {
    return mLaunchModel;
  }

  /** Keeps the model and loads its url. */
  public void loadLaunchModel(LaunchModel model) {
    mLaunchModel = model;
    if (model != null && model.getUrl() != null && !model.getUrl().isEmpty()) {
      loadUrl(model.getUrl());
    }
  }

  @Override
  public void loadUrl(String url) {
    mCurrentUrl = url;
    super.loadUrl(url);
  }

  @Override
  public void setWebViewClient(WebViewClient client) {
    super.setWebViewClient(client);
    if (client instanceof YodaWebViewClient) {
      mYodaWebViewClient = (YodaWebViewClient) client;
    }
  }

  void setYodaWebViewClient(YodaWebViewClient client) {
    mYodaWebViewClient = client;
  }

  void onPageStart(String url, long timestamp) {
    mCurrentUrl = url;
    mPageStartTime = timestamp;
    mTimeDataRecordMap.clear();
    mMatchedResourceFileInfoMap.clear();
  }

  /** The view's store of request bodies posted from page script; made on first use. */
  public synchronized AjaxHelper acquireAjaxHelper() {
    if (mAjaxHelper == null) {
      mAjaxHelper = new AjaxHelper();
    }
    return mAjaxHelper;
  }

  public YodaWebViewClient getYodaWebViewClient() {
    return mYodaWebViewClient;
  }

  /** The url of the page being shown (the last one loaded or started). */
  public String getCurrentUrl() {
    return mCurrentUrl != null ? mCurrentUrl : getUrl();
  }

  public long getPageStartTime() {
    return mPageStartTime;
  }

  public Map<String, Long> getTimeDataRecordMap() {
    return mTimeDataRecordMap;
  }

  public LoadEventLogger getLoadEventLogger() {
    return mLoadEventLogger;
  }

  /** Records an offline-package file that served one of this page's requests. */
  public void appendMatchedRecord(String filePath, WebViewLoadParams.ResourceFileInfo info) {
    if (filePath != null && info != null) {
      info.mFile = filePath;
      mMatchedResourceFileInfoMap.put(filePath, info);
    }
  }

  /** Offline-package files that served this page's requests, by url. */
  public Map<String, WebViewLoadParams.ResourceFileInfo> getMatchedResourceFileInfoMap() {
    return mMatchedResourceFileInfoMap;
  }
}
