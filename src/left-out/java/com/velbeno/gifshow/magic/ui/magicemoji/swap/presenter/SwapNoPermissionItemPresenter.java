/*
 * Binds the row shown for the no-permission case. Its only behavior is forwarding a tap to the
 * shared listener with type 3, the same value as MAGIC_SWAP_ITEM_NO_PERMISSION.
 */
package com.velbeno.gifshow.magic.ui.magicemoji.swap.presenter;

import com.velbeno.gifshow.magic.ui.magicemoji.swap.SwapAdapter;
import com.velbeno.gifshow.models.QMedia;
import com.velbeno.gifshow.recycler.RecyclerPresenter;

public class SwapNoPermissionItemPresenter extends RecyclerPresenter<QMedia> {

  public SwapAdapter.OnSwapItemClickListener mOnSwapItemClickListener;

  public SwapNoPermissionItemPresenter(SwapAdapter.OnSwapItemClickListener onSwapItemClickListener) {
    mOnSwapItemClickListener = onSwapItemClickListener;
  }

  @Override
  public void onBind() {
    super.onBind();
    getView().setOnClickListener(v -> {
      SwapAdapter.OnSwapItemClickListener listener = mOnSwapItemClickListener;
      // A null listener makes the tap do nothing.
      if (listener != null) {
        listener.onItemClick(getViewAdapterPosition(), getModel(), 3);
      }
    });
  }

}
