/*
 * Injects the four values the report presenter needs, by string key, and clears them on reset.
 * allNames lists the keys read, and allTypes returns an empty set. inject fetches each key the
 * target has, casts the value, rejects null with IllegalArgumentException and stores it in the
 * matching field.
 */
package com.velbeno.gifshow.v3.editor.effect.presenter;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class EffectReportPresenterInjector implements Injector<EffectReportPresenter> {
    public Set<String> mInjectNames;

    /**
     * Built empty, so no value is matched by type.
     */
    public Set<Class> mInjectTypes;

    /**
     * These keys must match exactly the strings queried in inject.
     */
    private void namesInit() {
        mInjectNames = new HashSet<>();
        mInjectNames.add("EDITOR_HELPER_CONTRACT");
        mInjectNames.add("EFFECT_EDITOR_PRESENTER_MODEL");
        mInjectNames.add("FRAGMENT");
        mInjectNames.add("EDITOR_VIEW_LISTENERS");
    }

    private void typesInit() {
        mInjectTypes = new HashSet<>();
    }

    /**
     * Builds the set on the first call; later calls return the same set.
     */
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

    /**
     * Nulls all four injected fields. The presenter's onBind and onUnbind both dereference
     * mViewListeners, so neither can run after this until inject runs again.
     */
    @Override
    public final void reset(EffectReportPresenter t) {
        t.mEditorHelperContract = null;
        t.mEffectEditorPresenterModel = null;
        t.mFragment = null;
        t.mViewListeners = null;
    }

    /**
     * Keys the target lacks leave their field untouched. A null value throws after the fields
     * earlier in this order have already been set.
     */
    @Override
    public final void inject(EffectReportPresenter t, Object target) {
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
        if (InjectHelper.has(target, "FRAGMENT")) {
            com.velbeno.gifshow.v3.editor.effect.EffectEditorV3Fragment fragment = (com.velbeno.gifshow.v3.editor.effect.EffectEditorV3Fragment) InjectHelper.fetch(target, "FRAGMENT");
            if (fragment == null) {
              throw new IllegalArgumentException("mFragment 不能为空");
            }
            t.mFragment = fragment;
        }
        // Raw Set cast; the element types are not checked here.
        if (InjectHelper.has(target, "EDITOR_VIEW_LISTENERS")) {
            java.util.Set set = (java.util.Set) InjectHelper.fetch(target, "EDITOR_VIEW_LISTENERS");
            if (set == null) {
              throw new IllegalArgumentException("mViewListeners 不能为空");
            }
            t.mViewListeners = set;
        }
    }
}
