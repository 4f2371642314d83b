/*
 * Connects a pull-to-refresh RefreshLayout to a Refreshable2 data source in both directions. When
 * the user pulls, the private RefreshEventDetector checks connectivity and asks the optional
 * RefreshInterceptor or the refreshable to start, and it clears the spinner itself if nothing
 * starts. When the refreshable reports start, success or failure through mRefreshListener, the
 * spinner is turned on or off. The adapter and layout fields are filled by
 * RefreshLayoutViewPresenterInjector before onBind, which wires both listeners; onUnbind removes
 * them again.
 */
package com.velbeno.gifshow.recycler.presenter;

import android.annotation.SuppressLint;

import com.kwai.library.widget.refresh.RefreshLayout;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.fragment.component.RefreshListener;
import com.velbeno.gifshow.fragment.component.Refreshable2;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.utility.NetworkUtils;

import app.resources.strings.inject.core.BindingCallback;
import app.resources.strings4.StringIds;
import g.u.s.a.j.toast.ToastHelper;
import common.utility.app.context.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

public class RefreshLayoutViewPresenter extends PresenterV2 implements BindingCallback {


    /**
     * Optional override for whether a refresh start should show the spinner; when set, it replaces
     * the adapter-empty check in onRefreshStart entirely.
     */
    public interface AnimationInterceptor {
        boolean showAnimation();
    }

    /**
     * Optional replacement for the default pull action; returning false means no refresh began, so
     * the spinner is cleared at once.
     */
    public interface RefreshInterceptor {
        boolean refresh(Refreshable2 target);
    }

    /**
     * Injected under the name ADAPTER and read only in onRefreshStart, where a null value would
     * throw NullPointerException unless an AnimationInterceptor is set.
     */
    public RecyclerAdapter<?> mAdapter;
    public RefreshLayout mRefreshLayout;
    public final Refreshable2 mRefreshable;
    public final boolean mEnablePullToRefresh;
    public final boolean mShowAnimWhenEmpty;
    public AnimationInterceptor mAnimationInterceptor;
    public RefreshInterceptor mOnRefreshInterceptor;

    public final RefreshListener mRefreshListener = new RefreshListener() {
        @Override
        public void onRefreshStart() {
            // With an interceptor set, its answer alone decides, and the early return skips the
            // empty-list rule below; a false answer leaves the spinner state unchanged even for a
            // non-empty adapter.
            if (mAnimationInterceptor != null) {
                if (mAnimationInterceptor.showAnimation()) {
                    mRefreshLayout.setRefreshing(true);
                }
                return;
            }
            // Example: the adapter has items, so the spinner turns on; the adapter is empty and
            // mShowAnimWhenEmpty is false, so the spinner is left as it is and an empty page
            // reloads without the pull animation.
            if (!mAdapter.isEmpty()) {
                mRefreshLayout.setRefreshing(true);
            } else if (mShowAnimWhenEmpty) {
                mRefreshLayout.setRefreshing(true);
            }
        }

        @Override
        public void onRefreshSuccess() {
            mRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onRefreshFail(Throwable error) {
            mRefreshLayout.setRefreshing(false);
        }

    };

    private class RefreshEventDetector implements RefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            // Offline pulls are rejected with a toast, and the spinner the user just triggered is
            // cleared because no refresh will report back.
            if (NetworkUtils.isNetworkConnected(AppContextHolder.get().getAppContext())) {
                if (mOnRefreshInterceptor != null) {
                    if (!mOnRefreshInterceptor.refresh(mRefreshable)) {
                        mRefreshLayout.setRefreshing(false);
                    }
                } else {
                    // A false result means the refreshable started nothing, so without the clear
                    // below the layout would keep spinning.
                    boolean result = mRefreshable.refresh(true);
                    if (!result) {
                        mRefreshLayout.setRefreshing(false);
                    }
                }
            } else {
                ToastHelper.show(StringIds.network_unavailable);
                mRefreshLayout.setRefreshing(false);
            }
        }
    }

    public RefreshLayoutViewPresenter(Refreshable2 refreshable, boolean enablePullToRefresh, boolean showAnimWhenEmpty) {
        setNeedBindView(false);
        mRefreshable = refreshable;
        mEnablePullToRefresh = enablePullToRefresh;
        mShowAnimWhenEmpty = showAnimWhenEmpty;
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Returns a new injector for the "injector" tag and null for any other tag; a null tag
        // throws NullPointerException.
        return tag.equals("injector") ? new RefreshLayoutViewPresenterInjector() : null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(RefreshLayoutViewPresenter.class, new RefreshLayoutViewPresenterInjector());
        } else {
            map.put(RefreshLayoutViewPresenter.class, null);
        }
        return map;
    }

    @SuppressLint("RxJavaEmptyErrorConsumer")
    @Override
    public void onBind() {
        super.onBind();
        // The pull gesture is enabled only when requested at construction.
        mRefreshLayout.setEnabled(mEnablePullToRefresh);
        mRefreshLayout.setNestedScrollingEnabled(true);
        mRefreshLayout.setOnRefreshListener(new RefreshEventDetector());
        // From here on, the refreshable's own start, success and fail events drive the spinner,
        // even when a refresh was not started by a pull.
        mRefreshable.registerRefreshListener(mRefreshListener);
    }

    @Override
    public void onDestroy() {
        mRefreshable.unregisterRefreshListener(mRefreshListener);
        super.onDestroy();
    }

    @Override
    public void onUnbind() {
        // Both links are cut, so neither pulls nor refresh events reach this presenter once it is
        // unbound; onDestroy unregisters the listener as well.
        mRefreshLayout.setOnRefreshListener(null);
        mRefreshable.unregisterRefreshListener(mRefreshListener);
        super.onUnbind();
    }

    /**
     * Fluent setters; both fields are read when each event fires, not captured at bind, so a
     * change takes effect at the next event.
     */
    public RefreshLayoutViewPresenter setAnimationInterceptor(AnimationInterceptor animationInterceptor) {
        mAnimationInterceptor = animationInterceptor;
        return this;
    }

    public RefreshLayoutViewPresenter setOnRefreshInterceptor(RefreshInterceptor onRefreshInterceptor) {
        mOnRefreshInterceptor = onRefreshInterceptor;
        return this;
    }
}
