/*
 * Copies the sticker listener set and the select publisher into StickerViewPresenter by name. Each
 * name is optional, but one that is present with a null value stops injection with an exception.
 * reset clears both fields.
 */
package com.velbeno.gifshow.v3.editor.sticker;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

/** Fills StickerViewPresenter's sticker listeners and select publisher from the panel's context. */
public final class StickerViewPresenterInjector implements Injector<StickerViewPresenter> {
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    @Override
    public final Set<String> allNames() {
        // The names are built on the first call and cached.
        if (mInjectNames == null) {
            mInjectNames = new HashSet<>();
            mInjectNames.add("STICKER_LISTENERS");
            mInjectNames.add("SELECT_STICKER_EVENT");
        }
        return mInjectNames;
    }

    @Override
    public final Set<Class> allTypes() {
        if (mInjectTypes == null) {
            // No type-based injection is used, so this set stays empty.
            mInjectTypes = new HashSet<>();
        }
        return mInjectTypes;
    }

    @Override
    public final void inject(StickerViewPresenter target, Object source) {
        if (InjectHelper.has(source, "STICKER_LISTENERS")) {
            // This is a raw cast, so the element type of the set is not checked here.
            Set listeners = (Set) InjectHelper.get(source, "STICKER_LISTENERS");
            if (listeners == null) {
                // Throwing here leaves the select publisher uninjected as well, since that step
                // comes later.
                throw new IllegalArgumentException("mStickerListeners 不能为空");
            }
            target.mStickerListeners = listeners;
        }
        if (InjectHelper.has(source, "SELECT_STICKER_EVENT")) {
            PublishSubject publisher = (PublishSubject) InjectHelper.get(source, "SELECT_STICKER_EVENT");
            if (publisher == null) {
                throw new IllegalArgumentException("mSelectStickerPublisher 不能为空");
            }
            target.mSelectStickerPublisher = publisher;
        }
    }

    @Override
    public final void reset(StickerViewPresenter target) {
        // Both fields are cleared, whether or not they were injected.
        target.mStickerListeners = null;
        target.mSelectStickerPublisher = null;
    }
}
