package com.kwai.library.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kwai.library.widget.refresh.path.LoadingStyle;

import app.resources.ids.ViewIds;

/**
 * The loading tip of a list: a spinner (id kwai_default_loading_view) and an optional text, in
 * the style given (a style resource, kept for the caller to read).
 */
public class KwaiLoadingView extends LinearLayout {

  private final int mStyle;
  private final ProgressBar mProgress;
  private final TextView mTitle;
  private boolean mLoading;

  /** As a layout gives it (the progress dialog's spinner), in the default style (0). */
  public KwaiLoadingView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public KwaiLoadingView(Context context, int style) {
    this(context, null, style);
  }

  private KwaiLoadingView(Context context, AttributeSet attrs, int style) {
    super(context, attrs);
    mStyle = style;
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER);
    mProgress = new ProgressBar(context);
    mProgress.setId(ViewIds.kwai_default_loading_view);
    addView(mProgress);
    mTitle = new TextView(context);
    addView(mTitle);
  }

  public int getStyle() {
    return mStyle;
  }

  /** Shows the spinner (or hides it) with the text; a null text shows none. */
  public void startLoading(boolean loading, CharSequence title) {
    mLoading = loading;
    mProgress.setVisibility(loading ? VISIBLE : GONE);
    mTitle.setText(title);
    mTitle.setVisibility(title == null || title.length() == 0 ? GONE : VISIBLE);
  }

  public boolean isLoading() {
    return mLoading;
  }

  /** Spins in the style's colour. */
  public void setLoadingStyle(LoadingStyle style) {
    mProgress.setIndeterminateTintList(ColorStateList.valueOf(style.mColor));
  }

  public void startLoading() {
    startLoading(true, null);
  }

  public void stopLoading() {
    startLoading(false, null);
  }
}
