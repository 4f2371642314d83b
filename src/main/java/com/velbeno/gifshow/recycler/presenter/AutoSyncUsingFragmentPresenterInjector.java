/*
 * Copies the parent's "ADAPTER" and "FRAGMENT" entries into AutoSyncUsingFragmentPresenter, and
 * reset clears both fields. It declares these two names and no types; both sets are created lazily
 * on first request.
 */
package com.velbeno.gifshow.recycler.presenter;

import com.velbeno.gifshow.recycler.BaseFragmentInterface;
import com.velbeno.gifshow.recycler.RecyclerAdapter;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class AutoSyncUsingFragmentPresenterInjector implements Injector<AutoSyncUsingFragmentPresenter> {
    public Set<String> mInjectNames;
    private void namesInit() {
        mInjectNames = new HashSet<>();
        mInjectNames.add("ADAPTER");
        mInjectNames.add("FRAGMENT");
    }

    public Set<Class> mInjectTypes;
    private void typesInit() {
        mInjectTypes = new HashSet<>();
    }

    @Override
    public final Set<String> allNames() {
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
    public final void inject(AutoSyncUsingFragmentPresenter target, Object parent) {
        // A missing "ADAPTER" entry leaves mAdapter untouched; an entry present with a null value
        // throws IllegalArgumentException.
        if (InjectHelper.hasName(parent, "ADAPTER")) {
            RecyclerAdapter adapter = (RecyclerAdapter) InjectHelper.fetchByName(parent, "ADAPTER");
            if (adapter == null) {
                throw new IllegalArgumentException("mAdapter 不能为空");
            }
            target.mAdapter = adapter;
        }
        // Checked independently of the adapter, so the parent may supply either entry alone. A
        // null fragment value throws, just like a null adapter.
        if (InjectHelper.hasName(parent, "FRAGMENT")) {
            BaseFragmentInterface fragment = (BaseFragmentInterface) InjectHelper.fetchByName(parent, "FRAGMENT");
            if (fragment == null) {
                throw new IllegalArgumentException("mFragment 不能为空");
            }
            target.mFragment = fragment;
        }
    }

    @Override
    public final void reset(AutoSyncUsingFragmentPresenter target) {
        // Only the two injected fields are cleared. The converter and consumer are final
        // constructor arguments and stay as they are.
        target.mAdapter = null;
        target.mFragment = null;
    }
}
