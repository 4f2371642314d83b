/*
 * Wires values published under string keys into the fields of an effect-editor presenter, and
 * clears them again. allNames reports the sixteen keys this injector reads, and allTypes reports
 * none, so lookup is by name only. inject walks the keys in a fixed order. For each key the target
 * has, it fetches the value, casts it to the field's type, rejects null and stores it. reset later
 * nulls every field and zeroes the one int, so the presenter keeps nothing from its last binding.
 */
package com.velbeno.gifshow.v3.editor.effect.presenter;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import java.util.HashSet;
import java.util.Set;

public final class EffectEditorPresenterInjector implements Injector<EffectEditorPresenter> {
    /**
     * Key names this injector reads; null until allNames first builds it.
     */
    public Set<String> mInjectNames;

    /**
     * Types used for type-based lookup; built empty, so nothing is injected by type.
     */
    public Set<Class> mInjectTypes;

    /**
     * Key strings must match exactly what inject queries, and several differ from the fields they
     * feed, e.g. AE_MAGIC_EFFECT feeds mAEEffectDraft and PAGE_TAG feeds mPageTag.
     */
    private void namesInit() {
        mInjectNames = new HashSet<>();
        mInjectNames.add("AE_MAGIC_EFFECT");
        mInjectNames.add("EDITING_TIME_EFFECT_ACTION");
        mInjectNames.add("EDITOR_HELPER_CONTRACT");
        mInjectNames.add("EFFECT_EDITOR_PRESENTER_MODEL");
        mInjectNames.add("EDITING_EFFECT_TAB_TYPE");
        mInjectNames.add("FACE_MAGIC_EFFECT");
        mInjectNames.add("EFFECT_EDITOR_FACE_MAGIC_EFFECT_LIST_MANAGER");
        mInjectNames.add("FRAGMENT");
        mInjectNames.add("PAGE_TAG");
        mInjectNames.add("VIDEO_EDIT_OPERATION_PACKAGE");
        mInjectNames.add("TIME_EFFECT");
        mInjectNames.add("EFFECT_EDITOR_TIME_EFFECT_LIST_MANAGER");
        mInjectNames.add("EDITOR_VIEW_LISTENERS");
        mInjectNames.add("VISUAL_EFFECT");
        mInjectNames.add("EFFECT_EDITOR_FILTER_EFFECT_LIST_MANAGER");
        mInjectNames.add("WORKSPACE");
    }

    private void typesInit() {
        mInjectTypes = new HashSet<>();
    }

    /**
     * Builds the key set on the first call and returns that same instance on later calls.
     */
    @Override
    public final Set<String> allNames() {
        if (mInjectNames == null) {
            namesInit();
        }
        return mInjectNames;
    }

    /**
     * Lazily creates the type set and returns it; nothing here ever adds to it.
     */
    @Override
    public final Set<Class> allTypes() {
        if (mInjectTypes == null) {
            typesInit();
        }
        return mInjectTypes;
    }

    /**
     * Returns the presenter to its unbound state by dropping every injected reference; mReportType
     * is a primitive, so it goes back to 0 instead of null.
     */
    @Override
    public final void reset(EffectEditorPresenter t) {
        t.mAEEffectDraft = null;
        t.mEditingTimeEffectAction = null;
        t.mEditorHelperContract = null;
        t.mEffectEditorPresenterModel = null;
        t.mEffectTabType = null;
        t.mFaceMagicEffectDraft = null;
        t.mFaceMagicEffectListManager = null;
        t.mFragment = null;
        t.mPageTag = null;
        t.mReportType = 0;
        t.mTimeEffectDraft = null;
        t.mTimeEffectListManager = null;
        t.mViewListeners = null;
        t.mVisualEffectDraft = null;
        t.mVisualEffectListManager = null;
        t.mWorkspaceDraft = null;
    }

