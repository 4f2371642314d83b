/*
 * Hosts one web view fragment for a URL carried in the launching Intent. IntentBuilder packs the
 * URL and options into extras, or returns a routed native Intent when the URL's nativeUrl
 * parameter is whitelisted. onCreate may first hand merchant URLs to the merchant plugin and
 * finish. Otherwise it copies deep-link query parameters into extras, picks a theme from the URL
 * and sets up swipe handling, all before super.onCreate. createFragment passes the Intent extras
 * to the fragment as arguments, so those extras must already be in place. The activity serves as
 * the fragment's page configurator through WebViewConfigHelper, and finishes when a close event
 * arrives on the event bus.
 */
package com.velbeno.gifshow.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.URLUtil;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.activity.SingleFragmentActivity;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.merchant.MerchantPlugin;
import com.velbeno.gifshow.plugin.impl.webview.WebViewPlugin;
import com.velbeno.gifshow.util.EventBusUtils;
import com.velbeno.gifshow.util.JsonStringBuilder;
import com.velbeno.gifshow.util.SwipeBack;
import com.velbeno.gifshow.util.swipe.HorizontalTouchInterceptor;
import com.velbeno.gifshow.util.swipe.SmoothSwipeRightTouchDetector;
import com.velbeno.gifshow.util.swipe.SmoothSwipeStateListener;
import com.velbeno.gifshow.util.swipe.SwipeRightUtil;
import com.velbeno.gifshow.webview.api.WebViewFragment;
import com.velbeno.gifshow.webview.config.IWebIntentProcessor;
import com.velbeno.gifshow.webview.config.KwaiWebGlobalConfig;
import com.velbeno.gifshow.webview.hybrid.WebEntriesStore;
import com.velbeno.gifshow.widget.SwipeLayout;
import com.velbeno.utility.AppImmersiveUtils;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewUtil;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.Singleton;

