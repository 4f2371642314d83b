/*
 * Supplies MusicChangedPresenter with its MusicEditorState, ProxyEditorMusicManager and
 * WorkspaceDraft from a shared data object under three string keys, and nulls them again on reset.
 * inject is expected before the presenter binds, because onBind reads all three fields with no
 * null checks. allNames and allTypes build their sets once, on first request.
 */
package com.velbeno.gifshow.v3.editor.music.presenter;

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.editor.music.manager.ProxyEditorMusicManager;
import com.velbeno.gifshow.v3.editor.music.model.MusicEditorState;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class MusicChangedPresenterInjector implements Injector<MusicChangedPresenter> {
    /**
     * Null until allNames first runs, then holds the three keys read in inject.
     */
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    /**
     * Adding a field to the presenter means adding its key here and a matching branch in inject.
     */
    private void namesInit() {
        mInjectNames = new HashSet<>();
        mInjectNames.add("MUSIC_EDITOR_STATE");
        mInjectNames.add("PROXY_EDITOR_MUSIC_MANAGER");
        mInjectNames.add("WORKSPACE");
    }

    /**
     * Left empty, so no types are reported.
     */
    private void typesInit() {
        mInjectTypes = new HashSet<>();
    }

    @Override
    public final void inject(MusicChangedPresenter object, Object data) {
        // Keys are checked one after another, and a null value throws IllegalArgumentException. A
        // throw on a later key keeps any field set by an earlier key.
        if (InjectHelper.b(data, "MUSIC_EDITOR_STATE")) {
            MusicEditorState mMusicEditorState = (MusicEditorState) InjectHelper.a(data, "MUSIC_EDITOR_STATE");
            if (mMusicEditorState == null) {
                throw new IllegalArgumentException("mMusicEditorState 不能为空");
            }
            object.mMusicEditorState = mMusicEditorState;
        }
        if (InjectHelper.b(data, "PROXY_EDITOR_MUSIC_MANAGER")) {
            // A value of another type under this key throws ClassCastException at the cast.
            ProxyEditorMusicManager mProxyEditorMusicManager = (ProxyEditorMusicManager) InjectHelper.a(data, "PROXY_EDITOR_MUSIC_MANAGER");
            if (mProxyEditorMusicManager == null) {
                throw new IllegalArgumentException("mProxyEditorMusicManager 不能为空");
            }
            object.mProxyEditorMusicManager = mProxyEditorMusicManager;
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
    public final void reset(MusicChangedPresenter object) {
        object.mMusicEditorState = null;
        object.mProxyEditorMusicManager = null;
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
