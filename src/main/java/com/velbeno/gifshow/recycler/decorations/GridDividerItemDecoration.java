/*
 * Spaces and paints dividers between the cells of a RecyclerView laid out by a GridLayoutManager.
 * getItemOffsets reserves a gap on the right of each item as wide as its horizontal divider and a
 * gap below it as tall as its vertical divider. It then adds or drops edges using row and column
 * checks, and what those checks mean depends on mOrientation. onDraw paints over the attached
 * children, horizontal dividers first. Each position's divider comes from a creator registered for
 * its view type, or else from the shared drawables.
 */
package com.velbeno.gifshow.recycler.decorations;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import app.resources.strings4.DrawableIds;
import common.utility.app.context.AppContextHolder;

/**
 * Register creators keyed by
 * {@link androidx.recyclerview.widget.RecyclerView.Adapter#getItemViewType(int)}, or you can't
 * get different divider with different items.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

  /**
   * Supplies dividers for one item view type. createHorizontal gives the line right of a cell, and
   * its intrinsic width sets that gap. createVertical gives the line below a cell, and its
   * intrinsic height sets that gap.
   */
  public interface GridDrawableCreator {
    Drawable createHorizontal(RecyclerView parent, int adapterPosition);

    Drawable createVertical(RecyclerView parent, int adapterPosition);
  }

  /**
   * VERTICAL_GRID treats spanCount as items per row. HORIZONTAL_GRID treats it as items per
   * column, which swaps how first row, last row and last column are detected.
   */
  public @interface Orientation {
    int HORIZONTAL_GRID = 0;
    int VERTICAL_GRID = 1;
  }

  /**
   * Keyed by adapter view type. It is consulted only when non-empty, so with no registrations
   * getItemViewType is never called.
   */
  public final SparseArray<GridDrawableCreator> mGridDividerCreators = new SparseArray<>();

  // 水平方向分割线.
  public Drawable mHorizontalDivider;

  // 纵向方向上的分割线
  public Drawable mVerticalDivider;

  // 顶部的分割线
  public Drawable mTopDivider;

  @Orientation
  public int mOrientation;

  // 是否第一个 item 带顶部分隔线
  public boolean mEnableFirstItemTopDivider;

  /**
   * When false, items detected as being in the last row get no bottom gap.
   */
  public boolean mEnableLastItemBottomDivider;

  public GridDividerItemDecoration() {
    this(Orientation.VERTICAL_GRID, true, false);
  }

  public GridDividerItemDecoration(@Orientation int orientation,
      boolean firstItemTopDivider, boolean lastItemBottomDivider) {
    // Defaults come from the application context's resources, so a divider exists before any
    // setter is called.
    mHorizontalDivider = ResourcesCompat.getDrawable(AppContextHolder.get().getAppContext().getResources(), DrawableIds.default_vertical_divider, null);
    mVerticalDivider = ResourcesCompat.getDrawable(AppContextHolder.get().getAppContext().getResources(), DrawableIds.default_vertical_divider, null);
    mOrientation = orientation;
    mEnableFirstItemTopDivider = firstItemTopDivider;
    mEnableLastItemBottomDivider = lastItemBottomDivider;
  }

  public void setHorizontalDivider(Drawable mHorizontalDivider) {
    this.mHorizontalDivider = mHorizontalDivider;
  }

  public void setVerticalDivider(Drawable mVerticalDivider) {
    this.mVerticalDivider = mVerticalDivider;
  }

  public void setOrientation(@Orientation int orientation) {
    this.mOrientation = orientation;
  }

  public void setTopDivider(Drawable mTopDivider) {
    this.mTopDivider = mTopDivider;
  }

  /**
   * SparseArray.put replaces any creator already registered for the same view type.
   */
  public void registerGridDividerCreator(int itemViewType, GridDrawableCreator creator) {
    mGridDividerCreators.put(itemViewType, creator);
  }

  /**
   * Resolution order is the creator for the position's view type, then the shared horizontal
   * divider.
   */
  private Drawable computeHorizontalDivider(RecyclerView parent, int adapterPosition) {
    if (mGridDividerCreators.size() > 0) {
      int itemViewType = parent.getAdapter().getItemViewType(adapterPosition);
      GridDrawableCreator creator = mGridDividerCreators.get(itemViewType);
      if (creator != null) {
        return creator.createHorizontal(parent, adapterPosition);
      }
    }
    return mHorizontalDivider;
  }

  /**
   * Same lookup as computeHorizontalDivider, but for the line below a cell.
   */
  private Drawable computeVerticalDivider(RecyclerView parent, int adapterPosition) {
    if (mGridDividerCreators.size() > 0) {
      int itemViewType = parent.getAdapter().getItemViewType(adapterPosition);
      GridDrawableCreator creator = mGridDividerCreators.get(itemViewType);
      if (creator != null) {
        return creator.createVertical(parent, adapterPosition);
      }
    }
    return mVerticalDivider;
  }

  /**
   * With no dedicated top divider, the line above position 0 reuses the shared vertical divider.
   */
  private Drawable computeTopDivider() {
    if (mTopDivider == null) {
      return mVerticalDivider;
    }
    return mTopDivider;
  }

  /**
   * With spanCount 3, a vertical grid's first row is positions 0 to 2. A horizontal grid instead
   * gives 0, 3, 6…, the first cell of each column.
   */
  private boolean isFirstRow(int pos, int spanCount, int childCount) {
    if (mOrientation == Orientation.VERTICAL_GRID) {
      return pos < spanCount;
    }
    return pos % spanCount == 0;
  }

  /**
   * Vertical grid, spanCount 3: with 7 items, 7 % 3 = 1, so the cut is 6 and only position 6
   * counts. With 6 items, the remainder is 0, so a full row of 3 is removed and positions 3 to 5
   * count.
   */
  private boolean isLastRow(int pos, int spanCount, int childCount) {
    if (mOrientation == Orientation.VERTICAL_GRID) {
      // a full last row holds spanCount items
      int lastRowCount = childCount % spanCount;
      childCount = childCount - (lastRowCount != 0 ? lastRowCount : spanCount);
      if (pos >= childCount) return true;
    } else {
      if ((pos + 1) % spanCount == 0) return true;
    }
    return false;
  }

  /**
   * Vertical grid: positions 2, 5, 8… end a row when spanCount is 3. Horizontal grid: the last
   * partial or full group counts, using the same arithmetic as isLastRow.
   */
  private boolean isLastColumn(int pos, int spanCount, int childCount) {
    if (mOrientation == Orientation.VERTICAL_GRID) {
      if ((pos + 1) % spanCount == 0) return true;
    } else {
      // a full last column holds spanCount items
      int lastColumnCount = childCount % spanCount;
      childCount = childCount - (lastColumnCount != 0 ? lastColumnCount : spanCount);
      if (pos >= childCount) return true;
    }
    return false;
  }

  /**
   * Gaps start on the right and bottom only, so each gap belongs to the cell before it and left
   * stays zero.
   */
  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    // The cast requires a GridLayoutManager on the parent.
    int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
    // Uses the adapter's total item count, so last-row detection also holds for items not
    // attached.
    int childCount = parent.getAdapter().getItemCount();
    int pos = parent.getChildAdapterPosition(view);
    outRect.set(0, 0, computeHorizontalDivider(parent, pos).getIntrinsicWidth(),
        computeVerticalDivider(parent, pos).getIntrinsicHeight());

    if (mEnableFirstItemTopDivider && isFirstRow(pos, spanCount, childCount)) {
      // First-row items get a top gap equal to their own vertical divider's height.
      outRect.top = computeVerticalDivider(parent, pos).getIntrinsicHeight();
    }

    if (!mEnableLastItemBottomDivider && isLastRow(pos, spanCount, childCount)) {
      outRect.bottom = 0;
    }

    // The last column has no neighbour to its right, so it gets no gap.
    if (isLastColumn(pos, spanCount, childCount)) {
      outRect.right = 0;
    }
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    drawHorizontalDividers(c, parent);
    drawVerticalDividers(c, parent);
  }

  /**
   * dividerTop stays at the parent's top padding. dividerBottom moves to the bottom of each row's
   * first cell, so each line runs from the top down through the current row.
   */
  public void drawHorizontalDividers(Canvas c, RecyclerView parent) {
    int dividerTop = parent.getPaddingTop();
    int dividerBottom = dividerTop;
    int currPos = 0;
    int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();

    // Visits every attached child except the last one; Math.max keeps the loop empty when no child
    // is attached.
    final int childCount = parent.getChildCount() - 1;

    for (int i = 0; i < Math.max(0, childCount); i++) {
      View child = parent.getChildAt(i);
      currPos = parent.getChildAdapterPosition(child);
      final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
          .getLayoutParams();
      Drawable divider = computeHorizontalDivider(parent, params.getViewAdapterPosition());
      if (divider == null) {
        continue;
      }
      // Includes the right margin and horizontal translation so lines follow cells while they
      // animate.
      final int dividerLeft = child.getRight() + params.rightMargin
          + Math.round(ViewCompat.getTranslationX(child));
      final int dividerRight =
          dividerLeft + divider.getIntrinsicWidth();

      // In a vertical grid, a multiple of spanCount starts a new row.
      if (currPos % spanCount == 0) {
        dividerBottom = child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
      }

      // Cells in the last column get no new bounds, matching the zero right gap they receive from
      // getItemOffsets.
      if ((currPos % spanCount) != (spanCount - 1)) {
        divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
      }
      divider.draw(c);
    }
  }

  /**
   * dividerRight accumulates cell widths across a row, so each strip runs from the left padding to
   * the current cell's right edge. With padding 10, divider height 2 and cells 100 wide, the
   * strips end at 112, then 212.
   */
  public void drawVerticalDividers(Canvas c, RecyclerView parent) {
    int dividerLeft = parent.getPaddingLeft();
    int dividerRight = dividerLeft;
    int currPos = 0;
    int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();

    final int childCount = parent.getChildCount() - 1;

    for (int i = 0; i < Math.max(0, childCount); i++) {
      // Only runs while adapter position 0 is the first attached child, meaning the list is at its
      // top, and only once per pass.
      if (mEnableFirstItemTopDivider && i == 0 && parent.getChildAdapterPosition(parent.getChildAt(0)) == 0) {
        drawChildTopLine(c, parent, parent.getChildAt(0));
      }
      View child = parent.getChildAt(i);
      currPos = parent.getChildAdapterPosition(child);
      final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
          .getLayoutParams();
      Drawable divider = computeVerticalDivider(parent, params.getViewAdapterPosition());
      if (divider == null) {
        continue;
      }
      final int dividerTop =
          child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
      final int dividerBottom = dividerTop + divider.getIntrinsicHeight();

      if (currPos % spanCount == 0) {
        // At a row start, dividerRight resets to the left padding plus the divider's intrinsic
        // height before the cell width is added.
        dividerRight = dividerLeft + divider.getIntrinsicHeight();
      }
      dividerRight += child.getWidth();
      divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
      divider.draw(c);
    }
  }

  /**
   * Spans the parent's inner width and ends at the first child's top edge, adjusted for margin and
   * translation, so it fills the gap reserved above first-row items.
   */
  private void drawChildTopLine(Canvas c, View parent, View firstChild) {
    Drawable divider = computeTopDivider();
    if (divider == null) {
      return;
    }

    final int left = parent.getPaddingLeft();
    final int right = parent.getWidth() - parent.getPaddingRight();

    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) firstChild
        .getLayoutParams();
    final int top = firstChild.getTop() - params.topMargin + Math.round(ViewCompat.getTranslationY(firstChild));

    divider.setBounds(left, top - divider.getIntrinsicHeight(), right, top);
    divider.draw(c);
  }

}
