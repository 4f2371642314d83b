/*
 * Copies named values from a context object into the presenter's fields and clears them again.
 * inject checks each of four names; for three of them it throws IllegalArgumentException when the
 * name is present but holds null. The collection-manager provider is taken without a null check.
 * reset nulls all four fields. allNames and allTypes build their sets on first call; the type set
 * stays empty.
 */
package com.velbeno.gifshow.v3.editor.music.presenter;

import com.velbeno.gifshow.edit.draft.model.music.MusicDraft;
import com.velbeno.gifshow.v3.editor.music.model.MusicEditorState;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;
import app.res.util.listener.ListenerRegistry;

import java.util.HashSet;
import java.util.Set;

public final class EditorMusicNamePresenterInjector implements Injector<EditorMusicNamePresenter> {
    /**
     * Null until the first allNames call fills it.
     */
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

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
    public final void inject(EditorMusicNamePresenter editorMusicNamePresenter, Object obj) {
        // A name missing from obj leaves its field unchanged, so a later inject overwrites only
        // what the new object supplies.
        if (InjectHelper.contains(obj, "COLLECTION_EDITOR_MUSIC_MANAGER")) {
            // Stored as a provider whose get() may return null; the presenter checks that at every
            // use.
            editorMusicNamePresenter.mCollectionEditorMusicManager = (ValueProvider) InjectHelper.fetchProvider(obj, "COLLECTION_EDITOR_MUSIC_MANAGER", ValueProvider.class);
        }
        if (InjectHelper.contains(obj, "MUSIC")) {
            MusicDraft MusicDraft = (MusicDraft) InjectHelper.fetch(obj, "MUSIC");
            if (MusicDraft == null) {
                // Thrown only when the name is present but its value is null.
                throw new IllegalArgumentException("mMusicDraft 不能为空");
            }
            editorMusicNamePresenter.mMusicDraft = MusicDraft;
        }
        if (InjectHelper.contains(obj, "MUSIC_EDITOR_STATE")) {
            MusicEditorState musicEditorState = (MusicEditorState) InjectHelper.fetch(obj, "MUSIC_EDITOR_STATE");
            if (musicEditorState == null) {
                throw new IllegalArgumentException("mMusicEditorState 不能为空");
            }
            editorMusicNamePresenter.mMusicEditorState = musicEditorState;
        }
        if (InjectHelper.contains(obj, "MUSIC_OPERATION_LISTENERS")) {
            ListenerRegistry listenerRegistry = (ListenerRegistry) InjectHelper.fetch(obj, "MUSIC_OPERATION_LISTENERS");
            if (listenerRegistry == null) {
                throw new IllegalArgumentException("mMusicOperationListeners 不能为空");
            }
            editorMusicNamePresenter.mMusicOperationListeners = listenerRegistry;
        }
    }

    @Override
    public final void reset(EditorMusicNamePresenter editorMusicNamePresenter) {
        editorMusicNamePresenter.mCollectionEditorMusicManager = null;
        editorMusicNamePresenter.mMusicDraft = null;
        editorMusicNamePresenter.mMusicEditorState = null;
        editorMusicNamePresenter.mMusicOperationListeners = null;
    }

    /**
     * These names match the keys checked in inject.
     */
    private void namesInit() {
        this.mInjectNames = new HashSet();
        this.mInjectNames.add("COLLECTION_EDITOR_MUSIC_MANAGER");
        this.mInjectNames.add("MUSIC");
        this.mInjectNames.add("MUSIC_EDITOR_STATE");
        this.mInjectNames.add("MUSIC_OPERATION_LISTENERS");
    }

    private void typesInit() {
        // Left empty: no field is injected by type.
        this.mInjectTypes = new HashSet();
    }
}
