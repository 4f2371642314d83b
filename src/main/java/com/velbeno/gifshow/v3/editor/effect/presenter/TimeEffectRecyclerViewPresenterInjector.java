/*
 * Fills TimeEffectRecyclerViewPresenter's public fields from an injection context object by name
 * and clears them again in reset. allNames gives the nine keys that inject reads, and allTypes is
 * empty, so nothing is injected by type. A key is applied only when InjectHelper.contains reports
 * it, so a missing key leaves the field unchanged. A present key whose value is null throws
 * IllegalArgumentException, except EDITING_EFFECT_TAB_TYPE, which is assigned without a null
 * check.
 */
package com.velbeno.gifshow.v3.editor.effect.presenter;

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.log.EditorLogger;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.effect.EditorEffectListManager;
import com.velbeno.gifshow.v3.model.EffectEditorPresenterModel;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import java.util.HashSet;
import java.util.Set;

public final class TimeEffectRecyclerViewPresenterInjector implements Injector<TimeEffectRecyclerViewPresenter> {
    /**
     * Built lazily by namesInit on the first allNames call and returned unchanged afterwards.
     */
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    /**
     * Each name matches a key read in inject. VIDEO_EDIT_OPERATION_PACKAGE fills mReportType and
     * TIME_EDITOR_SHOW_LOGGER fills mEditorShowLogger.
     */
    private void namesInit() {
        this.mInjectNames = new HashSet();
        this.mInjectNames.add("EDITOR_HELPER_CONTRACT");
        this.mInjectNames.add("TIME_EDITOR_SHOW_LOGGER");
        this.mInjectNames.add("EFFECT_EDITOR_PRESENTER_MODEL");
        this.mInjectNames.add("EDITING_EFFECT_TAB_TYPE");
        this.mInjectNames.add("FRAGMENT");
        this.mInjectNames.add("VIDEO_EDIT_OPERATION_PACKAGE");
        this.mInjectNames.add("EFFECT_EDITOR_TIME_EFFECT_LIST_MANAGER");
        this.mInjectNames.add("EDITOR_VIEW_LISTENERS");
        this.mInjectNames.add("WORKSPACE");
    }

    /**
     * Left empty, so no dependency is matched by type.
     */
    private void typesInit() {
        this.mInjectTypes = new HashSet();
    }

    @Override
    public final Set<String> allNames() {
        // Lazy creation; later calls return the same set instance.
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
    public final void inject(TimeEffectRecyclerViewPresenter timeEffectRecyclerViewPresenter, Object obj) {
        if (InjectHelper.contains(obj, "EDITOR_HELPER_CONTRACT")) {
            EditorHelperContract editorHelperContract = (EditorHelperContract) InjectHelper.get(obj, "EDITOR_HELPER_CONTRACT");
            if (editorHelperContract == null) {
                throw new IllegalArgumentException("mEditorHelperContract 不能为空");
            }
            timeEffectRecyclerViewPresenter.mEditorHelperContract = editorHelperContract;
        }
        if (InjectHelper.contains(obj, "TIME_EDITOR_SHOW_LOGGER")) {
            EditorLogger.EditorShowLogger editorShowLogger = (EditorLogger.EditorShowLogger) InjectHelper.get(obj, "TIME_EDITOR_SHOW_LOGGER");
            if (editorShowLogger == null) {
                throw new IllegalArgumentException("mEditorShowLogger 不能为空");
            }
            timeEffectRecyclerViewPresenter.mEditorShowLogger = editorShowLogger;
        }
        if (InjectHelper.contains(obj, "EFFECT_EDITOR_PRESENTER_MODEL")) {
            EffectEditorPresenterModel effectEditorPresenterModel = (EffectEditorPresenterModel) InjectHelper.get(obj, "EFFECT_EDITOR_PRESENTER_MODEL");
            if (effectEditorPresenterModel == null) {
                throw new IllegalArgumentException("mEffectEditorPresenterModel 不能为空");
            }
            timeEffectRecyclerViewPresenter.mEffectEditorPresenterModel = effectEditorPresenterModel;
        }
        if (InjectHelper.contains(obj, "EDITING_EFFECT_TAB_TYPE")) {
            // Fetched with getTyped as a ValueProvider and stored even when null, unlike the other
            // keys.
            timeEffectRecyclerViewPresenter.mEffectTabType = InjectHelper.getTyped(obj, "EDITING_EFFECT_TAB_TYPE", ValueProvider.class);
        }
        if (InjectHelper.contains(obj, "FRAGMENT")) {
            BaseEditorFragment baseEditorFragment = (BaseEditorFragment) InjectHelper.get(obj, "FRAGMENT");
            if (baseEditorFragment == null) {
                throw new IllegalArgumentException("mFragment 不能为空");
            }
            timeEffectRecyclerViewPresenter.mFragment = baseEditorFragment;
        }
        if (InjectHelper.contains(obj, "VIDEO_EDIT_OPERATION_PACKAGE")) {
            // Null is rejected before the value is unboxed to int, where it would throw
            // NullPointerException.
            Integer num = (Integer) InjectHelper.get(obj, "VIDEO_EDIT_OPERATION_PACKAGE");
            if (num == null) {
                throw new IllegalArgumentException("mReportType 不能为空");
            }
            timeEffectRecyclerViewPresenter.mReportType = num.intValue();
        }
        if (InjectHelper.contains(obj, "EFFECT_EDITOR_TIME_EFFECT_LIST_MANAGER")) {
            EditorEffectListManager editorEffectListManager = (EditorEffectListManager) InjectHelper.get(obj, "EFFECT_EDITOR_TIME_EFFECT_LIST_MANAGER");
            if (editorEffectListManager == null) {
                throw new IllegalArgumentException("mTimeEffectListManager 不能为空");
            }
            timeEffectRecyclerViewPresenter.mTimeEffectListManager = editorEffectListManager;
        }
        if (InjectHelper.contains(obj, "EDITOR_VIEW_LISTENERS")) {
            // The set is stored by reference, so the presenter's add and remove in onBind and
            // onUnbind change the set held by the injection source.
            Set set = (Set) InjectHelper.get(obj, "EDITOR_VIEW_LISTENERS");
            if (set == null) {
                throw new IllegalArgumentException("mViewListeners 不能为空");
            }
            timeEffectRecyclerViewPresenter.mViewListeners = set;
        }
        if (InjectHelper.contains(obj, "WORKSPACE")) {
            WorkspaceDraft workspaceDraft = (WorkspaceDraft) InjectHelper.get(obj, "WORKSPACE");
            if (workspaceDraft == null) {
                throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
            }
            timeEffectRecyclerViewPresenter.mWorkspaceDraft = workspaceDraft;
        }
    }

    @Override
    public final void reset(TimeEffectRecyclerViewPresenter timeEffectRecyclerViewPresenter) {
        timeEffectRecyclerViewPresenter.mEditorHelperContract = null;
        timeEffectRecyclerViewPresenter.mEditorShowLogger = null;
        timeEffectRecyclerViewPresenter.mEffectEditorPresenterModel = null;
        timeEffectRecyclerViewPresenter.mEffectTabType = null;
        timeEffectRecyclerViewPresenter.mFragment = null;
        timeEffectRecyclerViewPresenter.mReportType = 0;
        timeEffectRecyclerViewPresenter.mTimeEffectListManager = null;
        timeEffectRecyclerViewPresenter.mViewListeners = null;
        timeEffectRecyclerViewPresenter.mWorkspaceDraft = null;
    }
}
