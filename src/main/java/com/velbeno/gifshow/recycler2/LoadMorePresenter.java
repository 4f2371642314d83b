/*
 * Starts loading the next page when the list reaches its bottom, and shows a load-more view while
 * that load runs. The scroll listener decides when to call mPageList.load(). The page list
 * observer then toggles the view on start, finish and error. onBind attaches both listeners,
 * removing each one first so that repeated binds do not register duplicates.
 */
package com.velbeno.gifshow.recycler2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.page.PageListObserver;

import common.utility.app.context.AppContextHolder;
import app.page.list.PageListObserverUtils;

public class LoadMorePresenter extends PresenterV2 {

    public View mLoadMoreView;
    public RecyclerView mRecyclerView;
    public PageList mPageList;

    public RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // A drag on a list that is already at its end produces no scroll distance, so the
            // check also runs when a drag begins.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                tryToLoadMore(recyclerView);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Callbacks with no vertical movement, such as the one RecyclerView sends after
            // layout, do not trigger a load.
            if (dy != 0) {
                tryToLoadMore(recyclerView);
            }

            if (mLoadMoreView != null) {
                // canScroll is the distance left to the bottom. For example, a range of 3000, an
                // extent of 1000 and an offset of 1800 give 200, and setScrollY(-200) moves the
                // view's content down 200 pixels; the shift shrinks to 0 as the list reaches its
                // end.
                int canScroll = recyclerView.computeVerticalScrollRange()
                        - recyclerView.computeVerticalScrollExtent()
                        - recyclerView.computeVerticalScrollOffset();
                mLoadMoreView.setScrollY(-canScroll);
            }
        }

        public void tryToLoadMore(RecyclerView recyclerView) {
            // A load starts only when the list has children, the page list has items and more to
            // fetch, and the list cannot scroll further down (direction 1).
            if (recyclerView.getChildCount() > 0 && LoadMoreUtil.isReadyLoadMore(mPageList) && !mPageList.isEmpty()) {
                if (!recyclerView.canScrollVertically(1)) {
                    mPageList.load();
                }
            }
        }
    };

    public PageListObserver mPageListObserver = new PageListObserver() {
        @Override
        public void onPageListDataModified(boolean isEmpty) {
            PageListObserverUtils.notifyLoading(this, isEmpty);
        }

        @Override
        public void onStartLoading(boolean isEmpty, boolean hasData) {
            // The view is shown only for loads on a non-empty list; when isEmpty is true, its
            // visibility is left as it was.
            if (!isEmpty) {
                mLoadMoreView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFinishLoading(boolean isEmpty, boolean hasData) {
            if (!isEmpty) {
                mLoadMoreView.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onError(boolean empty, Throwable error) {
            // The error is reported only while the load-more view is showing, which means a load
            // started on a non-empty list; the view is then hidden.
            if (mLoadMoreView.getVisibility() == View.VISIBLE) {
                ExceptionHandler.handleException(AppContextHolder.get().getAppContext(), error);
                mLoadMoreView.setVisibility(View.INVISIBLE);
            }
        }
    };

    public LoadMorePresenter(RecyclerView recyclerView, View loadMoreView, PageList pageList) {
        mRecyclerView = recyclerView;
        mPageList = pageList;
        mLoadMoreView = loadMoreView;
    }

    @Override
    public void onBind() {
        super.onBind();
        // Removing before adding keeps a single registration of each listener when onBind runs
        // more than once.
        mRecyclerView.removeOnScrollListener(mOnScrollListener);
        mRecyclerView.addOnScrollListener(mOnScrollListener);

        mPageList.unregisterObserver(mPageListObserver);
        mPageList.registerObserver(mPageListObserver);
    }
}
