/*
 * Makes the recycler tips helper give its empty-state and error-state builders one UI mode chosen
 * at construction. Each override takes the parent's builder, sets that mode on it and returns the
 * same builder.
 */
package com.velbeno.gifshow.fragment;

import com.kwai.library.widget.emptyview.KwaiEmptyStateView;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;

public class DarkLightRecyclerViewTipsHelper<T extends RecyclerFragment> extends
        RecyclerViewTipsHelper<T> {
  public int mEmptyUiMode;

  /**
   * Uses a UI mode of 1 and otherwise matches the two-argument constructor.
   */
  public DarkLightRecyclerViewTipsHelper(T fragment) {
    this(fragment, 1);
  }

  public DarkLightRecyclerViewTipsHelper(T fragment, int emptyUiMode) {
    super(fragment);
    mEmptyUiMode = emptyUiMode;
  }

  @Override
  public KwaiEmptyStateView.ConfigBuilder getEmptyConfigBuilder() {
    KwaiEmptyStateView.ConfigBuilder builder = super.getEmptyConfigBuilder();
    builder.setUiMode(mEmptyUiMode);
    return builder;
  }

  @Override
  public KwaiEmptyStateView.ConfigBuilder getErrorConfigBuilder(String errorText) {
    KwaiEmptyStateView.ConfigBuilder builder = super.getErrorConfigBuilder(errorText);
    builder.setUiMode(mEmptyUiMode);
    return builder;
  }
}
