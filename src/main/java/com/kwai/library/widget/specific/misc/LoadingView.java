/*
 * Stacks a spinner over a text line. setLoading shows the spinner only while loading; when it is
 * gone, the text moves up into its place. setLoading also sets the text, and isLoading reports the
 * last flag passed in.
 */
package com.kwai.library.widget.specific.misc;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A centred spinner with a text, shown over a page while its first data loads. */
public class LoadingView extends LinearLayout {

  private final ProgressBar mProgress;
  private final TextView mTitle;
  private boolean mLoading;

  public LoadingView(Context context) {
    super(context);
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER);
    mProgress = new ProgressBar(context);
    addView(mProgress);
    mTitle = new TextView(context);
    addView(mTitle);
  }

  public void setLoading(boolean loading, CharSequence title) {
    mLoading = loading;
    mProgress.setVisibility(loading ? VISIBLE : GONE);
    // The text view stays visible for a null or empty title; only its content changes.
    mTitle.setText(title);
  }

  public boolean isLoading() {
    return mLoading;
  }
}
