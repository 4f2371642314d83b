/*
 * Spaces list items along one axis. Inner edges get half of mSpace, so neighbours total mSpace.
 * The first item's leading edge and the last item's trailing edge get mSpace or 0, depending on
 * mEnableStartEndItemSpace.
 */
package com.velbeno.gifshow.recycler.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// 一个简单的 ItemDecoration 实现，可以控制 RecyclerView 中 item 之间的间距。
// 支持区分水平方向有序列表和垂直方向有序列表。
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

  /**
   * Any value other than HORIZONTAL_LIST is laid out as vertical.
   */
  public @interface Orientation {
    int HORIZONTAL_LIST = 0;
    int VERTICAL_LIST = 1;
  }

  @Orientation
  public final int mOrientation;
  // 间距宽度
  public final int mSpace;

  // 是否在首尾 item 处添加空格
  public final boolean mEnableStartEndItemSpace;

  /**
   * Defaults to a vertical list.
   */
  public SpaceItemDecoration(int space, boolean enableStartEndItemSpace) {
    this(Orientation.VERTICAL_LIST, space, enableStartEndItemSpace);
  }

  public SpaceItemDecoration(@Orientation int orientation, int space,
      boolean enableStartEndItemSpace) {
    mOrientation = orientation;
    mSpace = space;
    mEnableStartEndItemSpace = enableStartEndItemSpace;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    if (mOrientation == Orientation.HORIZONTAL_LIST) {
      if (parent.getChildLayoutPosition(view) == 0) {
        outRect.left = mEnableStartEndItemSpace ? mSpace : 0;
      } else {
        outRect.left = mSpace / 2;
      }

      // With space 10 and outer spacing on, a lone item gets 10 on both sides, since it is both
      // first and last. A middle item gets 5 on each side.
      if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
        outRect.right = mEnableStartEndItemSpace ? mSpace : 0;
      } else {
        outRect.right = mSpace / 2;
      }
    } else {
      // Mirrors the horizontal case on the top and bottom edges.
      if (parent.getChildLayoutPosition(view) == 0) {
        outRect.top = mEnableStartEndItemSpace ? mSpace : 0;
      } else {
        outRect.top = mSpace / 2;
      }

      if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
        outRect.bottom = mEnableStartEndItemSpace ? mSpace : 0;
      } else {
        outRect.bottom = mSpace / 2;
      }
    }

  }

}
