/*
 * Shows one web page under a title bar and a horizontal progress bar, with the screen's overlay
 * fragment laid over the page when the PageConfigurator builds one. setPageConfigurator has to run
 * before the view is created: onCreateView asks it for the overlay, and onViewCreated lets it
 * configure the web view and offer a url. onViewCreated enables JavaScript and DOM storage,
 * attaches the bridge and installs PageClient and PageChromeClient, then loads the page. Those two
 * clients drive the progress bar and the title, and pass page start, finish, error and progress
 * events on to the load callbacks.
 */
package com.velbeno.gifshow.webview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaWebViewClient;
import com.kwai.yoda.model.LaunchModel;
import com.shared.app.web.container.controller.FragmentYodaWebController;
import com.velbeno.gifshow.webview.api.ActionBarPageEventInterceptor;
import com.velbeno.gifshow.webview.api.JsInterfaceExternalInterceptor;
import com.velbeno.gifshow.webview.api.WebViewFragment;
import com.velbeno.utility.TextUtils;

/**
 * The page of a web screen (KwaiWebViewActivity, KwaiYodaWebViewActivity): a title bar, a progress
 * bar and a web view with the app's bridge (window.__yodaBridge__), and the screen's overlay on the
 * page if it builds one. It opens the launch model of
 * its arguments ("model") or else their KEY_URL; its screen (the PageConfigurator) sets the view
 * up, may give another url and decides which links it takes over.
 */
