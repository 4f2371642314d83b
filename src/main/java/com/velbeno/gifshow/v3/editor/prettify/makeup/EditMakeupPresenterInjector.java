/*
 * Fills an EditMakeupPresenter's fields from a context object by looking up string keys through
 * InjectHelper, and clears those fields again in reset. inject assigns only the keys the context
 * holds. It rejects a present key whose value is null, except PRETTIFY_FRAGMENT, whose value is
 * stored without a check. reset nulls every field inject can set. allNames and allTypes build
 * their sets lazily on the first call and return the same set on later calls.
 */
package com.velbeno.gifshow.v3.editor.prettify.makeup;

import com.velbeno.gifshow.edit.draft.model.makeup.MakeupDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.prettify.base.PrettifyBaseFragment;
import com.velbeno.gifshow.prettify.base.options.PrettifyOption;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.prettify.EditPrettifyFragment;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class EditMakeupPresenterInjector implements Injector<EditMakeupPresenter> {
    @Override
    public final void inject(EditMakeupPresenter target, Object o) {
        if (InjectHelper.has(o, "EDITOR_HELPER_CONTRACT")) {
            EditorHelperContract mEditorHelperContract = (EditorHelperContract) InjectHelper.get(o, "EDITOR_HELPER_CONTRACT");
            if (mEditorHelperContract == null) {
                throw new IllegalArgumentException("mEditorHelperContract 不能为空");
            }
            target.mEditorHelperContract = mEditorHelperContract;
        }
        if (InjectHelper.has(o, "FRAGMENT")) {
            EditPrettifyFragment mFragment = (EditPrettifyFragment) InjectHelper.get(o, "FRAGMENT");
            if (mFragment == null) {
                throw new IllegalArgumentException("mFragment 不能为空");
            }
            target.mFragment = mFragment;
        }
        if (InjectHelper.has(o, "EDIT_MAKEUP")) {
            MakeupDraft mMakeupDraft = (MakeupDraft) InjectHelper.get(o, "EDIT_MAKEUP");
            if (mMakeupDraft == null) {
                throw new IllegalArgumentException("mMakeupDraft 不能为空");
            }
            target.mMakeupDraft = mMakeupDraft;
        }
        if (InjectHelper.has(o, "PRETTIFY_FRAGMENT")) {
            // Unlike the other keys, a null value here is not rejected and is assigned to the
            // field as is.
            PrettifyBaseFragment mPrettifyBaseFragment = (PrettifyBaseFragment) InjectHelper.get(o, "PRETTIFY_FRAGMENT");
            target.mPrettifyBaseFragment = mPrettifyBaseFragment;
        }
        if (InjectHelper.has(o, "GENERATE_FRAGMENT")) {
            // The GENERATE_FRAGMENT key supplies the PrettifyOption field; this line alone ties
            // that key to that field.
            PrettifyOption mPrettifyOption = (PrettifyOption) InjectHelper.get(o, "GENERATE_FRAGMENT");
            if (mPrettifyOption == null) {
                throw new IllegalArgumentException("mPrettifyOption 不能为空");
            }
            target.mPrettifyOption = mPrettifyOption;
        }
        if (InjectHelper.has(o, "EDITOR_VIEW_LISTENERS")) {
            // The set is cast raw, so its element type is not checked when it is assigned.
            Set mViewListeners = (Set) InjectHelper.get(o, "EDITOR_VIEW_LISTENERS");
            if (mViewListeners == null) {
                throw new IllegalArgumentException("mViewListeners 不能为空");
            }
            target.mViewListeners = mViewListeners;
        }
        if (InjectHelper.has(o, "WORKSPACE")) {
            WorkspaceDraft mWorkspaceDraft = (WorkspaceDraft) InjectHelper.get(o, "WORKSPACE");
            if (mWorkspaceDraft == null) {
                throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
            }
            target.mWorkspaceDraft = mWorkspaceDraft;
        }
    }

    @Override
    public final void reset(EditMakeupPresenter target) {
        target.mEditorHelperContract = null;
        target.mFragment = null;
        target.mMakeupDraft = null;
        target.mPrettifyBaseFragment = null;
        target.mPrettifyOption = null;
        target.mViewListeners = null;
        target.mWorkspaceDraft = null;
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

    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;
    /**
     * Called at most once per instance, because allNames only builds the set while mInjectNames is
     * null.
     */
    private void namesInit() {
        mInjectNames = new HashSet<>();
        mInjectNames.add("EDITOR_HELPER_CONTRACT");
        mInjectNames.add("FRAGMENT");
        mInjectNames.add("EDIT_MAKEUP");
        mInjectNames.add("GENERATE_FRAGMENT");
        mInjectNames.add("EDITOR_VIEW_LISTENERS");
        mInjectNames.add("WORKSPACE");
    }

    private void typesInit() {
        // Left empty, so this injector declares no types to be matched by class.
        mInjectTypes = new HashSet<>();
    }
}
