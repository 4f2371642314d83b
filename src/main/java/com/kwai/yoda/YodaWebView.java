/*
 * Builds a WebView set up for hybrid pages. Construction runs init, which sets up touch focus, web
 * settings, the JavaScript interfaces and the table of bridge functions grouped by namespace. A
 * later attach(controller) call wires in the security checker, the clients, the launch model and
 * the title-bar user-agent suffix, then subscribes to the controller's lifecycle strings. Those
 * strings drive onResume and onPause, which send events to the page, and onDestroy, which ends the
 * subscription and destroys the view. The setters keep mYodaWebViewClient and mYodaWebChromeClient
 * in step with the clients the framework actually holds.
 */
package com.kwai.yoda;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import androidx.annotation.Keep;

import com.kwai.middleware.azeroth.Azeroth;
import com.velbeno.utility.NetworkUtils;
import com.velbeno.utility.TextUtils;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaWebChromeClient;
import com.kwai.yoda.bridge.YodaWebViewClient;
import com.kwai.yoda.cookie.CookieInjectHelper;
import com.kwai.yoda.cookie.CookieInjectManager;
import com.kwai.yoda.event.WebViewEventCommunication;
import com.kwai.yoda.function.AddEventListenerFunction;
import com.kwai.yoda.function.BackOrClosePageFunction;
import com.kwai.yoda.function.CanIUseFunction;
import com.kwai.yoda.function.CheckAppInstalledFunction;
import com.kwai.yoda.function.ClientLogFunction;
import com.kwai.yoda.function.ClosePageFunction;
import com.kwai.yoda.function.DialogFunction;
import com.kwai.yoda.function.DispatchEventFunction;
import com.kwai.yoda.function.FetchRadarLogFunction;
import com.kwai.yoda.function.GetApiListFunction;
import com.kwai.yoda.function.GetAppInfoFunction;
import com.kwai.yoda.function.GetDeviceInfoFunction;
import com.kwai.yoda.function.GetLaunchParamsFunction;
import com.kwai.yoda.function.GetLocationFunction;
import com.kwai.yoda.function.GetNetworkTypeFunction;
import com.kwai.yoda.function.HideLoadingFunction;
import com.kwai.yoda.function.LaunchAppFunction;
import com.kwai.yoda.function.OpenPageFunction;
import com.kwai.yoda.function.RemoveEventListenerFunction;
import com.kwai.yoda.function.RemoveTitleButtonFunction;
import com.kwai.yoda.function.SendRadarLogFunction;
import com.kwai.yoda.function.SetPageTitleFunction;
import com.kwai.yoda.function.SetPhysicalBackFunction;
import com.kwai.yoda.function.SetPullDownBehaviorFunction;
import com.kwai.yoda.function.SetSlideBackBehavior;
import com.kwai.yoda.function.SetStatusBarFunction;
import com.kwai.yoda.function.SetTitleButtonFunction;
import com.kwai.yoda.function.ShowLoadingFunction;
import com.kwai.yoda.function.StopPullLoadingFunction;
import com.kwai.yoda.function.ToastFunction;
import com.kwai.yoda.function.TopBarStyleFunction;
import com.kwai.yoda.helper.WebviewPool;
import com.kwai.yoda.hybrid.ActivityUtil;
import com.kwai.yoda.hybrid.HybridSecurityPolicyChecker;
import com.kwai.yoda.hybrid.SecurityPolicyChecker;
import com.kwai.yoda.interfaces.IYodaController;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.proxy.AjaxInterceptJavascriptInterface;
import com.kwai.yoda.util.ColorUtil;
import com.kwai.yoda.util.NetUtil;
import com.kwai.yoda.util.StringUtil;
import com.kwai.yoda.util.ViewUtil;
import com.kwai.yoda.util.YodaLogUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

@Keep
public class YodaWebView extends YodaBaseWebView {

    public static final String TAG = "YodaWebView";
    /**
     * Assigned in init before any settings work, because getUserAgent reads it while the
     * constructor is still running.
     */
    public Context mContext;

    public ProgressBar mLoadingProgressBar;
    public YodaWebViewClient mYodaWebViewClient;
    public YodaWebChromeClient mYodaWebChromeClient;

    /**
     * Holds the lifecycle subscription made in attach so that onDestroy can dispose it.
     */
    public Disposable mLifeCycleDisposable;

    public YodaWebView(Context context) {
        super(context);
        init(context);
    }

