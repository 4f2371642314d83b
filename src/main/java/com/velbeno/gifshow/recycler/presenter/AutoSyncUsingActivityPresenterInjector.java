/*
 * Copies the parent's "ADAPTER" entry into AutoSyncUsingActivityPresenter.mAdapter and clears the
 * field on reset. To the inject framework it declares that one name and an empty type set; both
 * sets are built on first request.
 */
package com.velbeno.gifshow.recycler.presenter;

import com.velbeno.gifshow.recycler.RecyclerAdapter;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class AutoSyncUsingActivityPresenterInjector implements Injector<AutoSyncUsingActivityPresenter> {
    public Set<String> mInjectNames;
    private void namesInit() {
        mInjectNames = new HashSet<>();
        mInjectNames.add("ADAPTER");
    }

    public Set<Class> mInjectTypes;
    private void typesInit() {
        mInjectTypes = new HashSet<>();
    }

    @Override
    public final Set<String> allNames() {
        // Built lazily on first call and then reused for later calls on this injector instance.
        if (mInjectNames == null) {
            namesInit();
        }
        return mInjectNames;
    }

    @Override
    public final Set<Class> allTypes() {
        if (mInjectTypes == null) {
            typesInit();
        }
        return mInjectTypes;
    }

    @Override
    public final void inject(AutoSyncUsingActivityPresenter target, Object parent) {
        // If the parent has no "ADAPTER" entry, mAdapter is left as it was; an entry whose value
        // is null throws IllegalArgumentException instead.
        if (InjectHelper.hasName(parent, "ADAPTER")) {
            RecyclerAdapter adapter = (RecyclerAdapter) InjectHelper.fetchByName(parent, "ADAPTER");
            if (adapter == null) {
                throw new IllegalArgumentException("mAdapter 不能为空");
            }
            target.mAdapter = adapter;
        }
    }

    @Override
    public final void reset(AutoSyncUsingActivityPresenter target) {
        // Only the injected field is cleared; the presenter's observer is handled by its own
        // onUnbind.
        target.mAdapter = null;
    }
}
