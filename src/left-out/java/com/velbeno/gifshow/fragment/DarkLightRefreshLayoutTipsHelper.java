/*
 * Makes the refresh-layout tips helper give its empty-state and error-state builders one UI mode
 * fixed at construction. Each override takes the parent's builder, sets the mode on it and returns
 * the same builder. The helper can be built from a RecyclerFragment or from a refresh layout plus
 * an object that offers both the recycler interface and Refreshable.
 */
package com.velbeno.gifshow.fragment;

import com.kwai.library.widget.emptyview.KwaiEmptyStateView;
import com.kwai.library.widget.refresh.RefreshLayout;
import com.velbeno.gifshow.fragment.component.Refreshable;
import com.velbeno.gifshow.recycler.RecyclerFragmentInterface;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;

import androidx.annotation.NonNull;

public class DarkLightRefreshLayoutTipsHelper extends RefreshLayoutTipsHelper {
  public int mEmptyUiMode;

  /**
   * Uses a UI mode of 1 and otherwise matches the two-argument constructor.
   */
  public DarkLightRefreshLayoutTipsHelper(@NonNull RecyclerFragment<?> fragment) {
    this(fragment, 1);
  }

  public DarkLightRefreshLayoutTipsHelper(@NonNull RecyclerFragment<?> fragment, int emptyUiMode) {
    super(fragment);
    mEmptyUiMode = emptyUiMode;
  }

  /**
   * The adapter, page list and pull-to-refresh flag are read once here and passed to the parent. A
   * later change to allowPullToRefresh on the source object is not seen by this helper.
   */
  public <T extends RecyclerFragmentInterface & Refreshable> DarkLightRefreshLayoutTipsHelper(
          @NonNull RefreshLayout refreshLayout, @NonNull T fragmentInterface, int emptyUiMode) {
    super(refreshLayout, fragmentInterface.getHeaderFooterAdapter(),
            fragmentInterface.getPageList(), fragmentInterface.allowPullToRefresh());
    mEmptyUiMode = emptyUiMode;
  }

  @Override
  public KwaiEmptyStateView.ConfigBuilder getEmptyConfigBuilder() {
    KwaiEmptyStateView.ConfigBuilder builder = super.getEmptyConfigBuilder();
    builder.setUiMode(mEmptyUiMode);
    return builder;
  }

  @Override
  public KwaiEmptyStateView.ConfigBuilder getErrorConfigBuilder(String message) {
    KwaiEmptyStateView.ConfigBuilder builder = super.getErrorConfigBuilder(message);
    builder.setUiMode(mEmptyUiMode);
    return builder;
  }

}