    public YodaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YodaWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The order matters: mContext must be set before initWebSettings builds the user agent, and
     * the bridge object must be exposed before initSystem registers functions on it.
     */
    private void init(Context context) {
        mContext = context;
        initViewSettings();
        initWebSettings();
        initJavascriptInterface();

        // Remote debugging uses a static call that only exists from KitKat on, and it is turned on
        // only when the bridge reports it is not above its debug level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && !YodaBridge.get().aboveDebugLevel()) {
            // 打开WebView远程调试开关
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    @SuppressLint("AddJavascriptInterface")
    private void initJavascriptInterface() {

        // Page scripts reach the base class's mJavascriptBridge through the global name
        // "__yodaBridge__", and reach the Ajax interception object through "interception".
        this.addJavascriptInterface(mJavascriptBridge, "__yodaBridge__");
        this.addJavascriptInterface(new AjaxInterceptJavascriptInterface(this), "interception");

        // Remove the searchBoxJavaBridge_ interface injected by the system
        this.removeJavascriptInterface("searchBoxJavaBridge_");
        initSystem();
    }

    private void initSystem() {
        // system
        addSystemFunction("system", "getDeviceInfo", new GetDeviceInfoFunction(this));
        addSystemFunction("system", "getAppInfo", new GetAppInfoFunction(this));
        addSystemFunction("system", "getNetworkType", new GetNetworkTypeFunction(this));
        addSystemFunction("system", "getLocation", new GetLocationFunction(this));

        // event
        addSystemFunction("event", "addEventListener", new AddEventListenerFunction(this));
        addSystemFunction("event", "removeEventListener", new RemoveEventListenerFunction(this));
        addSystemFunction("event", "dispatchEvent", new DispatchEventFunction(this));

        // webView
        addSystemFunction("webview", "open", new OpenPageFunction(this));
        addSystemFunction("webview", "close", new ClosePageFunction(this));
        addSystemFunction("webview", "getLaunchParams", new GetLaunchParamsFunction(this));
        addSystemFunction("webview", "backOrClose", new BackOrClosePageFunction(this));

        // tools
        addSystemFunction("tool", "checkAppInstalled", new CheckAppInstalledFunction(this));
        addSystemFunction("tool", "launchApp", new LaunchAppFunction(this));
        addSystemFunction("tool", "setClientLog", new ClientLogFunction(this));
        addSystemFunction("tool", "getApiList", new GetApiListFunction(this));
        addSystemFunction("tool", "canIUse", new CanIUseFunction(this));
        // This entry takes its method name from a constant on the function class instead of a
        // literal.
        addSystemFunction("tool", SendRadarLogFunction.NAME, new SendRadarLogFunction(this));
        // The exposed name "fetchWebLoadStatistics" is served by FetchRadarLogFunction, so the two
        // names differ.
        addSystemFunction("tool", "fetchWebLoadStatistics", new FetchRadarLogFunction(this));

        // ui
        addSystemFunction("ui", "setTitle", new SetPageTitleFunction(this));
        addSystemFunction("ui", "setTopBarStyle", new TopBarStyleFunction(this));
        addSystemFunction("ui", "setStatusBarStyle", new SetStatusBarFunction(this));
        addSystemFunction("ui", "setSlideBackBehavior", new SetSlideBackBehavior(this));
        addSystemFunction("ui", "setPhysicalBackButtonBehavior", new SetPhysicalBackFunction(this));
        addSystemFunction("ui", "removeTopBarButton", new RemoveTitleButtonFunction(this));
        addSystemFunction("ui", "setTopBarButton", new SetTitleButtonFunction(this));
        addSystemFunction("ui", "showToast", new ToastFunction(this));
        addSystemFunction("ui", "showDialog", new DialogFunction(this));
        addSystemFunction("ui", "showLoading", new ShowLoadingFunction(this));
        addSystemFunction("ui", "hideLoading", new HideLoadingFunction(this));
        // The page-facing name "setBounceStyle" maps to the pull-down behaviour function.
        addSystemFunction("ui", "setBounceStyle", new SetPullDownBehaviorFunction(this));
        addSystemFunction("ui", "stopPullDown", new StopPullLoadingFunction(this));
    }

    private void initWebSettings() {
        // Runs during construction, so the user agent built here does not yet carry the TitleHT
        // part that handleController adds during attach.
        setWebSettings(getSettings());
    }

    @Override
    public void attach(IYodaController controller) {
        // A null controller is logged and ignored, which leaves the view with no security checker,
        // custom clients or lifecycle subscription.
        if (controller == null) {
            YodaLogUtil.e(TAG, new IllegalArgumentException("controller cannot be NULL!"));
            return;
        }

        // 初始化SecurityPolicyChecker
        initSecurityChecker(controller);

        // 初始webClient
        initWebClient(controller);

        // The launch model is stored before checkHybridPackage and handleLaunchModel run, and both
        // of those work from it.
        setManagerProvider(controller.getManagerProvider());

        setLaunchModel(controller.getLaunchModel());

        // 检查离线包
        checkHybridPackage(controller.getLaunchModel());

        // 处理LaunchModel
        handleLaunchModel();

        // 处理Controller
        handleController(controller);

        // 监听宿主生命周期
        mLifeCycleDisposable = Observable.create(controller.getLifeCycler())
                .subscribe(createLifecycleObserver(), Throwable::printStackTrace);
    }

    public void checkHybridPackage(LaunchModel launchModel) {
        LaunchHelper.checkHybridPackage(launchModel);
    }

    public Consumer<String> createLifecycleObserver() {
        return new Consumer<String>() {
            @Override
            public void accept(String lifecycle) {
                // Strings not listed below are ignored. "destroy" ends this same subscription,
                // because onDestroy disposes mLifeCycleDisposable.
                switch (lifecycle) {
                    case "resume":
                        onResume();
                        break;
                    case "pause":
                        onPause();
                        break;
                    case "start":
                        YodaWebView.this.onStart();
                        break;
                    case "stop":
                        YodaWebView.this.onStop();
                        break;
                    case "destroy":
                        YodaWebView.this.onDestroy();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public SecurityPolicyChecker createPolicyChecker() {
        // Default checker; initSecurityChecker prefers the controller's own checker and falls back
        // to this type only when that is null.
        return new HybridSecurityPolicyChecker();
    }

    /**
     * 设置焦点，触摸时若未获得焦点则请求焦点
     */
    public void initViewSettings() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus(View.FOCUS_DOWN);
        // The listener returns false, so the WebView still handles every touch itself; the
        // listener only asks for focus on down and up events if the view lacks it.
        setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        if (!v.hasFocus()) {
                            v.requestFocus();
                        }
                        break;
                }
                return false;
            }
        });
    }