    /**
     * Keys the target lacks leave their field untouched. A value of the wrong type throws
     * ClassCastException at the cast, before the null check. A null value throws
     * IllegalArgumentException naming the field. In both cases the fields earlier in this order
     * have already been set.
     */
    @Override
    public final void inject(EffectEditorPresenter t, Object target) {
        if (InjectHelper.has(target, "AE_MAGIC_EFFECT")) {
            com.velbeno.gifshow.edit.draft.model.effect.AEEffectDraft draft = (com.velbeno.gifshow.edit.draft.model.effect.AEEffectDraft) InjectHelper.fetch(target, "AE_MAGIC_EFFECT");
            if (draft == null) {
              throw new IllegalArgumentException("mAEEffectDraft 不能为空");
            }
            t.mAEEffectDraft = draft;
        }
        if (InjectHelper.has(target, "EDITING_TIME_EFFECT_ACTION")) {
            // Unlike the other keys, this one is stored through fetchReference as a ValueProvider,
            // with no null check.
            t.mEditingTimeEffectAction = InjectHelper.fetchReference(target, "EDITING_TIME_EFFECT_ACTION", ValueProvider.class);
        }
        if (InjectHelper.has(target, "EDITOR_HELPER_CONTRACT")) {
            com.velbeno.gifshow.v3.editor.EditorHelperContract contract = (com.velbeno.gifshow.v3.editor.EditorHelperContract) InjectHelper.fetch(target, "EDITOR_HELPER_CONTRACT");
            if (contract == null) {
              throw new IllegalArgumentException("mEditorHelperContract 不能为空");
            }
            t.mEditorHelperContract = contract;
        }
        if (InjectHelper.has(target, "EFFECT_EDITOR_PRESENTER_MODEL")) {
            com.velbeno.gifshow.v3.model.EffectEditorPresenterModel model = (com.velbeno.gifshow.v3.model.EffectEditorPresenterModel) InjectHelper.fetch(target, "EFFECT_EDITOR_PRESENTER_MODEL");
            if (model == null) {
              throw new IllegalArgumentException("mEffectEditorPresenterModel 不能为空");
            }
            t.mEffectEditorPresenterModel = model;
        }
        if (InjectHelper.has(target, "EDITING_EFFECT_TAB_TYPE")) {
            // Uses the same reference-style fetch as the time-effect action, again without a null
            // check.
            t.mEffectTabType = InjectHelper.fetchReference(target, "EDITING_EFFECT_TAB_TYPE", ValueProvider.class);
        }
        if (InjectHelper.has(target, "FACE_MAGIC_EFFECT")) {
            com.velbeno.gifshow.edit.draft.model.effect.FaceMagicEffectDraft draft = (com.velbeno.gifshow.edit.draft.model.effect.FaceMagicEffectDraft) InjectHelper.fetch(target, "FACE_MAGIC_EFFECT");
            if (draft == null) {
              throw new IllegalArgumentException("mFaceMagicEffectDraft 不能为空");
            }
            t.mFaceMagicEffectDraft = draft;
        }
        if (InjectHelper.has(target, "EFFECT_EDITOR_FACE_MAGIC_EFFECT_LIST_MANAGER")) {
            com.velbeno.gifshow.v3.editor.effect.EditorEffectListManager manager = (com.velbeno.gifshow.v3.editor.effect.EditorEffectListManager) InjectHelper.fetch(target, "EFFECT_EDITOR_FACE_MAGIC_EFFECT_LIST_MANAGER");
            if (manager == null) {
              throw new IllegalArgumentException("mFaceMagicEffectListManager 不能为空");
            }
            t.mFaceMagicEffectListManager = manager;
        }
        if (InjectHelper.has(target, "FRAGMENT")) {
            com.velbeno.gifshow.v3.editor.effect.EffectEditorV3Fragment fragment = (com.velbeno.gifshow.v3.editor.effect.EffectEditorV3Fragment) InjectHelper.fetch(target, "FRAGMENT");
            if (fragment == null) {
              throw new IllegalArgumentException("mFragment 不能为空");
            }
            t.mFragment = fragment;
        }
        if (InjectHelper.has(target, "PAGE_TAG")) {
            String tag = (String) InjectHelper.fetch(target, "PAGE_TAG");
            if (tag == null) {
              throw new IllegalArgumentException("mPageTag 不能为空");
            }
            t.mPageTag = tag;
        }
        // This key feeds mReportType: the fetched Integer is unboxed into the int field only after
        // the null check has passed.
        if (InjectHelper.has(target, "VIDEO_EDIT_OPERATION_PACKAGE")) {
            Integer type = (Integer) InjectHelper.fetch(target, "VIDEO_EDIT_OPERATION_PACKAGE");
            if (type == null) {
              throw new IllegalArgumentException("mReportType 不能为空");
            }
            t.mReportType = type;
        }
        if (InjectHelper.has(target, "TIME_EFFECT")) {
            com.velbeno.gifshow.edit.draft.model.effect.TimeEffectDraft draft = (com.velbeno.gifshow.edit.draft.model.effect.TimeEffectDraft) InjectHelper.fetch(target, "TIME_EFFECT");
            if (draft == null) {
              throw new IllegalArgumentException("mTimeEffectDraft 不能为空");
            }
            t.mTimeEffectDraft = draft;
        }
        if (InjectHelper.has(target, "EFFECT_EDITOR_TIME_EFFECT_LIST_MANAGER")) {
            com.velbeno.gifshow.v3.editor.effect.EditorEffectListManager manager = (com.velbeno.gifshow.v3.editor.effect.EditorEffectListManager) InjectHelper.fetch(target, "EFFECT_EDITOR_TIME_EFFECT_LIST_MANAGER");
            if (manager == null) {
              throw new IllegalArgumentException("mTimeEffectListManager 不能为空");
            }
            t.mTimeEffectListManager = manager;
        }
        if (InjectHelper.has(target, "EDITOR_VIEW_LISTENERS")) {
            // Raw Set cast, so the element types are not checked here; the fetched set is stored
            // as is.
            java.util.Set set = (java.util.Set) InjectHelper.fetch(target, "EDITOR_VIEW_LISTENERS");
            if (set == null) {
              throw new IllegalArgumentException("mViewListeners 不能为空");
            }
            t.mViewListeners = set;
        }
        if (InjectHelper.has(target, "VISUAL_EFFECT")) {
            com.velbeno.gifshow.edit.draft.model.effect.VisualEffectDraft draft = (com.velbeno.gifshow.edit.draft.model.effect.VisualEffectDraft) InjectHelper.fetch(target, "VISUAL_EFFECT");
            if (draft == null) {
              throw new IllegalArgumentException("mVisualEffectDraft 不能为空");
            }
            t.mVisualEffectDraft = draft;
        }
        // The filter list-manager key feeds mVisualEffectListManager, not a field named for
        // filters.
        if (InjectHelper.has(target, "EFFECT_EDITOR_FILTER_EFFECT_LIST_MANAGER")) {
            com.velbeno.gifshow.v3.editor.effect.EditorEffectListManager manager = (com.velbeno.gifshow.v3.editor.effect.EditorEffectListManager) InjectHelper.fetch(target, "EFFECT_EDITOR_FILTER_EFFECT_LIST_MANAGER");
            if (manager == null) {
              throw new IllegalArgumentException("mVisualEffectListManager 不能为空");
            }
            t.mVisualEffectListManager = manager;
        }
        if (InjectHelper.has(target, "WORKSPACE")) {
            com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft draft = (com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft) InjectHelper.fetch(target, "WORKSPACE");
            if (draft == null) {
              throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
            }
            t.mWorkspaceDraft = draft;
        }
    }
}
