/*
 * Injector that copies the editor item listener registry, the preview fragment and the workspace
 * draft from the bind data into a ClipV2TipsPresenter under the keys EDITOR_ITEM_LISTENERS,
 * FRAGMENT and WORKSPACE, and clears them again on reset. allNames reports those three keys and
 * allTypes an empty set, each built lazily on its first call.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.tips;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.res.util.listener.ListenerRegistry;

import java.util.HashSet;
import java.util.Set;

public final class ClipV2TipsPresenterInjector implements Injector<ClipV2TipsPresenter> {
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    private void namesInit() {
        this.mInjectNames = new HashSet<>();
        this.mInjectNames.add("EDITOR_ITEM_LISTENERS");
        this.mInjectNames.add("FRAGMENT");
        this.mInjectNames.add("WORKSPACE");
    }

    private void typesInit() {
        this.mInjectTypes = new HashSet<>();
    }

    @Override
    public final Set<String> allNames() {
        // Built once and then reused, so every later call returns the same set instance and
        // changes made by callers persist.
        if (this.mInjectNames == null) {
            this.namesInit();
        }
        return this.mInjectNames;
    }

    @Override
    public final Set<Class> allTypes() {
        if (this.mInjectTypes == null) {
            this.typesInit();
        }
        return this.mInjectTypes;
    }

    @Override
    public final void inject(ClipV2TipsPresenter target, Object bData) {
        // Each key is handled on its own: a missing key leaves the target field unchanged, while a
        // key present with a null value throws IllegalArgumentException, and fields assigned
        // before the throw stay set.
        if(InjectHelper.has(bData, "EDITOR_ITEM_LISTENERS")){
            ListenerRegistry mEditorItemListeners;
            mEditorItemListeners = (ListenerRegistry) InjectHelper.get(bData, "EDITOR_ITEM_LISTENERS");
            if (mEditorItemListeners == null) {
                throw new IllegalArgumentException("mEditorItemListeners 不能为空");
            }
            target.mEditorItemListeners = mEditorItemListeners;
        }

        Fragment mVideoEditPreviewV3Fragment;
        if(InjectHelper.has(bData, "FRAGMENT")){
            mVideoEditPreviewV3Fragment = (Fragment) InjectHelper.get(bData, "FRAGMENT");
            if (mVideoEditPreviewV3Fragment == null) {
                throw new IllegalArgumentException("mVideoEditPreviewV3Fragment 不能为空");
            }
            target.mVideoEditPreviewV3Fragment = mVideoEditPreviewV3Fragment;
        }

        WorkspaceDraft mWorkspaceDraft;
        if(InjectHelper.has(bData, "WORKSPACE")){
            mWorkspaceDraft = (WorkspaceDraft) InjectHelper.get(bData, "WORKSPACE");
            if (mWorkspaceDraft == null) {
                throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
            }
            target.mWorkspaceDraft = mWorkspaceDraft;
        }
    }

    /**
     * Nulls the three injected fields; mWorkspace, which the presenter sets in onBind, is left as
     * it is.
     */
    @Override
    public final void reset(ClipV2TipsPresenter target) {
        target.mEditorItemListeners = null;
        target.mVideoEditPreviewV3Fragment = null;
        target.mWorkspaceDraft = null;
    }

}
