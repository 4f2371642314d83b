/*
 * Keeps the recycler view, its adapters and the page list for a fragment. initView inflates the
 * layout and finds the recycler view. initAdapter then needs that view, and installs the
 * header/footer wrapper as its adapter while keeping the inner adapter for the handler's own
 * calls. initRecyclerHandler links the inner adapter to the fragment and the page list, and
 * onDestroy detaches the adapter from the view.
 */
package com.velbeno.gifshow.recycler.handler;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.log.period.RecyclerFragmentPeriodLogger;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.recycler.RecyclerFragmentInterface;
import com.velbeno.gifshow.recycler.fragment.TabHostFragmentInterface;
import com.velbeno.gifshow.recycler.widget.BaseRecyclerAdapter;
import com.velbeno.gifshow.recycler.widget.RecyclerHeaderFooterAdapter;

import androidx.annotation.NonNull;

public class RecyclerHandler<MODEL, F extends RecyclerFragmentInterface> {
  public final Fragment mFragment;
  public final RecyclerFragmentInterface mRecyclerFragmentInterface;
  public PageList<?, MODEL> mPageList;
  public RecyclerAdapter<MODEL> mOriginAdapter;
  public RecyclerHeaderFooterAdapter mHeaderFooterAdapter;
  public RecyclerView mRecyclerView;
  public View mRootView;

  public final RecyclerFragmentPeriodLogger mPeriodLogger = new RecyclerFragmentPeriodLogger<>();

  /**
   * The fragment is kept so isCurrentFragment can compare it by identity with a tab host's current
   * fragment.
   */
  public RecyclerHandler(@NonNull F recyclerFragmentInterface) {
    mFragment = recyclerFragmentInterface.asFragment();
    mRecyclerFragmentInterface = recyclerFragmentInterface;
  }

  public Activity getActivity() {
    return mFragment.getActivity();
  }

  public RecyclerHeaderFooterAdapter getHeaderFooterAdapter() {
    return mHeaderFooterAdapter;
  }

  public RecyclerAdapter<MODEL> getOriginAdapter() {
    return mOriginAdapter;
  }

  public RecyclerFragmentPeriodLogger getPeriodLogger() {
    return mPeriodLogger;
  }

  public RecyclerView getRecyclerView() {
    return mRecyclerView;
  }

  public void initAdapter(RecyclerAdapter<MODEL> adapter,
                          RecyclerHeaderFooterAdapter wrapperAdapter,
                          RecyclerView.LayoutManager layoutManager) {
    // Passing null turns off item change animations for this list.
    mRecyclerView.setItemAnimator(null);
    mRecyclerView.setLayoutManager(layoutManager);
    this.mOriginAdapter = adapter;
    this.mHeaderFooterAdapter = wrapperAdapter;
    // The view shows the wrapper, not the inner adapter; mRecyclerView must already be set by
    // initView.
    mRecyclerView.setAdapter(mHeaderFooterAdapter);
  }

  public void initRecyclerHandler(RecyclerAdapter<MODEL> adapter,
                                  PageList<?, MODEL> pageList) {
    mPageList = pageList;
    mOriginAdapter = adapter;
    // The adapter must not be null, and it is bound to the fragment before it gets any data.
    mOriginAdapter.setFragment(mRecyclerFragmentInterface);

    BaseRecyclerAdapter baseAdapter = mOriginAdapter;
    // Only when mDispatchModify is set does the adapter receive the list that getItems returns,
    // before it is handed the page list.
    if (baseAdapter.mDispatchModify) {
      baseAdapter.setList(mPageList.getItems());
    }
    mOriginAdapter.setPageList(mPageList);
  }

  public View initView(LayoutInflater inflater,
                       ViewGroup container,
                       int layoutId,
                       int recyclerId) {
    // This class returns null here, so the layout is always inflated unless a subclass overrides
    // getAsyncView.
    View cachedView = getAsyncView(layoutId);
    mRootView = cachedView != null ? cachedView :
            KwaiLayoutInflater.inflate(inflater, layoutId, container, false);
    // findViewById gives null if recyclerId is not in the layout.
    mRecyclerView = mRootView.findViewById(recyclerId);
    return mRootView;
  }

  public View getAsyncView(int layoutId) {
    return null;
  }

  public boolean isCurrentFragment() {
    // With no parent, or a parent that is not a tab host, this is true; under a tab host it is
    // true only when that host's current fragment is this one.
    return !(mFragment.getParentFragment() instanceof TabHostFragmentInterface)
            || ((TabHostFragmentInterface) mFragment.getParentFragment())
            .getCurrentFragment() == mFragment;
  }

  public boolean isPageEmpty() {
    // With no adapter yet, the page counts as not empty.
    return mOriginAdapter != null && mOriginAdapter.getItemCount() == 0;
  }

  public void onDestroy() {
    if (mRecyclerView != null) {
      mRecyclerView.setAdapter(null);
    }
  }

  public void onDestroyView() {
    // Needs initView to have set mRecyclerView.
    mRecyclerView.clearOnChildAttachStateChangeListeners();
  }

  public void setPageList(PageList<?, MODEL> pageList) {
    mPageList = pageList;
    // Needs mOriginAdapter to be set first, by initAdapter or initRecyclerHandler.
    mOriginAdapter.setPageList(mPageList);
  }
}
