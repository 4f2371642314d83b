/*
 * Moves the clip draft, editor contract and clip controller from a source object into a
 * ClipRestoreDraftPresenter, and clears them in reset. The three key names are built into a set on
 * the first allNames call and reused afterwards. allTypes returns an empty set, so matching is by
 * name only.
 */
package com.velbeno.gifshow.v3.editor.clip.presenter;

import com.velbeno.gifshow.edit.draft.model.clip.ClipDraft;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import java.util.HashSet;
import java.util.Set;

public final class ClipRestoreDraftPresenterInjector implements Injector<ClipRestoreDraftPresenter> {
    
    /**
     * Created by namesInit; null before the first allNames call.
     */
    public Set<String> mInjectNames;
    
    public Set<Class> mInjectTypes;
    
    private void namesInit() {
        mInjectNames = new HashSet<>();
        mInjectNames.add("CLIP");
        mInjectNames.add("EDITOR_HELPER_CONTRACT");
        mInjectNames.add("CLIP_EDITOR_CONTROLLER");
    }
    
    private void typesInit() {
        mInjectTypes = new HashSet<>();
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
    
    @Override
    public final void inject(ClipRestoreDraftPresenter target, Object source) {
        // Each key is read only when the source has it. A present key holding null for the draft
        // or the contract throws IllegalArgumentException rather than overwriting the field.
        if (InjectHelper.has(source, "CLIP")) {
            ClipDraft mClipDraft = (ClipDraft) InjectHelper.get(source, "CLIP");
            if (mClipDraft == null) {
                throw new IllegalArgumentException("mClipDraft 不能为空");
            }
            target.mClipDraft = mClipDraft;
        }
        if (InjectHelper.has(source, "EDITOR_HELPER_CONTRACT")) {
            EditorHelperContract mContract = (EditorHelperContract) InjectHelper.get(source, "EDITOR_HELPER_CONTRACT");
            if (mContract == null) {
                throw new IllegalArgumentException("mContract 不能为空");
            }
            target.mContract = mContract;
        }
        if (InjectHelper.has(source, "CLIP_EDITOR_CONTROLLER")) {
            // The controller provider is stored as getAs returns it, with no null check.
            target.mController = InjectHelper.getAs(source, "CLIP_EDITOR_CONTROLLER", ValueProvider.class);
        }
    }
    
    @Override
    public final void reset(ClipRestoreDraftPresenter target) {
        // Nulls the same three fields inject may set.
        target.mClipDraft = null;
        target.mContract = null;
        target.mController = null;
    }
}