    public void initWebClient(IYodaController controller) {
        // 设置WebViewClient
        WebViewClient webViewClient = controller.getWebViewClient();
        if (webViewClient == null) {
            webViewClient = createWebViewClient();
        }
        setWebViewClient(webViewClient);

        // 设置WebChromeClient
        WebChromeClient webChromeClient = controller.getWebChromeClient();
        if (webChromeClient == null) {
            webChromeClient = createWebChromeClient();
        }
        setWebChromeClient(webChromeClient);
    }

    public YodaWebViewClient createWebViewClient() {
        return new YodaWebViewClient(this);
    }

    public YodaWebChromeClient createWebChromeClient() {
        return new YodaWebChromeClient(this);
    }

    /**
     * 初始化WebSettings
     *
     * @param webSettings 外部传入的webSettings
     */
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void setWebSettings(WebSettings webSettings) {
        // A null argument leaves every setting unchanged.
        if (webSettings == null) {
            return;
        }
        // 支持JS
        try {
            // If enabling JavaScript throws, the stack trace is printed and the remaining settings
            // are still applied.
            webSettings.setJavaScriptEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 设置是否支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        // 使页面自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // Enable DOM storage
        webSettings.setDomStorageEnabled(true);

        // Plugins are turned on only when the bridge reports it is above debug level.
        if (YodaBridge.get().aboveDebugLevel()) {
            webSettings.setPluginState(WebSettings.PluginState.ON);
        } else {
            webSettings.setPluginState(WebSettings.PluginState.OFF);
        }

        // All three file-access flags are turned off, so pages cannot read local files through
        // file URLs.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT < 18) {
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        }

        // WebView加载Web资源
        if (NetworkUtils.isNetworkConnected(Azeroth.get().getContext())) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        // Api Level >= 17 允许无需用户手势即可播放音视频
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }

        // 在系统UA后拼装Yoda UA信息
        webSettings.setUserAgentString(getUserAgent(webSettings).toString());

