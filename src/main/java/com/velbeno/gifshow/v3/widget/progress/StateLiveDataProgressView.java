package com.velbeno.gifshow.v3.widget.progress;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.zensarel.hlg.R;

/**
 * An editor item's loading badge that follows a {@link ProgressState}: the loading view (its
 * background's level showing the percent) while loading, the success icon once loaded, nothing
 * otherwise. Its children are found by their ids, each optional.
 */
public class StateLiveDataProgressView extends FrameLayout {

  public static final int STATE_NONE = 1;
  public static final int STATE_LOADING = 2;
  public static final int STATE_SUCCESS = 3;
  public static final int STATE_FAILED = 4;

  /** A load's state (STATE_*) and its percent (0 to 1), observed by the views that show it. */
  public static class ProgressState {
    public final MutableLiveData<Integer> mState = new MutableLiveData<>(STATE_NONE);
    public final MutableLiveData<Float> mPercent = new MutableLiveData<>(0f);
  }

  @Nullable
  private ProgressState mProgressState;
  private final Observer<Integer> mStateObserver = state -> showState(state);
  private final Observer<Float> mPercentObserver = percent -> showPercent(percent);

  public StateLiveDataProgressView(Context context) {
    super(context);
  }

  public StateLiveDataProgressView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Follows the given state from now on (null: shows nothing), for as long as owner lives. */
  public void setProgressBarState(LifecycleOwner owner, @Nullable ProgressState state) {
    if (mProgressState != null) {
      mProgressState.mState.removeObserver(mStateObserver);
      mProgressState.mPercent.removeObserver(mPercentObserver);
    }
    mProgressState = state;
    if (state == null) {
      showState(STATE_NONE);
      return;
    }
    state.mState.observe(owner, mStateObserver);
    state.mPercent.observe(owner, mPercentObserver);
  }

  private void showState(@Nullable Integer state) {
    int value = state == null ? STATE_NONE : state;
    setChildVisible(R.id.state_progress_loading_view, value == STATE_LOADING);
    setChildVisible(R.id.state_progress_bar_bg_view, value == STATE_LOADING);
    setChildVisible(R.id.state_progress_success_view_icon, value == STATE_SUCCESS);
  }

  private void showPercent(@Nullable Float percent) {
    View loading = findViewById(R.id.state_progress_loading_view);
    Drawable background = loading == null ? null : loading.getBackground();
    if (background != null && percent != null && !percent.isNaN()) {
      float clamped = Math.max(0f, Math.min(1f, percent));
      background.setLevel((int) (clamped * 10000));
    }
  }

  private void setChildVisible(int id, boolean visible) {
    View child = findViewById(id);
    if (child != null) {
      child.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }
}
