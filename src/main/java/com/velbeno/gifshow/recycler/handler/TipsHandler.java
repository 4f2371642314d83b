/*
 * Picks the tips helper for a fragment once, in the constructor. A non-null helper from the
 * provider wins. Otherwise the choice depends on whether the refresh handler found a refresh
 * layout.
 */
package com.velbeno.gifshow.recycler.handler;

import com.velbeno.gifshow.fragment.RecyclerViewTipsHelper;
import com.velbeno.gifshow.fragment.RefreshLayoutTipsHelper;
import com.velbeno.gifshow.fragment.component.Refreshable;
import com.velbeno.gifshow.recycler.RecyclerFragmentInterface;
import com.velbeno.gifshow.recycler.TipsHelper;
import com.velbeno.utility.function.Supplier;

import androidx.annotation.NonNull;

public class TipsHandler<T extends RecyclerFragmentInterface &
        Refreshable> {

  public final T mRecyclerFragmentInterface;
  public final RefreshHandler mRefreshHandler;
  public final TipsHelper mTipsHelper;

  public TipsHandler(@NonNull T recyclerFragmentInterface,
                     @NonNull RefreshHandler refreshHandler,
                     Supplier<TipsHelper> provider) {

    mRecyclerFragmentInterface = recyclerFragmentInterface;
    mRefreshHandler = refreshHandler;

    // The provider must not be null; it is asked only once.
    TipsHelper tipsHelper = provider.get();
    mTipsHelper = tipsHelper != null ? tipsHelper : createTipsHelper();
  }

  private TipsHelper createTipsHelper() {
    // With a refresh layout the helper is built on it; if that layout is null, a
    // RecyclerView-based helper is used instead.
    return mRefreshHandler.getRefreshLayout() != null ?
            new RefreshLayoutTipsHelper(mRecyclerFragmentInterface, mRefreshHandler) :
            new RecyclerViewTipsHelper<>(mRecyclerFragmentInterface);
  }

  public TipsHelper getTipsHelper() {
    return mTipsHelper;
  }
}
