/*
 * Moves three shared objects from a context object into an EditMusicFailPresenter by name, and
 * nulls them in reset. The name set is built lazily and holds exactly the three keys that inject
 * reads; the type set stays empty. The list manager and MusicEditorState must be non-null when
 * present, while the collection-manager provider is stored without a check.
 */
package com.velbeno.gifshow.v3.editor.music.presenter.item;

import com.velbeno.gifshow.v3.editor.music.manager.BaseEditorMusicListManager;
import com.velbeno.gifshow.v3.editor.music.model.MusicEditorState;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import java.util.HashSet;
import java.util.Set;

public final class EditMusicFailPresenterInjector implements Injector<EditMusicFailPresenter> {
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    /**
     * Creates the set once; these names must match the keys used in inject.
     */
    private void namesInit() {
        HashSet hashSet = new HashSet();
        this.mInjectNames = hashSet;
        hashSet.add("BASE_EDITOR_MUSIC_MANAGER");
        this.mInjectNames.add("COLLECTION_EDITOR_MUSIC_MANAGER");
        this.mInjectNames.add("MUSIC_EDITOR_STATE");
    }

    private void typesInit() {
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
    public final void inject(EditMusicFailPresenter editMusicFailPresenter, Object obj) {
        if (InjectHelper.has(obj, "BASE_EDITOR_MUSIC_MANAGER")) {
            BaseEditorMusicListManager baseEditorMusicListManager = (BaseEditorMusicListManager) InjectHelper.get(obj, "BASE_EDITOR_MUSIC_MANAGER");
            if (baseEditorMusicListManager != null) {
                editMusicFailPresenter.mBaseEditorMusicListManager = baseEditorMusicListManager;
            } else {
                throw new IllegalArgumentException("mBaseEditorMusicListManager 不能为空");
            }
        }
        if (InjectHelper.has(obj, "COLLECTION_EDITOR_MUSIC_MANAGER")) {
            editMusicFailPresenter.mCollectionEditorMusicManager = InjectHelper.getTyped(obj, "COLLECTION_EDITOR_MUSIC_MANAGER", ValueProvider.class);
        }
        if (InjectHelper.has(obj, "MUSIC_EDITOR_STATE")) {
            MusicEditorState musicEditorState = (MusicEditorState) InjectHelper.get(obj, "MUSIC_EDITOR_STATE");
            if (musicEditorState != null) {
                editMusicFailPresenter.mMusicEditorState = musicEditorState;
            } else {
                throw new IllegalArgumentException("mMusicEditorState 不能为空");
            }
        }
    }

    @Override
    public final void reset(EditMusicFailPresenter editMusicFailPresenter) {
        editMusicFailPresenter.mBaseEditorMusicListManager = null;
        editMusicFailPresenter.mCollectionEditorMusicManager = null;
        editMusicFailPresenter.mMusicEditorState = null;
    }
}
