/*
 * Snaps a RecyclerView so that a child lines up with the padded start edge, and tells an optional
 * listener which adapter position came to rest there. The inherited snap logic asks findSnapView
 * for a target, which is the first visible child when at least half of it shows and the child
 * after it otherwise, and calculateDistanceToFinalSnap turns that target into a scroll offset. The
 * scroll listener added in attachToRecyclerView shares the mSnapping flag with findSnapView, and
 * on the idle state that follows a snap or a settle it reports the aligned child. Fling handling
 * is inherited unchanged from PagerSnapHelper.
 */
package com.velbeno.gifshow.recycler.snap;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;

public class StartPagerSnapHelper extends PagerSnapHelper {
   public OrientationHelper mVerticalHelper;
   public OrientationHelper mHorizontalHelper;

   /**
    * Raised by findSnapView and by the settling state, and cleared by the next idle state; only
    * that idle state can produce a report.
    */
   public boolean mSnapping;
   public OnSnapListener mOnSnapListener;

   // Reports a new snap position once a settling scroll has come to rest.
   public RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
      // Last position passed to the listener; an idle state that finds the same position again
      // does not report it a second time.
      public int mSnapPosition;

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
         super.onScrollStateChanged(recyclerView, newState);
         if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            mSnapping = true;
         }

         if (newState == RecyclerView.SCROLL_STATE_IDLE && mSnapping) {
            mSnapping = false;

            if (mOnSnapListener != null) {
               RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
               OrientationHelper helper = null;
               if (layoutManager.canScrollVertically()) {
                  helper = getVerticalHelper(layoutManager);
               } else if (layoutManager.canScrollHorizontally()) {
                  helper = getHorizontalHelper(layoutManager);
               }

               if (helper == null) {
                  return;
               }

               View visibleChild = findFirstVisibleChild(layoutManager, helper);

               if (visibleChild == null) {
                  return;
               }

               // A child that is off the padded start by even one pixel means the scroll did not
               // end on a snap, so nothing is reported.
               if (helper.getDecoratedStart(visibleChild) != helper.getStartAfterPadding()) {
                  return;
               }

               int adapterPosition = recyclerView.getChildAdapterPosition(visibleChild);
               if (adapterPosition >= 0 && adapterPosition < layoutManager.getItemCount() && mSnapPosition != adapterPosition) {
                  mSnapPosition = adapterPosition;
                  mOnSnapListener.onSnap(adapterPosition);
               }
            }
         }

      }
   };

   @Override
   public void attachToRecyclerView(RecyclerView recyclerView) {
      super.attachToRecyclerView(recyclerView);
      if (recyclerView != null) {
         // Removing first keeps the listener registered only once when the helper is attached to
         // the same list again.
         recyclerView.removeOnScrollListener(mScrollListener);
         recyclerView.addOnScrollListener(mScrollListener);
      }
   }

   @Override
   public View findSnapView(RecyclerView.LayoutManager layoutManager) {
      View view = null;
      if (layoutManager.canScrollHorizontally()) {
         view = findStartView(layoutManager, getHorizontalHelper(layoutManager));
      } else if (layoutManager.canScrollVertically()) {
         view = findStartView(layoutManager, getVerticalHelper(layoutManager));
      }

      mSnapping = view != null;
      return view;
   }

   @Override
   public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
      int[] out = new int[]{0, 0};
      if (layoutManager.canScrollHorizontally()) {
         out[0] = this.distanceToStart(targetView, this.getHorizontalHelper(layoutManager));
      }

      if (layoutManager.canScrollVertically()) {
         out[1] = this.distanceToStart(targetView, this.getVerticalHelper(layoutManager));
      }

      return out;
   }

   private View findStartView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
      if (layoutManager.getChildCount() == 0) {
         return null;
      } else {
         View visibleChild = findFirstVisibleChild(layoutManager, helper);
         if (visibleChild == null) {
            return null;
         } else {
            // Uses the child's end as a share of its size, measured from coordinate zero: a 400
            // pixel item whose end is at 250 gives 0.625 and the list snaps back to it, while an
            // end at 150 gives 0.375 and the next child is chosen.
            float visibleRate = (float) helper.getDecoratedEnd(visibleChild) / (float) helper.getDecoratedMeasurement(visibleChild);
            if (visibleRate >= 0.5F) {
               return visibleChild;
            } else {
               return findNextChild(layoutManager, helper, visibleChild);
            }
         }
      }
   }

   /**
    * Returns the first child in layout order whose decorated span overlaps the padded area, or
    * null when no child does or there are no children.
    */
   private View findFirstVisibleChild(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
      int start = helper.getStartAfterPadding();
      int end = helper.getEndAfterPadding();

      for (int i = 0; i < layoutManager.getChildCount(); ++i) {
         View child = layoutManager.getChildAt(i);
         int childStart = helper.getDecoratedStart(child);
         int childEnd = helper.getDecoratedEnd(child);
         if (childStart < end && childEnd > start) {
            return child;
         }
      }

      return null;
   }

   /**
    * Returns the first child in layout order that starts at or after the given child's end, or
    * null when none is laid out, which leaves findSnapView with no target.
    */
   private View findNextChild(RecyclerView.LayoutManager layoutManager, OrientationHelper helper, View visibleChild) {
      int childEnd = helper.getDecoratedEnd(visibleChild);

      for (int i = 0; i < layoutManager.getChildCount(); ++i) {
         View child = layoutManager.getChildAt(i);
         if (childEnd <= helper.getDecoratedStart(child)) {
            return child;
         }
      }

      return null;
   }

   private int distanceToStart(View targetView, OrientationHelper helper) {
      // Positive when the child lies past the padded start: a child starting at 120 with 20 pixels
      // of padding gives a scroll of 100.
      return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
   }

   private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
      if (this.mHorizontalHelper == null) {
         this.mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
      }

      return this.mHorizontalHelper;
   }

   private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
      if (this.mVerticalHelper == null) {
         this.mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
      }

      return this.mVerticalHelper;
   }

   public void setOnSnapListener(OnSnapListener listener) {
      mOnSnapListener = listener;
   }

   public interface OnSnapListener {
      void onSnap(int position);
   }
}
