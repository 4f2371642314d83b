/*
 * Applies the same scheme to ClipTimelinePresenter with six named keys: the contract, the
 * controller provider, and event streams for timeline time, editing action, timeline range and
 * select status. Present keys are copied into the presenter's fields. A null value throws
 * IllegalArgumentException for every key except the controller, and reset nulls all six. The
 * editing-action and select-status keys match those ClipSelectPresenterInjector reads, so both
 * injectors take them from any argument that carries them.
 */
package com.velbeno.gifshow.v3.editor.clip.presenter;

import com.velbeno.gifshow.v3.editor.EditorHelperContract;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.Set;

public final class ClipTimelinePresenterInjector implements Injector<ClipTimelinePresenter> {
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    /**
     * These names must match the keys checked in inject, because allNames returns this set.
     */
    private void namesInit() {
        mInjectNames = new HashSet<>();
        mInjectNames.add("EDITOR_HELPER_CONTRACT");
        mInjectNames.add("CLIP_EDITOR_CONTROLLER");
        mInjectNames.add("CLIP_TIMELINE_TIME_CHANGE_EVENT");
        mInjectNames.add("CLIP_EDITING_ACTION_CHANGE_EVENT");
        mInjectNames.add("CLIP_TIMELINE_RANGE_CHANGE_EVENT");
        mInjectNames.add("CLIP_SELECT_STATUS_CHANGE_EVENT");
    }

    /**
     * Nothing is injected by type, so this set stays empty.
     */
    private void typesInit() {
        mInjectTypes = new HashSet<>();
    }

    @Override
    public final void inject(ClipTimelinePresenter object, Object arg) {
        // Each block runs only if arg has the key, so missing keys keep their prior field values.
        if (InjectHelper.has(arg, "EDITOR_HELPER_CONTRACT")) {
            EditorHelperContract mContract = InjectHelper.fetch(arg, "EDITOR_HELPER_CONTRACT");
            if (mContract != null) {
                object.mContract = mContract;
            } else {
                throw new IllegalArgumentException("mContract 不能为空");
            }
        }

        if (InjectHelper.has(arg, "CLIP_EDITOR_CONTROLLER")) {
            // No null check here, so a null provider is stored as is.
            ValueProvider mController = InjectHelper.fetchAs(arg, "CLIP_EDITOR_CONTROLLER", ValueProvider.class);
            object.mController = mController;
        }

        if (InjectHelper.has(arg, "CLIP_TIMELINE_TIME_CHANGE_EVENT")) {
            // Stored in mCurrentTimeChangeObservable, a field name that differs from the key.
            Observable mCurrentTimeChangeObservable = InjectHelper.fetch(arg, "CLIP_TIMELINE_TIME_CHANGE_EVENT");
            if (mCurrentTimeChangeObservable != null) {
                object.mCurrentTimeChangeObservable = mCurrentTimeChangeObservable;
            } else {
                throw new IllegalArgumentException("mCurrentTimeChangeObservable 不能为空");
            }

        }

        if (InjectHelper.has(arg, "CLIP_EDITING_ACTION_CHANGE_EVENT")) {
            Observable mEditingActionChangeObservable = InjectHelper.fetch(arg, "CLIP_EDITING_ACTION_CHANGE_EVENT");
            if (mEditingActionChangeObservable != null) {
                object.mEditingActionChangeObservable = mEditingActionChangeObservable;
            } else {
                throw new IllegalArgumentException("mEditingActionChangeObservable 不能为空");
            }

        }

        if (InjectHelper.has(arg, "CLIP_TIMELINE_RANGE_CHANGE_EVENT")) {
            Observable mRangeChangeObservable = InjectHelper.fetch(arg, "CLIP_TIMELINE_RANGE_CHANGE_EVENT");
            if (mRangeChangeObservable != null) {
                object.mRangeChangeObservable = mRangeChangeObservable;
            } else {
                throw new IllegalArgumentException("mRangeChangeObservable 不能为空");
            }
        }

        if (InjectHelper.has(arg, "CLIP_SELECT_STATUS_CHANGE_EVENT")) {
            // Here the field is mSelectStatusChangedObservable, while ClipSelectPresenter uses
            // mSelectStatusChangeObservable for the same key.
            Observable mSelectStatusChangedObservable = InjectHelper.fetch(arg, "CLIP_SELECT_STATUS_CHANGE_EVENT");
            if (mSelectStatusChangedObservable != null) {
                object.mSelectStatusChangedObservable = mSelectStatusChangedObservable;
            } else {
                throw new IllegalArgumentException("mSelectStatusChangedObservable 不能为空");
            }
        }
    }

    @Override
    public final void reset(ClipTimelinePresenter object) {
        object.mContract = null;
        object.mController = null;
        object.mCurrentTimeChangeObservable = null;
        object.mEditingActionChangeObservable = null;
        object.mRangeChangeObservable = null;
        object.mSelectStatusChangedObservable = null;
    }

    @Override
    public final Set<String> allNames() {
        // Lazy initialization: the set is created once and the same instance is returned
        // afterwards.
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
}
