/*
 * Controls the visible parts of a web page's host view: it toggles between the web view and an
 * error layout, shows and hides a loading dialog, and shows alert dialogs and toasts. The
 * constructor finds the error layout and the web view inside the root view. It also wires the
 * retry button to restore the normal page and reload. mLoading is shared state: showLoading stores
 * the dialog it creates and hideLoading dismisses it.
 */
package com.kwai.yoda.manager;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.Toast;

import com.velbeno.utility.TextUtils;
import com.kwai.yoda.R;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.interfaces.ViewComponentManager;
import com.kwai.yoda.model.DialogParams;
import com.kwai.yoda.model.DialogResult;
import com.kwai.yoda.model.LoadingParams;
import com.kwai.yoda.model.ToastParams;

public class DefaultComponentManager implements ViewComponentManager {

  public final View mRootView;
  public View mErrorView;
  public YodaBaseWebView mWebView;
  /**
   * Only the most recent dialog created by showLoading is kept here, and hideLoading acts on that
   * one.
   */
  public ProgressDialog mLoading;

  /**
   * The root view must contain error_layout with a retry_btn inside it; if error_layout is
   * missing, mErrorView is null and the listener call throws.
   */
  public DefaultComponentManager(View rootView) {
    mRootView = rootView;
    mErrorView = rootView.findViewById(R.id.error_layout);
    mWebView = rootView.findViewById(R.id.yoda_web_view);
    mErrorView.findViewById(R.id.retry_btn).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The web view is made visible before reloading so the reloaded page is seen; a later
        // failure can hide it again through show404Page.
        showNormalPage();
        mWebView.reload();
      }
    });
  }

  @Override public void hideLoading() {
    // The null check covers a call before any showLoading; isShowing skips a dialog the user has
    // already cancelled, which showLoading allows.
    if (mLoading != null && mLoading.isShowing()) {
      mLoading.dismiss();
    }
  }

  @Override public void show404Page() {
    mWebView.setVisibility(View.GONE);
    mErrorView.setVisibility(View.VISIBLE);
  }

  @Override public void showDialog(DialogParams params,
                                   final ValueCallback<DialogResult> callback) {
    AlertDialog.Builder builder = new AlertDialog.Builder(mRootView.getContext())
        .setTitle(params.mTitle)
        .setMessage(params.mContent);

    // Each button is added only when its flag is set, and a click reports a fresh DialogResult
    // naming what closed the dialog: "confirm", "cancel", or "mask" for a cancel.
    if (params.mShowPositiveButton) {
      builder.setPositiveButton(params.mPositiveText, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          DialogResult result = new DialogResult();
          result.mTarget = "confirm";
          callback.onReceiveValue(result);
        }
      });
    }

    if (params.mShowNegativeButton) {
      builder.setNegativeButton(params.mNegativeText, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          DialogResult result = new DialogResult();
          result.mTarget = "cancel";
          callback.onReceiveValue(result);
        }
      });
    }

    // The two flags are merged: if either is true the dialog is cancelable, and every cancel is
    // reported as "mask" whether it came from a touch outside or from back.
    builder.setCancelable(params.mDimCancelable || params.mBackCancelable);
    if (params.mDimCancelable || params.mBackCancelable) {
      builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
          DialogResult result = new DialogResult();
          result.mTarget = "mask";
          callback.onReceiveValue(result);
        }
      });
    }

    builder.show();
  }

  @Override public void showErrorPage() {

  }

  @Override public void showLoading(LoadingParams params) {
    // ProgressDialog.show creates and displays the dialog at once; emptyIfNull keeps a null title
    // or text from reaching it.
    mLoading = ProgressDialog.show(mRootView.getContext(),
        TextUtils.emptyIfNull(params.mTitle), TextUtils.emptyIfNull(params.mText));
    mLoading.setCancelable(true);
    mLoading.setCanceledOnTouchOutside(true);
  }

  @Override public void showNormalPage() {
    if (mWebView != null) {
      mWebView.setVisibility(View.VISIBLE);
    }
    if (mErrorView != null) {
      mErrorView.setVisibility(View.GONE);
    }
  }

  @Override public void showToast(ToastParams params) {
    // Toasts use the web view's context, and a null params is silently ignored.
    if (mWebView != null && params != null) {
      Toast.makeText(mWebView.getContext(), params.mText, Toast.LENGTH_SHORT).show();
    }
  }
}
