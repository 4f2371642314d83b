/*
 * Backs the swap picker list. Each media item gets one of three row layouts, and the adapter
 * tracks a single selected position. getItemViewType reads the error marker on SwapQMedia items,
 * and onCreatePresenterHolder turns that view type into a layout and presenter. The normal-row and
 * no-permission presenters share the click listener given at construction. The selection index is
 * shared state: callers store it through setSelection, often with a position from
 * calculateSelection, and normal rows read it on bind to draw their selected state.
 */
package com.velbeno.gifshow.magic.ui.magicemoji.swap;

import android.view.View;
import android.view.ViewGroup;

import com.velbeno.gifshow.magic.data.swap.models.SwapQMedia;
import com.velbeno.gifshow.magic.ui.magicemoji.swap.presenter.SwapItemPresenter;
import com.velbeno.gifshow.magic.ui.magicemoji.swap.presenter.SwapNoDataItemPresenter;
import com.velbeno.gifshow.magic.ui.magicemoji.swap.presenter.SwapNoPermissionItemPresenter;
import com.velbeno.gifshow.magicemoji.R;
import com.velbeno.gifshow.models.QMedia;
import com.velbeno.gifshow.recycler.PresenterHolder;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.recycler.RecyclerPresenter;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.ViewUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class SwapAdapter extends RecyclerAdapter<QMedia> {

  public static final String TAG = "SwapAdapter";
  /**
   * Index of the selected row in the adapter's list. It starts at -1, which is also what
   * calculateSelection returns when nothing matches.
   */
  public int mSelection = -1;
  public OnSwapItemClickListener mOnSwapItemClickListener;

  public SwapAdapter(OnSwapItemClickListener listener) {
    mOnSwapItemClickListener = listener;
  }

  public interface OnSwapItemClickListener {
    void onItemClick(int position, QMedia qMedia, int type);
  }

  /**
   * Returns the index of the first non-null item whose id equals the given media's id, compared
   * with ==. Null input or an empty list gives -1. For ids 5, 9, 9 and a query with id 9, the
   * result is 1.
   */
  public int calculateSelection(QMedia qMedia) {
    if (qMedia == null) {
      return -1;
    }
    List<QMedia> items = getList();
    if (CollectionUtils.isEmpty(items)) {
      return -1;
    }
    for (int i = 0; i < items.size(); i++) {
      QMedia temp = (QMedia) items.get(i);
      if ((temp != null) && (qMedia.id == temp.id)) {
        return i;
      }
    }
    return -1;
  }

  @SwapAdapterViewType
  @Override
  public int getItemViewType(int position) {
    QMedia item = getItem(position);
    if (item instanceof SwapQMedia) {
      SwapQMedia swapQMedia = (SwapQMedia) item;
      // error text type 1 means no data, 2 means no permission
      if (swapQMedia.mErrorTextType == 1) {
        return SwapAdapterViewType.MAGIC_SWAP_ITEM_NO_DATA;
      } else if (swapQMedia.mErrorTextType == 2) {
        return SwapAdapterViewType.MAGIC_SWAP_ITEM_NO_PERMISSION;
      }
    }

    return SwapAdapterViewType.MAGIC_SWAP_ITEM_NORMAL;

  }

  @Override
  public QMedia getItem(int position) {
    return super.getItem(position);
  }

  /**
   * Looks up the item at the stored index, so the result follows whatever setSelection last stored
   * rather than searching by id.
   */
  public QMedia getSelectQMedia() {
    return getItem(mSelection);
  }

  @Override
  public PresenterHolder onCreatePresenterHolder(ViewGroup parent, @SwapAdapterViewType int viewType) {
    View v = null;
    RecyclerPresenter recyclerPresenter = null;
    switch (viewType) {
      case SwapAdapterViewType.MAGIC_SWAP_ITEM_NORMAL:
        v = ViewUtils.inflate(parent, R.layout.magic_swap_item_layout);
        recyclerPresenter = new SwapItemPresenter(this, mOnSwapItemClickListener);
        break;
      case SwapAdapterViewType.MAGIC_SWAP_ITEM_NO_DATA:
        v = ViewUtils.inflate(parent, R.layout.magic_swap_no_data_item_layout);
        recyclerPresenter = new SwapNoDataItemPresenter();
        // The no-data row is made non-clickable, and its presenter binds no click handler.
        v.setClickable(false);
        break;
      case SwapAdapterViewType.MAGIC_SWAP_ITEM_NO_PERMISSION:
        v = ViewUtils.inflate(parent, R.layout.magic_swap_no_permission_item_layout);
        recyclerPresenter = new SwapNoPermissionItemPresenter(mOnSwapItemClickListener);
        break;
      // Unknown view types fall back to the normal row layout and presenter.
      default:
        v = ViewUtils.inflate(parent, R.layout.magic_swap_item_layout);
        recyclerPresenter = new SwapItemPresenter(this, mOnSwapItemClickListener);
        break;
    }
    return new PresenterHolder(v, recyclerPresenter);
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface SwapAdapterViewType {
    int MAGIC_SWAP_ITEM_NORMAL = 1;
    int MAGIC_SWAP_ITEM_NO_DATA = 2;
    int MAGIC_SWAP_ITEM_NO_PERMISSION = 3;
  }

  public int getSelection() {
    return mSelection;
  }

  public void setSelection(int selection) {
    mSelection = selection;
  }

}
