package com.velbeno.gifshow.fragment.component;

import androidx.annotation.NonNull;

/**
 * A refreshable that reports its refreshes to listeners. refresh returns whether a refresh was
 * started; a user event refreshes even when the target is not ready.
 */
public interface Refreshable2 {
  boolean isReadyRefreshing();

  boolean refresh(boolean userEvent);

  void registerRefreshListener(@NonNull RefreshListener listener);

  void unregisterRefreshListener(@NonNull RefreshListener listener);
}
