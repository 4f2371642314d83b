/*
 * Copies values injected by a caller into a PictureReorderPresenter and clears them again.
 * allNames builds the five keys it reads on its first call, and allTypes builds an empty type set
 * the same way. inject assigns a presenter field for each key the caller has, and reset nulls all
 * five. Besides the context, listener map, fragment and workspace, it supplies the
 * TEXT_ELEMENT_VIEW_MODEL provider that the presenter's onSave reads.
 */
package com.velbeno.gifshow.v3.previewer.presenter;

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.v3.editor.EditorContext;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked"})
public final class PictureReorderPresenterInjector
    implements Injector<PictureReorderPresenter> {

    // Names looked up on the caller; namesInit fills the set once, the first time allNames finds
    // it null.
    public Set<String> mInjectNames;
    private void namesInit() {
        mInjectNames = new HashSet<>();
        mInjectNames.add("EDITOR_CONTEXT");
        mInjectNames.add("LISTENERS_MAP");
        mInjectNames.add("FRAGMENT");
        mInjectNames.add("TEXT_ELEMENT_VIEW_MODEL");
        mInjectNames.add("WORKSPACE");
    }

    // Left empty by typesInit, because matching here is by key name only.
    public Set<Class> mInjectTypes;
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
    public final void inject(PictureReorderPresenter obj, Object caller) {
        // Each key is checked on its own. A missing key keeps the current field value, and a
        // present key with a null value throws IllegalArgumentException after any earlier
        // assignments have already been made.
        if (InjectHelper.has(caller, "EDITOR_CONTEXT")) {
            EditorContext mEditorContext = (EditorContext) InjectHelper.get(caller, "EDITOR_CONTEXT");
            if(mEditorContext == null){
                throw new java.lang.IllegalArgumentException("mEditorContext 不能为空");
            }
            obj.mEditorContext = mEditorContext;
        }

        if (InjectHelper.has(caller, "LISTENERS_MAP")) {
            Map mListenersMap = (Map) InjectHelper.get(caller, "LISTENERS_MAP");
            if(mListenersMap == null){
                throw new java.lang.IllegalArgumentException("mListenersMap 不能为空");
            }
            obj.mListenersMap = mListenersMap;
        }

        if (InjectHelper.has(caller, "FRAGMENT")) {
            BaseFragment mPhotosEditPreviewV3Fragment = (BaseFragment) InjectHelper.get(caller, "FRAGMENT");
            if(mPhotosEditPreviewV3Fragment == null){
                throw new java.lang.IllegalArgumentException("mPhotosEditPreviewV3Fragment 不能为空");
            }
            obj.mPhotosEditPreviewV3Fragment = mPhotosEditPreviewV3Fragment;
        }

        if (InjectHelper.has(caller, "TEXT_ELEMENT_VIEW_MODEL")) {
            // Fetched with a type argument instead of a cast, and the result gets no null check,
            // so it is assigned as returned.
            obj.mTextViewModel = InjectHelper.getOfType(caller, "TEXT_ELEMENT_VIEW_MODEL", ValueProvider.class);
        }

        if (InjectHelper.has(caller, "WORKSPACE")) {
            WorkspaceDraft mWorkspaceDraft = (WorkspaceDraft) InjectHelper.get(caller, "WORKSPACE");
            if(mWorkspaceDraft == null){
                throw new java.lang.IllegalArgumentException("mWorkspaceDraft 不能为空");
            }
            obj.mWorkspaceDraft = mWorkspaceDraft;
        }
    }

    @Override
    public final void reset(PictureReorderPresenter obj) {
        // Includes mTextViewModel, so a reset presenter needs injection again before onSave can
        // reach the text view model.
        obj.mEditorContext = null;
        obj.mListenersMap = null;
        obj.mPhotosEditPreviewV3Fragment = null;
        obj.mTextViewModel = null;
        obj.mWorkspaceDraft = null;
    }
}