import app.common.debug.DebugInfo;
import app.common.module.res.R;
import app.router.IntentRouter;
import app.router.config.WebNativeUrlWhitelist;
import app.webview.config.WebViewConfigHelper;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KwaiWebViewActivity extends SingleFragmentActivity
    implements WebViewFragment.PageConfigurator, WebActivityFollowReferSetter, WebUrlGetter {

  /**
   * Collects launch options for a web page. The URL, page URI, extra and left-top button type are
   * written to the Intent only in build, while the set overloads write to mIntent at once.
   */
  public static class IntentBuilder {
    /**
     * Source-only string constants listing the accepted left-top button values; nothing checks
     * them at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LeftTopBtnType {
      String BACK = "back";
      String CLOSE = "close";
      String NONE = "none";
    }
    public static final String KEY_URL = "KEY_URL";
    public static final String KEY_EXTRA = "KEY_EXTRA";
    public static final String KEY_REFER = "KEY_REFER";
    public static final String KEY_THEME = "KEY_THEME";
    public static final String KEY_SWITCH = "KEY_SWITCH";
    public static final String KEY_RETRY_VIEW_BG_COLOR = "KEY_RETRY_VIEW_BG_COLOR";
    public static final String KEY_RETRY_VIEW_ICON = "KEY_RETRY_VIEW_ICON";
    public static final String KEY_PAGE_URI = "KEY_PAGE_URI";
    public static final String KEY_HIDE_ACTIONBAR = "KEY_HIDE_ACTIONBAR";
    public static final String KEY_IS_SELECTABLE_PAGE = "KEY_IS_SELECTABLE_PAGE";
    public static final String KEY_LEFT_TOP_BTN_TYPE = "KEY_LEFT_TOP_BTN_TYPE";
    public static final String KEY_ACTIONBAR_BACKGROUND_COLOR = "KEY_ACTIONBAR_BACKGROUND_COLOR";
    public static final String KEY_ACTIONBAR_BACKGROUND_SHAPE = "KEY_ACTIONBAR_BACKGROUND_SHAPE";
    /**
     * The key's value lacks the KEY_ prefix its name suggests, so readers must use this constant
     * rather than a typed literal.
     */
    public static final String KEY_ACTIONBAR_TITLE_COLOR = "ACTIONBAR_TITLE_COLOR";
    public static final String KEY_ACTIONBAR_LEFT_BUTTON_DRAWABLE = "KEY_ACTIONBAR_LEFT_BUTTON_DRAWABLE";
    public static final String KEY_ACTIONBAR_TOP_ROUND_DP = "KEY_ACTIONBAR_TOP_ROUND_DP";
    public static final String KEY_ENABLE_SWIPE_BACK = "KEY_ENABLE_SWIPE_BACK";

    /**
     * Put on the Intent by createFragment when usePrefetch returns true.
     */
    public static final String KEY_USE_PREFETCH = "KEY_USE_PREFETCH";

    public final Intent mIntent;
    public Context mContext;

    public final String mUrl;
    public String mExtraPhotoAdUrl;
    public String mPageUri;

    public Serializable mExtra;
    public String mLeftTopBtnType;
    public Color mStatusBarColor;
    /**
     * Defaults the target activity class to KwaiWebViewActivity.
     */
    private IntentBuilder(@NonNull Context context, @NonNull String url) {
      this(context, KwaiWebViewActivity.class, url);
    }

    public IntentBuilder(@NonNull Context context,
                         @NonNull Class<? extends GifshowActivity> cls,
                         @NonNull String url) {
      mContext = context;
      mIntent = new Intent(mContext, cls);
      mUrl = url;
      // BACK applies unless setLeftTopBtnType replaces it.
      mLeftTopBtnType = IntentBuilder.LeftTopBtnType.BACK;
    }

    /**
     * A routed native Intent is returned as is, so none of the builder fields or earlier set(...)
     * extras reach it. If the router returns null, the web Intent is built instead. The four
     * fields are written before the migrate helper and the processors run, so both see them.
     * Calling build again fills and returns the same mIntent object.
     */
    public Intent build() {
      Intent intent = tryBuildNativeIntent();
      if (intent != null) {
        return intent;
      }
      mIntent.putExtra(KEY_URL, mUrl);
      mIntent.putExtra(KEY_PAGE_URI, mPageUri);
      mIntent.putExtra(KEY_EXTRA, mExtra);
      mIntent.putExtra(KEY_LEFT_TOP_BTN_TYPE, mLeftTopBtnType);
      execMigrate(mUrl);
      process(mContext, mIntent, mUrl);
      return mIntent;
    }

    public void execMigrate(String url) {
      // Hands the builder's context and Intent to YodaMigrateHelper.buildIfNeed, which may change
      // the Intent before the processors run.
      YodaMigrateHelper.buildIfNeed(mContext, mIntent);
    }
    // Stops at the first processor that handles the intent.
    private void process(Context context, Intent intent, String url) {
      List<IWebIntentProcessor> webIntentProcessors = KwaiWebGlobalConfig.getWebIntentProcessors();
      // With a null or empty processor list, the Intent stays as build left it.
      if (webIntentProcessors == null || webIntentProcessors.isEmpty()) {
        return;
      }

      for (IWebIntentProcessor processor : webIntentProcessors) {
        if (processor.process(context, intent, url)) {
          break;
        }
      }
    }
    private Intent tryBuildNativeIntent() {
      Uri uri = SafetyUriCalls.parseUriFromString(mUrl);

      String realUrl = SafetyUriCalls.getQueryParameterFromUri(uri, "nativeUrl");
      if (TextUtils.isEmpty(realUrl)
          || !WebNativeUrlWhitelist.isWhitelistedUrl(realUrl)
          || !URLUtil.isNetworkUrl(uri.toString())) {
        return null;
      }

      return Singleton.get(IntentRouter.class).resolveIntentWithFlags(
              mContext,
              SafetyUriCalls.parseUriFromString(realUrl),
              false,
              false
      );
    }

    public IntentBuilder setPageUri(String pageUri) {
      mPageUri = pageUri;
      return this;
    }

    public IntentBuilder setExtra(Serializable extra) {
      mExtra = extra;
      return this;
    }

    public IntentBuilder setLeftTopBtnType(String leftTopBtnType) {
      mLeftTopBtnType = leftTopBtnType;
      return this;
    }

    /**
     * These overloads write straight onto mIntent. A key equal to KEY_URL, KEY_PAGE_URI, KEY_EXTRA
     * or KEY_LEFT_TOP_BTN_TYPE is overwritten later by build.
     */
    public IntentBuilder set(String key, int value) {
      mIntent.putExtra(key, value);
      return this;
    }

    public IntentBuilder set(String key, float value) {
      mIntent.putExtra(key, value);
      return this;
    }

    public IntentBuilder set(String key, boolean value) {
      mIntent.putExtra(key, value);
      return this;
    }

    public IntentBuilder set(String key, String value) {
      mIntent.putExtra(key, value);
      return this;
    }
  }

  /**
   * Cached so that createFragment returns the same fragment on repeated calls.
   */
  public WebViewFragment mFragment;
  public SwipeLayout mSwipeLayout;
  /**
   * Stays "0" until onCreate parses the theme from the URL; the parsed value is also copied into
   * the KEY_THEME extra.
   */
  public String mThemeType = "0";
  public static void start(Activity context, String url) {
    context.startActivity(intentBuilderWithUrl(context, url).build());
  }

  public static IntentBuilder intentBuilderWithUrl(
      @NonNull Context context, @NonNull Class<? extends GifshowActivity> activityClass, @NonNull String url) {
    return new IntentBuilder(context, activityClass, url);
  }
  public static IntentBuilder intentBuilderWithUrl(@NonNull Context context, @NonNull String url) {
    return new IntentBuilder(context, url);
  }

  /**
   * The prefetch flag is put on the Intent before the extras are copied, so the fragment's
   * arguments include it. The extras are copied once, so later changes to the Intent do not reach
   * this fragment.
   */
  @Override
  public Fragment createFragment() {
    if (mFragment != null) {
      return mFragment;
    }
    mFragment = PluginManager.get(WebViewPlugin.class).buildWebViewFragment();
    mFragment.setPageConfigurator(this);
    if (usePrefetch()) {
      getIntent().putExtra(IntentBuilder.KEY_USE_PREFETCH, true);
    }
    mFragment.setArguments(getIntent().getExtras());
    return mFragment;
  }

  @Override
  public int getPageId() {
    // A non-zero follow refer set through setFollowRefer takes the place of the base page id; 0
    // means unset.
    if (mFollowRefer != 0) {
      return mFollowRefer;
    }
    return super.getPageId();
  }

  @Override
  public WebViewFragment.WebViewOverlay buildOverlay() {
    return WebViewConfigHelper.getOverlay(this);
  }

  @Override
  public void configView(WebViewFragment fragment, WebView webView) {
    WebViewConfigHelper.attachWebView(this, fragment,webView);
  }

  @Override
  public String overrideWebUrl() {
    return WebViewConfigHelper.getPageName(this);
  }

  /**
   * Each configurator callback passes this activity to WebViewConfigHelper, which makes the actual
   * decision.
   */
  @Override
  public boolean shouldOverrideUrlLoading(WebView webView, String url) {
    return WebViewConfigHelper.shouldOverrideUrl(this, webView, url);
  }

  /**
   * Returning true makes createFragment add KEY_USE_PREFETCH to the fragment's arguments.
   */
  public boolean usePrefetch() {
    return true;
  }
  /**
   * Null or empty URLs come back unchanged; any other URL is rewritten by
   * WebEntriesStore.processUrl.
   */
  public static String getHybridWebUrl(String url) {
    return !TextUtils.isEmpty(url)
            ? Singleton.get(WebEntriesStore.class).processUrl(url)
            : url;
  }

  @Override
  public String getWebUrl() {
    // The extra is read on every call, so the result reflects the KEY_URL that onCreate may have
    // replaced from the deep link.
    String url = IntentUtils.getStringExtra(getIntent(), IntentBuilder.KEY_URL);
    return getHybridWebUrl(url);
  }

  @Override
  public boolean isDarkImmersiveMode() {
    return true;
  }

  /**
   * T is inferred at the call site, so asking for the wrong type fails with a ClassCastException
   * where the result is used.
   */
  public <T extends Serializable> T getExtra() {
    return IntentUtils.getSerializableExtra(getIntent(), IntentBuilder.KEY_EXTRA);
  }

  @FeatureActivityType
  public int featureActivityType;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The feature check runs before any theme or swipe setup, since a merchant URL leaves this
    // activity at once.
    featureActivityType = getStartFeatureWebViewActivityType();
    if (featureActivityType != FeatureActivityType.UNKNOW) {
      // super.onCreate must still run before finishing, because Android requires it on every
      // onCreate.
      super.onCreate(savedInstanceState);
      // we'll finish immediately
      mIsOpenHomePage = false;
      // The flag is cleared so that if onFinishedAsTheLastActivity runs during finish(), the base
      // handling is skipped; it is set back to true afterwards.
      finish();
      mIsOpenHomePage = true;
      startFeatureWebViewActivity(featureActivityType);
      return;
    }

    // A deep link's backUri is URL-decoded as UTF-8, a standard charset, so the catch is not
    // expected to run.
    if (getIntent() != null && getIntent().getData() != null) {
      try {
        String backUriParams = SafetyUriCalls.getQueryParameterFromUri(getIntent().getData(), "backUri");
        if (!TextUtils.isEmpty(backUriParams)) {
          getIntent().putExtra("backUri", URLDecoder.decode(backUriParams, "utf-8"));
        }
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
      String webUrl = SafetyUriCalls.getQueryParameterFromUri(getIntent().getData(), "url");
      // A non-empty url parameter replaces KEY_URL after the share parameters are appended, and it
      // forces the left-top button back to BACK.
      if (!TextUtils.isEmpty(webUrl)) {
        webUrl = appendShareParams(webUrl, getIntent().getData());
        getIntent().putExtra(IntentBuilder.KEY_URL, webUrl);
        getIntent().putExtra(IntentBuilder.KEY_LEFT_TOP_BTN_TYPE, IntentBuilder.LeftTopBtnType.BACK);
      }
    }

    DebugInfo.put("web_url", (Object) getWebUrl());
    DebugInfo.put("current_web_url", (Object) getCurrentWebUrl());
    DebugInfo.put("url", (Object) getUrl());

    // The theme has to be chosen before super.onCreate inflates views. "1" and "3" give a
    // transparent action bar and "2" a black full screen. "4" adds a transparent status bar to the
    // transparent action bar, and "11" sets immersive mode without changing the style. Any other
    // value keeps the default theme.
    mThemeType = WebUrlTools.parseWebViewThemeType(getWebUrl());

    if ("1".equals(mThemeType)
            || "3".equals(mThemeType)) {
      setTheme(R.style.Kwai_Theme_KwaiWebView_TransparentActionBar);
    } else if ("2".equals(mThemeType)) {
      setTheme(R.style.Kwai_Theme_KwaiWebView_Black_FullScreen);
    } else if ("4".equals(mThemeType)) {
      setTheme(R.style.Kwai_Theme_KwaiWebView_TransparentActionBar);
      // transparent status bar
      AppImmersiveUtils.startImmersiveMode(this, Color.TRANSPARENT, false, true);
    } else if ("11".equals(mThemeType)) {
      AppImmersiveUtils.startImmersiveMode(this, Color.TRANSPARENT, true, true);
    }

    initSlideBack();
    // Written before super.onCreate so the fragment arguments copied in createFragment carry the
    // theme.
    getIntent().putExtra(IntentBuilder.KEY_THEME, mThemeType);
    super.onCreate(savedInstanceState);
    // Reached only on the normal path. The merchant branch returns before registering, and
    // onDestroy unregisters the activity.
    EventBusUtils.registerSafely(this);
  }

  /**
   * Applies only to this exact class, never to subclasses. A deep link's raw url parameter takes
   * precedence over the hybrid-processed KEY_URL.
   */
  private int getStartFeatureWebViewActivityType() {
    if (KwaiWebViewActivity.class != getClass()) {
      return FeatureActivityType.UNKNOW;
    }

    String url;
    if (getIntent() != null && getIntent().getData() != null) {
      url = SafetyUriCalls.getQueryParameterFromUri(getIntent().getData(), "url");
    } else {
      url = getWebUrl();
    }

    if (TextUtils.isEmpty(url)) {
      return FeatureActivityType.UNKNOW;
    }

    if (PluginManager.get(MerchantPlugin.class).isMerchantUrl(url)) {
      return FeatureActivityType.MERCHANT_PAGE;
    }

    if (getIntent() != null && getIntent().getData() != null) {
      String intentUrl = getIntent().getData().toString();
      // Side effect: a deep link whose text contains "openFrom" or "returnBack" clears
      // mIsOpenHomePage, so finishing as the last activity skips the base handling once.
      if (intentUrl.contains("openFrom") || intentUrl.contains("returnBack")) {
        mIsOpenHomePage = false;
      }
    }

    // Every non-merchant URL stays in this activity.
    return FeatureActivityType.UNKNOW;
  }

  private void startFeatureWebViewActivity(@FeatureActivityType int type) {
    String url;
    // The URL is re-read the same way as in getStartFeatureWebViewActivityType, so both see the
    // same value.
    if (getIntent() != null && getIntent().getData() != null) {
      url = SafetyUriCalls.getQueryParameterFromUri(getIntent().getData(), "url");
    } else {
      url = getWebUrl();
    }

    switch (type) {
      case FeatureActivityType.MERCHANT_PAGE: {
        // Passes the original Intent along and logs the jump with the URL. Other types do nothing.
        PluginManager.get(MerchantPlugin.class).tryStartMerchantWebFromBase(this, url, getIntent(), false);
        Logger.logCustomEvent("KWAI_WEB_JUMP_MERCHANT_PAGE",
                JsonStringBuilder.newInstance().addProperty("url", url).build());
        break;
      }
      default: {
        break;
      }
    }
  }

  /**
   * Example: data "?url=X&fid=7&cc=a" gives the map {fid=7, cc=a}, appended to X. Empty parameters
   * are dropped, and since HashMap has no fixed order, the appended order may vary.
   */
  private String appendShareParams(String url, @NonNull Uri data) {
    String[] params = {"fid", "cc", "kpn","subBiz", "shareId"};
    Map<String, String> map = new HashMap<>();
    for (String str : params) {
      String paramContent = SafetyUriCalls.getQueryParameterFromUri(data, str);
      if (!TextUtils.isEmpty(paramContent)) {
        map.put(str, paramContent);
      }
    }
    return TextUtils.appendUrlParams(url, map);
  }

  public int mFollowRefer = 0;

  @Override
  public void setFollowRefer(int followRefer) {
    mFollowRefer = followRefer;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(KwaiWebViewActivityCloseEvent event) {
    finish();
  }

  public SmoothSwipeRightTouchDetector mSwipeTouchDetectorLayout;
  public HorizontalTouchInterceptor mHorizontalTouchInterceptor;


  /**
   * Used as the background of the swipe layout created in initSlideBack.
   */
  public int getRootViewBackgroundColor() {
    return getResources().getColor(android.R.color.white);
  }

  private boolean enableSwipeBack() {
    if (getIntent() == null) {
      return false;
    }
    // Swipe back is off unless the Intent sets KEY_ENABLE_SWIPE_BACK to true.
    return IntentUtils.getBooleanExtra(getIntent(),
            IntentBuilder.KEY_ENABLE_SWIPE_BACK, false);
  }

  public void initSlideBack() {
    // Called from onCreate before super.onCreate, so the swipe layout is attached first.
    mSwipeLayout = SwipeBack.attach(this);
    mSwipeLayout.setBackgroundColor(getRootViewBackgroundColor());

    mSwipeTouchDetectorLayout = SwipeRightUtil.bindToSwipeLayout(this, mSwipeLayout);
    // Accepts every down/move pair. It is kept in a field so setSwipeBackEnabled can remove and
    // re-add this same instance.
    mHorizontalTouchInterceptor = (down, move) -> true;
    mSwipeTouchDetectorLayout.addSwipeStateListener(new SmoothSwipeStateListener() {
      @Override
      public void onStartMove() {
        super.onStartMove();
        // Hides the soft keyboard as soon as a swipe starts moving.
        ViewUtil.hideSoftInput(KwaiWebViewActivity.this);
      }
    });
    mSwipeTouchDetectorLayout.addHorizontalTouchInterceptor(mHorizontalTouchInterceptor);
    // The layout is left disabled; setSwipeBackEnabled toggles the detector, not this layout.
    mSwipeLayout.setEnabled(false);
  }

  @Override
  public boolean isCustomImmersiveMode() {
    // True only for the "4" and "11" themes, the two branches in onCreate that call
    // startImmersiveMode.
    return "4".equals(mThemeType)
            || "11".equals(mThemeType);
  }

  public boolean isImmersiveMode() {
    return isCustomImmersiveMode();
  }

  public boolean mIsOpenHomePage = true;

  @Override
  public void onFinishedAsTheLastActivity() {
    // Runs the base handling only while the flag is true, then resets it so a suppression lasts
    // for a single finish.
    if (mIsOpenHomePage) {
      super.onFinishedAsTheLastActivity();
    }
    mIsOpenHomePage = true;
  }

  @Override
  public String getUrl() {
    if (mFragment == null) {
      // Placeholder returned before createFragment has built the fragment.
      return "ks://webview";
    }
    return mFragment.getUrl();
  }

  /**
   * Returns the URL currently loaded in the fragment's WebView, or null if there is none.
   */
  public String getCurrentWebUrl() {
    if (mFragment != null && mFragment.getWebView() != null) {
      return mFragment.getWebView().getUrl();
    }
    return null;
  }

  public WebViewFragment getWebViewFragment() {
    return mFragment;
  }

  @Override
  public void onDestroy() {
    // Unregisters before super.onDestroy, pairing with the registration at the end of onCreate.
    EventBusUtils.unRegisterSafely(this);
    super.onDestroy();
  }

  public void setSwipeBackEnabled(boolean enabled) {
    if (mSwipeTouchDetectorLayout != null) {
      // Removing first keeps repeated enables from adding the interceptor twice. Before
      // initSlideBack has run, the detector is null and nothing happens.
      mSwipeTouchDetectorLayout.removeHorizontalTouchInterceptor(mHorizontalTouchInterceptor);
      if (enabled) {
        mSwipeTouchDetectorLayout.addHorizontalTouchInterceptor(mHorizontalTouchInterceptor);
        mSwipeTouchDetectorLayout.setDisabled(false);
      } else {
        mSwipeTouchDetectorLayout.setDisabled(true);
      }
    }
  }

  /**
   * Source-only int constants; UNKNOW (0) means the activity keeps the page itself.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface FeatureActivityType {
    int MERCHANT_PAGE = 1;
    int UNKNOW = 0;
  }
}
