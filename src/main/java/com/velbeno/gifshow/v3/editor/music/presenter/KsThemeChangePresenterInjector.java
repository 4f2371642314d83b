/*
 * Supplies KsThemeChangePresenter with its MusicEditorState and WorkspaceDraft from a shared data
 * object under the keys MUSIC_EDITOR_STATE and WORKSPACE, and nulls both again on reset. The key
 * and type sets are built on first request and reused after that.
 */
package com.velbeno.gifshow.v3.editor.music.presenter;

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.editor.music.model.MusicEditorState;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class KsThemeChangePresenterInjector implements Injector<KsThemeChangePresenter> {
    /**
     * Null until allNames first runs, then holds the two keys read in inject.
     */
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    /**
     * These two keys must match the strings used in inject exactly.
     */
    private void namesInit() {
        mInjectNames = new HashSet<>();
        mInjectNames.add("MUSIC_EDITOR_STATE");
        mInjectNames.add("WORKSPACE");
    }

    private void typesInit() {
        mInjectTypes = new HashSet<>();
    }

    @Override
    public final void inject(KsThemeChangePresenter object, Object data) {
        // A key for which InjectHelper.b returns false leaves its field unchanged, and a null
        // value throws IllegalArgumentException, which would leave WORKSPACE unread.
        if (InjectHelper.b(data, "MUSIC_EDITOR_STATE")) {
            MusicEditorState mMusicEditorState = (MusicEditorState) InjectHelper.a(data, "MUSIC_EDITOR_STATE");
            if (mMusicEditorState == null) {
                throw new IllegalArgumentException("mMusicEditorState 不能为空");
            }
            object.mMusicEditorState = mMusicEditorState;
        }
        if (InjectHelper.b(data, "WORKSPACE")) {
            WorkspaceDraft mWorkspaceDraft = (WorkspaceDraft) InjectHelper.a(data, "WORKSPACE");
            if (mWorkspaceDraft == null) {
                throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
            }
            object.mWorkspaceDraft = mWorkspaceDraft;
        }
    }

    @Override
    public final void reset(KsThemeChangePresenter object) {
        object.mMusicEditorState = null;
        object.mWorkspaceDraft = null;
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
}
