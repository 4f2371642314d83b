package lib.ui.widget.kit.list.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a horizontal list: a gap (with the divider drawable at its middle) between items, and
 * the list's own start and end margins before the first and after the last item.
 */
public class HorizontalDividerDecoration extends RecyclerView.ItemDecoration {
  public final Drawable mDivider;
  public final int mSpacing;
  public final int mStartMargin;
  public final int mEndMargin;

  public HorizontalDividerDecoration(Drawable divider, int spacing, int startMargin,
      int endMargin) {
    mDivider = divider;
    mSpacing = spacing;
    mStartMargin = startMargin;
    mEndMargin = endMargin;
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
      @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
    outRect.left = position == 0 ? mStartMargin : 0;
    outRect.right = position == count - 1 ? mEndMargin : mSpacing;
  }

  /** Whether a divider is drawn after the item at this adapter position. */
  protected boolean hasDividerAfter(RecyclerView parent, int position) {
    return parent.getAdapter() != null && position < parent.getAdapter().getItemCount() - 1;
  }

  /** The divider's top inset from the list's top. */
  protected int getDividerTop(RecyclerView parent) {
    return parent.getPaddingTop();
  }

  @Override
  public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent,
      @NonNull RecyclerView.State state) {
    if (mDivider == null) {
      return;
    }
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      int position = parent.getChildAdapterPosition(child);
      if (position < 0 || !hasDividerAfter(parent, position)) {
        continue;
      }
      int width = mDivider.getIntrinsicWidth() > 0 ? mDivider.getIntrinsicWidth() : 1;
      int left = child.getRight() + (mSpacing - width) / 2;
      int top = getDividerTop(parent);
      int bottom = mDivider.getIntrinsicHeight() > 0 ? top + mDivider.getIntrinsicHeight()
          : child.getBottom();
      mDivider.setBounds(left, top, left + width, bottom);
      mDivider.draw(canvas);
    }
  }
}
