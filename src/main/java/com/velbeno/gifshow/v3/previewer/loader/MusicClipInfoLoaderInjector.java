/*
 * Copies the editor context, music draft and workspace draft from a host into a
 * MusicClipInfoLoader by name, and clears them in reset(). allNames() and allTypes() lazily build
 * the name and type sets that describe what it injects.
 */
package com.velbeno.gifshow.v3.previewer.loader;

import com.velbeno.gifshow.edit.draft.model.music.MusicDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.editor.EditorContext;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class MusicClipInfoLoaderInjector implements Injector<MusicClipInfoLoader> {
    @Override
    @SuppressWarnings("unchecked")
    public final void inject(MusicClipInfoLoader target, Object host) {
        // A name missing from the host leaves its field untouched, so a host with only some names
        // is accepted. A name that is present but maps to null throws IllegalArgumentException.
        if (InjectHelper.contains(host, "EDITOR_CONTEXT")) {
            EditorContext value = InjectHelper.get(host, "EDITOR_CONTEXT");
            if (value == null) {
                throw new IllegalArgumentException("mEditorContext 不能为空");
            }
            target.mEditorContext = value;
        }

        if (InjectHelper.contains(host, "MUSIC")) {
            MusicDraft value = InjectHelper.get(host, "MUSIC");
            if (value == null) {
                throw new IllegalArgumentException("mMusicDraft 不能为空");
            }
            target.mMusicDraft = value;
        }

        if (InjectHelper.contains(host, "WORKSPACE")) {
            WorkspaceDraft value = InjectHelper.get(host, "WORKSPACE");
            if (value == null) {
                throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
            }
            target.mWorkspaceDraft = value;
        }

    }

    /**
     * Nulls all three fields, whatever inject() actually set.
     */
    @Override
    public final void reset(MusicClipInfoLoader target) {
        target.mEditorContext = null;
        target.mMusicDraft = null;
        target.mWorkspaceDraft = null;
    }

    public Set<String> mInjectNames;

    private void namesInit() {
        mInjectNames = new HashSet();
        mInjectNames.add("EDITOR_CONTEXT");
        mInjectNames.add("MUSIC");
        mInjectNames.add("WORKSPACE");
    }

    /**
     * The set is built on the first call and reused, so callers get the same instance every time.
     */
    @Override
    public final Set<String> allNames() {
        if (mInjectNames == null) {
            namesInit();
        }
        return mInjectNames;
    }

    public Set<Class> mInjectTypes;

    /**
     * No types are registered, so allTypes() returns an empty set; inject() works by name only.
     */
    private void typesInit() {
        mInjectTypes = new HashSet();
    }

    @Override
    public final Set<Class> allTypes() {
        if (mInjectTypes == null) {
            typesInit();
        }
        return mInjectTypes;
    }
}
