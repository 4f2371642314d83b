/*
 * Fills an EditBodyPresenter from an injection source by name: the body draft, editor helper
 * contract, prettify fragment, prettify option, editor view listeners and workspace draft. Each
 * value is copied only when the source has that name. reset sets all six fields to null. The
 * declared names are built lazily, and no types are declared.
 */
package com.velbeno.gifshow.v3.editor.prettify.body;

import com.velbeno.gifshow.edit.draft.model.body.BodyDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.prettify.base.PrettifyBaseFragment;
import com.velbeno.gifshow.prettify.base.options.PrettifyOption;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;

import java.util.HashSet;
import java.util.Set;

public final class EditBodyPresenterInjector implements Injector<EditBodyPresenter> {
    public Set<String> mInjectNames;

    public Set<Class> mInjectTypes;

    /**
     * Built once, on the first allNames call, and returned unchanged after that.
     */
    private void namesInit() {
        mInjectNames = new HashSet<>();
        mInjectNames.add("EDIT_BODY");
        mInjectNames.add("EDITOR_HELPER_CONTRACT");
        mInjectNames.add("GENERATE_FRAGMENT");
        mInjectNames.add("EDITOR_VIEW_LISTENERS");
        mInjectNames.add("WORKSPACE");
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
    public final void inject(EditBodyPresenter target, Object source) {
        // Each name follows the same rule. If it is absent from the source, the current field
        // value stays. If it is present with null, IllegalArgumentException names the field. If it
        // is present with a value, that value is assigned.
        if (InjectHelper.has(source, "EDIT_BODY")) {
            BodyDraft object = (BodyDraft) InjectHelper.get(source, "EDIT_BODY");
            if (object == null) {
                throw new IllegalArgumentException("mBodyDraft 不能为空");
            }
            target.mBodyDraft = object;
        }
        if (InjectHelper.has(source, "EDITOR_HELPER_CONTRACT")) {
            EditorHelperContract object = (EditorHelperContract) InjectHelper.get(source, "EDITOR_HELPER_CONTRACT");
            if (object == null) {
                throw new IllegalArgumentException("mEditorHelperContract 不能为空");
            }
            target.mEditorHelperContract = object;
        }
        // Unlike the other names, a null fragment is stored without error; onPFragmentCreateView
        // checks for that case.
        if (InjectHelper.has(source, "PRETTIFY_FRAGMENT")) {
            target.mPrettifyBaseFragment = (PrettifyBaseFragment) InjectHelper.get(source, "PRETTIFY_FRAGMENT");
        }
        if (InjectHelper.has(source, "GENERATE_FRAGMENT")) {
            PrettifyOption object = (PrettifyOption) InjectHelper.get(source, "GENERATE_FRAGMENT");
            if (object == null) {
                throw new IllegalArgumentException("mPrettifyOption 不能为空");
            }
            target.mPrettifyOption = object;
        }
        if (InjectHelper.has(source, "EDITOR_VIEW_LISTENERS")) {
            // The Set from the source is assigned directly, so the presenter's add in onBind and
            // remove in onUnbind act on that same set object.
            Set object = (Set) InjectHelper.get(source, "EDITOR_VIEW_LISTENERS");
            if (object == null) {
                throw new IllegalArgumentException("mViewListeners 不能为空");
            }
            target.mViewListeners = object;
        }
        if (InjectHelper.has(source, "WORKSPACE")) {
            WorkspaceDraft object = (WorkspaceDraft) InjectHelper.get(source, "WORKSPACE");
            if (object == null) {
                throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
            }
            target.mWorkspaceDraft = object;
        }
    }

    @Override
    public final void reset(EditBodyPresenter target) {
        target.mBodyDraft = null;
        target.mEditorHelperContract = null;
        target.mPrettifyBaseFragment = null;
        target.mPrettifyOption = null;
        target.mViewListeners = null;
        target.mWorkspaceDraft = null;
    }
}
