/*
 * Injects the selection publisher into an EffectNoneItemPresenter under the name
 * EFFECT_SELECTION_PUBLISHER. No value is taken by type, so the type set stays empty. Both sets
 * are created on the first request and reused after that.
 */
package com.velbeno.gifshow.v3.editor.effect.presenter.item;

import com.velbeno.gifshow.v3.editor.effect.model.AdvEffect;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class EffectNoneItemPresenterInjector implements Injector<EffectNoneItemPresenter> {
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    private void namesInit() {
        Set<String> injectNames = new HashSet();
        this.mInjectNames = injectNames;
        injectNames.add("EFFECT_SELECTION_PUBLISHER");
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

    public final void inject(EffectNoneItemPresenter injectObject, Object injectSource) {
        // An absent name leaves the field as it was; a present name mapped to null throws
        // IllegalArgumentException, because onBind's click listener calls onNext on this field
        // without a check.
        if (InjectHelper.hasName(injectSource, "EFFECT_SELECTION_PUBLISHER")) {
            PublishSubject<AdvEffect> injectValue = (PublishSubject) InjectHelper.getByName(injectSource, "EFFECT_SELECTION_PUBLISHER");
            if (injectValue != null) {
                injectObject.mSelectionPublisher = injectValue;
            } else {
                throw new IllegalArgumentException("mSelectionPublisher 不能为空");
            }
        }
    }

    /**
     * Clears the publisher so an unbound presenter keeps no reference to the subject.
     */
    public final void reset(EffectNoneItemPresenter targetObject) {
        targetObject.mSelectionPublisher = null;
    }
}
