/*
 * Fills LoadMorePresenter's RecyclerView by type, and its LoadMoreHelper and offset by name when
 * the parent has them. reset clears all three. It declares only the RecyclerView type; its name
 * set is empty even though two names are read.
 */
package com.velbeno.gifshow.recycler.presenter;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class LoadMorePresenterInjector implements Injector<LoadMorePresenter> {
    public Set<String> mInjectNames;
    private void namesInit() {
        mInjectNames = new HashSet<>();
    }

    public Set<Class> mInjectTypes;
    private void typesInit() {
        mInjectTypes = new HashSet<>();
        mInjectTypes.add(RecyclerView.class);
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
    public final void inject(LoadMorePresenter target, Object parent) {
        if (InjectHelper.hasName(parent, "LOAD_MORE_HELPER")) {
            // A missing or null helper leaves the presenter to build its default one on bind.
            target.mLoadMoreHelper = (LoadMoreHelper) InjectHelper.fetchByName(parent, "LOAD_MORE_HELPER");
        }
        if (InjectHelper.hasName(parent, "LOAD_MORE_OFFSET")) {
            // The value is unboxed from Integer, so a present entry must be a non-null Integer.
            target.mOffset = (Integer) InjectHelper.fetchByName(parent, "LOAD_MORE_OFFSET");
        }
        // Looked up by type rather than name; a present but null RecyclerView throws
        // IllegalArgumentException.
        if (InjectHelper.hasType(parent, RecyclerView.class)) {
            RecyclerView recyclerView = InjectHelper.fetchByType(parent, RecyclerView.class);
            if (recyclerView == null) {
                throw new IllegalArgumentException("mRecyclerView 不能为空");
            }
            target.mRecyclerView = recyclerView;
        }
    }

    @Override
    public final void reset(LoadMorePresenter target) {
        target.mLoadMoreHelper = null;
        // Reset to 0, which the presenter treats as an offset of 1.
        target.mOffset = 0;
        target.mRecyclerView = null;
    }
}
