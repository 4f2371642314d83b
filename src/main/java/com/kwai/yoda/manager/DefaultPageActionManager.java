/*
 * Carries out page-level actions for a web view activity: back or close, file choosing,
 * pull-to-refresh, and the swipe-back gesture. The constructor attaches a SwipeBackLayout to the
 * activity and wires the activity's refresh layout if it has one. A pull dispatches
 * "page-pull-down" to the page and schedules a delayed stop under mLoadingToken; stopPullLoading
 * cancels that stop and ends the indicator. openFileChooser stores the web view's callbacks and
 * fileChoosed delivers the result once and clears them. Both close paths call resumeBar first,
 * which leaves full screen when the status bar position is "none".
 */
package com.kwai.yoda.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kwai.middleware.azeroth.utils.ArrayUtils;
import com.kwai.middleware.azeroth.utils.Utils;
import com.kwai.yoda.R;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.event.WebViewEventCommunication;
import com.kwai.yoda.helper.StatusBarHelper;
import com.kwai.yoda.interfaces.PageActionManager;
import com.kwai.yoda.logger.ResultType;
import com.kwai.yoda.logger.YodaLogger;
import com.kwai.yoda.model.ButtonParams;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.model.PullDownTypeParams;
import com.kwai.yoda.model.PullLoadingResultParams;
import com.kwai.yoda.slide.SwipeBackLayout;
import com.kwai.yoda.util.StringUtil;
import com.kwai.yoda.util.ViewUtil;
import com.kwai.yoda.util.YodaLogUtil;
import com.kwai.yoda.v2.YodaWebViewActivity;

public class DefaultPageActionManager extends PageActionManager {

  public SwipeRefreshLayout mRefreshLayout;
  public Activity mWebViewActivity;
  public SwipeBackLayout mSwipeBackLayout;
  public YodaBaseWebView mWebView;
  /**
   * The same token tags the delayed stop posted in initRefreshLayout and the removal in
   * stopPullLoading, so only that pending stop is cancelled.
   */
  public Object mLoadingToken = new Object();

  public static final String TAG = "DefaultPageActionManager";
  public ValueCallback<Uri> mCurrentCallback;
  public ValueCallback<Uri[]> mCurrentLollipopCallback;

  /**
   * The activity's content must already be set, because initSwipeBackLayout looks up
   * refresh_layout in it.
   */
  public DefaultPageActionManager(Activity activity, YodaBaseWebView webView) {
    mWebViewActivity = activity;
    mWebView = webView;
    initSwipeBackLayout();
  }

  @Override
  public boolean handleReceivedSslAction(WebView view, SslErrorHandler handler,
                                         SslError error) {
    return false;
  }

  public void backOrClose() {
    // Runs on the UI thread: it steps back in the web history when there is one; otherwise it
    // restores the status bar and finishes the activity.
    Utils.runOnUiThread(() -> {
      if (mWebView != null && mWebView.canGoBack()) {
        mWebView.goBack();
      } else {
        resumeBar();
        mWebViewActivity.finish();
      }
    });
  }

  @Override public void closePage(String pageAction) {
    // Closing before the page has finished loading is reported as a USER_CANCEL load result.
    if (mWebView != null && !mWebView.getPageLoadFinished()) {
      YodaLogger.reportWebViewLoadEvent(mWebView, ResultType.USER_CANCEL, 0, null);
    }
    // pageAction must not be null, since switching on a null String throws; unknown actions do
    // nothing beyond the cancel report above.
    switch (pageAction) {
      case "backOrClose":
        backOrClose();
        break;
      case "close":
        close();
        break;
      default:
        break;
    }
  }

  @Override public void fileChoosed(Uri... uris) {
    // The array callback takes priority and gets all uris as given; the single-Uri callback gets
    // the first uri, or null for an empty array. Each callback is cleared after use, so a second
    // call only logs an error.
    if (mCurrentCallback == null && mCurrentLollipopCallback == null) {
      YodaLogUtil.e(TAG, "on file Choosed but callback is null.");
      return;
    }

    if (mCurrentLollipopCallback != null) {
      mCurrentLollipopCallback.onReceiveValue(uris);
      mCurrentLollipopCallback = null;
    } else {
      mCurrentCallback.onReceiveValue(ArrayUtils.isEmpty(uris) ? null : uris[0]);
      mCurrentCallback = null;
    }
  }

