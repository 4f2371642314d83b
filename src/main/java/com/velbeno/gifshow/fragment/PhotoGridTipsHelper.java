/*
 * Shows the no-more tips as a footer on the fragment's header-footer adapter, and reuses one
 * inflated view across show and hide calls.
 */
package com.velbeno.gifshow.fragment;

import android.view.View;

import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;

import com.zensarel.hlg.R;

public class PhotoGridTipsHelper extends RefreshLayoutTipsHelper {
  public PhotoGridTipsHelper(RecyclerFragment<?> fragment) {
    super(fragment);
  }

  public View mNoMoreView;

  @Override
  public void hideNoMoreTips() {
    // If the tips were never shown there is no view to remove.
    if (mNoMoreView != null) {
      mFragment.getHeaderFooterAdapter().removeFooterView(mNoMoreView);
    }
  }

  @Override
  public void showNoMoreTips() {
    // Inflated once, on the first show, against the recycler view.
    if (mNoMoreView == null) {
      mNoMoreView = KwaiLayoutInflater.inflate(mFragment.getRecyclerView(), R.layout.no_more_tips);
    }
    mFragment.getHeaderFooterAdapter().addFooterView(mNoMoreView);
  }
}
