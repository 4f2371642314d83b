/*
 * Copies named values from a container object into a ThemeEditorPresenter's fields, and clears
 * them again. The inject method checks each name with InjectHelper.has before reading it, so a
 * name that is absent leaves its field as it was. For four of the names, a null value throws
 * IllegalArgumentException; the workspace draft, sub type, report type and page tag are stored as
 * given. The reset method writes null or 0 back to every field that inject can set.
 */
package com.velbeno.gifshow.v3.editor.theme;

import com.velbeno.gifshow.edit.draft.model.theme.ThemeDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;

import java.util.HashSet;
import java.util.Set;

/**
 * Fills a ThemeEditorPresenter from the named values of the theme page's caller context and the
 * editor's base caller context.
 */
public final class ThemeEditorPresenterInjector implements Injector<ThemeEditorPresenter> {
    /**
     * Null until the first allNames call, which fills it through namesInit.
     */
    public Set<String> mInjectNames;
    /**
     * Created empty on the first allTypes call, and nothing here adds to it, so no value is
     * matched by type.
     */
    public Set<Class> mInjectTypes;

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
            mInjectTypes = new HashSet<>();
        }
        return mInjectTypes;
    }

    @Override
    public final void inject(ThemeEditorPresenter target, Object container) {
        // The workspace draft may be null (the field is @Nullable); the others must be there when
        // their names are.
        if (InjectHelper.has(container, "WORKSPACE")) {
            target.mWorkspaceDraft = (WorkspaceDraft) InjectHelper.get(container, "WORKSPACE");
        }
        // A name that is present but holds null fails at once instead of leaving the presenter
        // with a null listener set; the contract, fragment and theme below follow the same rule.
        if (InjectHelper.has(container, "EDITOR_VIEW_LISTENERS")) {
            Set viewListeners = (Set) InjectHelper.get(container, "EDITOR_VIEW_LISTENERS");
            if (viewListeners == null) {
                throw new IllegalArgumentException("mViewListeners \u4e0d\u80fd\u4e3a\u7a7a");
            }
            target.mViewListeners = viewListeners;
        }
        if (InjectHelper.has(container, "EDITOR_HELPER_CONTRACT")) {
            EditorHelperContract contract = (EditorHelperContract) InjectHelper.get(container, "EDITOR_HELPER_CONTRACT");
            if (contract == null) {
                throw new IllegalArgumentException("mEditorHelperContract \u4e0d\u80fd\u4e3a\u7a7a");
            }
            target.mEditorHelperContract = contract;
        }
        if (InjectHelper.has(container, "FRAGMENT")) {
            PhotoMovieScenesFragment fragment = (PhotoMovieScenesFragment) InjectHelper.get(container, "FRAGMENT");
            if (fragment == null) {
                throw new IllegalArgumentException("mFragment \u4e0d\u80fd\u4e3a\u7a7a");
            }
            target.mFragment = fragment;
        }
        if (InjectHelper.has(container, "THEME")) {
            ThemeDraft themeDraft = (ThemeDraft) InjectHelper.get(container, "THEME");
            if (themeDraft == null) {
                throw new IllegalArgumentException("mThemeDraft \u4e0d\u80fd\u4e3a\u7a7a");
            }
            target.mThemeDraft = themeDraft;
        }
        if (InjectHelper.has(container, "SUB_TYPE")) {
            // Cast without a null check, so a null sub type is stored as null.
            target.mSubType = (String) InjectHelper.get(container, "SUB_TYPE");
        }
        if (InjectHelper.has(container, "VIDEO_EDIT_OPERATION_PACKAGE")) {
            // The value is unboxed here, so a present name holding null throws
            // NullPointerException rather than IllegalArgumentException.
            target.mReportType = ((Integer) InjectHelper.get(container, "VIDEO_EDIT_OPERATION_PACKAGE")).intValue();
        }
        if (InjectHelper.has(container, "PAGE_TAG")) {
            target.mPageTag = (String) InjectHelper.get(container, "PAGE_TAG");
        }
    }

    @Override
    public final void reset(ThemeEditorPresenter target) {
        target.mWorkspaceDraft = null;
        target.mViewListeners = null;
        target.mEditorHelperContract = null;
        target.mFragment = null;
        target.mThemeDraft = null;
        target.mSubType = null;
        // Set to 0 rather than null, since inject stores the report type as an unboxed int.
        target.mReportType = 0;
        target.mPageTag = null;
    }

    /**
     * Eight names, one for each has check in inject, so allNames reports exactly the values inject
     * can read.
     */
    private void namesInit() {
        mInjectNames = new HashSet<>();
        mInjectNames.add("WORKSPACE");
        mInjectNames.add("EDITOR_VIEW_LISTENERS");
        mInjectNames.add("EDITOR_HELPER_CONTRACT");
        mInjectNames.add("FRAGMENT");
        mInjectNames.add("THEME");
        mInjectNames.add("SUB_TYPE");
        mInjectNames.add("VIDEO_EDIT_OPERATION_PACKAGE");
        mInjectNames.add("PAGE_TAG");
    }
}
