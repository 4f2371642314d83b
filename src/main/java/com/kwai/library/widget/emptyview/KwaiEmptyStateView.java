package com.kwai.library.widget.emptyview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The empty/error state of a page: an icon, a description and a retry button (shown only when a
 * retry listener is set). A Builder carries a message and a retry action onto such a view.
 */
public class KwaiEmptyStateView extends LinearLayout {

  private final ImageView mIcon;
  private final TextView mDescription;
  private final TextView mRetry;

  public KwaiEmptyStateView(Context context) {
    this(context, null);
  }

  public KwaiEmptyStateView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER);
    mIcon = new ImageView(context);
    addView(mIcon);
    mDescription = new TextView(context);
    addView(mDescription);
    mRetry = new TextView(context);
    mRetry.setText("Retry");
    mRetry.setVisibility(GONE);
    addView(mRetry);
  }

  public void setIcon(int drawableRes) {
    if (drawableRes > 0) {
      mIcon.setImageResource(drawableRes);
    }
  }

  public void setDescription(CharSequence description) {
    mDescription.setText(description);
  }

  public void setDescription(int stringRes) {
    if (stringRes > 0) {
      mDescription.setText(stringRes);
    }
  }

  public CharSequence getDescription() {
    return mDescription.getText();
  }

  public void setRetryListener(View.OnClickListener listener) {
    mRetry.setOnClickListener(listener);
    mRetry.setVisibility(listener == null ? GONE : VISIBLE);
  }

  public View getRetryView() {
    return mRetry;
  }

  public static Companion newBuilder() {
    return new Companion();
  }

  /** What to put on an empty-state view: a description and a retry action, each only when set. */
  public static class Builder {
    private CharSequence mDescription;
    private View.OnClickListener mRetryListener;

    public Builder setMessage(CharSequence message) {
      mDescription = message;
      return this;
    }

    public Builder setDescription(CharSequence description) {
      mDescription = description;
      return this;
    }

    public Builder setRetryListener(View.OnClickListener listener) {
      mRetryListener = listener;
      return this;
    }

    public Builder setRetryClickListener(View.OnClickListener listener) {
      return setRetryListener(listener);
    }

    /** Applies to the view when it is (or holds, at its root) an empty-state view; returns it. */
    public View apply(View view) {
      View target = view;
      if (!(view instanceof KwaiEmptyStateView) && view instanceof ViewGroup
          && ((ViewGroup) view).getChildCount() > 0) {
        target = ((ViewGroup) view).getChildAt(0);
      }
      if (target instanceof KwaiEmptyStateView) {
        KwaiEmptyStateView stateView = (KwaiEmptyStateView) target;
        if (mDescription != null) {
          stateView.setDescription(mDescription);
        }
        if (mRetryListener != null) {
          stateView.setRetryListener(mRetryListener);
        }
      }
      return view;
    }

    public void applyTo(View view) {
      apply(view);
    }
  }

  /** The builder as newBuilder() hands it out. */
  public static class Companion extends Builder {
  }
}
