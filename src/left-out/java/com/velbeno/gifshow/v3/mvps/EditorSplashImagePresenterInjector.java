/*
 * Copies the listener registry and the splash flag from a context object into the fields of
 * EditorSplashImagePresenter, and clears both again on reset.
 */
package com.velbeno.gifshow.v3.mvps;

import com.velbeno.gifshow.v3.EditorActivityListener;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;
import app.res.util.listener.ListenerRegistry;

import java.util.HashSet;
import java.util.Set;

public final class EditorSplashImagePresenterInjector implements Injector<EditorSplashImagePresenter> {
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    @Override
    public final Set<String> allNames() {
        // The name set is built lazily on the first call and reused afterwards.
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
    public final void inject(EditorSplashImagePresenter editorSplashImagePresenter, Object obj) {
        // Each field is set only when its key is present. A present but null registry throws
        // IllegalArgumentException, while ENABLE_SPLASH is copied without a null check.
        if (InjectHelper.has(obj, "EDITOR_ACTIVITY_LISTENERS")) {
            ListenerRegistry<EditorActivityListener> editorActivityListeners = (ListenerRegistry) InjectHelper.get(obj, "EDITOR_ACTIVITY_LISTENERS");
            if (editorActivityListeners == null) {
                throw new IllegalArgumentException("mEditorActivityListeners \u4e0d\u80fd\u4e3a\u7a7a");
            }
            editorSplashImagePresenter.mEditorActivityListeners = editorActivityListeners;
        }
        if (InjectHelper.has(obj, "ENABLE_SPLASH")) {
            editorSplashImagePresenter.mEnableSplash = InjectHelper.getAs(obj, "ENABLE_SPLASH", ValueProvider.class);
        }
    }

    @Override
    public final void reset(EditorSplashImagePresenter editorSplashImagePresenter) {
        // Nulls both injected fields, undoing inject.
        editorSplashImagePresenter.mEditorActivityListeners = null;
        editorSplashImagePresenter.mEnableSplash = null;
    }

    private void namesInit() {
        this.mInjectNames = new HashSet();
        this.mInjectNames.add("EDITOR_ACTIVITY_LISTENERS");
        this.mInjectNames.add("ENABLE_SPLASH");
    }

    private void typesInit() {
        this.mInjectTypes = new HashSet();
    }
}
