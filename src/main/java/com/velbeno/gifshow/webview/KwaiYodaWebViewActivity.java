/*
 * Hosts a web page in a single-fragment activity. On creation it first redirects merchant URLs to
 * a dedicated activity, then rejects intents without a valid launch model, applies a theme taken
 * from the intent or derived from the URL, and subscribes to close events. The web fragment is
 * reused when one already exists and always gets this activity as its page configurator, whose
 * callbacks delegate overlay, URL overriding and view setup to WebViewConfigHelper. The nested
 * IntentBuilder assembles launch intents: it first tries to jump directly to a whitelisted native
 * URL carried inside the web URL. Otherwise it fills extras, attaches or builds a launch model and
 * lets global processors adjust the intent.
 */
package com.velbeno.gifshow.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.view.WebViewAdjustResizeHelper;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.activity.SingleFragmentActivity;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.merchant.MerchantPlugin;
import com.velbeno.gifshow.plugin.impl.webview.WebViewPlugin;
import com.velbeno.gifshow.util.EventBusUtils;
import com.velbeno.gifshow.util.JsonStringBuilder;
import com.velbeno.gifshow.webview.api.WebViewFragment;
import com.velbeno.gifshow.webview.config.IWebIntentProcessor;
import com.velbeno.gifshow.webview.config.KwaiWebGlobalConfig;
import com.velbeno.utility.AppImmersiveUtils;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.Singleton;

