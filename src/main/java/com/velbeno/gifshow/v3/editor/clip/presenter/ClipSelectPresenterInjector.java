/*
 * Copies five named values from an injection argument into ClipSelectPresenter's public fields,
 * and reset clears them again. A key is applied only if present. A null value throws
 * IllegalArgumentException for every key except the controller provider, which is stored as
 * fetched. allNames lists the same five keys and allTypes is empty; both sets are built lazily on
 * first call.
 */
package com.velbeno.gifshow.v3.editor.clip.presenter;

import com.velbeno.gifshow.v3.editor.EditorHelperContract;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.Set;

public final class ClipSelectPresenterInjector implements Injector<ClipSelectPresenter> {
    /**
     * Built on the first allNames or allTypes call and reused afterwards.
     */
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    private void namesInit() {
        mInjectNames = new HashSet<>();
        mInjectNames.add("EDITOR_HELPER_CONTRACT");
        mInjectNames.add("CLIP_EDITOR_CONTROLLER");
        mInjectNames.add("CLIP_EDITING_ACTION_CHANGE_EVENT");
        mInjectNames.add("CLIP_SELECT_STATUS_CHANGE_EVENT");
        mInjectNames.add("SUB_TYPE");
    }

    /**
     * Nothing is injected by type, so this set stays empty.
     */
    private void typesInit() {
        mInjectTypes = new HashSet<>();
    }

    @Override
    public final void inject(ClipSelectPresenter object, Object arg) {
        if (InjectHelper.has(arg, "EDITOR_HELPER_CONTRACT")) {
            EditorHelperContract mContract = InjectHelper.fetch(arg, "EDITOR_HELPER_CONTRACT");
            if (mContract != null) {
                object.mContract = mContract;
            } else {
                throw new IllegalArgumentException("mContract 不能为空");
            }
        }

        if (InjectHelper.has(arg, "CLIP_EDITOR_CONTROLLER")) {
            // Fetched as a raw ValueProvider and assigned without the null check the other keys
            // get.
            ValueProvider mController = InjectHelper.fetchAs(arg, "CLIP_EDITOR_CONTROLLER", ValueProvider.class);
            object.mController = mController;
        }

        if (InjectHelper.has(arg, "CLIP_EDITING_ACTION_CHANGE_EVENT")) {
            Observable mEditingActionChangeObservable = InjectHelper.fetch(arg, "CLIP_EDITING_ACTION_CHANGE_EVENT");
            if (mEditingActionChangeObservable != null) {
                object.mEditingActionChangeObservable = mEditingActionChangeObservable;
            } else {
                throw new IllegalArgumentException("mEditingActionChangeObservable 不能为空");
            }
        }

        if (InjectHelper.has(arg, "CLIP_SELECT_STATUS_CHANGE_EVENT")) {
            Observable mSelectStatusChangeObservable = InjectHelper.fetch(arg, "CLIP_SELECT_STATUS_CHANGE_EVENT");
            if (mSelectStatusChangeObservable != null) {
                object.mSelectStatusChangeObservable = mSelectStatusChangeObservable;
            } else {
                throw new IllegalArgumentException("mSelectStatusChangeObservable 不能为空");
            }
        }

        if (InjectHelper.has(arg, "SUB_TYPE")) {
            String mSubType = InjectHelper.fetch(arg, "SUB_TYPE");
            if (mSubType != null) {
                object.mSubType = mSubType;
            } else {
                throw new IllegalArgumentException("mSubType 不能为空");
            }
        }
    }

    @Override
    public final void reset(ClipSelectPresenter object) {
        object.mContract = null;
        object.mController = null;
        object.mEditingActionChangeObservable = null;
        object.mSelectStatusChangeObservable = null;
        object.mSubType = null;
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
