/*
 * Adds a fixed mSpace gap before every item: on the left for horizontal lists, on top otherwise.
 * No trailing gap is added.
 */
package com.velbeno.gifshow.recycler.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// 一个简单的 ItemDecoration 实现，可以控制 RecyclerView 里 item 的左/上间距。
// 支持区分水平方向有序列表和垂直方向有序列表。
public class StartSpaceItemDecoration extends RecyclerView.ItemDecoration {

  public @interface Orientation {
    int HORIZONTAL_LIST = 0;
    int VERTICAL_LIST = 1;
  }

  @Orientation
  public final int mOrientation;
  // 间距宽度
  public final int mSpace;

  /**
   * Arguments are taken as space then orientation, the reverse of SpaceItemDecoration.
   */
  public StartSpaceItemDecoration(int space, @EmptyFooterItemDecoration.Orientation int orientation) {
    mSpace = space;
    mOrientation = orientation;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    // Any orientation other than HORIZONTAL_LIST, including unknown values, gets the top gap.
    if (mOrientation == Orientation.HORIZONTAL_LIST) {
      outRect.left = mSpace;
    } else {
      outRect.top = mSpace;
    }
  }

}
