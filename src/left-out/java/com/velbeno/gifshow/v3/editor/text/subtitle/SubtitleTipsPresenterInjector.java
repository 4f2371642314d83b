/*
 * Fills the four injected fields of a SubtitleTipsPresenter from a context object by name, and
 * clears them on reset. allNames lazily builds the four keys, and allTypes lazily builds an empty
 * set, so nothing is matched by type. Each key that is present must map to a non-null value, or
 * inject throws IllegalArgumentException; absent keys leave their field unchanged.
 */
package com.velbeno.gifshow.v3.editor.text.subtitle;

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.editor.EditorContext;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.res.util.listener.ListenerRegistry;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class SubtitleTipsPresenterInjector implements Injector<SubtitleTipsPresenter> {
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    private void namesInit() {
        // These names must match the keys tested in inject and the fields cleared in reset.
        this.mInjectNames = new HashSet();
        this.mInjectNames.add("EDITOR_CONTEXT");
        this.mInjectNames.add("EDITOR_ITEM_LISTENERS");
        this.mInjectNames.add("LISTENERS_MAP");
        this.mInjectNames.add("WORKSPACE");
    }

    private void typesInit() {
        // Empty because every dependency of this presenter is resolved by name.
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
    public final void inject(SubtitleTipsPresenter subtitleTipsPresenter, Object obj) {
        if (InjectHelper.has(obj, "EDITOR_CONTEXT")) {
            EditorContext editorContext = (EditorContext) InjectHelper.get(obj, "EDITOR_CONTEXT");
            if (editorContext != null) {
                subtitleTipsPresenter.mEditorContext = editorContext;
            } else {
                throw new IllegalArgumentException("mEditorContext 不能为空");
            }
        }
        if (InjectHelper.has(obj, "EDITOR_ITEM_LISTENERS")) {
            ListenerRegistry listenerRegistry = (ListenerRegistry) InjectHelper.get(obj, "EDITOR_ITEM_LISTENERS");
            if (listenerRegistry != null) {
                subtitleTipsPresenter.mEditorItemListeners = listenerRegistry;
            } else {
                throw new IllegalArgumentException("mEditorItemListeners 不能为空");
            }
        }
        if (InjectHelper.has(obj, "LISTENERS_MAP")) {
            // Replaces the presenter's own initial HashMap, so onBind registers the music listener
            // in the map supplied by the context.
            Map map = (Map) InjectHelper.get(obj, "LISTENERS_MAP");
            if (map != null) {
                subtitleTipsPresenter.mListenersMap = map;
            } else {
                throw new IllegalArgumentException("mListenersMap 不能为空");
            }
        }
        if (InjectHelper.has(obj, "WORKSPACE")) {
            WorkspaceDraft workspaceDraft = (WorkspaceDraft) InjectHelper.get(obj, "WORKSPACE");
            if (workspaceDraft != null) {
                subtitleTipsPresenter.mWorkspaceDraft = workspaceDraft;
            } else {
                throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
            }
        }
    }

    @Override
    public final void reset(SubtitleTipsPresenter subtitleTipsPresenter) {
        subtitleTipsPresenter.mEditorContext = null;
        subtitleTipsPresenter.mEditorItemListeners = null;
        subtitleTipsPresenter.mListenersMap = null;
        subtitleTipsPresenter.mWorkspaceDraft = null;
    }
}
