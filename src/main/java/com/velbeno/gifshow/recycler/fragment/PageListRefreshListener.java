/*
 * Turns page-list loading callbacks into refresh callbacks on a RefreshListener, passing on only
 * some cases.
 */
package com.velbeno.gifshow.recycler.fragment;

import com.velbeno.gifshow.fragment.component.RefreshListener;
import com.velbeno.gifshow.page.PageListObserver;

import app.page.list.PageListObserverUtils;

public class PageListRefreshListener implements PageListObserver {

  public final RefreshListener mListener;

  public PageListRefreshListener(RefreshListener listener) {
    mListener = listener;
  }

  @Override
  public final void onError(boolean firstPage, Throwable th) {
      // Errors on later pages are ignored; only a failure on the first page reports onRefreshFail.
      if (!firstPage) {
              return;
          }
      mListener.onRefreshFail(th);
  }

  @Override
  public final void onFinishLoading(boolean fromCache, boolean empty) {
    // Only cache loads are passed on: a non-empty cache result reports success, while an empty one
    // or a non-cache load reports nothing.
    if (!fromCache) {
      return;
    }
    if (!empty) {
      mListener.onRefreshSuccess();
    }
  }

  @Override
  public final void onStartLoading(boolean fromCache, boolean empty) {
      // In the same way, only a cache load reports onRefreshStart.
      if (!fromCache) {
              return;
           }
          mListener.onRefreshStart();
  }

  @Override
  public void onPageListDataModified(boolean modified) {
    PageListObserverUtils.onPageListDataModified(this, modified);
  }
}
