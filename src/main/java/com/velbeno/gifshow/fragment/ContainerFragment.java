/*
 * Configures a dialog fragment whose theme, title style, window size, soft input mode and dimming
 * are set through chained setters. onCreateDialog uses the theme and title flag, and
 * onActivityCreated later applies size, center gravity, soft input mode and dimming to the window.
 * Setters therefore take effect only if they are called before those callbacks run.
 */
package com.velbeno.gifshow.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.KwaiDialogFragment;

import com.velbeno.utility.ViewUtil;

import app.res.strings.StyleResources;
import androidx.annotation.NonNull;

@Deprecated
public class ContainerFragment extends KwaiDialogFragment {

  public int mWindowContentHeight;

  public int mDialogTheme = StyleResources.Theme_Dialog_Translucent;

  public int mWindowContentWidth;

  public int mWindowSoftInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED;

  public boolean mDimBackground = true;

  public boolean mNoTitle = true;

  public boolean mWrapContentHeight = true;

  public boolean mWrapContentWidth = false;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    // The dialog is read before the parent's setup, and nothing is applied when there is no dialog
    // or window.
    Dialog dialog = getDialog();
    super.onActivityCreated(savedInstanceState);

    Window window = dialog == null ? null : dialog.getWindow();

    if (window != null) {
      // Height wraps content by default. With wrapping off, 0 means the full display height and
      // any other value is used as given. Example: with wrapping off and height 0 on a 1920-pixel
      // display, the height is 1920.
      int contentHeight = isWrapContentHeight() ? WindowManager.LayoutParams.WRAP_CONTENT :
          (mWindowContentHeight == 0 ? ViewUtil.getDisplayHeight(getActivity()) :
              mWindowContentHeight);
      // Width works the same way, except that wrapping is off by default and 0 means match parent.
      int contentWidth = isWrapContentWidth() ? WindowManager.LayoutParams.WRAP_CONTENT :
          ((mWindowContentWidth == 0) ? WindowManager.LayoutParams.MATCH_PARENT :
              mWindowContentWidth);
      window.setLayout(contentWidth, contentHeight);
      window.setGravity(Gravity.CENTER);
      // The soft input mode is set only when something other than the unspecified default was
      // chosen.
      if (mWindowSoftInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
        window.setSoftInputMode(mWindowSoftInputMode);
      }

      // With dimming off, the window also gets a transparent background as well as zero dim.
      if (!mDimBackground) {
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setDimAmount(0);
      }
    }
  }

  @Override
  @NonNull
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Cancelable and cancel-on-outside-touch are set again on every dialog creation, whatever was
    // set earlier.
    setCancelable(true);
    // Uses the no-title style when isNoTitle is true, and style 2 otherwise, together with
    // mDialogTheme.
    setStyle(isNoTitle() ? STYLE_NO_TITLE : 2, mDialogTheme);

    Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.setCanceledOnTouchOutside(true);
    return dialog;
  }

  /**
   * Overridable hooks read by onCreateDialog and onActivityCreated; by default they return the
   * fields.
   */
  public boolean isNoTitle() {
    return mNoTitle;
  }

  public boolean isWrapContentHeight() {
    return mWrapContentHeight;
  }

  public boolean isWrapContentWidth() {
    return mWrapContentWidth;
  }

  public ContainerFragment setDialogTheme(int dialogTheme) {
    mDialogTheme = dialogTheme;
    return this;
  }

  public ContainerFragment setDimBackgroundEnabled(boolean dimBackground) {
    mDimBackground = dimBackground;
    return this;
  }

  public ContainerFragment setNoTitle(boolean noTitle) {
    mNoTitle = noTitle;
    return this;
  }

  public ContainerFragment setWindowContentHeight(int contentHeight) {
    mWindowContentHeight = contentHeight;
    return this;
  }

  public ContainerFragment setWindowContentWidth(int contentWidth) {
    mWindowContentWidth = contentWidth;
    return this;
  }

  public ContainerFragment setWindowSoftInputMode(int windowSoftInputMode) {
    mWindowSoftInputMode = windowSoftInputMode;
    return this;
  }

  public ContainerFragment setWrapContentHeight(boolean wrapContentHeight) {
    mWrapContentHeight = wrapContentHeight;
    return this;
  }

  public ContainerFragment setWrapContentWidth(boolean wrapContentWidth) {
    mWrapContentWidth = wrapContentWidth;
    return this;
  }
}
