/*
 * Shows a captcha page inside a dialog fragment. onCreateView inflates the layout, finds the
 * CaptchaView, registers this dialog as its manager provider, and then starts validation with the
 * URL and listener given to the constructor. The dialog serves as its own title bar and status bar
 * manager. Only setTitle does any work, passing the title to the dialog window; the other hooks
 * are empty. Page actions go to a new CaptchaDialogActionManager, whose closePage dismisses this
 * dialog.
 */
package com.kwai.middleware.captcha;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.interfaces.ManagerProvider;
import com.kwai.yoda.interfaces.PageActionManager;
import com.kwai.yoda.interfaces.StatusBarManager;
import com.kwai.yoda.interfaces.TitleBarManager;
import com.kwai.yoda.interfaces.ViewComponentManager;
import com.kwai.yoda.manager.DefaultComponentManager;

import androidx.annotation.NonNull;

public class CaptchaDialog extends DialogFragment implements ManagerProvider, TitleBarManager,
    StatusBarManager {

  public String mUrl;
  public KwaiCaptchaVerifyListener mListener;

  /**
   * This constructor leaves mUrl and mListener null, so CaptchaView.validate returns early and no
   * page loads.
   */
  @Deprecated
  public CaptchaDialog() {
  }

  @SuppressLint("ValidFragment")
  public CaptchaDialog(String url, KwaiCaptchaVerifyListener listener) {
    mUrl = url;
    mListener = listener;
  }

  public CaptchaView mCaptchaView;
  public View mRootView;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mRootView = inflater.inflate(getLayoutResId(), container);
    setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_AppCompat_Dialog_Alert);
    mCaptchaView = mRootView.findViewById(R.id.captcha_view);
    // The manager provider must be set before validate starts loading, so that the page's bridge
    // calls can reach this dialog's managers.
    initWebView();
    mCaptchaView.validate(mUrl, mListener);
    return mRootView;
  }

  /**
   * A layout override must still contain a CaptchaView with the id captcha_view, or the
   * findViewById call above returns null.
   */
  public int getLayoutResId() {
    return R.layout.fragment_captcha_dialog;
  }

  public void initWebView() {
    mCaptchaView.setManagerProvider(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }

  public void addTitleButton(String buttonParams, YodaBaseWebView webView) {

  }

  @Override
  public ViewComponentManager getViewComponentManager() {
    // Each call builds a new DefaultComponentManager around the current root view, which is null
    // until onCreateView has run.
    return new DefaultComponentManager(mRootView);
  }

  @Override
  public PageActionManager getPageActionManager() {
    return new CaptchaDialogActionManager(this);
  }

  public void removeTitleButton(String buttonParams, YodaBaseWebView webView) {

  }

  @Override
  public StatusBarManager getStatusBarManager() {
    return this;
  }

  @Override
  public TitleBarManager getTitleBarManager() {
    return this;
  }

  @Override
  public View getTitleLayout() {
    return null;
  }

  public void setTitle(String title, YodaBaseWebView webView) {
    // getDialog() is called on every use, so this works only while the dialog exists.
    getDialog().setTitle(title);
  }

  public void setStatusBar(String statusBarParams) {

  }

  public void setTopBarStyle(String topBarParas) {

  }

  public void setTitleBar(String pageStyleParams) {

  }
}
