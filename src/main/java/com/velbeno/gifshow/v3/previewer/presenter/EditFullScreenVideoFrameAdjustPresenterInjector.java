/*
 * Copies the draft stored under "WORKSPACE" in a source object into the presenter's
 * mWorkspaceDraft, and clears that field again on reset. The name set and the type set are each
 * created empty on first request and then reused.
 */
package com.velbeno.gifshow.v3.previewer.presenter;

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;

import java.util.HashSet;
import java.util.Set;

public final class EditFullScreenVideoFrameAdjustPresenterInjector implements Injector<EditFullScreenVideoFrameAdjustPresenter> {

    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    private void namesInit() {
        mInjectNames = new HashSet<>();
    }

    private void typesInit() {
        mInjectTypes = new HashSet<>();
    }

    @Override
    public final Set<String> allNames() {
        // This lazy creation means repeated calls return the same set instance.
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
        final EditFullScreenVideoFrameAdjustPresenter target, Object source) {

        // The field is assigned only when the key is present. A present null is assigned as is,
        // and a value of another type fails the cast with ClassCastException.
        if (InjectHelper.contains(source, "WORKSPACE")) {
            target.mWorkspaceDraft = (WorkspaceDraft) InjectHelper.get(source, "WORKSPACE");
        }
    }

    @Override
    public final void reset(EditFullScreenVideoFrameAdjustPresenter target) {
        // Clearing the field drops the presenter's reference to the draft after unbinding.
        target.mWorkspaceDraft  = null;
    }
}
