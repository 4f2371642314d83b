package com.velbeno.gifshow.fragment.component;

/**
 * Hears a refresh of a {@link Refreshable2}: its start and how it ended.
 */
public interface RefreshListener {
  void onRefreshStart();

  void onRefreshSuccess();

  void onRefreshFail(Throwable error);
}
