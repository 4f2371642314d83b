/*
 * Runs a web page inside an Activity that the caller owns. The activity forwards its lifecycle
 * callbacks, back key and activity results here, and this object passes them on to a
 * DefaultLifeCycler, to the page's history, or to the page action manager. onCreate must run
 * first: it reads the LaunchModel from the intent, attaches the web view and loads the url, and
 * the managers depend on the view it sets. The page action and view component managers are built
 * on first request and then reused.
 */
package com.kwai.yoda.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.kwai.yoda.R;
import com.kwai.yoda.YodaWebView;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.hybrid.SecurityPolicyChecker;
import com.kwai.yoda.interfaces.DefaultLifeCycler;
import com.kwai.yoda.interfaces.IYodaController;
import com.kwai.yoda.interfaces.ManagerProvider;
import com.kwai.yoda.interfaces.PageActionManager;
import com.kwai.yoda.interfaces.StatusBarManager;
import com.kwai.yoda.interfaces.TitleBarManager;
import com.kwai.yoda.interfaces.ViewComponentManager;
import com.kwai.yoda.manager.DefaultComponentManager;
import com.kwai.yoda.manager.DefaultPageActionManager;
import com.kwai.yoda.model.LaunchModel;

/**
 * Runs a web page in an activity (YodaWebViewActivity): finds or makes the web view, binds it to
 * the activity's managers and lifecycle, and loads the page of the "model" the activity was
 * opened with. The screens have no title or status bar of their own.
 */
public class YodaWebViewActivityController extends YodaWebViewController
    implements IYodaController, ManagerProvider {

  /** Request code of the file chooser a page opens (DefaultPageActionManager). */
  public static final int FILE_CHOOSER_REQUEST_CODE = 200;

  private final Activity mActivity;
  /**
   * One lifecycle dispatcher per controller. onCreate through onDestroy forward to it in whatever
   * order the activity calls them.
   */
  private final IYodaController.LifeCycler mLifeCycler = new DefaultLifeCycler();
  /**
   * Set in onCreate and null before that, which is why handlePhysicalBack checks it.
   */
  public YodaBaseWebView mWebView;
  private LaunchModel mLaunchModel;
  private PageActionManager mPageActionManager;
  private ViewComponentManager mViewComponentManager;

  public YodaWebViewActivityController(Activity activity) {
    mActivity = activity;
  }

  public Activity getActivity() {
    return mActivity;
  }

  public Context getContext() {
    return mActivity;
  }

  public YodaBaseWebView getWebView() {
    return mWebView;
  }

  /** The layout's yoda_web_view, else a new YodaWebView in its yoda_refresh_layout. */
  @NonNull
  public YodaBaseWebView findWebView() {
    // A web view already in the layout wins. A new one is created only when the layout lacks it,
    // and then the layout has to provide the yoda_refresh_layout container to hold it.
    YodaBaseWebView webView = mActivity.findViewById(R.id.yoda_web_view);
    if (webView != null) {
      return webView;
    }
    ViewGroup parent = mActivity.findViewById(R.id.yoda_refresh_layout);
    webView = new YodaWebView(mActivity);
    parent.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    return webView;
  }

  public void onCreate() {
    Intent intent = mActivity.getIntent();
    Object model = intent == null ? null : intent.getSerializableExtra("model");
    // A missing intent, a missing extra or an extra of another type all leave the launch model
    // null. In that case nothing is loaded here and getLaunchModel returns null.
    mLaunchModel = model instanceof LaunchModel ? (LaunchModel) model : null;
    mWebView = findWebView();
    // A newly created view has no id. Giving it yoda_web_view lets a later findWebView call find
    // this view instead of adding a second one.
    if (mWebView.getId() == View.NO_ID) {
      mWebView.setId(R.id.yoda_web_view);
    }
    // The view receives this controller before the lifecycle starts and before any url is loaded,
    // so the load runs with the controller's launch model and managers already reachable.
    mWebView.attach(this);
    mLifeCycler.onCreate();
    if (mLaunchModel != null && !TextUtils.isEmpty(mLaunchModel.getUrl())) {
      mWebView.loadUrl(mLaunchModel.getUrl());
    }
  }

  public void onStart() {
    mLifeCycler.onStart();
  }

  public void onResume() {
    mLifeCycler.onResume();
  }

  public void onPause() {
    mLifeCycler.onPause();
  }

  public void onStop() {
    mLifeCycler.onStop();
  }

  public void onDestroy() {
    mLifeCycler.onDestroy();
  }

  /** @return true when the page went back in its own history. */
  public boolean interceptBackPress() {
    // false means the controller did nothing with the key.
    return handlePhysicalBack();
  }

  public void interceptActivityResult(int requestCode, int resultCode, Intent data) {
    handleFileChooserResult(requestCode, resultCode, data);
  }

  @Override
  public boolean handlePhysicalBack() {
    // When the page set its back behaviour to "none", the key counts as consumed without any
    // navigation. This check comes before the history check, so it applies even when the page
    // could go back.
    if (mWebView != null && "none".equals(mWebView.getRunTimeState().getPhysicalBackBehavior())) {
      return true;
    }
    if (mWebView != null && mWebView.canGoBack()) {
      mWebView.goBack();
      return true;
    }
    return false;
  }

  /** The files the user chose go to the page; a cancelled chooser gives it none. */
  @Override
  public void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
    // Results for other request codes are left alone here.
    if (requestCode != FILE_CHOOSER_REQUEST_CODE || getPageActionManager() == null) {
      return;
    }
    // parseResult returns null when the result is not OK or carries no data. Substituting an empty
    // array means fileChoosed is always called with a non-null array.
    Uri[] uris = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
    getPageActionManager().fileChoosed(uris == null ? new Uri[0] : uris);
  }

  @Override
  public LaunchModel getLaunchModel() {
    return mLaunchModel;
  }

  @Override
  public ManagerProvider getManagerProvider() {
    return this;
  }

  @Override
  public IYodaController.LifeCycler getLifeCycler() {
    return mLifeCycler;
  }

  /** null: the web view's own Yoda client. */
  @Override
  public WebViewClient getWebViewClient() {
    return null;
  }

  @Override
  public WebChromeClient getWebChromeClient() {
    return null;
  }

  @Override
  public int getTitleBarHeight() {
    // Zero, matching the absent title bar manager below.
    return 0;
  }

  /** null: the web view's default checker. */
  @Override
  public SecurityPolicyChecker createPolicyChecker() {
    return null;
  }

  @Override
  public PageActionManager getPageActionManager() {
    // Built once and cached with the web view held at that moment, so the first call has to come
    // after onCreate.
    if (mPageActionManager == null) {
      mPageActionManager = new DefaultPageActionManager(mActivity, mWebView);
    }
    return mPageActionManager;
  }

  @Override
  public ViewComponentManager getViewComponentManager() {
    if (mViewComponentManager == null) {
      // Bound to the activity's content root view, looked up on the first call and cached
      // afterwards, so the content view must exist by then.
      mViewComponentManager = new DefaultComponentManager(mActivity.findViewById(android.R.id.content));
    }
    return mViewComponentManager;
  }

  @Override
  public TitleBarManager getTitleBarManager() {
    return null;
  }

  @Override
  public StatusBarManager getStatusBarManager() {
    return null;
  }
}
