package com.kwai.yoda;

import android.text.TextUtils;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.hybrid.HybridManager;
import com.kwai.yoda.model.ButtonParams;
import com.kwai.yoda.model.LaunchModel;

/** Applies the model a page was opened with to its web view and its screen. */
public final class LaunchHelper {
  private LaunchHelper() {
  }

  /** Asks for a fresh config of each offline package the page is served from. */
  public static void checkHybridPackage(LaunchModel launchModel) {
    if (launchModel == null) {
      return;
    }
    for (String hyId : launchModel.getHyIdSet()) {
      HybridManager.get().checkHybridConfigUpdate(hyId);
    }
  }

  /** The model's title and slide-back behaviour go to the screen's managers. */
  public static void initController(YodaBaseWebView webView) {
    LaunchModel model = webView.getLaunchModel();
    if (model == null) {
      return;
    }
    if (!TextUtils.isEmpty(model.getTitle())) {
      ButtonParams title = new ButtonParams();
      title.mTitle = model.getTitle();
      TitleBarCallerKt.setTitle(webView, title);
    }
    PageActionCallerKt.setSlideBehavior(webView, model.getSlideBackBehavior());
  }

  /** The title bar's back button: back in the page's history, or close the page. */
  public static void initDefaultButton(YodaBaseWebView webView) {
    ButtonParams back = new ButtonParams();
    back.mPageAction = "backOrClose";
    TitleBarCallerKt.addTitleButton(webView, back);
  }
}
