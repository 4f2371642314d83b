/*
 * Records which adapter positions of a RecyclerView with a LinearLayoutManager have been visible
 * at least once. collectRecyclerViewInitShowedItem captures the range shown after the first global
 * layout. CollectItemShowedScrollListener adds the visible range on each scroll state change, but
 * it is not attached here, so the caller has to add it to the RecyclerView. Both append to the
 * shared mShowedItemPosition list in first-seen order and skip positions already recorded.
 */
package com.velbeno.gifshow.util

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbeno.utility.Log

const val TAG = "ListExposureManager"

class ListExposureManager {
    /**
     * This list is shared by the layout capture and the scroll listener, and the contains check
     * before each add keeps every position in it at most once.
     */
    val mShowedItemPosition: MutableList<Int> = ArrayList()
    val mCollectItemShowedScrollListener = CollectItemShowedScrollListener(this)
    fun collectRecyclerViewInitShowedItem(recycleView: RecyclerView) {
        recycleView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, which makes this a one-shot capture of the
                // initial layout; later visibility is left to the scroll listener.
                recycleView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val manager = recycleView.layoutManager
                if (manager is LinearLayoutManager) {
                    val linearLayoutManager = manager
                    val lastVisibleItemPosition =
                        linearLayoutManager.findLastVisibleItemPosition()
                    val firstVisibleItemPosition =
                        linearLayoutManager.findFirstVisibleItemPosition()
                    // The find methods return NO_POSITION (-1) when nothing is visible, e.g. with
                    // an empty adapter, and this check skips that case.
                    if (firstVisibleItemPosition >= 0 && lastVisibleItemPosition >= 0) {
                        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                            if (!mShowedItemPosition.contains(i)) {
                                Log.i(
                                    TAG,
                                    "collectRecyclerViewInitShowedItem add: $i"
                                )
                                mShowedItemPosition.add(i)
                            }
                        }
                    }
                }
            }
        })
    }

    class CollectItemShowedScrollListener(private val mListExposureManager: ListExposureManager) :
        RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val manager = recyclerView.layoutManager
            // GridLayoutManager extends LinearLayoutManager, so it passes this check, while other
            // layout managers are ignored.
            if (manager is LinearLayoutManager) {
                val linearLayoutManager = manager
                val lastVisibleItemPosition =
                    linearLayoutManager.findLastVisibleItemPosition()
                val firstVisibleItemPosition =
                    linearLayoutManager.findFirstVisibleItemPosition()
                // This runs on every state transition (dragging, settling, idle), so the same
                // range is often rechecked; the contains test keeps the repeats out.
                for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                    if (!mListExposureManager.mShowedItemPosition.contains(i)) {
                        Log.i(TAG, "onScrollStateChanged add: $i")
                        mListExposureManager.mShowedItemPosition.add(i)
                    }
                }
            }
        }
    }

}
