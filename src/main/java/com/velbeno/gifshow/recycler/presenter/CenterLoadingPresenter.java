/*
 * Shows a centred loading indicator over the activity's decor view while an empty page list loads,
 * and hides it when that load finishes or fails with an empty result. The page-list observer is
 * registered in the constructor and unregistered in onDestroy. An optional injected Boolean
 * subject hides the indicator when it emits false. When it emits true, the indicator comes back
 * only if a load on the empty page is still marked as showing.
 */
package com.velbeno.gifshow.recycler.presenter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwai.library.widget.refresh.KwaiLoadingView;
import com.kwai.library.widget.specific.misc.LoadingView;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.page.PageListObserver;

import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.subjects.Subject;

import java.util.HashMap;
import java.util.Map;

public class CenterLoadingPresenter extends PresenterV2 implements BindingCallback {
    public Subject<Boolean> mPageShow;

    public final PageList mPageList;
    public LoadingView mLoadingView;
    public static final String TAB_PAGE_SHOW = "tabPageShow";
    public ViewGroup mLoadingContainer;
    /**
     * Starts true; it becomes false when an empty-page load shows the indicator and true again on
     * an empty finish or error. The tab-visibility handler reads it to decide whether to restore
     * the view.
     */
    public boolean mIsHidden = true;

    public CenterLoadingPresenter(@androidx.annotation.NonNull PageList pageList) {
        mPageList = pageList;
        // Registered at construction, so load events can arrive before onCreate. In that case
        // mLoadingContainer is still null and the view is created without being attached.
        mPageList.registerObserver(mPageListObserver);
    }

    private void hideLoadingView() {
        // A view that was never created, or isn't visible, is left alone.
        if (mLoadingView != null && mLoadingView.getVisibility() == View.VISIBLE) {
            mLoadingView.setLoading(false, null);
        }
    }

    private LoadingView initLoadingView() {
        LoadingView loadingView = new LoadingView(getActivity());
        if (mLoadingContainer != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, its own height, centred in
            // the decor view by gravity.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
            layoutParams.gravity = Gravity.CENTER;
            mLoadingContainer.addView(loadingView, layoutParams);
        }
        return loadingView;
    }

    private void registerTabPageObserver() {
        // Without an injected subject, tab visibility has no effect on the indicator.
        if (mPageShow == null) {
            return;
        }
        // A hide from the tab leaves mIsHidden unchanged, so a later true can restore an indicator
        // whose load is still in progress.
        addToAutoDisposes(mPageShow.subscribe((isShow) -> {
            if (isShow) {
                if (!mIsHidden) {
                    showLoadingView();
                }
            } else {
                hideLoadingView();
            }
        }));
    }

    private void showLoadingView() {
        // Created once on first show and reused for every later show.
        if (mLoadingView == null) {
            mLoadingView = initLoadingView();
        }
        mLoadingView.setLoading(true, "");
    }

    public PageListObserver mPageListObserver = new PageListObserver() {
        @Override
        public void onError(boolean isEmpty, Throwable error) {
            // Errors on a non-empty list leave the indicator as it is.
            if (isEmpty) {
                hideLoadingView();
                mIsHidden = true;
            }
        }

        @Override
        public void onFinishLoading(boolean isEmpty, boolean hasMore) {
            if (isEmpty) {
                hideLoadingView();
                mIsHidden = true;
            }
        }

        @Override
        public void onStartLoading(boolean isEmpty, boolean isFromCache) {
            // Both the event's isEmpty flag and the page list's own emptiness must hold. A reload
            // over existing items therefore shows nothing.
            if (isEmpty && isPageEmpty()) {
                showLoadingView();
                mIsHidden = false;
            }
        }
    };

    @Override
    public Object getObjectByTag(String tag) {
        switch (tag) {
            case "injector":
                return new CenterLoadingPresenterInjector();
            default:
                return null;
        }
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        switch (tag) {
            case "injector":
                map.put(CenterLoadingPresenter.class, new CenterLoadingPresenterInjector());
                break;
            default:
                map.put(CenterLoadingPresenter.class, null);
                break;
        }
        return map;
    }

    public boolean isPageEmpty() {
        return mPageList.isEmpty();
    }

    @Override
    public void onBind() {
        registerTabPageObserver();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Reads the activity's window decor view, so getActivity() must be non-null by onCreate.
        mLoadingContainer = (ViewGroup) getActivity().getWindow().getDecorView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the constructor's registration, so the page list stops calling this presenter
        // after destroy.
        mPageList.unregisterObserver(mPageListObserver);
    }
}
