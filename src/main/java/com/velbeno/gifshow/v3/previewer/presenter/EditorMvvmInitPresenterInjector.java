/*
 * Fills the five fields of EditorMvvmInitPresenter from a source object keyed by string names, and
 * clears them on reset. allNames returns the five keys, built on first call; allTypes returns an
 * empty set. inject sets each field only when its key is present. Fragment, editor context and
 * workspace throw IllegalArgumentException when their key is present with a null value, while the
 * two view-model providers accept null.
 */
package com.velbeno.gifshow.v3.previewer.presenter;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.editor.EditorContext;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.ValueProvider;

import java.util.HashSet;
import java.util.Set;

public final class EditorMvvmInitPresenterInjector implements Injector<EditorMvvmInitPresenter> {

    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    /**
     * These names must match the keys read in inject, or a field is never filled.
     */
    private void namesInit() {
        mInjectNames = new HashSet<>();
        mInjectNames.add("FRAGMENT");
        mInjectNames.add("COVER_TEXT_ELEMENT_VIEW_MODEL");
        mInjectNames.add("WORKSPACE");
        mInjectNames.add("EDITOR_CONTEXT");
        mInjectNames.add("TEXT_ELEMENT_VIEW_MODEL");
    }

    private void typesInit() {
        mInjectTypes = new HashSet<>();
    }

    @Override
    public final Set<String> allNames() {
        // The set is created on first call and reused afterwards.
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
    public final void inject(
        final EditorMvvmInitPresenter target, Object source) {

        if (InjectHelper.contains(source, "COVER_TEXT_ELEMENT_VIEW_MODEL")) {
            // The raw ValueProvider type is assigned to the generic field without a type check on
            // its contents.
            target.mCoverTextViewModel = InjectHelper.getOfType(source, "COVER_TEXT_ELEMENT_VIEW_MODEL", ValueProvider.class);
        }
        if (InjectHelper.contains(source, "FRAGMENT")) {
            Fragment fragment = (Fragment) InjectHelper.get(source, "FRAGMENT");
            // A present but null fragment fails right away instead of failing later in onBind.
            if (fragment == null) {
                throw new IllegalArgumentException("mCurrentFragment 不能为空");
            }
            target.mCurrentFragment = fragment;
        }
        if (InjectHelper.contains(source, "EDITOR_CONTEXT")) {
            EditorContext editorContext = (EditorContext) InjectHelper.get(source, "EDITOR_CONTEXT");
            if (editorContext == null) {
                throw new IllegalArgumentException("mEditorContext 不能为空");
            }
            target.mEditorContext = editorContext;
        }
        if (InjectHelper.contains(source, "TEXT_ELEMENT_VIEW_MODEL")) {
            target.mTextViewModel = InjectHelper.getOfType(source, "TEXT_ELEMENT_VIEW_MODEL", ValueProvider.class);
        }
        if (InjectHelper.contains(source, "WORKSPACE")) {
            WorkspaceDraft workspaceDraft = (WorkspaceDraft) InjectHelper.get(source, "WORKSPACE");
            if (workspaceDraft == null) {
                throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
            }
            target.mWorkspaceDraft = workspaceDraft;
        }
    }

    @Override
    public final void reset(EditorMvvmInitPresenter target) {
        // Clearing all five references keeps the presenter from holding the fragment, context or
        // view models after reset.
        target.mCoverTextViewModel = null;
        target.mCurrentFragment  = null;
        target.mEditorContext  = null;
        target.mTextViewModel = null;
        target.mWorkspaceDraft  = null;
    }
}
