/*
 * Turns a single tap on a RecyclerView child into a smooth scroll that moves the tapped child to
 * where the first visible child begins, leaving all other touch handling to the list.
 * onInterceptTouchEvent feeds every event to a gesture detector but never claims the stream, and
 * the detector's listener acts only on a tap made while the list is idle.
 */
package com.velbeno.gifshow.recycler.snap;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.OrientationHelper;

public class StartSnapTouchListener extends RecyclerView.SimpleOnItemTouchListener {
   public RecyclerView mRecyclerView;
   public GestureDetectorCompat mGestureDetector;

   @Override
   public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
      // The detector is bound to one list, so a new one is built whenever events come from a
      // different RecyclerView.
      if (mRecyclerView != recyclerView) {
         mRecyclerView = recyclerView;
         mGestureDetector = new GestureDetectorCompat(mRecyclerView.getContext(), new ItemTouchHelperGestureListener(recyclerView));
      }

      mGestureDetector.onTouchEvent(event);
      // Returning false lets the list keep scrolling and dispatching touches as usual.
      return false;
   }

   @Override
   public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
   }

   private static class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
      public final RecyclerView mRecyclerView;

      public ItemTouchHelperGestureListener(RecyclerView recyclerView) {
         mRecyclerView = recyclerView;
      }

      private View findFirstVisibleChild(RecyclerView.LayoutManager layoutManager) {
         OrientationHelper helper;
         // A new helper is made on each call, horizontal when the layout can scroll that way and
         // vertical otherwise.
         if (layoutManager.canScrollHorizontally()) {
            helper = OrientationHelper.createHorizontalHelper(layoutManager);
         } else {
            helper = OrientationHelper.createVerticalHelper(layoutManager);
         }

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

      // A tap on an item while idle scrolls that item to where the first visible child is.
      @Override
      public boolean onSingleTapUp(MotionEvent event) {
         if (mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            return false;
         } else {
            final View pressedView = mRecyclerView.findChildViewUnder(event.getX(), event.getY());
            if (pressedView == null) {
               return false;
            } else {
               int pressedPosition = mRecyclerView.getChildAdapterPosition(pressedView);
               if (pressedPosition == RecyclerView.NO_POSITION) {
                  return false;
               } else {
                  RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                  final View firstChildView = findFirstVisibleChild(layoutManager);
                  if (firstChildView == null) {
                     return false;
                  } else {
                     // Posting runs the scroll after the current touch event has been handled.
                     mRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                           // Only a horizontal offset is used: a tapped child at left 600 with the
                           // first visible child at left 0 gives a 600 pixel scroll, bringing the
                           // tapped child to 0.
                           mRecyclerView.smoothScrollBy(pressedView.getLeft() - firstChildView.getLeft(), 0, new Interpolator() {
                              // Quintic ease-out.
                              @Override
                              public float getInterpolation(float v) {
                                 // Maps 0 to 0, 0.5 to 0.96875 and 1 to 1, so most of the movement
                                 // happens early.
                                 return (v -= 1.0F) * v * v * v * v + 1.0F;
                              }
                           });
                        }
                     });
                     // The result only becomes the gesture detector's own return value, which
                     // onInterceptTouchEvent ignores.
                     return true;
                  }
               }
            }
         }
      }
   }
}
