/*
 * Copies injected values into an EffectBaseItemPresenter: the current effect by its AdvEffect type
 * and the selected effect by the name EFFECT_SELECTED_ADV_EFFECT. allNames and allTypes build
 * their sets on the first call and return the same set afterwards. reset clears both fields so the
 * presenter holds no effect after it is unbound.
 */
package com.velbeno.gifshow.v3.editor.effect.presenter.item;

import com.velbeno.gifshow.v3.editor.effect.model.AdvEffect;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class EffectBaseItemPresenterInjector implements Injector<EffectBaseItemPresenter> {
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    private void namesInit() {
        this.mInjectNames = new HashSet();
    }

    private void typesInit() {
        Set<Class> injectTypes = new HashSet();
        this.mInjectTypes = injectTypes;
        injectTypes.add(AdvEffect.class);
    }

    public final Set<String> allNames() {
        if (this.mInjectNames == null) {
            namesInit();
        }
        return this.mInjectNames;
    }

    public final Set<Class> allTypes() {
        if (this.mInjectTypes == null) {
            typesInit();
        }
        return this.mInjectTypes;
    }

    /**
     * A source without an AdvEffect leaves mCurrentAdvEffect as it was, while one that has the
     * type but yields null throws IllegalArgumentException. The selected effect is optional, so a
     * null value is stored as it is.
     */
    public final void inject(EffectBaseItemPresenter injectObject, Object injectSource) {
        if (InjectHelper.hasType(injectSource, AdvEffect.class)) {
            AdvEffect injectValue = InjectHelper.getByType(injectSource, AdvEffect.class);
            if (injectValue != null) {
                injectObject.mCurrentAdvEffect = injectValue;
            } else {
                throw new IllegalArgumentException("mCurrentAdvEffect 不能为空");
            }
        }
        if (InjectHelper.hasName(injectSource, "EFFECT_SELECTED_ADV_EFFECT")) {
            injectObject.mSelectedAdvEffect = (AdvEffect) InjectHelper.getByName(injectSource, "EFFECT_SELECTED_ADV_EFFECT");
        }
    }

    /**
     * Nulls both effect references so a reused presenter cannot show the previous item's data.
     */
    public final void reset(EffectBaseItemPresenter targetObject) {
        targetObject.mCurrentAdvEffect = null;
        targetObject.mSelectedAdvEffect = null;
    }
}