public class KwaiWebViewFragment extends WebViewFragment {
  private PageConfigurator mPageConfigurator;
  private ActionBarPageEventInterceptor mActionBarPageEventInterceptor;
  private JsInterfaceExternalInterceptor mJsInterfaceExternalInterceptor;
  private YodaBaseWebView mWebView;
  private TextView mTitleView;
  private ProgressBar mProgressBar;
  /**
   * Once false, setProgressVisibility keeps the bar GONE whatever it is asked, so the page
   * clients' VISIBLE calls have no effect.
   */
  private boolean mEnableProgressBar = true;
  /**
   * Kept so getDefaultWebViewClient returns the client installed here, not one the configurator
   * may set later.
   */
  private WebViewClient mWebViewClient;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    LinearLayout root = new LinearLayout(inflater.getContext());
    root.setOrientation(LinearLayout.VERTICAL);
    mTitleView = new TextView(inflater.getContext());
    mProgressBar = new ProgressBar(inflater.getContext(), null,
        android.R.attr.progressBarStyleHorizontal);
    mWebView = new YodaBaseWebView(inflater.getContext());
    root.addView(mTitleView, new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    root.addView(mProgressBar, new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    FrameLayout page = new FrameLayout(inflater.getContext());
    page.addView(mWebView, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    // Height 0 with weight 1 gives the page all the height left below the title and the progress
    // bar.
    root.addView(page, new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    // Read during onCreateView, so a configurator set after this point adds no overlay.
    WebViewOverlay overlay = mPageConfigurator == null ? null : mPageConfigurator.buildOverlay();
    if (overlay != null) {
      // The screen's own part over the page, at the top, centre or bottom (ALIGN_*).
      FrameLayout holder = new FrameLayout(inflater.getContext());
      // The holder needs an id because the fragment transaction below names its container by id.
      holder.setId(View.generateViewId());
      // For example, ALIGN_BOTTOM gives Gravity.BOTTOM and ALIGN_CENTER gives CENTER_VERTICAL; any
      // other value falls back to TOP.
      int gravity = overlay.mAlignment == ALIGN_BOTTOM ? Gravity.BOTTOM
          : overlay.mAlignment == ALIGN_CENTER ? Gravity.CENTER_VERTICAL : Gravity.TOP;
      page.addView(holder, new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
      getChildFragmentManager().beginTransaction()
          .replace(holder.getId(), overlay.mOverlayFragment).commitAllowingStateLoss();
    }
    return root;
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // An empty Bundle stands in for missing arguments, so the reads below need no null checks and
    // take their defaults.
    Bundle args = getArguments() == null ? new Bundle() : getArguments();
    if (args.getBoolean(KwaiWebViewActivity.IntentBuilder.KEY_HIDE_ACTIONBAR, false)) {
      setActionBarVisibility(View.GONE);
    }
    mWebView.getSettings().setJavaScriptEnabled(true);
    mWebView.getSettings().setDomStorageEnabled(true);
    FragmentYodaWebController.Companion.attachBridge(mWebView, requireActivity());
    mWebViewClient = new PageClient(mWebView);
    mWebView.setWebViewClient(mWebViewClient);
    mWebView.setWebChromeClient(new PageChromeClient());
    // Runs after the defaults above, so whatever the configurator sets on the view replaces them.
    if (mPageConfigurator != null) {
      mPageConfigurator.configView(this, mWebView);
    }

    Object model = args.getSerializable("model");
    String override = mPageConfigurator == null ? null : mPageConfigurator.overrideWebUrl();
    // Load order: the configurator's url first, then the model when it has a url, then KEY_URL. If
    // all three are empty, nothing is loaded.
    if (!TextUtils.isEmpty(override)) {
      mWebView.loadUrl(override);
    } else if (model instanceof LaunchModel && !TextUtils.isEmpty(((LaunchModel) model).getUrl())) {
      LaunchModel launchModel = (LaunchModel) model;
      mTitleView.setText(launchModel.getTitle());
      // A model with top bar position "none" hides the title the same way KEY_HIDE_ACTIONBAR does.
      if ("none".equals(launchModel.getTopBarPosition())) {
        setActionBarVisibility(View.GONE);
      }
      // A model without extra headers goes through loadLaunchModel; with headers, its url is
      // loaded directly with those headers.
      if (launchModel.getLoadHeaders().isEmpty()) {
        mWebView.loadLaunchModel(launchModel);
      } else {
        mWebView.loadUrl(launchModel.getUrl(), launchModel.getLoadHeaders());
      }
    } else {
      String url = args.getString(KwaiWebViewActivity.IntentBuilder.KEY_URL);
      if (!TextUtils.isEmpty(url)) {
        mWebView.loadUrl(url);
      }
    }
  }

  @Override
  public WebView getWebView() {
    return mWebView;
  }

  @Override
  public String getWebUrl() {
    // Before the web view reports a url, this falls back to the KEY_URL argument only; the model's
    // url is not consulted.
    if (mWebView != null && !TextUtils.isEmpty(mWebView.getUrl())) {
      return mWebView.getUrl();
    }
    return getArguments() == null ? null
        : getArguments().getString(KwaiWebViewActivity.IntentBuilder.KEY_URL);
  }

  @Override
  public WebViewClient getDefaultWebViewClient() {
    return mWebViewClient;
  }

  @Override
  public void setEnableProgressBar(boolean enable) {
    mEnableProgressBar = enable;
    // Enabling again does not show the bar; it reappears on the next
    // setProgressVisibility(VISIBLE), such as at the next page start.
    if (!enable) {
      setProgressVisibility(View.GONE);
    }
  }

  @Override
  public void setProgressVisibility(int status) {
    if (mProgressBar != null) {
      mProgressBar.setVisibility(mEnableProgressBar ? status : View.GONE);
    }
  }

  @Override
  public void setProgress(int progress) {
    if (mProgressBar != null) {
      mProgressBar.setProgress(progress);
    }
  }

  @Override
  public void setActionBarVisibility(int visibility) {
    if (mTitleView != null) {
      mTitleView.setVisibility(visibility);
    }
  }

  @Override
  public void setPageConfigurator(@NonNull PageConfigurator pageConfigurator) {
    mPageConfigurator = pageConfigurator;
  }

  @Override
  public void setAcitonBarPageEventInterceptor(
      ActionBarPageEventInterceptor actionBarPageEventInterceptor) {
    mActionBarPageEventInterceptor = actionBarPageEventInterceptor;
  }

  @Override
  public void setJsIntefaceExternalInterceptor(
      JsInterfaceExternalInterceptor jsIntefaceExternalInterceptor) {
    mJsInterfaceExternalInterceptor = jsIntefaceExternalInterceptor;
  }

  /** Back: the page goes back in its history first; true when it did. */
  public boolean onBackPressed() {
    // Returns false when the page has no history left, so the caller can handle back itself; the
    // load callbacks hear onGoBack only when the page stepped back.
    if (mWebView != null && mWebView.canGoBack()) {
      mWebView.goBack();
      for (LoadCallback callback : mLoadCallbacks) {
        callback.onGoBack();
      }
      return true;
    }
    return false;
  }

  private class PageClient extends YodaWebViewClient {
    PageClient(YodaBaseWebView webView) {
      super(webView);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // With no configurator, or when it declines, false lets the WebView load the link itself.
      return mPageConfigurator != null && mPageConfigurator.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      // The bar shows at each page start and hides again in onPageFinished.
      setProgressVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      setProgressVisibility(View.GONE);
      if (mActionBarPageEventInterceptor != null) {
        mActionBarPageEventInterceptor.onPageFinish();
      }
      for (LoadCallback callback : mLoadCallbacks) {
        callback.onFinished(view, url, false);
      }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
        String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
      for (LoadCallback callback : mLoadCallbacks) {
        callback.onError(view, errorCode, description, failingUrl);
      }
    }
  }

  private class PageChromeClient extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      setProgress(newProgress);
      for (LoadCallback callback : mLoadCallbacks) {
        callback.onProgressChanged(view, newProgress);
      }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
      // An empty title is ignored, so the title set from the launch model stays in place.
      if (mTitleView != null && !TextUtils.isEmpty(title)) {
        mTitleView.setText(title);
      }
    }
  }
}
