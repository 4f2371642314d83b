/*
 * Copies named dependencies from a context object into a FilterEditorPresenterV2's fields and
 * clears them again. allNames lazily builds the set of ten keys this injector reads, and allTypes
 * lazily builds a type set that stays empty. inject looks up each key with InjectHelper and
 * assigns the matching field, and reset clears every field inject can set. namesInit, inject and
 * reset all list the same ten keys, so adding a dependency means changing all three together.
 */
package com.velbeno.gifshow.v3.editor.prettify.filter;

import com.velbeno.gifshow.edit.draft.model.filter.ColorFilterDraft;
import com.velbeno.gifshow.edit.draft.model.theme.ThemeDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.prettify.base.options.PrettifyOption;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.prettify.EditPrettifyFragment;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class FilterEditorPresenterV2Injector implements Injector<FilterEditorPresenterV2> {
    /**
     * Null until allNames is first called; namesInit then fills it, and later calls return that
     * same set instance.
     */
    public Set<String> mInjectNames;
    /**
     * Null until allTypes is first called, and it stays empty because typesInit adds nothing.
     */
    public Set<Class> mInjectTypes;

    private void namesInit() {
        HashSet hashSet = new HashSet();
        this.mInjectNames = hashSet;
        // These strings must match the ones checked in inject exactly, including the spelling of
        // GENERATE_FILTER_FRAGMETN, or the advertised key and the looked-up key would differ.
        hashSet.add("COLOR_FILTER");
        this.mInjectNames.add("EDITOR_HELPER_CONTRACT");
        this.mInjectNames.add("GENERATE_FILTER_FRAGMETN");
        this.mInjectNames.add("FRAGMENT");
        this.mInjectNames.add("GENERATE_FRAGMENT");
        this.mInjectNames.add("VIDEO_EDIT_OPERATION_PACKAGE");
        this.mInjectNames.add("SUB_TYPE");
        this.mInjectNames.add("THEME");
        this.mInjectNames.add("EDITOR_VIEW_LISTENERS");
        this.mInjectNames.add("WORKSPACE");
    }

    private void typesInit() {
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
    public final void inject(FilterEditorPresenterV2 filterEditorPresenterV2, Object obj) {
        if (InjectHelper.has(obj, "COLOR_FILTER")) {
            ColorFilterDraft colorFilterDraft = (ColorFilterDraft) InjectHelper.get(obj, "COLOR_FILTER");
            if (colorFilterDraft != null) {
                filterEditorPresenterV2.mColorFilterDraft = colorFilterDraft;
            } else {
                throw new IllegalArgumentException("mColorFilterDraft 不能为空");
            }
        }
        if (InjectHelper.has(obj, "EDITOR_HELPER_CONTRACT")) {
            EditorHelperContract editorHelperContract = (EditorHelperContract) InjectHelper.get(obj, "EDITOR_HELPER_CONTRACT");
            if (editorHelperContract != null) {
                filterEditorPresenterV2.mEditorHelperContract = editorHelperContract;
            } else {
                throw new IllegalArgumentException("mEditorHelperContract 不能为空");
            }
        }
        if (InjectHelper.has(obj, "GENERATE_FILTER_FRAGMETN")) {
            // The subject under GENERATE_FILTER_FRAGMETN goes into mFilterHelperStart; the key and
            // field names differ, so map them by key string, not by field name.
            PublishSubject publishSubject = (PublishSubject) InjectHelper.get(obj, "GENERATE_FILTER_FRAGMETN");
            if (publishSubject != null) {
                filterEditorPresenterV2.mFilterHelperStart = publishSubject;
            } else {
                throw new IllegalArgumentException("mFilterHelperStart 不能为空");
            }
        }
        if (InjectHelper.has(obj, "FRAGMENT")) {
            EditPrettifyFragment editPrettifyFragment = (EditPrettifyFragment) InjectHelper.get(obj, "FRAGMENT");
            if (editPrettifyFragment != null) {
                filterEditorPresenterV2.mFragment = editPrettifyFragment;
            } else {
                throw new IllegalArgumentException("mFragment 不能为空");
            }
        }
        if (InjectHelper.has(obj, "GENERATE_FRAGMENT")) {
            // GENERATE_FRAGMENT supplies the PrettifyOption, not a fragment; the fragment comes
            // from FRAGMENT above.
            PrettifyOption prettifyOption = (PrettifyOption) InjectHelper.get(obj, "GENERATE_FRAGMENT");
            if (prettifyOption != null) {
                filterEditorPresenterV2.mPrettifyOption = prettifyOption;
            } else {
                throw new IllegalArgumentException("mPrettifyOption 不能为空");
            }
        }
        if (InjectHelper.has(obj, "VIDEO_EDIT_OPERATION_PACKAGE")) {
            // The value is unboxed into the int mReportType, and the null check runs first so
            // intValue is never called on null.
            Integer num = (Integer) InjectHelper.get(obj, "VIDEO_EDIT_OPERATION_PACKAGE");
            if (num != null) {
                filterEditorPresenterV2.mReportType = num.intValue();
            } else {
                throw new IllegalArgumentException("mReportType 不能为空");
            }
        }
        if (InjectHelper.has(obj, "SUB_TYPE")) {
            String str = (String) InjectHelper.get(obj, "SUB_TYPE");
            if (str != null) {
                filterEditorPresenterV2.mSubType = str;
            } else {
                throw new IllegalArgumentException("mSubType 不能为空");
            }
        }
        if (InjectHelper.has(obj, "THEME")) {
            ThemeDraft themeDraft = (ThemeDraft) InjectHelper.get(obj, "THEME");
            if (themeDraft != null) {
                filterEditorPresenterV2.mThemeDraft = themeDraft;
            } else {
                throw new IllegalArgumentException("mThemeDraft 不能为空");
            }
        }
        if (InjectHelper.has(obj, "EDITOR_VIEW_LISTENERS")) {
            // Only the reference is assigned, so later changes to this set through obj are seen by
            // the presenter.
            Set set = (Set) InjectHelper.get(obj, "EDITOR_VIEW_LISTENERS");
            if (set != null) {
                filterEditorPresenterV2.mViewListeners = set;
            } else {
                throw new IllegalArgumentException("mViewListeners 不能为空");
            }
        }
        if (InjectHelper.has(obj, "WORKSPACE")) {
            WorkspaceDraft workspaceDraft = (WorkspaceDraft) InjectHelper.get(obj, "WORKSPACE");
            if (workspaceDraft != null) {
                filterEditorPresenterV2.mWorkspaceDraft = workspaceDraft;
                // Returning here has the same effect as reaching the end of the method; it follows
                // the last assignment.
                return;
            }
            throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
        }
    }

    @Override
    public final void reset(FilterEditorPresenterV2 filterEditorPresenterV2) {
        filterEditorPresenterV2.mColorFilterDraft = null;
        filterEditorPresenterV2.mEditorHelperContract = null;
        filterEditorPresenterV2.mFilterHelperStart = null;
        filterEditorPresenterV2.mFragment = null;
        filterEditorPresenterV2.mPrettifyOption = null;
        filterEditorPresenterV2.mReportType = 0;
        filterEditorPresenterV2.mSubType = null;
        filterEditorPresenterV2.mThemeDraft = null;
        filterEditorPresenterV2.mViewListeners = null;
        filterEditorPresenterV2.mWorkspaceDraft = null;
    }
}
