/*
 * Fills EditorEffectTimeLinePresenter's injected fields from an extras object by string key, and
 * clears them again on reset. allNames reports the four keys that inject reads and builds the set
 * lazily on first call, while allTypes stays empty because nothing is injected by type. Each key
 * is copied only when it is present in extras.
 */
package com.velbeno.gifshow.v3.editor.effect.presenter;

import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.model.EffectEditorPresenterModel;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import java.util.HashSet;
import java.util.Set;

public final class EditorEffectTimeLinePresenterInjector implements Injector<EditorEffectTimeLinePresenter> {
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    /**
     * Keep this list in step with the keys checked in inject.
     */
    private void namesInit() {
        mInjectNames = new HashSet<String>();

        mInjectNames.add("EDITING_TIME_EFFECT_ACTION");




        mInjectNames.add("EDITOR_HELPER_CONTRACT");

        mInjectNames.add("EFFECT_EDITOR_PRESENTER_MODEL");
        mInjectNames.add("FRAGMENT");
    }

    /**
     * No field is injected by type, so this set stays empty.
     */
    private void typesInit() {
        mInjectTypes = new HashSet<Class>();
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
    public final void inject(EditorEffectTimeLinePresenter target, Object extras) {
        // The editing-range provider is taken with a type check and may be null; the other three
        // keys throw IllegalArgumentException when present but null.
        if (InjectHelper.has(extras, "EDITING_TIME_EFFECT_ACTION")) {
            target.mEditingTimeEffectAction = InjectHelper.getOfType(extras, "EDITING_TIME_EFFECT_ACTION", ValueProvider.class);
        }



        if (InjectHelper.has(extras, "EDITOR_HELPER_CONTRACT")) {
            EditorHelperContract mEditorHelperContract = InjectHelper.get(extras, "EDITOR_HELPER_CONTRACT");
            if (mEditorHelperContract == null) {
                throw new java.lang.IllegalArgumentException("mEditorHelperContract 不能为空");
            }
            target.mEditorHelperContract = mEditorHelperContract;
        }

        if (InjectHelper.has(extras, "EFFECT_EDITOR_PRESENTER_MODEL")) {
            EffectEditorPresenterModel mEffectEditorPresenterModel = (EffectEditorPresenterModel) InjectHelper.get(extras, "EFFECT_EDITOR_PRESENTER_MODEL");
            if (mEffectEditorPresenterModel == null) {
                throw new java.lang.IllegalArgumentException("mEffectEditorPresenterModel 不能为空");
            }
            target.mEffectEditorPresenterModel = mEffectEditorPresenterModel;
        }
        if (InjectHelper.has(extras, "FRAGMENT")) {
            BaseEditorFragment mFragment = InjectHelper.get(extras, "FRAGMENT");
            if (mFragment == null) {
                throw new java.lang.IllegalArgumentException("mFragment 不能为空");
            }
            target.mFragment = mFragment;
        }
    }

    /**
     * Nulls every field that inject can set, so nothing from the previous binding stays on the
     * presenter.
     */
    @Override
    public final void reset(EditorEffectTimeLinePresenter target) {
        target.mEditingTimeEffectAction = null;





        target.mEditorHelperContract = null;

        target.mEffectEditorPresenterModel = null;
        target.mFragment = null;
    }
}