  public void initRefreshLayout() {
    if (mRefreshLayout == null) {
      return;
    }

    mRefreshLayout.setOnRefreshListener(() -> {
      WebViewEventCommunication.getInstance().dispatchEventListener(mWebView, "page-pull-down", StringUtil.EMPTY_STRING);
      // Stop the refreshing indicator after a timeout if the page never reports completion
      Utils.runOnUiThreadDelay(() -> mRefreshLayout.setRefreshing(false), mLoadingToken, 5000);
    });

    mRefreshLayout.setNestedScrollingEnabled(true);
    // A pull only starts once the web view is scrolled to the top: while scrollY > 0 the callback
    // reports that the child can still scroll up.
    mRefreshLayout.setOnChildScrollUpCallback((parent, child) -> mWebView.getScrollY() > 0);
  }

  public void initSwipeBackLayout() {
    mSwipeBackLayout = new SwipeBackLayout(mWebViewActivity);
    mSwipeBackLayout.attachToActivity(mWebViewActivity);
    // The refresh layout may be absent; initRefreshLayout then returns early and pulling stays
    // unwired.
    mRefreshLayout = mWebViewActivity.findViewById(R.id.refresh_layout);
    initRefreshLayout();
  }

  @Override public void openFileChooser(String title, boolean showImageOnly,
                                        ValueCallback<Uri[]> lollipopCallback,
                                        ValueCallback<Uri> uriCallback) {
    mCurrentLollipopCallback = lollipopCallback;
    mCurrentCallback = uriCallback;

    // The title argument becomes the MIME type filter of the GET_CONTENT intent; without an
    // activity nothing is launched, but the callbacks remain stored.
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType(title);
    if (mWebViewActivity != null) {
      mWebViewActivity
          .startActivityForResult(Intent.createChooser(intent, "File Chooser"), 200);
    }
  }

  @Override public void openPage(LaunchModel launchModel) {
    YodaWebViewActivity.startWebViewActivity(mWebViewActivity, launchModel);
  }

  public void close() {
    resumeBar();
    mWebViewActivity.finish();
  }

  private void handlePullThreshold(PullDownTypeParams params) {
    // A nonzero threshold in dp sets both the slingshot and the trigger distance; for example, 80
    // gives dip2px(80) for both. Zero removes the slingshot and triggers at 65 dp.
    if (params.mThreshold != 0) {
      mRefreshLayout.setSlingshotDistance(ViewUtil.dip2px(mWebViewActivity, params.mThreshold));
      mRefreshLayout.setDistanceToTriggerSync(ViewUtil.dip2px(mWebViewActivity, params.mThreshold));
    } else {
      mRefreshLayout.setSlingshotDistance(0);
      mRefreshLayout.setDistanceToTriggerSync(ViewUtil.dip2px(mWebViewActivity, 65.0F));
    }
  }

  private void resumeBar() {
    if (mWebView != null &&
        "none".equals(
            mWebView.getRunTimeState().getStatusBarPosition()
        )) {
      StatusBarHelper.statusBarFullScreenVisibility(mWebViewActivity.getWindow(), false);
    }
  }

  @Override public void setPullDownBehavior(PullDownTypeParams params) {
    if (mRefreshLayout == null) {
      return;
    }
    // Only the exact value "enable" turns pulling on; anything else, including null, disables it,
    // and the threshold is applied only while enabled.
    mRefreshLayout.setEnabled("enable".equals(params.mBehavior));
    if (mRefreshLayout.isEnabled()) {
      handlePullThreshold(params);
    }
  }

  @Override public void setSlideBehavior(String behavior) {
    // A null or empty behavior counts as "default"; values other than "none" and "default" leave
    // swipe-back as it was.
    if (!TextUtils.isEmpty(behavior)) {
      setSlideBehaviorInternal(behavior);
    } else {
      setSlideBehaviorInternal("default");
    }
  }

  public void setSlideBehaviorInternal(String behavior) {
    switch (behavior) {
      case "none":
        mSwipeBackLayout.setSwipeBackEnable(false);
        break;
      case "default":
        mSwipeBackLayout.setSwipeBackEnable(true);
        break;
      default:
        break;
    }
  }

  @Override public void stopPullLoading(PullLoadingResultParams resultParams) {
    // The pending timeout is cancelled first, even when there is no refresh layout to stop.
    Utils.removeUiThreadCallbacksWithToken(mLoadingToken);
    if (mRefreshLayout == null) {
      return;
    }
    mRefreshLayout.setRefreshing(false);
  }

  @Override public void titleBarClicked(ButtonParams buttonParams) {
    // buttonParams must not be null; only a non-empty page action is forwarded to closePage.
    if (!TextUtils.isEmpty(buttonParams.mPageAction)) {
      closePage(buttonParams.mPageAction);
    }
  }
}
