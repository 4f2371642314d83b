/*
 * Draws separator drawables between RecyclerView items in a vertical or horizontal linear list,
 * and reserves matching space for them. getItemOffsets reserves the gap beside each item and
 * onDraw paints into it. Both choose the drawable through computeDivider, which prefers a
 * DividerCreator registered for the item's view type over the shared mDivider. Header and footer
 * positions of a RecyclerHeaderFooterAdapter get no offset and, in vertical mode, no line; first
 * and last are judged against the content range between them. Vertical mode can skip lines by type
 * set, at section boundaries or after the last item, while horizontal mode skips positions
 * recorded through addDisplayDividerIndex.
 */
package com.velbeno.gifshow.recycler.decorations;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.recycler.widget.RecyclerHeaderFooterAdapter;
import com.velbeno.utility.CollectionUtils;

import app.section.adapter.SectionAdapter;
import app.resources.strings4.DrawableIds;
import common.utility.app.context.AppContextHolder;
import theme.daynight.DayNightUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * Setters only store configuration and nothing here invalidates the RecyclerView, so changes show
 * on its next layout or draw pass.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Keyed by adapter view type. When non-empty, computeDivider asks the matching creator for
     * each position and uses its result even if null, falling back to mDivider only for types with
     * no creator.
     */
    public final SparseArray<DividerCreator> mDividerCreators = new SparseArray<>();
    public Drawable mDivider;
    /**
     * Used above the first content item when mEnableFirstItemTopDivider is set; null means
     * mDivider is used instead.
     */
    public Drawable mTopDivider;
    /**
     * Replaces the divider drawn below the last content item in vertical mode; null falls back to
     * mDivider. getItemOffsets still reserves the regular divider's height for that item.
     */
    public Drawable mBottomDivider;
    /**
     * Positions recorded by addDisplayDividerIndex; drawHorizontal skips any position present
     * here, and null means none are skipped. Vertical drawing ignores it.
     */
    public SparseArray mDisplayDividerArray;
    /**
     * Compared only against Orientation.VERTICAL_LIST; any other value takes the horizontal paths.
     */
    @Orientation
    public int mOrientation;

    @IntDef({Orientation.VERTICAL_LIST, Orientation.HORIZONTAL_LIST})
    public @interface Orientation {
        int VERTICAL_LIST = LinearLayoutManager.VERTICAL;
        int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;
    }

    // will worked only when mOrientation is VERTICAL_LIST
    public boolean mEnableFirstItemTopDivider;

    /**
     * When false, the last content item gets no bottom offset and, in vertical drawing, no line
     * below it.
     */
    public boolean mEnableLastItemBottomDivider;

    /**
     * The insets shorten a divider along its length and apply only to items whose view type equals
     * mInsetType. Vertical lines are inset from the left and right, and horizontal lines from the
     * top and bottom.
     */
    public int mStartInset;
    public int mEndInset;

    public int mInsetType;

    /**
     * Extra left indent for every vertical line, added to the parent padding whatever the item's
     * type.
     */
    public int mLeftAdditionMargin;

    /**
     * Read only by drawVertical: when non-empty, items of these types and the items just before
     * them get no line.
     */
    public Set<Integer> mAvailableTypes = new HashSet<>();


    /**
     * Returning null leaves an item with no divider and no offset, except that the last item in
     * vertical drawing still uses computeBottomDivider.
     */
    public interface DividerCreator {
        Drawable create(RecyclerView parent, int position);
    }

    /**
     * Orientation 1 is LinearLayoutManager.VERTICAL, so this builds a vertical list with both the
     * first-item top line and the last-item bottom line enabled.
     */
    public DividerItemDecoration() {
        this(1, true, true);
    }

    public DividerItemDecoration(@Orientation int orientation, boolean enableFirstItemTopDivider, boolean enableLastItemBottomDivider) {
        // The default drawable is resolved once here from the application context, picking one of
        // two resource ids through DayNightUtil.
        mDivider = AppCompatResources.getDrawable(AppContextHolder.get().getAppContext(),
                DayNightUtil.pickDayOrNight(DrawableIds.default_vertical_divider_darkmode, DrawableIds.default_vertical_divider));
        mEnableFirstItemTopDivider = enableFirstItemTopDivider;
        mEnableLastItemBottomDivider = enableLastItemBottomDivider;
        mOrientation = orientation;
    }

    public void setOrientation(@Orientation int orientation) {
        mOrientation = orientation;
    }

    /**
     * insetType is compared with adapter view types: only items of that type get the insets.
     */
    public void setInset(int startInset, int endInset, int insetType) {
        mStartInset = startInset;
        mEndInset = endInset;
        mInsetType = insetType;
    }

    public void setEnableFirstItemTopDivider(boolean enableFirstItemTopDivider) {
        mEnableFirstItemTopDivider = enableFirstItemTopDivider;
    }

    public void setEnableLastItemBottomDivider(boolean enableLastItemBottomDivider) {
        mEnableLastItemBottomDivider = enableLastItemBottomDivider;
    }

    public void setDivider(Drawable divider) {
        mDivider = divider;
    }

    public Drawable getDivider() {
        return mDivider;
    }

    public void setTopDivider(Drawable topDivider) {
        mTopDivider = topDivider;
    }

    public void setBottomDivider(Drawable bottomDivider) {
        mBottomDivider = bottomDivider;
    }

    public void addAvailableType(int type) {
        mAvailableTypes.add(type);
    }

    /**
     * A later registration for the same view type replaces the earlier one.
     */
    public void registerDividerCreator(int viewType, DividerCreator dividerCreator) {
        mDividerCreators.put(viewType, dividerCreator);
    }

    private Drawable computeDivider(RecyclerView parent, int itemPosition) {
        if (mDividerCreators.size() > 0) {
            // The adapter is dereferenced unchecked, so once any creator is registered this path
            // needs an attached adapter.
            int viewType = parent.getAdapter().getItemViewType(itemPosition);
            if (mDividerCreators.get(viewType) != null) {
                return mDividerCreators.get(viewType).create(parent, itemPosition);
            }
        }
        return mDivider;
    }

    private Drawable computeTopDivider() {
        return mTopDivider == null ? mDivider : mTopDivider;
    }

    private Drawable computeBottomDivider() {
        return mBottomDivider == null ? mDivider : mBottomDivider;
    }

    /**
     * Example: in a vertical list with a 2px divider and the first-item top line on, the first
     * item gets top 2 and bottom 2 and later items get bottom 2 only. With the last-item line off,
     * the last item's bottom becomes 0.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        // Headers and footers return with outRect unchanged, so they reserve no divider space.
        if (isFooterPosition(parent, itemPosition) || isHeaderPosition(parent, itemPosition)) {
            return;
        }

        Drawable divider = computeDivider(parent, itemPosition);
        if (mOrientation == Orientation.VERTICAL_LIST) {
            if (mEnableFirstItemTopDivider && isFirstPosition(parent, itemPosition)) {
                Drawable topDivider = computeTopDivider();
                outRect.set(0, topDivider != null ? topDivider.getIntrinsicHeight() : 0, 0, divider != null ? divider.getIntrinsicHeight() : 0);
            } else if (divider != null) {
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            }
        } else {
            // Horizontal lists reserve the divider's width on the right, and the first-item top
            // option has no effect.
            if (divider != null) {
                outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
            }
        }

        // This runs in both orientations but clears only the bottom edge, which horizontal mode
        // never sets.
        if (!mEnableLastItemBottomDivider && isLastPosition(parent, itemPosition)) {
            outRect.bottom = 0;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == Orientation.VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public DividerItemDecoration setAdditionLeftMargin(int additionLeftMargin) {
        mLeftAdditionMargin = additionLeftMargin;
        return this;
    }

    /**
     * Draws the top divider directly above the child's top margin, shifted by translationY so it
     * follows item animations. Its insets depend on the view type at adapter position 0, not on
     * the child's own position.
     */
    private void drawChildTopLine(Canvas canvas, RecyclerView parent, View child) {
        final Drawable divider = computeTopDivider();
        if (divider == null) {
            return;
        }

        int startInset = mStartInset;
        int endInset = mEndInset;

        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null && adapter.getItemViewType(0) != mInsetType) {
            startInset = 0;
            endInset = 0;
        }

        final int left = parent.getPaddingLeft() + startInset;
        final int right = parent.getWidth() - parent.getPaddingRight() - endInset;

        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        final int top = child.getTop() - params.topMargin + Math.round(ViewCompat.getTranslationY(child));

        divider.setBounds(left, top - divider.getIntrinsicHeight(), right, top);
        divider.draw(canvas);
    }

    /**
     * Each visible child, headers and footers included, gets a line just right of its right margin
     * plus translationX. The line spans the parent's padded height less any insets.
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        RecyclerView.Adapter adapter = parent.getAdapter();
        Drawable tDivider;
        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            if (mDividerCreators.size() > 0) {
                tDivider = computeDivider(parent, childPosition);
            } else {
                tDivider = mDivider;
            }
            int startInset = mStartInset;
            int endInset = mEndInset;

            if (adapter != null && adapter.getItemViewType(childPosition) != mInsetType) {
                startInset = 0;
                endInset = 0;
            }
            // Only the presence of the position as a key matters here; the stored value is never
            // read.
            if ((mDisplayDividerArray == null || mDisplayDividerArray.get(childPosition) == null) && tDivider != null) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int left = child.getRight() + params.rightMargin + Math.round(ViewCompat.getTranslationX(child));
                int right = left + tDivider.getIntrinsicWidth();
                tDivider.setBounds(left, top + startInset, right, bottom - endInset);
                tDivider.draw(canvas);
            }
        }
    }

    /**
     * Checks run in a fixed order: header or footer, type set, first-item top line, section
     * boundary, last item, then drawable choice. The top line is drawn before the later skips, so
     * a first item can get a top line and still lack a bottom line.
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft() + mLeftAdditionMargin;
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        RecyclerView.Adapter adapter = parent.getAdapter();
        for (int i = 0; i < childCount; i++) {
            int position = parent.getChildAdapterPosition(parent.getChildAt(i));
            if (isFooterPosition(parent, position) || isHeaderPosition(parent, position)) {
                continue;
            }

            // 若指定的类型列表不为空，且此位置或下一个位置的item类型在指定列表内，不进行分割线绘制.
            if (adapter != null && !CollectionUtils.isEmpty(mAvailableTypes)) {
                // Example with types {5}: if positions 3 and 4 have types 1 and 5, neither gets a
                // line. The position+1 check is bounded by the item count, so the last item tests
                // only its own type.
                if (mAvailableTypes.contains(adapter.getItemViewType(position)) || (position < adapter.getItemCount() - 1 && mAvailableTypes.contains(adapter.getItemViewType(position + 1)))) {
                    continue;
                }
            }
            if (mEnableFirstItemTopDivider && isFirstPosition(parent, position)) {
                drawChildTopLine(canvas, parent, parent.getChildAt(i));
            }

            int startInset = mStartInset;
            int endInset = mEndInset;

            if (adapter != null && adapter.getItemViewType(position) != mInsetType) {
                startInset = 0;
                endInset = 0;
            }

            // No line is drawn between adjacent items of different sections. The last item has no
            // next item and skips this test.
            if (parent.getAdapter() instanceof SectionAdapter) {
                SectionAdapter sectionAdapter = (SectionAdapter) parent.getAdapter();
                if ((sectionAdapter.getItemCount() > position + 1) && (sectionAdapter.getSectionId(position) != sectionAdapter.getSectionId(position + 1))) {
                    continue;
                }
            } else if (parent.getAdapter() instanceof RecyclerHeaderFooterAdapter && ((RecyclerHeaderFooterAdapter) parent.getAdapter()).getAdapter() instanceof SectionAdapter) {
                SectionAdapter sectionAdapter = (SectionAdapter) (((RecyclerHeaderFooterAdapter) parent.getAdapter()).getAdapter());
                int sectionPosition = position - ((RecyclerHeaderFooterAdapter) parent.getAdapter()).getHeaderCount();
                if ((sectionAdapter.getItemCount() > sectionPosition + 1) && (sectionAdapter.getSectionId(sectionPosition) != sectionAdapter.getSectionId(sectionPosition + 1))) {
                    continue;
                }
            }

            if (!mEnableLastItemBottomDivider && isLastPosition(parent, position)) {
                continue;
            }

            Drawable tempDivider;
            if (mDividerCreators.size() > 0) {
                tempDivider = computeDivider(parent, position);
            } else {
                tempDivider = mDivider;
            }
            // The last content item always uses the bottom divider (or mDivider if that is unset),
            // overriding any DividerCreator result.
            if (isLastPosition(parent, position)) {
                tempDivider = computeBottomDivider();
            }

            // A null drawable here, from a creator or an unset mDivider, means no line for this
            // item.
            if (tempDivider == null) {
                continue;
            }
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
            int bottom = top + tempDivider.getIntrinsicHeight();
            tempDivider.setBounds(left + startInset, top, right - endInset, bottom);
            tempDivider.draw(canvas);
        }
    }

    private boolean isFooterPosition(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof RecyclerHeaderFooterAdapter) {
            return ((RecyclerHeaderFooterAdapter) adapter).isFooterPosition(position);
        }
        return false;
    }

    /**
     * With a header wrapper, the first content item comes after the headers: with 2 headers,
     * position 2 is first.
     */
    private boolean isFirstPosition(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof RecyclerHeaderFooterAdapter) {
            return position - ((RecyclerHeaderFooterAdapter) adapter).getHeaderCount() == 0;
        }
        return position == 0;
    }

    /**
     * Last means the last item before the footers: with 10 items and 1 footer, that is position 8.
     * Without a wrapper, the adapter must not be null.
     */
    private boolean isLastPosition(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof RecyclerHeaderFooterAdapter) {
            return position == adapter.getItemCount() - 1 - ((RecyclerHeaderFooterAdapter) adapter).getFooterCount();
        }
        return position == adapter.getItemCount() - 1;
    }

    private boolean isHeaderPosition(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof RecyclerHeaderFooterAdapter) {
            return ((RecyclerHeaderFooterAdapter) adapter).isHeaderPosition(position);
        }
        return false;
    }

    /**
     * drawHorizontal skips the divider for each recorded position; the array is created on first
     * use.
     */
    public void addDisplayDividerIndex(int position) {
        if (mDisplayDividerArray == null) {
            mDisplayDividerArray = new SparseArray();
        }
        mDisplayDividerArray.append(position, position);
    }

    /**
     * The array is set to null after clearing, so drawHorizontal draws at every position again
     * until the next addDisplayDividerIndex.
     */
    public void cleanDisplayDividers() {
        if (mDisplayDividerArray != null) {
            mDisplayDividerArray.clear();
            mDisplayDividerArray = null;
        }
    }
}
