// Stand-in for the Yoda web container SDK's base web view (com.kwai.yoda.bridge.YodaBaseWebView),
// which is not served. It is the platform android.webkit.WebView, plus what the container's own code
// reads of it: the launch model it was opened with, the current page and its load timings.
package com.kwai.yoda.bridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kwai.yoda.hybrid.SecurityPolicyChecker;
import com.kwai.yoda.interfaces.IYodaController;
import com.kwai.yoda.interfaces.ManagerProvider;
import com.kwai.yoda.logger.WebViewLoadParams;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.proxy.AjaxHelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class YodaBaseWebView extends WebView {
  private LaunchModel mLaunchModel;
  private String mLoadUrl;
  private ManagerProvider mManagerProvider;
  private YodaWebChromeClient mYodaWebChromeClient;
  private final RunTimeState mRunTimeState = new RunTimeState();
  /** Decides which urls may get cookies and which pages may call which commands. */
  protected SecurityPolicyChecker mSecurityPolicyChecker;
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
    initLoadingProgressbar();
  }

  public YodaBaseWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initLoadingProgressbar();
  }

  public YodaBaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initLoadingProgressbar();
  }

  /** Binds the view to the screen that hosts it: its managers and the model it was opened with. */
  public void attach(IYodaController controller) {
    if (controller == null) {
      return;
    }
    mSecurityPolicyChecker = controller.createPolicyChecker();
    setManagerProvider(controller.getManagerProvider());
    setLaunchModel(controller.getLaunchModel());
  }

  public SecurityPolicyChecker createPolicyChecker() {
    return SecurityPolicyChecker.EMPTY;
  }

  public SecurityPolicyChecker getSecurityPolicyChecker() {
    if (mSecurityPolicyChecker == null) {
      mSecurityPolicyChecker = createPolicyChecker();
    }
    return mSecurityPolicyChecker;
  }

  /** Applies the container's settings; the base turns on script, which the bridge needs. */
  public void setWebSettings(WebSettings webSettings) {
    if (webSettings != null) {
      webSettings.setJavaScriptEnabled(true);
    }
  }

  /** Adds the page-load progress bar, if the container shows one; made once, at construction. */
  public void initLoadingProgressbar() {
  }

  /** Shows the page's load progress (0 to 100). */
  public void setProgress(int newProgress) {
  }

  public void setProgressVisibility(int visibility) {
  }

  /** Writes the cookies a page at url is to get; runs before each load. */
  public void injectCookie(String url) {
  }

  public ManagerProvider getManagerProvider() {
    return mManagerProvider;
  }

  public void setManagerProvider(ManagerProvider managerProvider) {
    mManagerProvider = managerProvider;
  }

  public void setLaunchModel(LaunchModel launchModel) {
    mLaunchModel = launchModel;
  }

  /** The url the page was opened with (the launch model's, else the last one loaded). */
  public String getLoadUrl() {
    if (mLaunchModel != null && mLaunchModel.getUrl() != null) {
      return mLaunchModel.getUrl();
    }
    return mLoadUrl;
  }

  public void setCurrentUrl(String currentUrl) {
    mCurrentUrl = currentUrl;
  }

  /** Whether the current page has finished loading. */
  public boolean getPageLoadFinished() {
    return mYodaWebViewClient != null && mYodaWebViewClient.isPageLoadFinished();
  }

  public RunTimeState getRunTimeState() {
    return mRunTimeState;
  }

  public YodaWebChromeClient getYodaWebChromeClient() {
    return mYodaWebChromeClient;
  }

  @Override
  public void setWebChromeClient(WebChromeClient client) {
    super.setWebChromeClient(client);
    mYodaWebChromeClient = client instanceof YodaWebChromeClient ? (YodaWebChromeClient) client : null;
  }

  /** What the page changed of the bars while it runs. */
  public static class RunTimeState {
    private String mStatusBarPosition;
    private String mStatusBarTextColor;
    private String mPhysicalBackBehavior;
    private final java.util.Set<String> mListenedEvents = new java.util.concurrent.CopyOnWriteArraySet<>();

    /** The event types the page listens to. */
    public java.util.Set<String> getListenedEvents() {
      return mListenedEvents;
    }

    /** What the back key does on the page: none keeps it open, anything else goes back or closes. */
    public String getPhysicalBackBehavior() {
      return mPhysicalBackBehavior;
    }

    public void setPhysicalBackBehavior(String behavior) {
      mPhysicalBackBehavior = behavior;
    }

    public String getStatusBarPosition() {
      return mStatusBarPosition;
    }

    public void setStatusBarPosition(String position) {
      mStatusBarPosition = position;
    }

    public String getStatusBarTextColor() {
      return mStatusBarTextColor;
    }

    public void setStatusBarTextColor(String color) {
      mStatusBarTextColor = color;
    }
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
    mLoadUrl = url;
    injectCookie(url);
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

  /** When the view was asked for (a pool's acquire), in elapsed realtime. */
  public void logInvokeTime(long invokeTime) {
    mTimeDataRecordMap.put("invoke", invokeTime);
  }

  /** A pooled view starts its page's timings now, as if created now. */
  public void logInitTime() {
    mTimeDataRecordMap.put("created", android.os.SystemClock.elapsedRealtime());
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
