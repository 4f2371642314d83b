/*
 * Copies two named values from a source object into the photo sticker presenter and clears them on
 * reset. Each name is optional in the source, and an absent one leaves its field untouched.
 */
package com.velbeno.gifshow.v3.editor.sticker;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.ValueProvider;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

/**
 * Fills StickerPhotosEditorPresenter's own fields: the shown picture's index (as a reference the
 * presenter writes back) and the publisher that asks for the decoration layer to be re-laid.
 */
public final class StickerPhotosEditorPresenterInjector implements Injector<StickerPhotosEditorPresenter> {
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    @Override
    public final Set<String> allNames() {
        // The name set is built on the first call and reused afterwards.
        if (mInjectNames == null) {
            mInjectNames = new HashSet<>();
            mInjectNames.add("CURRENT_PROGRESS");
            mInjectNames.add("ADJUST_DECORATION_VIEW_SIZE_PUBLISHER");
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
    public final void inject(StickerPhotosEditorPresenter target, Object source) {
        if (InjectHelper.has(source, "CURRENT_PROGRESS")) {
            // The value is taken as an accessor rather than a plain value, and no null check is
            // made on it.
            target.mCurrentProgress = InjectHelper.getAccessor(source, "CURRENT_PROGRESS", ValueProvider.class);
        }
        if (InjectHelper.has(source, "ADJUST_DECORATION_VIEW_SIZE_PUBLISHER")) {
            PublishSubject publisher = (PublishSubject) InjectHelper.get(source, "ADJUST_DECORATION_VIEW_SIZE_PUBLISHER");
            // A name that is present but holds null fails with IllegalArgumentException before the
            // field is set.
            if (publisher == null) {
                throw new IllegalArgumentException("mAdjustDecorationViewSizePublisher 不能为空");
            }
            target.mAdjustDecorationViewSizePublisher = publisher;
        }
    }

    @Override
    public final void reset(StickerPhotosEditorPresenter target) {
        // Both fields are cleared, whether or not they were injected.
        target.mCurrentProgress = null;
        target.mAdjustDecorationViewSizePublisher = null;
    }
}
