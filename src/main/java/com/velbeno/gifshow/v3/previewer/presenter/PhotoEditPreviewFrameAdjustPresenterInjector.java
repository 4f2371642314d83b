/*
 * Copies the editor context and the view-adjust listener registry from a source object into a
 * PhotoEditPreviewFrameAdjustPresenter, and nulls them on reset. Each name is injected only when
 * present. A present but null value throws IllegalArgumentException. The name and type sets are
 * built lazily, and the type set stays empty.
 */
package com.velbeno.gifshow.v3.previewer.presenter;

import com.velbeno.gifshow.v3.editor.EditorContext;
import com.velbeno.gifshow.v3.previewer.listener.EditorViewAdjustListener;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.res.util.listener.ListenerRegistry;

import java.util.HashSet;
import java.util.Set;

public final class PhotoEditPreviewFrameAdjustPresenterInjector implements Injector<PhotoEditPreviewFrameAdjustPresenter> {

    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    private void namesInit() {
        mInjectNames = new HashSet<>();
        mInjectNames.add("EDITOR_CONTEXT");
        mInjectNames.add("EDITOR_VIEW_ADJUST_LISTENERS");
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
    public final void inject(PhotoEditPreviewFrameAdjustPresenter target, Object source) {
        // An absent name leaves the current field value unchanged.
        if (InjectHelper.has(source, "EDITOR_CONTEXT")) {
            EditorContext mEditorContext = ((EditorContext) InjectHelper.get(source,
                "EDITOR_CONTEXT"));
            if (mEditorContext == null) {
                throw new IllegalArgumentException("mEditorContext 不能为空");
            }
            target.mEditorContext = mEditorContext;
        }
        if (InjectHelper.has(source, "EDITOR_VIEW_ADJUST_LISTENERS")) {
            // The cast to ListenerRegistry<EditorViewAdjustListener> is unchecked.
            ListenerRegistry<EditorViewAdjustListener> mEditorViewAdjustListeners = ((ListenerRegistry<EditorViewAdjustListener>) InjectHelper.get(source,
                "EDITOR_VIEW_ADJUST_LISTENERS"));
            if (mEditorViewAdjustListeners == null) {
                throw new IllegalArgumentException("mEditorViewAdjustListeners 不能为空");
            }
            target.mEditorViewAdjustListeners = mEditorViewAdjustListeners;
        }
    }

    @Override
    public final void reset(PhotoEditPreviewFrameAdjustPresenter target) {
        // After reset, the presenter's onBind would fail on the null registry until it is injected
        // again.
        target.mEditorContext = null;
        target.mEditorViewAdjustListeners = null;
    }
}
