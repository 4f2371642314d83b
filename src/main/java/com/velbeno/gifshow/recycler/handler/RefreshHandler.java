/*
 * Starts a refresh for a fragment by handing a fresh caller context from the fragment to the
 * presenter manager. It can also show the refresh layout's spinner. The refresh layout is looked
 * up in the fragment's view in the constructor, so the handler must be built after that view
 * exists. The field stays null if the layout has no view with that id.
 */
package com.velbeno.gifshow.recycler.handler;

import androidx.fragment.app.Fragment;

import com.kwai.library.widget.refresh.RefreshLayout;
import com.velbeno.gifshow.fragment.component.Refreshable;
import com.velbeno.gifshow.recycler.RecyclerFragmentInterface;
import com.velbeno.gifshow.recycler.fragment.TabHostFragmentInterface;
import com.velbeno.gifshow.util.FragmentPresenterManager;

import androidx.annotation.NonNull;

import app.library.widget.res.R;

public class RefreshHandler<MODEL> {

  public final FragmentPresenterManager mPresenterManager;
  public final Fragment mFragment;
  public final RecyclerFragmentInterface mRecyclerFragmentInterface;
  public final Refreshable mRefreshable;
  public final RefreshLayout mRefreshLayout;

  public <T extends RecyclerFragmentInterface &
          Refreshable>
  RefreshHandler(@NonNull T recyclerFragmentInterface,
                 @NonNull FragmentPresenterManager presenterManager) {

    mFragment = recyclerFragmentInterface.asFragment();
    mRecyclerFragmentInterface = recyclerFragmentInterface;
    mRefreshable = recyclerFragmentInterface;
    mPresenterManager = presenterManager;
    // getView() is null before the view is created or after it is destroyed, and this call needs
    // it.
    mRefreshLayout = mFragment.getView().findViewById(R.id.refresh_layout);
  }

  public RefreshLayout getRefreshLayout() {
    return mRefreshLayout;
  }

  public boolean isReadyRefreshing() {
    // Same test as in RecyclerHandler: true unless a tab host parent is showing a different child.
    return !(mFragment.getParentFragment() instanceof TabHostFragmentInterface)
            || ((TabHostFragmentInterface) mFragment.getParentFragment())
            .getCurrentFragment() == mFragment;
  }

  public void refresh() {
    refresh(false);
  }

  public void refresh(boolean showRefreshing) {
    // With no presenter manager or no view, nothing happens, not even the spinner.
    if (mPresenterManager != null && mFragment.getView() != null) {
      // The spinner is optional, but new data is requested either way; for example, refresh()
      // requests data without showing it.
      if (showRefreshing && mRefreshLayout != null) {
        mRefreshLayout.setRefreshing(true);
      }
      mPresenterManager.onNewData(
              mRecyclerFragmentInterface.onCreateCallerContext());
    }
  }
}
