/*
 * A TipsHelper whose every method is empty, so a caller can hold a helper that shows no tips, no
 * loading state and no error state at all.
 */
package com.velbeno.gifshow.fragment;

import com.velbeno.gifshow.recycler.TipsHelper;

public class EmptyTipsHelper implements TipsHelper {

  @Override
  public void showNoMoreTips() {
  }

  @Override
  public void hideNoMoreTips() {

  }

  @Override
  public void showEmpty() {

  }

  @Override
  public void hideEmpty() {

  }

  @Override
  public void showLoading(boolean pullToRefresh) {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showError(boolean pullToRefresh, Throwable throwable) {

  }

  @Override
  public void hideError() {

  }
}
