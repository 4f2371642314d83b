/*
 * While bound, keeps an adapter data observer registered on the injected adapter, and removes it
 * on unbind. AutoSyncUtils builds the observer around the host activity's lifecycle. It starts
 * syncing each SyncItem that the adapter reports as changed, inserted or moved. onBind needs
 * mAdapter to be set already; the generated injector fills it from the parent's "ADAPTER" entry.
 */
package com.velbeno.gifshow.recycler.presenter;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.recycler.RecyclerAdapter;

import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;

public class AutoSyncUsingActivityPresenter extends PresenterV2 implements BindingCallback {
    public RecyclerAdapter mAdapter;

    public RecyclerView.AdapterDataObserver mObserver;

    @Override
    public Object getObjectByTag(String tag) {
        switch (tag) {
            case "injector":
                return new AutoSyncUsingActivityPresenterInjector();
            default:
                return null;
        }
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        switch (tag) {
            case "injector":
                map.put(AutoSyncUsingActivityPresenter.class, new AutoSyncUsingActivityPresenterInjector());
                break;
            default:
                map.put(AutoSyncUsingActivityPresenter.class, null);
                break;
        }
        return map;
    }

    @Override
    public void onBind() {
        super.onBind();

        // The observer is built once per bind, so unbind removes the same instance that bind
        // added.
        if (mObserver == null) {
            // The cast requires the presenter's activity to be a GifshowActivity, or onBind throws
            // ClassCastException.
            mObserver = AutoSyncUtils.buildAutoSyncObserver(
                    mAdapter, (GifshowActivity) getActivity());
        }
        mAdapter.registerAdapterDataObserver(mObserver);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        if (mObserver != null) {
            // RecyclerView's observable throws IllegalStateException when asked to remove an
            // observer it doesn't hold. Swallowing it lets unbind finish and still clear
            // mObserver, so the next bind builds a fresh observer.
            try {
                mAdapter.unregisterAdapterDataObserver(mObserver);
            } catch (IllegalStateException ignored) {}
            mObserver = null;
        }
    }
}