        // 低版本移除系统注入的JS接口
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            removeJavascriptInterface("searchBoxJavaBridge_");
            removeJavascriptInterface("accessibility");
            removeJavascriptInterface("accessibilityTraversal");
        }
    }

    /**
     * 在系统UserAgent后拼装Yoda版本、网络状态和状态栏高度
     *
     * @param webSettings 配置参数
     * @return 拼装后的UserAgent
     */
    public StringBuilder getUserAgent(WebSettings webSettings) {
        // Example: a system user agent "S" becomes "S Yoda/1.4.8-beta2 NetType/<network type>
        // StatusHT/<status bar height in dp>". A builder is returned so callers can append more
        // before converting it.
        StringBuilder ua = new StringBuilder(webSettings.getUserAgentString())
                .append(" ").append("Yoda").append("/").append("1.4.8-beta2")
                .append(" ").append("NetType").append("/").append(NetUtil.getNetType(mContext))
                .append(" ").append("StatusHT").append("/").append(ViewUtil.getStatusBarHeightDP(mContext));
        return ua;
    }

    /**
     * 将TitleBar高度追加到UserAgent中
     *
     * @param controller 统一管理的控制器
     */
    public void handleController(IYodaController controller) {
        if (controller == null) {
            return;
        }

        if (getSettings() != null) {
            // The height comes from the controller's getTitleBarHeight despite the variable name.
            // It is appended to whatever user agent is current, so each call adds another "
            // TitleHT/" segment.
            int statusBarHeight = controller.getTitleBarHeight();
            getSettings().setUserAgentString(getSettings().getUserAgentString() + " TitleHT/" + statusBarHeight);
        }
    }

    public void handleLaunchModel() {
        LaunchHelper.initController(this);

        LaunchHelper.initDefaultButton(this);
    }

    /**
     * 自定义Webview的进度条样式，并将进度条加入Webview中
     */
    @Override
    public void initLoadingProgressbar() {
        // The maximum of 100 lets setProgress take a page-load percentage directly.
        mLoadingProgressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        mLoadingProgressBar.setProgressDrawable(getProgressBarDrawable());
        mLoadingProgressBar.setMax(100);

        // INVISIBLE rather than GONE keeps the bar laid out, so setProgressVisibility can fade it
        // in later.
        if (getLaunchModel() != null && getLaunchModel().isEnableProgress()) {
            mLoadingProgressBar.setVisibility(View.VISIBLE);
        } else {
            mLoadingProgressBar.setVisibility(View.INVISIBLE);
        }
        //android:layout_height=3dp
        // 将布局直接加入Webview中
        this.addView(mLoadingProgressBar,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtil.dip2px(getContext(), 3.0F)));

    }

    public void initSecurityChecker(IYodaController controller) {
        mSecurityPolicyChecker = controller.createPolicyChecker();
        if (mSecurityPolicyChecker == null) {
            mSecurityPolicyChecker = new HybridSecurityPolicyChecker();
        }
    }

    private Drawable getProgressBarDrawable() {
        // A launch-model colour that passes ColorUtil.matchColorString becomes a ClipDrawable
        // clipped from the left, so the visible width grows with the progress level; anything else
        // uses the bundled progressbar_webview drawable.
        if (getLaunchModel() != null
                && ColorUtil.matchColorString(getLaunchModel().getProgressBarColor())) {
            return new ClipDrawable(
                    new ColorDrawable(Color.parseColor(getLaunchModel().getProgressBarColor())),
                    Gravity.LEFT,
                    ClipDrawable.HORIZONTAL);
        }
        return getResources().getDrawable(com.kwai.yoda.bridge.R.drawable.progressbar_webview);
    }

    @Override
    public void onResume() {
        // Sends a "resume" event to the page with type "pageResume" when YodaBridge reports the
        // app is in the foreground, and "appResume" otherwise.
        super.onResume();
        // resume
        WebViewEventCommunication.getInstance().dispatchEventListener(this, "resume",
                String.format("{'type': '%s'}", YodaBridge.get().isForeground()
                        ? "pageResume" : "appResume"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unlike onResume, foreground state is read from ActivityUtil.isRunningForeground:
        // "pagePause" when running in the foreground, "appPause" otherwise.
        WebViewEventCommunication.getInstance()
                .dispatchEventListener(this, "pause", StringUtil.format("{'type': '%s'}",
                        ActivityUtil.isRunningForeground(getContext()) ? "pagePause" : "appPause"));
    }

    /**
     * Target of the "start" lifecycle string; it does no work here.
     */
    public void onStart() {

    }

    /**
     * Target of the "stop" lifecycle string; it does no work here.
     */
    public void onStop() {

    }

    public void onDestroy() {
        // The field is cleared after disposal, so a second call skips that step.
        if (mLifeCycleDisposable != null && !mLifeCycleDisposable.isDisposed()) {
            mLifeCycleDisposable.dispose();
        }
        mLifeCycleDisposable = null;

        BridgeInitConfig config = YodaBridge.get().getConfig();
        // When the WebView pool is enabled in the bridge config, the pool is recycled with the
        // application context before destroy() runs.
        if (config != null && config.isWebViewPoolEnable()) {
            // 销毁之前先回收，再destroyWebView
            WebviewPool.getInstance().recycle(Azeroth.get().getContext());
        }
        // 销毁WebView，且不移除出parentView。
        destroy();
    }

    @Override
    public String getCurrentUrl() {
        YodaWebViewClient yodaWebViewClient = getYodaWebViewClient();
        // The client's URL is preferred when it is non-empty. Otherwise the URL the view was asked
        // to load is returned.
        if (yodaWebViewClient != null && !TextUtils.isEmpty(yodaWebViewClient.getCurrentUrl())) {
            return yodaWebViewClient.getCurrentUrl();
        }
        return getLoadUrl();
    }

    @Override
    public void setCurrentUrl(String currentUrl) {
        YodaWebViewClient yodaWebViewClient = getYodaWebViewClient();
        // The URL is updated only when the Yoda client exists and already holds a non-empty URL;
        // in every other case the call does nothing.
        if (yodaWebViewClient != null && !TextUtils.isEmpty(yodaWebViewClient.getCurrentUrl())) {
            yodaWebViewClient.setCurrentUrl(currentUrl);
        }
    }

    @Override
    public void injectCookie(String value) {
        // The callback gets the URL and sid and passes them to CookieInjectManager in the order
        // context, sid, URL.
        CookieInjectHelper.performSetCookieValue(
                this,
                value,
                (URL, sid) -> CookieInjectManager.setCookieSdkValue(getContext(), sid, URL));
    }

    @Override
    public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        // Moving the bar to the new scroll offset keeps it pinned to the top of the visible area.
        // The cast holds because WebView is an AbsoluteLayout and converts the params given to
        // addView into its own type. initLoadingProgressbar must have created the bar before any
        // scrolling happens.
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) mLoadingProgressBar.getLayoutParams();
        params.x = left;
        params.y = top;
        mLoadingProgressBar.setLayoutParams(params);
        super.onScrollChanged(left, top, oldLeft, oldTop);
    }

    @Override
    public void setProgress(int newProgress) {
        mLoadingProgressBar.setProgress(newProgress);
    }

    @Override
    public void setProgressVisibility(int visibility) {
        // When the launch model does not enable progress, the bar is hidden whatever value the
        // caller asked for. Either way the change is animated over the platform's short animation
        // time.
        if (getLaunchModel() != null && getLaunchModel().isEnableProgress()) {
            ViewUtil.setViewVisibility(
                    mLoadingProgressBar,
                    visibility,
                    getResources().getInteger(android.R.integer.config_shortAnimTime),
                    null);
        } else {
            ViewUtil.setViewVisibility(
                    mLoadingProgressBar,
                    View.INVISIBLE,
                    getResources().getInteger(android.R.integer.config_shortAnimTime),
                    null);
        }
    }

    public ProgressBar getProgressBar() {
        return mLoadingProgressBar;
    }

    @Override
    public WebViewClient getWebViewClient() {
        // Returns the cached Yoda client when there is one, otherwise whatever client the
        // framework holds.
        if (mYodaWebViewClient == null) {
            return super.getWebViewClient();
        }
        return mYodaWebViewClient;
    }

    @Override
    public YodaWebViewClient getYodaWebViewClient() {
        return mYodaWebViewClient;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(client);

        // The cache follows the last client set: a client that is not a Yoda client clears it, so
        // getYodaWebViewClient then returns null.
        if (client instanceof YodaWebViewClient) {
            mYodaWebViewClient = (YodaWebViewClient) client;
        } else {
            mYodaWebViewClient = null;
        }
    }

    @Override
    public WebChromeClient getWebChromeClient() {
        if (mYodaWebChromeClient == null) {
            return super.getWebChromeClient();
        }
        return mYodaWebChromeClient;
    }

    @Override
    public YodaWebChromeClient getYodaWebChromeClient() {
        return mYodaWebChromeClient;
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        super.setWebChromeClient(client);
        // Same caching rule as setWebViewClient: a chrome client that is not a Yoda client clears
        // mYodaWebChromeClient.
        if (client instanceof YodaWebChromeClient) {
            mYodaWebChromeClient = (YodaWebChromeClient) client;
        } else {
            mYodaWebChromeClient = null;
        }
    }

}
