/*
 * Aligns a RecyclerView child with the padded start edge after a scroll and passes the adapter
 * position that settled there to an optional listener. findSnapView chooses the first visible
 * child if at least half of it shows, or else the child laid out after it, and
 * calculateDistanceToFinalSnap gives the offset that brings that child's start to the padding. The
 * scroll listener installed in attachToRecyclerView reads the mSnapping flag that findSnapView and
 * the settling state raise, and reports once the list goes idle. Fling targets come unchanged from
 * LinearSnapHelper.
 */
package com.velbeno.gifshow.recycler.snap;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;

public class StartSnapHelper extends LinearSnapHelper {
   public OrientationHelper mVerticalHelper;
   public OrientationHelper mHorizontalHelper;

   /**
    * Set when a snap target is found or the list starts settling, and reset by the following idle
    * state, which alone can trigger a report.
    */
   public boolean mSnapping;
   public OnSnapListener mOnSnapListener;

   // Reports a new snap position once a settling scroll has come to rest.
   public RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
      // Holds the position reported last, so coming to rest on that same position again calls the
      // listener no more.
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

               // Only an exact match with the padded start counts as a finished snap; any leftover
               // offset skips the report.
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
         // Dropping any earlier registration first avoids a duplicate listener when the helper is
         // attached twice to one list.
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
            // The ratio divides the child's end coordinate by its full size: with a size of 300
            // and an end at 180 it is 0.6 and that child is kept, while an end at 90 gives 0.3 and
            // the following child wins.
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
    * Walks the children in layout order and returns the first whose decorated span overlaps the
    * area between the paddings, or null if none overlaps.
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
    * Picks the first child in layout order whose start is at or beyond the given child's end; null
    * here makes findSnapView return no target and leave mSnapping false.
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
      // A child starting at 50 with 10 pixels of start padding yields 40, the distance still to
      // scroll forward; a negative result scrolls back.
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
