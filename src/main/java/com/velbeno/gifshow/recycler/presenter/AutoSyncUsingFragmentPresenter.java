/*
 * Like the activity variant, it keeps an auto-sync observer registered on the injected adapter
 * while bound. Syncing here runs against the injected fragment's lifecycle and passes an optional
 * consumer to each item. An optional converter lets items that aren't SyncItem themselves be
 * mapped to one. Both the adapter and the fragment come from the generated injector and must be
 * set before onBind.
 */
package com.velbeno.gifshow.recycler.presenter;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.recycler.BaseFragmentInterface;
import com.velbeno.gifshow.recycler.RecyclerAdapter;

import app.resources.strings.inject.core.BindingCallback;
import app.resources.sync.base.provider.model.SyncItem;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class AutoSyncUsingFragmentPresenter extends PresenterV2 implements BindingCallback {
    public RecyclerAdapter mAdapter;

    public BaseFragmentInterface mFragment;

    /**
     * When non-null, every item in a notified range goes through this function; when null, only
     * items that are already SyncItem get synced.
     */
    public final androidx.arch.core.util.Function<?, SyncItem> mConverter;

    /**
     * Passed unchanged to every startSyncWithFragment call; the shorter constructors leave it
     * null.
     */
    public final Consumer mSyncConsumer;

    public RecyclerView.AdapterDataObserver mObserver;

    /**
     * No converter and no consumer, so only SyncItem entries sync and they get a null consumer.
     */
    public AutoSyncUsingFragmentPresenter() {
        this(null, null);
    }

    public AutoSyncUsingFragmentPresenter(androidx.arch.core.util.Function<?, SyncItem> converter) {
        this(converter, null);
    }

    public AutoSyncUsingFragmentPresenter(androidx.arch.core.util.Function<?, SyncItem> converter, Consumer syncConsumer) {
        setNeedBindView(false);
        mConverter = converter;
        mSyncConsumer = syncConsumer;
    }

    @Override
    public Object getObjectByTag(String tag) {
        switch (tag) {
            case "injector":
                return new AutoSyncUsingFragmentPresenterInjector();
            default:
                return null;
        }
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        switch (tag) {
            case "injector":
                map.put(AutoSyncUsingFragmentPresenter.class, new AutoSyncUsingFragmentPresenterInjector());
                break;
            default:
                map.put(AutoSyncUsingFragmentPresenter.class, null);
                break;
        }
        return map;
    }

    @Override
    public void onBind() {
        super.onBind();

        // Built once per bind, so onUnbind unregisters the exact observer that onBind
        // registered.
        if (mObserver == null) {
            // The observer captures mFragment as it is at this moment. Because onUnbind nulls
            // mObserver, a rebind after re-injection captures the new fragment rather than a stale
            // one.
            mObserver = AutoSyncUtils.buildAutoSyncObserver(
                    mAdapter, mFragment, mSyncConsumer, mConverter);
        }
        mAdapter.registerAdapterDataObserver(mObserver);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        if (mObserver != null) {
            // An observer that was never registered makes unregister throw IllegalStateException.
            // It is ignored so the field still gets cleared.
            try {
                mAdapter.unregisterAdapterDataObserver(mObserver);
            } catch (IllegalStateException ignored) {}
            mObserver = null;
        }
    }
}
