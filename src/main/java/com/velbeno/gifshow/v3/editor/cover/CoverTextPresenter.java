/*
 * While the presenter is bound, the delegate's decoration container (asked for with true) is
 * visible; on unbind it is hidden again. The presenter gets the delegate through its nested
 * injector, which it hands out for the "injector" tag. The injector must run before onBind, since
 * both lifecycle methods dereference mEditorDelegate.
 */
package com.velbeno.gifshow.v3.editor.cover;

import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.v3.editor.EditorDelegate;

import app.resources.strings.inject.core.BindingCallback;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The cover's text layer: while the cover panel is bound, the preview's cover decoration view (the
 * texts written on the cover) shows over the preview; it hides again when the panel goes.
 */
public class CoverTextPresenter extends PresenterV2 implements BindingCallback {

    public EditorDelegate mEditorDelegate;

    @Override
    public void onBind() {
        super.onBind();
        // Runs after super.onBind, so the container shows only once the base bind has finished.
        mEditorDelegate.getDecorationContainerView(true).setVisibility(View.VISIBLE);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // GONE rather than INVISIBLE, so the container takes no layout space while no cover panel
        // is bound.
        mEditorDelegate.getDecorationContainerView(true).setVisibility(View.GONE);
    }

    @Override
    public Object getObjectByTag(String tag) {
        return tag.equals("injector") ? new CoverTextPresenterInjector() : null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        // The key is always the presenter class; the value is an injector only for the "injector"
        // tag.
        map.put(CoverTextPresenter.class, tag.equals("injector") ? new CoverTextPresenterInjector() : null);
        return map;
    }

    /** Takes the editor delegate ("EDITOR_DELEGATE"). */
    public static final class CoverTextPresenterInjector implements Injector<CoverTextPresenter> {
        @Override
        public Set<String> allNames() {
            // A new set is built on each call. No values are taken by type.
            return new HashSet<>(Collections.singleton("EDITOR_DELEGATE"));
        }

        @Override
        public Set<Class> allTypes() {
            return new HashSet<>();
        }

        @Override
        public void inject(CoverTextPresenter target, Object source) {
            // Without an "EDITOR_DELEGATE" key the field keeps its old value; a key whose value is
            // null throws.
            if (InjectHelper.has(source, "EDITOR_DELEGATE")) {
                EditorDelegate delegate = InjectHelper.fetch(source, "EDITOR_DELEGATE");
                if (delegate == null) {
                    throw new IllegalArgumentException("mEditorDelegate 不能为空");
                }
                target.mEditorDelegate = delegate;
            }
        }

        @Override
        public void reset(CoverTextPresenter target) {
            // After reset, onBind or onUnbind without a new inject throws NullPointerException on
            // the cleared delegate.
            target.mEditorDelegate = null;
        }
    }
}
