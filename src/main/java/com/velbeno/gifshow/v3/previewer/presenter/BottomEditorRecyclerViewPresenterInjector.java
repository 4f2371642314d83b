/*
 * Copies values from a keyed source object into the injected fields of a
 * BottomEditorRecyclerViewPresenter, and clears them on reset. inject checks six keys in a fixed
 * order. FRAGMENT, EDITOR_ITEM_LISTENERS, EDITOR_VIEW_ADJUST_LISTENERS and WORKSPACE throw
 * IllegalArgumentException when present but null. EDITOR_MANAGER and PLAYER_VIEW_ORIGIN_HEIGHT are
 * taken as ValueProvider with no null check. Keys absent from the source leave their fields as
 * they were. The name and type sets are built on first request and reused.
 */
package com.velbeno.gifshow.v3.previewer.presenter;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;
import app.res.util.listener.ListenerRegistry;

import java.util.HashSet;
import java.util.Set;

public final class BottomEditorRecyclerViewPresenterInjector implements Injector<BottomEditorRecyclerViewPresenter> {
    /**
     * Holds five keys: FRAGMENT, EDITOR_ITEM_LISTENERS, EDITOR_VIEW_ADJUST_LISTENERS,
     * PLAYER_VIEW_ORIGIN_HEIGHT and WORKSPACE. EDITOR_MANAGER, which inject also reads, is not
     * among them.
     */
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    private void namesInit() {
        Set<String> hashSet = new HashSet();
        this.mInjectNames = hashSet;
        hashSet.add("FRAGMENT");
        this.mInjectNames.add("EDITOR_ITEM_LISTENERS");
        this.mInjectNames.add("EDITOR_VIEW_ADJUST_LISTENERS");
        this.mInjectNames.add("PLAYER_VIEW_ORIGIN_HEIGHT");
        this.mInjectNames.add("WORKSPACE");
    }

    private void typesInit() {
        // No types are registered, so allTypes yields an empty set.
        this.mInjectTypes = new HashSet();
    }

    @Override
    public final Set<String> allNames() {
        if (this.mInjectNames == null) {
            namesInit();
        }
        return this.mInjectNames;
    }

    @Override
    public final Set<Class> allTypes() {
        if (this.mInjectTypes == null) {
            typesInit();
        }
        return this.mInjectTypes;
    }

    @Override
    public final void inject(BottomEditorRecyclerViewPresenter bottomEditorRecyclerViewPresenter, Object obj) {
        // A throw here stops injection, so fields for keys checked later keep their earlier
        // values. With FRAGMENT null, none of the other five fields is touched.
        if (InjectHelper.has(obj, "FRAGMENT")) {
            Fragment fragment = (Fragment) InjectHelper.get(obj, "FRAGMENT");
            if (fragment != null) {
                bottomEditorRecyclerViewPresenter.mCurrentFragment = fragment;
            } else {
                throw new IllegalArgumentException("mCurrentFragment 不能为空");
            }
        }
        if (InjectHelper.has(obj, "EDITOR_ITEM_LISTENERS")) {
            ListenerRegistry listenerRegistry = (ListenerRegistry) InjectHelper.get(obj, "EDITOR_ITEM_LISTENERS");
            if (listenerRegistry != null) {
                bottomEditorRecyclerViewPresenter.mEditorItemListeners = listenerRegistry;
            } else {
                throw new IllegalArgumentException("mEditorItemListeners 不能为空");
            }
        }
        if (InjectHelper.has(obj, "EDITOR_MANAGER")) {
            // Stored as the provider itself. The presenter calls get() on it when laying out and
            // skips the layout if that returns null.
            bottomEditorRecyclerViewPresenter.mEditorManager = InjectHelper.getTyped(obj, "EDITOR_MANAGER", ValueProvider.class);
        }
        if (InjectHelper.has(obj, "EDITOR_VIEW_ADJUST_LISTENERS")) {
            ListenerRegistry listenerRegistry2 = (ListenerRegistry) InjectHelper.get(obj, "EDITOR_VIEW_ADJUST_LISTENERS");
            if (listenerRegistry2 != null) {
                bottomEditorRecyclerViewPresenter.mEditorViewAdjustListeners = listenerRegistry2;
            } else {
                throw new IllegalArgumentException("mEditorViewAdjustListeners 不能为空");
            }
        }
        if (InjectHelper.has(obj, "PLAYER_VIEW_ORIGIN_HEIGHT")) {
            bottomEditorRecyclerViewPresenter.mPlayerViewOriginHeight = InjectHelper.getTyped(obj, "PLAYER_VIEW_ORIGIN_HEIGHT", ValueProvider.class);
        }
        if (InjectHelper.has(obj, "WORKSPACE")) {
            WorkspaceDraft workspaceDraft = (WorkspaceDraft) InjectHelper.get(obj, "WORKSPACE");
            if (workspaceDraft != null) {
                bottomEditorRecyclerViewPresenter.mWorkspaceDraft = workspaceDraft;
                // WORKSPACE is the last key checked, so the early return skips nothing.
                return;
            }
            throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
        }
    }

    @Override
    public final void reset(BottomEditorRecyclerViewPresenter bottomEditorRecyclerViewPresenter) {
        bottomEditorRecyclerViewPresenter.mCurrentFragment = null;
        bottomEditorRecyclerViewPresenter.mEditorItemListeners = null;
        bottomEditorRecyclerViewPresenter.mEditorManager = null;
        bottomEditorRecyclerViewPresenter.mEditorViewAdjustListeners = null;
        bottomEditorRecyclerViewPresenter.mPlayerViewOriginHeight = null;
        bottomEditorRecyclerViewPresenter.mWorkspaceDraft = null;
    }
}
