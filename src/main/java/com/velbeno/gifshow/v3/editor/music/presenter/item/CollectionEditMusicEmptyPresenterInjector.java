/*
 * Copies the list manager and the fragment-delegate provider from a context object into a
 * CollectionEditMusicEmptyPresenter by name, and nulls them again in reset. allNames lists the two
 * keys that inject reads and builds that set lazily on first call. allTypes is an empty set, so
 * injection here goes by name only.
 */
package com.velbeno.gifshow.v3.editor.music.presenter.item;

import com.velbeno.gifshow.v3.editor.music.manager.BaseEditorMusicListManager;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import java.util.HashSet;
import java.util.Set;

public final class CollectionEditMusicEmptyPresenterInjector implements Injector<CollectionEditMusicEmptyPresenter> {
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    private void namesInit() {
        HashSet hashSet = new HashSet();
        this.mInjectNames = hashSet;
        hashSet.add("BASE_EDITOR_MUSIC_MANAGER");
        this.mInjectNames.add("MUSIC_FRAGMENT_DELEGATE");
    }

    private void typesInit() {
        this.mInjectTypes = new HashSet();
    }

    /**
     * Builds the name set on the first call and returns the same set afterwards.
     */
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
    public final void inject(CollectionEditMusicEmptyPresenter collectionEditMusicEmptyPresenter, Object obj) {
        if (InjectHelper.has(obj, "BASE_EDITOR_MUSIC_MANAGER")) {
            BaseEditorMusicListManager baseEditorMusicListManager = (BaseEditorMusicListManager) InjectHelper.get(obj, "BASE_EDITOR_MUSIC_MANAGER");
            if (baseEditorMusicListManager != null) {
                collectionEditMusicEmptyPresenter.mBaseEditorMusicListManager = baseEditorMusicListManager;
            } else {
                throw new IllegalArgumentException("mBaseEditorMusicListManager 不能为空");
            }
        }
        if (InjectHelper.has(obj, "MUSIC_FRAGMENT_DELEGATE")) {
            collectionEditMusicEmptyPresenter.mMusicV3FragmentDelegate = InjectHelper.getTyped(obj, "MUSIC_FRAGMENT_DELEGATE", ValueProvider.class);
        }
    }

    @Override
    public final void reset(CollectionEditMusicEmptyPresenter collectionEditMusicEmptyPresenter) {
        collectionEditMusicEmptyPresenter.mBaseEditorMusicListManager = null;
        collectionEditMusicEmptyPresenter.mMusicV3FragmentDelegate = null;
    }
}