import app.webview.config.WebViewConfigHelper;
import app.library.webview.R;
import app.router.IntentRouter;
import app.router.config.WebNativeUrlWhitelist;
import g.u.s.a.j.toast.ToastHelper;
import androidx.annotation.NonNull;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KwaiYodaWebViewActivity extends SingleFragmentActivity implements WebViewFragment.PageConfigurator, WebActivityFollowReferSetter, WebUrlGetter {
    /**
     * Assigned in createFragment; while it is null, getWebUrl reads the URL from the intent
     * instead of the fragment.
     */
    public WebViewFragment mFragment;
    public String mThemeType;
    /**
     * True only for the duration of the finish() call on the redirect path, so
     * onFinishedAsTheLastActivity skips its base handling then.
     */
    public boolean mIsStartingFeatureWebView = false;
    /**
     * Computed at the start of onCreate and read later by startFeatureWebViewActivity to pick the
     * redirect target.
     */
    public int featureActivityType;
    /**
     * Zero means no follow refer was set, in which case getPageId falls back to the base page id.
     */
    public int mFollowRefer = 0;

    /**
     * 检查应该启动某个特化的帧务Activity
     *
     * @return #enum FeatureActivityType
     */
    private int getStartFeatureWebViewActivityType() {
        if (getClass() != KwaiYodaWebViewActivity.class) {
            return FeatureActivityType.UNKNOW; //如果是子类就不要重定向了，这个是base类
        }
        // The target URL is the "url" query parameter of the intent data when data exists,
        // otherwise getWebUrl, which reads the KEY_URL extra while no fragment is assigned.
        Intent intent = getIntent();
        Uri fixedUri = null;
        if (intent != null && intent.getData() != null) {
            fixedUri = intent.getData();
        }
        String realWebUrl;
        if (fixedUri != null) {
            realWebUrl = SafetyUriCalls.getQueryParameterFromUri(fixedUri, IntentBuilder.QUERY_KEY_YODA_URL);
        } else {
            realWebUrl = getWebUrl();
        }
        // A missing or empty URL never triggers a redirect.
        if (TextUtils.isEmpty(realWebUrl)) {
            return FeatureActivityType.UNKNOW;
        }
        // Merchant URLs are the only case that maps to a feature activity; everything else stays
        // here.
        if (PluginManager.get(MerchantPlugin.class).isMerchantUrl(realWebUrl)) {
            return FeatureActivityType.MERCHANT_PAGE;
        }
        return FeatureActivityType.UNKNOW;
    }

    /**
     * Resolves the URL the same way as getStartFeatureWebViewActivityType, then launches the
     * activity matching featureActivityType; for UNKNOW it does nothing.
     */
    private void startFeatureWebViewActivity() {
        String realUrl;
        if (getIntent() != null && getIntent().getData() != null) {
            realUrl = SafetyUriCalls.getQueryParameterFromUri(getIntent().getData(), IntentBuilder.QUERY_KEY_YODA_URL);
        } else {
            realUrl = getWebUrl();
        }
        switch (featureActivityType) {
            case FeatureActivityType.MERCHANT_PAGE:
                // The original intent is passed along so the merchant page receives the same
                // extras, and a custom event records the redirected URL.
                PluginManager.get(MerchantPlugin.class).tryStartMerchantWebFromBase(this, realUrl, getIntent(), true);
                Logger.logCustomEvent("KWAI_WEB_JUMP_MERCHANT_PAGE_YODA", JsonStringBuilder.newInstance()
                        .addProperty("url", realUrl).build());
                break;
        }
    }

    @Override
    public Fragment createFragment() {
        // On the first call, a fragment already returned by getFragment (for example one kept
        // across recreation) is adopted instead of building a new one.
        if (mFragment == null) {
            Fragment fragment = getFragment();
            if (fragment instanceof WebViewFragment) {
                mFragment = (WebViewFragment) fragment;
                mFragment.setPageConfigurator(this);
                // 因为页面配置都是在Activity中填充进去的，所以之前的fragment如果还保留的话
                // 需要走一遍配置才可以重新生效
                return null;
            }
        }

        // Later calls return the same instance, re-binding this activity as configurator each
        // time.
        if (mFragment != null) {
            mFragment.setPageConfigurator(this);
            return mFragment;
        }
        // Otherwise a new fragment comes from the plugin and receives all intent extras (URL,
        // theme, launch model and so on) as its arguments.
        mFragment = PluginManager.get(WebViewPlugin.class)
                .buildYodaWebViewFragment();
        mFragment.setPageConfigurator(this);
        mFragment.setArguments(getIntent().getExtras());
        return mFragment;
    }

    @Override
    public int getContainerId() {
        return R.id.root;
    }

    @Override
    public boolean isDarkImmersiveMode() {
        return true;
    }

    @Override
    public boolean isCustomImmersiveMode() {
        // Only theme types "4" and "11" count as immersive; a null mThemeType gives false because
        // equals is called on the literal.
        return "4".equals(mThemeType) || "11".equals(mThemeType);
    }

    /**
     * 是否是沉浸式样式
     *
     * @return true 是设置了{@link IntentBuilder#KEY_THEME}为4或11
     * @see #initTheme() 该方法将Intent中的{@link IntentBuilder#KEY_THEME}具体初始化到UI中
     */
    public boolean isImmersiveMode() {
        return isCustomImmersiveMode();
    }

    public int getSwipeRootViewBackgroundColor() {
        return getResources().getColor(android.R.color.white);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The redirect check runs before anything else so merchant URLs never reach theme or
        // launch-model setup.
        featureActivityType = getStartFeatureWebViewActivityType();
        if (featureActivityType != FeatureActivityType.UNKNOW) {
            // super.onCreate is still called on this path because Android requires it even when
            // the activity finishes at once.
            super.onCreate(savedInstanceState);
            // 关闭自身并交给特化的Activity处理
            mIsStartingFeatureWebView = true;
            // The flag is raised only around finish() so the base last-activity handling is
            // skipped while the redirect is pending, then cleared before launching the target.
            finish();
            mIsStartingFeatureWebView = false;
            startFeatureWebViewActivity();
            return;
        }
        // Without a usable launch model the page cannot load, so the user sees an
        // invalid-parameter toast and the activity closes after the mandatory super.onCreate.
        if (!YodaIntentHelper.ensureLaunchModelInit(getIntent())) {
            ToastHelper.show(R.string.error_parameter_invalid);
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        // Failures of the resize helper are swallowed so the page still opens without it.
        try {
            WebViewAdjustResizeHelper.assistActivity(KwaiYodaWebViewActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The theme is set before super.onCreate because setTheme has to precede view inflation to
        // take effect.
        initTheme();
        super.onCreate(savedInstanceState);
        // Registration happens only on the normal path; onDestroy calls unRegisterSafely on every
        // path, including the early-finish ones that never registered.
        EventBusUtils.registerSafely(this);
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unRegisterSafely(this);
        super.onDestroy();
    }

    @Override
    public void onFinishedAsTheLastActivity() {
        // Suppresses the base behaviour while this activity finishes only to hand over to a
        // feature activity.
        if (!mIsStartingFeatureWebView) {
            super.onFinishedAsTheLastActivity();
        }
    }

    private void initTheme() {
        Intent intent = getIntent();
        if (intent != null) {
            //根据intent参数设置theme
            mThemeType = IntentUtils.getStringExtra(intent, IntentBuilder.KEY_THEME);
            if (TextUtils.isEmpty(mThemeType)) {
                mThemeType = WebUrlTools.parseWebViewThemeType(getWebUrl());
                intent.putExtra(IntentBuilder.KEY_THEME, mThemeType);
            }
            // Mapping: "1" or "3" give a transparent action bar; "2" gives black full screen plus
            // FLAG_FULLSCREEN; "4" gives a transparent action bar with transparent immersive bars;
            // "11" gives immersive bars only, with a different flag; any other value keeps the
            // default theme.
            if ("1".equals(mThemeType) || "3".equals(mThemeType)) {
                setTheme(R.style.Kwai_Theme_KwaiWebView_TransparentActionBar);
            } else if ("2".equals(mThemeType)) {
                setTheme(R.style.Kwai_Theme_KwaiWebView_Black_FullScreen);
                Window window = getWindow();
                if (window != null) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            } else if ("4".equals(mThemeType)) {
                setTheme(R.style.Kwai_Theme_KwaiWebView_TransparentActionBar);
                AppImmersiveUtils.startImmersiveMode(this, Color.TRANSPARENT, false, true);
            } else if ("11".equals(mThemeType)) {
                AppImmersiveUtils.startImmersiveMode(this, Color.TRANSPARENT, true, true);
            }
        }
    }

    /**
     * The cast to T is unchecked, so requesting the wrong type fails with ClassCastException where
     * the result is used, not here.
     */
    public <T extends Serializable> T getExtra() {
        return IntentUtils.getSerializableExtra(getIntent(), IntentBuilder.KEY_EXTRA);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yoda;
    }

    @Override
    public WebViewFragment.WebViewOverlay buildOverlay() {
        return WebViewConfigHelper.getOverlay(this);
    }

    /**
     * Unlike getWebUrl, this is the URL the WebView currently shows, which may differ after
     * navigation; it is null until both the fragment and its WebView exist.
     */
    public String getCurrentWebUrl() {
        if (mFragment != null && mFragment.getWebView() != null) {
            return mFragment.getWebView().getUrl();
        }
        return null;
    }

    @Override
    public String getWebUrl() {
        if (mFragment == null) {
            return IntentUtils.getStringExtra(getIntent(), IntentBuilder.KEY_URL);
        } else {
            return mFragment.getWebUrl();
        }
    }

    /**
     * This and the next two page-configurator callbacks delegate to WebViewConfigHelper with this
     * activity as context.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return WebViewConfigHelper.shouldOverrideUrl(this, view, url);
    }

    @Override
    public String overrideWebUrl() {
        return WebViewConfigHelper.getPageName(this);
    }

    @Override
    public void configView(WebViewFragment fragment, WebView webView) {
        WebViewConfigHelper.attachWebView(this, fragment, webView);
    }

    public static void start(Context context, String url) {
        // build() may return a router intent for a native page instead of this activity, and the
        // flag below is added to either.
        Intent intent = intentBuilderWithUrl(context, url).build();
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK on
            // Android.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static IntentBuilder intentBuilderWithUrl(@NonNull Context context, @NonNull String url) {
        return new IntentBuilder(context, url);
    }

    /**
     * Passing a subclass as clz launches it directly, and subclasses skip the merchant redirect
     * because of the class check in getStartFeatureWebViewActivityType.
     */
    public static IntentBuilder intentBuilderWithUrl(@NonNull Context context,
                                                     @NonNull Class<? extends GifshowActivity> clz, @NonNull String url) {
        return new IntentBuilder(context, clz, url);
    }

    @Override
    public void setFollowRefer(int referId) {
        mFollowRefer = referId;
    }

    @Override
    public int getPageId() {
        // Example: after setFollowRefer(7) the page id is 7; with the default 0 it is
        // super.getPageId().
        return mFollowRefer == 0 ? super.getPageId() : mFollowRefer;
    }

    /**
     * Every registered instance finishes when a close event is posted, delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(KwaiWebViewActivityCloseEvent event) {
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent without a valid launch model is not loaded; it closes the page instead.
        if (!YodaIntentHelper.ensureLaunchModelInit(intent)) {
            // consider the new intent as a activity finish signal
            finish();
        }
    }

    public WebViewFragment getWebViewFragment() {
        return mFragment;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FeatureActivityType {
        /**
         * Source-retention constants; MERCHANT_PAGE is the only value that causes a redirect in
         * onCreate.
         */
        int UNKNOW = 0;
        int MERCHANT_PAGE = 1;
    }

    public static class IntentBuilder {
        public static final String KEY_ACTIONBAR_BACKGROUND_COLOR = "KEY_ACTIONBAR_BACKGROUND_COLOR";
        public static final String KEY_ACTIONBAR_BACKGROUND_SHAPE = "KEY_ACTIONBAR_BACKGROUND_SHAPE";
        public static final String KEY_ACTIONBAR_LEFT_BUTTON_DRAWABLE = "KEY_ACTIONBAR_LEFT_BUTTON_DRAWABLE";
        public static final String KEY_ACTIONBAR_TITLE_COLOR = "ACTIONBAR_TITLE_COLOR";
        public static final String KEY_ACTIONBAR_TOP_ROUND_DP = "KEY_ACTIONBAR_TOP_ROUND_DP";
        public static final String KEY_EXTRA = "KEY_EXTRA";
        public static final String KEY_IS_SELECTABLE_PAGE = "KEY_IS_SELECTABLE_PAGE";
        public static final String KEY_LEFT_TOP_BTN_TYPE = "KEY_LEFT_TOP_BTN_TYPE";
        public static final String KEY_PAGE_URI = "KEY_PAGE_URI";
        public static final String KEY_THEME = "KEY_THEME";
        public static final String KEY_URL = "KEY_URL";
        public static final String KEY_YODA_BIZ_ID = "KEY_BIZ_ID";
        /**
         * Query parameter names read from data URIs; QUERY_KEY_YODA_URL is what the redirect check
         * extracts.
         */
        public static final String QUERY_KEY_YODA_BIZ_ID = "bizId";
        public static final String QUERY_KEY_YODA_URL = "url";

        /**
         * Fixed at construction, either given directly or taken from the launch model.
         */
        public final String mUrl;
        public final Intent mIntent;
        public Serializable mExtra;
        public String mLeftTopBtnType;
        public String mPageUri;

        public Context mContext;
        /**
         * Null for the URL constructors; in build it selects between migrating the intent and
         * attaching this model.
         */
        public LaunchModel mLaunchModel;

        public IntentBuilder(@NonNull Context context, @NonNull String url) {
            this(context, KwaiYodaWebViewActivity.class, url);
        }

        public IntentBuilder(@NonNull Context context,
                             @NonNull Class<? extends GifshowActivity> clz, @NonNull String url) {
            mContext = context;
            // The intent is created up front so set(...) calls write straight into it before
            // build.
            mIntent = new Intent(mContext, clz);
            mUrl = url;
        }

        public IntentBuilder(@NonNull Context context, @NonNull LaunchModel launchModel) {
            this(context, KwaiYodaWebViewActivity.class, launchModel);
        }

        public IntentBuilder(@NonNull Context context,
                             @NonNull Class<? extends GifshowActivity> clz, @NonNull LaunchModel launchModel) {
            mContext = context;
            mIntent = new Intent(mContext, clz);
            mUrl = launchModel.getUrl();
            mLaunchModel = launchModel;
        }

        public Intent build() {
            // A native intent short-circuits everything: extras added through set(...) and the
            // builder fields are dropped in that case.
            Intent intent = tryBuildNativeIntent();
            if (intent != null) {
                return intent;
            } else {
                // These four extras are written after any set(...) call, so a set with the same
                // key is overwritten.
                mIntent.putExtra(KEY_URL, mUrl);
                mIntent.putExtra(KEY_PAGE_URI, mPageUri);
                mIntent.putExtra(KEY_EXTRA, mExtra);
                mIntent.putExtra(KEY_LEFT_TOP_BTN_TYPE, mLeftTopBtnType);
                if (mLaunchModel == null) {
                    // With no launch model the migrate helper derives one from the intent; with a
                    // model it is stored under "model".
                    YodaMigrateHelper.build(mContext, mIntent);
                } else {
                    mIntent.putExtra("model", mLaunchModel);
                }

                // Runs after both branches so the intent ends up with a launch model whichever
                // branch ran.
                YodaIntentHelper.ensureLaunchModelBuild(mIntent);

                if (mLaunchModel != null) {
                    // Extra configuration is appended only when the caller supplied a launch
                    // model.
                    YodaIntentHelper.appendKwaiConfig(mLaunchModel, mIntent, mUrl);
                }

                // Processors run last so they see the fully populated intent.
                process(mContext, mIntent, mUrl);

                return mIntent;
            }
        }

        /**
         * These overloads write directly into the intent and return the builder for chaining.
         */
        public IntentBuilder set(String key, String value) {
            mIntent.putExtra(key, value);
            return this;
        }

        public IntentBuilder set(String key, float value) {
            mIntent.putExtra(key, value);
            return this;
        }

        public IntentBuilder set(String key, int value) {
            mIntent.putExtra(key, value);
            return this;
        }

        public IntentBuilder set(String key, boolean value) {
            mIntent.putExtra(key, value);
            return this;
        }

        public IntentBuilder setExtra(Serializable extra) {
            this.mExtra = extra;
            return this;
        }

        public IntentBuilder setLeftTopBtnType(String leftTopBtnType) {
            this.mLeftTopBtnType = leftTopBtnType;
            return this;
        }

        public IntentBuilder setPageUri(String pageUri) {
            this.mPageUri = pageUri;
            return this;
        }

        private Intent tryBuildNativeIntent() {
            // All three conditions must hold: a non-empty nativeUrl query parameter, that value on
            // the whitelist, and an outer URL that URLUtil counts as http or https; otherwise null
            // means build a web intent.
            Uri uri = SafetyUriCalls.parseUriFromString(mUrl);
            // if it holds an native url in params, jump to that native url
            String nativeUrl = SafetyUriCalls.getQueryParameterFromUri(uri, "nativeUrl");
            if (!TextUtils.isEmpty(nativeUrl) && WebNativeUrlWhitelist.isWhitelistedUrl(nativeUrl) && URLUtil.isNetworkUrl(uri.toString())) {
                return Singleton.get(IntentRouter.class).resolveIntentWithFlags(mContext, SafetyUriCalls.parseUriFromString(nativeUrl), false, false);
            }
            return null;
        }

        /**
         * A null or empty processor list leaves the intent unchanged; processors are tried in list
         * order.
         */
        private void process(Context context, Intent intent, String url) {
            List<IWebIntentProcessor> processors = KwaiWebGlobalConfig.getWebIntentProcessors();
            if (processors == null || processors.isEmpty()) {
                return;
            }
            // stop at the first processor that handles the intent
            for (IWebIntentProcessor processor : processors) {
                if (processor.process(context, intent, url)) {
                    break;
                }
            }
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface LeftTopBtnType {
            String BACK = "back";
            String CLOSE = "close";
            String NONE = "none";
        }
    }
}
