/*
 * Injects the two publishers an EffectShowItemPresenter needs, looked up by the names
 * EFFECT_LONG_CLICK_PUBLISHER and EFFECT_SELECTION_PUBLISHER. The selection name is the same one
 * EffectNoneItemPresenterInjector reads, so from the same source both item kinds receive the same
 * subject. The name and type sets are built on the first call. The type set stays empty because
 * the current effect is injected by the base injector.
 */
package com.velbeno.gifshow.v3.editor.effect.presenter.item;

import com.velbeno.gifshow.events.EffectLongClickEvent;
import com.velbeno.gifshow.v3.editor.effect.model.AdvEffect;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class EffectShowItemPresenterInjector implements Injector<EffectShowItemPresenter> {
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    private void namesInit() {
        Set<String> injectNames = new HashSet();
        this.mInjectNames = injectNames;
        injectNames.add("EFFECT_LONG_CLICK_PUBLISHER");
        this.mInjectNames.add("EFFECT_SELECTION_PUBLISHER");
    }

    private void typesInit() {
        this.mInjectTypes = new HashSet();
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
     * Each name is optional in the source, but a present name mapped to null throws
     * IllegalArgumentException. The long-click publisher is checked first, so a source with a null
     * long-click publisher fails before the selection publisher is assigned.
     */
    public final void inject(EffectShowItemPresenter injectObject, Object injectSource) {
        if (InjectHelper.hasName(injectSource, "EFFECT_LONG_CLICK_PUBLISHER")) {
            PublishSubject<EffectLongClickEvent> injectValue = (PublishSubject) InjectHelper.getByName(injectSource, "EFFECT_LONG_CLICK_PUBLISHER");
            if (injectValue != null) {
                injectObject.mLongClickPublisher = injectValue;
            } else {
                throw new IllegalArgumentException("mLongClickPublisher 不能为空");
            }
        }
        if (InjectHelper.hasName(injectSource, "EFFECT_SELECTION_PUBLISHER")) {
            PublishSubject<AdvEffect> injectValue2 = (PublishSubject) InjectHelper.getByName(injectSource, "EFFECT_SELECTION_PUBLISHER");
            if (injectValue2 != null) {
                injectObject.mSelectionPublisher = injectValue2;
            } else {
                throw new IllegalArgumentException("mSelectionPublisher 不能为空");
            }
        }
    }

    /**
     * Drops both subject references when the presenter is unbound.
     */
    public final void reset(EffectShowItemPresenter targetObject) {
        targetObject.mLongClickPublisher = null;
        targetObject.mSelectionPublisher = null;
    }
}
