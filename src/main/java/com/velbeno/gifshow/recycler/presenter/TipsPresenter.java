/*
 * Shows loading, error, empty and no-more tips for a PageList through a TipsHelper. onBind
 * registers mPageListObserver, whose callbacks show loading at start, hide it and recompute the
 * empty and no-more tips on finish, and show the error on failure. onUnbind unregisters the
 * observer and hides the loading and empty tips.
 */
package com.velbeno.gifshow.recycler.presenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.page.PageListObserver;
import com.velbeno.gifshow.recycler.TipsHelper;

import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;

public class TipsPresenter extends PresenterV2 implements BindingCallback {
    public PageList mPageList;
    public TipsHelper mTipsHelper;
    public PageListObserver mPageListObserver = new PageListObserver() {

        @Override
        public void onStartLoading(boolean isRefresh, boolean isEmpty) {
            mTipsHelper.showLoading(isRefresh);
        }

        @Override
        public void onFinishLoading(boolean isRefresh, boolean isEmpty) {
            mTipsHelper.hideLoading();
            // Reuses the data-modified logic so the tips match the list as it stands after
            // loading; the argument is not read there.
            onPageListDataModified(true);
        }

        @Override
        public void onError(boolean isRefresh, Throwable e) {
            mTipsHelper.hideLoading();
            mTipsHelper.showError(isRefresh, e);
        }

        @Override
        public void onPageListDataModified(boolean isEmpty) {
            // Reads the list directly instead of the isEmpty argument. Example: an empty list
            // shows the empty tip and hides no-more; a non-empty list with hasMore false shows
            // no-more; a non-empty list with more pages hides both.
            if (mPageList.isEmpty()) {
                mTipsHelper.showEmpty();
                mTipsHelper.hideNoMoreTips();
            } else {
                mTipsHelper.hideEmpty();
                if (mPageList.hasMore()) {
                    mTipsHelper.hideNoMoreTips();
                } else {
                    mTipsHelper.showNoMoreTips();
                }
            }
        }
    };

    public TipsPresenter() {
        setNeedBindView(false);
    }

    @Override
    public Object getObjectByTag(String tag) {
        return tag.equals("injector") ? new TipsPresenterInjector() : null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(TipsPresenter.class, new TipsPresenterInjector());
        } else {
            map.put(TipsPresenter.class, null);
        }
        return map;
    }

    @Override
    public void onBind() {
        super.onBind();
        // A missing PAGE_LIST key leaves mPageList null, and this call then throws
        // NullPointerException.
        mPageList.registerObserver(mPageListObserver);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        mPageList.unregisterObserver(mPageListObserver);
        // The no-more tip is not hidden here.
        mTipsHelper.hideLoading();
        mTipsHelper.hideEmpty();
    }
}
