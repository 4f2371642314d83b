package com.velbeno.gifshow.v3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * The bar over an editor panel: cancel (left), the panel's title, confirm (right). A click first
 * runs the pre-action (which may wait, e.g. for a task to finish), then tells the listener; the
 * panel is told when the bar is expanded.
 */
public class ExpandFoldHelperView extends LinearLayout {

  /** What the panel does on the bar's events. */
  public interface ExpandFoldListener {
    default void onMoveStart() {
    }

    default void onExpanded() {
    }

    /** Cancel: the panel's edits are thrown away. */
    default void onLeftBtnClicked() {
    }

    /** Confirm: the panel's edits are kept. */
    default void onRightBtnClicked() {
    }
  }

  /** Work to finish before a click goes on; the click goes on when the single emits. */
  public interface PreActionListener {
    default Observable<Object> onPreLeftBtnClicked() {
      return Observable.just(new Object());
    }

    default Observable<Object> onPreRightBtnClicked() {
      return Observable.just(new Object());
    }
  }

  private final ImageView mLeftBtn;
  private final TextView mTitle;
  private final ImageView mRightBtn;
  private ExpandFoldListener mExpandFoldListener;
  private PreActionListener mPreActionListener;
  private View mRootView;
  private Disposable mPending;

  public ExpandFoldHelperView(Context context) {
    this(context, null);
  }

  public ExpandFoldHelperView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    mLeftBtn = new ImageView(context);
    mLeftBtn.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
    mTitle = new TextView(context);
    mTitle.setGravity(Gravity.CENTER);
    mRightBtn = new ImageView(context);
    mRightBtn.setImageResource(android.R.drawable.checkbox_on_background);
    addView(mLeftBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    addView(mRightBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    mLeftBtn.setOnClickListener(v -> click(true));
    mRightBtn.setOnClickListener(v -> click(false));
  }

  /** Binds the bar to the panel's root view ({@code reportType}: the panel, which logs with it). */
  public void init(View rootView, int reportType) {
    mRootView = rootView;
  }

  public void setTitle(CharSequence title) {
    mTitle.setText(title);
  }

  public void setExpandFoldListener(ExpandFoldListener listener) {
    mExpandFoldListener = listener;
  }

  public void setPreActionListener(PreActionListener listener) {
    mPreActionListener = listener;
  }

  /** Shows the bar (and the panel under it). */
  public void expand() {
    if (mExpandFoldListener != null) {
      mExpandFoldListener.onMoveStart();
    }
    setVisibility(VISIBLE);
    if (mRootView != null) {
      mRootView.setVisibility(VISIBLE);
    }
    if (mExpandFoldListener != null) {
      mExpandFoldListener.onExpanded();
    }
  }

  private void click(boolean left) {
    if (mPending != null && !mPending.isDisposed()) {
      return;
    }
    Observable<Object> pre = mPreActionListener == null ? Observable.just(new Object())
        : left ? mPreActionListener.onPreLeftBtnClicked() : mPreActionListener.onPreRightBtnClicked();
    mPending = pre.take(1).subscribe(o -> {
      ExpandFoldListener listener = mExpandFoldListener;
      if (listener == null) {
        return;
      }
      if (left) {
        listener.onLeftBtnClicked();
      } else {
        listener.onRightBtnClicked();
      }
    }, e -> {
      // A failed pre-action stops the click.
    });
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (mPending != null) {
      mPending.dispose();
      mPending = null;
    }
  }
}
