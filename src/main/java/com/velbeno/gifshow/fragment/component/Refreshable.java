package com.velbeno.gifshow.fragment.component;

import app.fragment.component.RefreshableUtil;

/**
 * A page whose content can be reloaded, by pull-to-refresh or by the app. The defaults are those of
 * RefreshableUtil.
 */
public interface Refreshable {

  void refresh();

  default boolean allowPullToRefresh() {
    return RefreshableUtil.isRefreshSupported(this);
  }

  default boolean allowAutoPullToRefresh() {
    return RefreshableUtil.isPullToRefreshAllowed(this);
  }

  default boolean showRefreshAfterCache() {
    return RefreshableUtil.isRefreshDisabled(this);
  }

  default boolean refreshShouldShowPullToRefreshAnimation() {
    return RefreshableUtil.isRefreshable(this);
  }

  default boolean isReadyRefreshing() {
    return true;
  }
}
