/*
 * Copies six values, looked up by key, from a context object into ExpandFoldPresenter fields, and
 * restores all of them to defaults on reset. The two listener sets, the start time and the subtype
 * are rejected when their key is present but the value is null. The report type and the title are
 * taken as they come.
 */
package com.velbeno.gifshow.v3.mvps;

import com.velbeno.gifshow.fragment.EditorControlListener;
import com.velbeno.gifshow.v3.editor.EditorViewListener;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class ExpandFoldPresenterInjector implements Injector<ExpandFoldPresenter> {
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    @Override
    public final Set<String> allNames() {
        // Builds the name set lazily; it holds the four names added in namesInit.
        if (this.mInjectNames == null) {
            namesInit();
        }
        return this.mInjectNames;
    }

    @Override
    public final Set<Class> allTypes() {
        // No types are declared, so this returns an empty set.
        if (this.mInjectTypes == null) {
            typesInit();
        }
        return this.mInjectTypes;
    }

    @Override
    public final void inject(ExpandFoldPresenter expandFoldPresenter, Object obj) {
        // Keys are checked one by one, and a missing key leaves that field unchanged. For the four
        // required fields, a present but null value throws IllegalArgumentException.
        if (InjectHelper.has(obj, "EDITOR_CONTROL_LISTENER")) {
            Set<EditorControlListener> controlListeners = (Set) InjectHelper.get(obj, "EDITOR_CONTROL_LISTENER");
            if (controlListeners == null) {
                throw new IllegalArgumentException("mEditorControlListeners \u4e0d\u80fd\u4e3a\u7a7a");
            }
            expandFoldPresenter.mEditorControlListeners = controlListeners;
        }
        if (InjectHelper.has(obj, "VIDEO_EDIT_OPERATION_PACKAGE")) {
            // Cast to Integer and unboxed directly into the int field.
            expandFoldPresenter.mReportType = ((Integer) InjectHelper.get(obj, "VIDEO_EDIT_OPERATION_PACKAGE")).intValue();
        }
        if (InjectHelper.has(obj, "START_EDIT_TIME")) {
            // A null Long is rejected before it is unboxed into the primitive field.
            Long startEditTime = (Long) InjectHelper.get(obj, "START_EDIT_TIME");
            if (startEditTime == null) {
                throw new IllegalArgumentException("mStartEditTime \u4e0d\u80fd\u4e3a\u7a7a");
            }
            expandFoldPresenter.mStartEditTime = startEditTime.longValue();
        }
        if (InjectHelper.has(obj, "SUB_TYPE")) {
            String subType = (String) InjectHelper.get(obj, "SUB_TYPE");
            if (subType == null) {
                throw new IllegalArgumentException("mSubType \u4e0d\u80fd\u4e3a\u7a7a");
            }
            expandFoldPresenter.mSubType = subType;
        }
        if (InjectHelper.has(obj, "TITLE")) {
            // No null check here: a null title is accepted, and onBind then skips setTitle.
            expandFoldPresenter.mTitle = (String) InjectHelper.get(obj, "TITLE");
        }
        if (InjectHelper.has(obj, "EDITOR_VIEW_LISTENERS")) {
            Set<EditorViewListener> viewListeners = (Set) InjectHelper.get(obj, "EDITOR_VIEW_LISTENERS");
            if (viewListeners == null) {
                throw new IllegalArgumentException("mViewListeners \u4e0d\u80fd\u4e3a\u7a7a");
            }
            expandFoldPresenter.mViewListeners = viewListeners;
        }
    }

    @Override
    public final void reset(ExpandFoldPresenter expandFoldPresenter) {
        // Restores defaults: references become null and numbers become 0.
        expandFoldPresenter.mEditorControlListeners = null;
        expandFoldPresenter.mReportType = 0;
        expandFoldPresenter.mStartEditTime = 0L;
        expandFoldPresenter.mSubType = null;
        expandFoldPresenter.mTitle = null;
        expandFoldPresenter.mViewListeners = null;
    }

    private void namesInit() {
        this.mInjectNames = new HashSet();
        this.mInjectNames.add("EDITOR_CONTROL_LISTENER");
        this.mInjectNames.add("START_EDIT_TIME");
        this.mInjectNames.add("SUB_TYPE");
        this.mInjectNames.add("EDITOR_VIEW_LISTENERS");
    }

    private void typesInit() {
        this.mInjectTypes = new HashSet();
    }
}
