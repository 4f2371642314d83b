/*
 * Reports which music items of a recycler fragment's list have been shown, sending each newly
 * visible batch to MusicLogger with the business type given at construction. bindFragment must be
 * called first. It hooks three things: a scroll listener that reports whenever scrolling goes
 * idle, a page-list observer that restarts the count after a load with more pages and reports once
 * after the next layout, and a lifecycle observer that unhooks the page-list observer on destroy.
 * mLastUploadPosition is the shared watermark, and positions up to it count as already reported.
 */
package com.velbeno.gifshow.music.util;

import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.page.PageListObserver;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;
import com.velbeno.utility.TextUtils;

import app.page.list.PageListObserverUtils;

import java.util.ArrayList;

public class RealTimeLogger implements LifecycleObserver {
    /**
     * Highest item position already reported, not counting headers; -1 means nothing has been
     * reported yet.
     */
    public int mLastUploadPosition = -1;
    public int mBusinessType;

    /**
     * One-shot listener that reports once after the next layout pass and then removes itself from
     * the observer it was given, so later layouts do not trigger it.
     */
    class RecyclerViewOnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public ViewTreeObserver mViewTreeObserver;

        public RecyclerViewOnGlobalLayoutListener(@NonNull ViewTreeObserver viewTreeObserver) {
            mViewTreeObserver = viewTreeObserver;
        }

        @Override
        public void onGlobalLayout() {
            RealTimeLogger.this.upload();
            mViewTreeObserver.removeOnGlobalLayoutListener(this);
        }
    }

    class UploadPageListObserver implements PageListObserver {
        public RecyclerView mRecyclerView;

        public UploadPageListObserver(@NonNull RecyclerView recyclerView) {
            mRecyclerView = recyclerView;
        }

        @Override
        public void onStartLoading(boolean isEmpty, boolean isFirstPage) {
            PageListObserverUtils.notifyRefreshFinished(this, isEmpty, isFirstPage);
        }

        @Override
        public void onFinishLoading(boolean hasMore, boolean isFromCache) {
            // Only a load that reports more pages clears the watermark, so items from position 0
            // are reported again once layout completes.
            if (hasMore) {
                reset();
                ViewTreeObserver viewTreeObserver = mRecyclerView.getViewTreeObserver();
                if(viewTreeObserver != null) {
                    viewTreeObserver.addOnGlobalLayoutListener(new RecyclerViewOnGlobalLayoutListener(viewTreeObserver));
                }
            }
        }

        @Override
        public void onError(boolean isEmpty, Throwable error) {
            PageListObserverUtils.notifyLoadError(this, isEmpty, error);
        }

        @Override
        public void onPageListDataModified(boolean hasMore) {
            PageListObserverUtils.notifyPageListDataModified(this, hasMore);
        }
    }

    public RecyclerFragment mRecyclerFragment;
    public PageList mPageList;

    public UploadPageListObserver mUploadPageListObserver;

    public RealTimeLogger(int businessType) {
        mBusinessType = businessType;
    }

    /**
     * A null fragment is ignored, and the page-list observer is registered only when both the page
     * list and the recycler view exist.
     */
    public void bindFragment(RecyclerFragment fragment) {
        if (fragment == null) {
            return;
        }
        mRecyclerFragment = fragment;
        RecyclerView recyclerView = mRecyclerFragment.getRecyclerView();
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        upload();
                    }
                }
            });
        }
        mPageList = mRecyclerFragment.getPageList();
        if (mPageList != null && recyclerView != null) {
            mUploadPageListObserver = new UploadPageListObserver(recyclerView);
            mPageList.registerObserver(mUploadPageListObserver);
        }
        mRecyclerFragment.getLifecycle().addObserver(this);
    }

    /**
     * Unregisters the page-list observer and drops the page list so no load callbacks arrive after
     * the fragment is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onFragmentDestroy() {
        if (mPageList != null) {
            if (mUploadPageListObserver != null) {
                mPageList.unregisterObserver(mUploadPageListObserver);
                mUploadPageListObserver = null;
            }
            mPageList = null;
        }
        if (mRecyclerFragment != null) {
            mRecyclerFragment.getLifecycle().removeObserver(this);
        }
    }

    private void upload() {
        if (mRecyclerFragment == null) {
            return;
        }
        RecyclerView recyclerView = mRecyclerFragment.getRecyclerView();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only linear layouts are handled; any other layout manager reports nothing and leaves the
        // watermark unchanged.
        if (layoutManager instanceof LinearLayoutManager) {
            int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            int headerCount = mRecyclerFragment.getHeaderFooterAdapter().getHeaderCount();
            // Headers are subtracted to get item positions: with 1 header and last visible
            // position 5, items 0 to 4 are checked, and if the watermark is already 4 the loop
            // does nothing.
            int lastPosition =  lastVisibleItemPosition - headerCount;
            ArrayList<Music> musicList = new ArrayList<>();
            for (int i = mLastUploadPosition + 1; i <= lastPosition; i++) {
                Music music = (Music) mRecyclerFragment.getOriginAdapter().getItemByPosition(i);
                // Items with no id or no type are skipped, but they still count as handled because
                // the watermark moves past them.
                if (music != null && !TextUtils.isEmpty(music.mId) && music.mType != null) {
                    musicList.add(music);
                }
            }
            if (!musicList.isEmpty()) {
                MusicLogger.logMusicSearchRealShow(musicList, mBusinessType);
            }
            // Taking the max keeps the watermark from moving back when the user scrolls up, so
            // earlier items are not reported again until reset.
            mLastUploadPosition = Math.max(mLastUploadPosition, lastPosition);
        }
    }

    public void reset() {
        mLastUploadPosition = -1;
    }
}
