/*
 * Fills a FaceMagicEffectRecyclerViewPresenter's fields from an injection source by string key,
 * and clears them on reset. allNames builds the four keys on first use. allTypes builds an empty
 * set. inject sets only the fields whose key is present. The model, the list manager and the
 * view-listener set throw IllegalArgumentException when their value is null; the tab provider has
 * no such check.
 */
package com.velbeno.gifshow.v3.editor.effect.presenter;

import com.velbeno.gifshow.v3.editor.effect.EditorEffectListManager;
import com.velbeno.gifshow.v3.model.EffectEditorPresenterModel;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import java.util.HashSet;
import java.util.Set;

public final class FaceMagicEffectRecyclerViewPresenterInjector implements Injector<FaceMagicEffectRecyclerViewPresenter> {
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    private void namesInit() {
        mInjectNames = new HashSet();
        mInjectNames.add("EFFECT_EDITOR_PRESENTER_MODEL");
        mInjectNames.add("EDITING_EFFECT_TAB_TYPE");
        mInjectNames.add("EFFECT_EDITOR_FACE_MAGIC_EFFECT_LIST_MANAGER");
        mInjectNames.add("EDITOR_VIEW_LISTENERS");
    }

    private void typesInit() {
        mInjectTypes = new HashSet();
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
            this.typesInit();
        }
        return mInjectTypes;
    }

    @Override
    public final void inject(final FaceMagicEffectRecyclerViewPresenter obj, final Object injectSource) {
        if (InjectHelper.has(injectSource, "EFFECT_EDITOR_PRESENTER_MODEL")) {
            final EffectEditorPresenterModel injectObj = InjectHelper.get(injectSource, "EFFECT_EDITOR_PRESENTER_MODEL");
            if (injectObj == null) {
                throw new IllegalArgumentException("mEffectEditorPresenterModel 不能为空");
            }
            obj.mEffectEditorPresenterModel = injectObj;
        }
        if (InjectHelper.has(injectSource, "EDITING_EFFECT_TAB_TYPE")) {
            obj.mEffectTabType = InjectHelper.getAs(injectSource, "EDITING_EFFECT_TAB_TYPE", ValueProvider.class);
        }
        if (InjectHelper.has(injectSource, "EFFECT_EDITOR_FACE_MAGIC_EFFECT_LIST_MANAGER")) {
            final EditorEffectListManager injectObj2 = InjectHelper.get(injectSource, "EFFECT_EDITOR_FACE_MAGIC_EFFECT_LIST_MANAGER");
            if (injectObj2 == null) {
                throw new IllegalArgumentException("mFaceMagicEffectListManager 不能为空");
            }
            obj.mFaceMagicEffectListManager = injectObj2;
        }
        if (InjectHelper.has(injectSource, "EDITOR_VIEW_LISTENERS")) {
            // Read as a raw Set and assigned without checking its element type. The presenter adds
            // and removes its EditorViewListener on this same shared set.
            final Set injectObj3 = InjectHelper.get(injectSource, "EDITOR_VIEW_LISTENERS");
            if (injectObj3 == null) {
                throw new IllegalArgumentException("mViewListeners 不能为空");
            }
            obj.mViewListeners = injectObj3;
        }
    }

    @Override
    public final void reset(final FaceMagicEffectRecyclerViewPresenter obj) {
        obj.mEffectEditorPresenterModel = null;
        obj.mEffectTabType = null;
        obj.mFaceMagicEffectListManager = null;
        obj.mViewListeners = null;
    }
}
