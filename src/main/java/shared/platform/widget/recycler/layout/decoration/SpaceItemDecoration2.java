/*
 * Sets each RecyclerView item's offsets from its adapter position: the start gap goes before
 * position 0, the end gap after the last position, and the item gap after every other position.
 */
package shared.platform.widget.recycler.layout.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces a list's items: startSpace before the first, itemSpace between two, endSpace after the
 * last, along the given orientation (RecyclerView.HORIZONTAL or VERTICAL).
 */
public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {
  private final int mOrientation;
  private final int mStartSpace;
  private final int mItemSpace;
  private final int mEndSpace;

  public SpaceItemDecoration2(int orientation, int startSpace, int itemSpace, int endSpace) {
    mOrientation = orientation;
    mStartSpace = startSpace;
    mItemSpace = itemSpace;
    mEndSpace = endSpace;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    // A view with no adapter position, for example one being removed, gets no offsets set here.
    if (position == RecyclerView.NO_POSITION) {
      return;
    }
    int before = position == 0 ? mStartSpace : 0;
    // With 3 items and spaces 8, 4 and 12: position 0 gets 8 before and 4 after, position 1 gets 0
    // and 4, position 2 gets 0 and 12; a lone item gets 8 and 12.
    int after = position == state.getItemCount() - 1 ? mEndSpace : mItemSpace;
    if (mOrientation == RecyclerView.HORIZONTAL) {
      outRect.set(before, 0, after, 0);
    } else {
      outRect.set(0, before, 0, after);
    }
  }
}
