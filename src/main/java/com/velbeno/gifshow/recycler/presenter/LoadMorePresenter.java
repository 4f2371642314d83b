/*
 * While bound, keeps a scroll listener on the injected RecyclerView. When a drag starts or the
 * list scrolls forward, the listener asks a LoadMoreHelper whether to load the fragment's next
 * page. The helper and offset may come from the injector. If no helper was injected, onBind builds
 * a default one around the RecyclerView. onUnbind removes the listener.
 */
package com.velbeno.gifshow.recycler.presenter;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.recycler.RecyclerFragmentInterface;

import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;

public class LoadMorePresenter extends PresenterV2 implements BindingCallback {

    public final RecyclerFragmentInterface mFragment;

    public RecyclerView mRecyclerView;

    public LoadMoreHelper mLoadMoreHelper;

    /**
     * The distance from the end that triggers a load. Values below 1, including the default 0, are
     * raised to 1 when used.
     */
    public int mOffset;

    public LoadMorePresenter(RecyclerFragmentInterface fragment) {
        mFragment = fragment;
        setNeedBindView(false);
    }

    @Override
    public Object getObjectByTag(String tag) {
        switch (tag) {
            case "injector":
                return new LoadMorePresenterInjector();
            default:
                return null;
        }
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        switch (tag) {
            case "injector":
                map.put(LoadMorePresenter.class, new LoadMorePresenterInjector());
                break;
            default:
                map.put(LoadMorePresenter.class, null);
                break;
        }
        return map;
    }

    @Override
    public void onBind() {
        super.onBind();
        // A default helper uses adapter positions and the layout manager's item count.
        if (mLoadMoreHelper == null) {
            mLoadMoreHelper = new LoadMoreHelper(mRecyclerView);
        }
        // Removing first keeps repeated binds from adding the same listener twice.
        mRecyclerView.removeOnScrollListener(mOnScrollListener);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        mRecyclerView.removeOnScrollListener(mOnScrollListener);
    }

    public RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // A check at drag start also covers a list that is already at its end and can't scroll
            // any further.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                tryToLoadMore(recyclerView);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Only positive deltas, toward the end of the list, trigger a check; scrolls back
            // toward the start are ignored.
            if (dx > 0 || dy > 0) {
                tryToLoadMore(recyclerView);
            }
        }

        public void tryToLoadMore(RecyclerView recyclerView) {
            PageList pageList = mFragment.getPageList();
            // Nothing loads until the fragment reports it is ready. A null page list is rejected
            // inside the helper.
            if (mFragment.isReadyLoading() && mLoadMoreHelper != null) {
                mLoadMoreHelper.tryToLoadMore(
                        pageList, mFragment.getOriginAdapter(), Math.max(1, mOffset));
            }
        }
    };
}
