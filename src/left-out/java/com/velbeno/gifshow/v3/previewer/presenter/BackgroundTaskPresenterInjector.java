/*
 * Fills a BackgroundTaskPresenter's fields from a keyed source object and clears them again.
 * inject reads the keys EDITOR_CONTEXT, TRIGGER_SPEED_TEST and WORKSPACE, and copies each one the
 * source has into the matching presenter field. reset nulls all three. allNames and allTypes build
 * their sets on the first call and return the same set after that.
 */
package com.velbeno.gifshow.v3.previewer.presenter;

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.editor.EditorContext;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;

import io.reactivex.subjects.Subject;

import java.util.HashSet;
import java.util.Set;

public final class BackgroundTaskPresenterInjector implements Injector<BackgroundTaskPresenter> {
    /**
     * Built lazily by namesInit. It holds EDITOR_CONTEXT and WORKSPACE, the two keys whose values
     * inject refuses when null.
     */
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    private void namesInit() {
        Set<String> hashSet = new HashSet();
        this.mInjectNames = hashSet;
        hashSet.add("EDITOR_CONTEXT");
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
    public final void inject(BackgroundTaskPresenter backgroundTaskPresenter, Object obj) {
        // A key the source lacks leaves its field untouched. A key present with a null value
        // throws IllegalArgumentException, and keys checked after it are then never read.
        if (InjectHelper.has(obj, "EDITOR_CONTEXT")) {
            EditorContext editorContext = (EditorContext) InjectHelper.get(obj, "EDITOR_CONTEXT");
            if (editorContext != null) {
                backgroundTaskPresenter.mEditorContext = editorContext;
            } else {
                throw new IllegalArgumentException("mEditorContext 不能为空");
            }
        }
        if (InjectHelper.has(obj, "TRIGGER_SPEED_TEST")) {
            // Assigned as returned, null included, with no check.
            backgroundTaskPresenter.mTriggerSpeedTest = (Subject) InjectHelper.get(obj, "TRIGGER_SPEED_TEST");
        }
        if (InjectHelper.has(obj, "WORKSPACE")) {
            WorkspaceDraft workspaceDraft = (WorkspaceDraft) InjectHelper.get(obj, "WORKSPACE");
            if (workspaceDraft != null) {
                backgroundTaskPresenter.mWorkspaceDraft = workspaceDraft;
                return;
            }
            throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
        }
    }

    @Override
    public final void reset(BackgroundTaskPresenter backgroundTaskPresenter) {
        backgroundTaskPresenter.mEditorContext = null;
        backgroundTaskPresenter.mTriggerSpeedTest = null;
        backgroundTaskPresenter.mWorkspaceDraft = null;
    }
}
