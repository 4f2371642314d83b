/*
 * Applies a page's status bar requests to the activity window: the background of a spacer view,
 * the text color, and the position. The web view's run-time state records the position and text
 * color so later calls can consult them. setStatusBar applies color, then text color, then
 * position. While the position is "none", setTextColor only records a light or dark color. A later
 * switch to "fixed" or "default" runs defaultStatusBarUI, which can reapply that stored color.
 */
package com.kwai.yoda.manager;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.kwai.yoda.R;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.helper.StatusBarHelper;
import com.kwai.yoda.interfaces.StatusBarManager;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.model.StatusBarParams;
import com.kwai.yoda.util.ColorUtil;
import com.kwai.yoda.util.ViewUtil;

public class DefaultStatusBarManager implements StatusBarManager {

  public Activity mActivity;
  public View mStatusSpaceView;
  public YodaBaseWebView mWebView;

  /**
   * The activity layout must contain yoda_web_view, since mWebView is used below without null
   * checks.
   */
  public DefaultStatusBarManager(Activity activity, View statusBarView) {
    mActivity = activity;
    mStatusSpaceView = statusBarView;
    mWebView = activity.findViewById(R.id.yoda_web_view);
  }

  private void defaultStatusBarUI() {
    // This acts only when the decor view's system UI visibility is exactly 4; it then sets 1280
    // and reapplies the text color stored in the run-time state.
    if (mActivity.getWindow().getDecorView()
        .getSystemUiVisibility() == 4) {
      mActivity.getWindow().getDecorView().setSystemUiVisibility(1280);
      if (null != mWebView.getRunTimeState()) {
        setTextColor(mWebView.getRunTimeState().getStatusBarTextColor());
      }
    }
  }

  @Deprecated
  private void setBackgroundColor(String backgroundColor) {
    // "default" resets to LaunchModel.DEFAULT_BG_COLOR; any other string is used only when
    // ColorUtil accepts it, so an empty or malformed value keeps the current background.
    if (TextUtils.equals(backgroundColor, "default")) {
      mStatusSpaceView.setBackgroundColor(Color.parseColor(LaunchModel.DEFAULT_BG_COLOR));
    } else if (!TextUtils.isEmpty(backgroundColor) && ColorUtil.matchColorString(backgroundColor)) {
      mStatusSpaceView.setBackgroundColor(Color.parseColor(backgroundColor));
    }
  }

  private void setPosition(String position) {
    if (TextUtils.isEmpty(position)) {
      return;
    }
    // The position is stored before being applied, so resumeBar and setTextColor can read it
    // later; an unknown position is stored but changes nothing visible.
    if (null != mWebView.getRunTimeState()) {
      mWebView.getRunTimeState().setStatusBarPosition(position);
    }
    // "fixed" and "default" both leave full screen and differ only in whether the spacer view is
    // shown; "none" enters full screen and hides the spacer.
    switch (position) {
      case "fixed":
        defaultStatusBarUI();
        mStatusSpaceView.setVisibility(View.GONE);
        StatusBarHelper.statusBarFullScreenVisibility(mActivity.getWindow(), false);
        break;
      case "default":
        defaultStatusBarUI();
        mStatusSpaceView.setVisibility(View.VISIBLE);
        StatusBarHelper.statusBarFullScreenVisibility(mActivity.getWindow(), false);
        break;
      case "none":
        StatusBarHelper.statusBarFullScreenVisibility(mActivity.getWindow(), true);
        mStatusSpaceView.setVisibility(View.GONE);
        break;
      default:
        break;
    }
  }

  private void setTextColor(String type) {
    if (TextUtils.isEmpty(type)) {
      return;
    }
    if (null != mWebView.getRunTimeState()) {
      if (TextUtils.equals(mWebView.getRunTimeState().getStatusBarPosition(), "none")) {
        // Status bar is hidden: only remember the requested color
        if ("light".equals(type) || "dark".equals(type)) {
          mWebView.getRunTimeState().setStatusBarTextColor(type);
        }
        return;
      }
    }
    // "light" passes false and "dark" passes true to ViewUtil. "default" looks up the launch
    // model's type and recurses once; when that type is itself "default" it returns, so the
    // recursion cannot loop.
    switch (type) {
      case "light":
        if (null != mWebView.getRunTimeState()) {
          mWebView.getRunTimeState().setStatusBarTextColor("light");
        }
        ViewUtil.setStatusBarTextColor(mActivity, false);
        break;
      case "dark":
        if (null != mWebView.getRunTimeState()) {
          mWebView.getRunTimeState().setStatusBarTextColor("dark");
        }
        ViewUtil.setStatusBarTextColor(mActivity, true);
        break;
      case "default":
        if (null != mWebView.getLaunchModel()) {
          String color = mWebView.getLaunchModel().getStatusBarColorType();
          if (TextUtils.equals(color, "default")) {
            return;
          }
          setTextColor(color);
        }
        break;
      default:
        break;
    }
  }

  @Override public void setStatusBar(StatusBarParams statusBarParams) {
    // Text color is set before position, so a switch away from "none" in the same call goes
    // through defaultStatusBarUI after the color has been recorded.
    setBackgroundColor(statusBarParams.mBackgroundColor);
    setTextColor(statusBarParams.mStatusBarColorType);
    setPosition(statusBarParams.mPosition);
  }
}
