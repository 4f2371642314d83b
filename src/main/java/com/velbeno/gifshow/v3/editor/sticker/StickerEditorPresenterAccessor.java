/*
 * Registers accessors on an AccessorWrapper for a StickerEditorPresenter: get/set pairs for its
 * DECORATION_IMPL and PUSH_PANEL_ANIMATION_END_PUBLISHER fields, and a getter for the presenter
 * itself keyed by its class. wrap and init hand this provider to AccessorFactory to build the
 * wrapper.
 */
package com.velbeno.gifshow.v3.editor.sticker;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.v3.editor.DecorationInterface;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

import io.reactivex.subjects.PublishSubject;

public final class StickerEditorPresenterAccessor implements AccessorProvider {
    /**
     * Casts and forwards to the typed overload; any other object type throws ClassCastException.
     */
    @Override
    public void addToWrapper(AccessorWrapper accessorWrapper, Object obj) {
        addToWrapper(accessorWrapper, (StickerEditorPresenter) obj);
    }

    public final void addToWrapper(AccessorWrapper accessorWrapper, final StickerEditorPresenter stickerEditorPresenter) {
        // Each accessor reads or writes the presenter field on every call, so later changes on
        // either side are seen.
        accessorWrapper.add("DECORATION_IMPL", new Accessor<DecorationInterface>() {
            @Override
            public DecorationInterface get() {
                return stickerEditorPresenter.mDecorationImpl;
            }

            @Override
            public void set(DecorationInterface decorationInterface) {
                stickerEditorPresenter.mDecorationImpl = decorationInterface;
            }
        });
        accessorWrapper.add("PUSH_PANEL_ANIMATION_END_PUBLISHER", new Accessor<PublishSubject>() {
            @Override
            public PublishSubject get() {
                return stickerEditorPresenter.mPushPanelAnimationEndPublisher;
            }

            @Override
            public void set(PublishSubject pushPanelAnimationEndPublisher) {
                stickerEditorPresenter.mPushPanelAnimationEndPublisher = pushPanelAnimationEndPublisher;
            }
        });
        // An IllegalArgumentException from put is caught and ignored. The two keyed accessors
        // added above stay registered, and the method returns normally.
        try {
            // Only get is overridden; it returns the presenter captured by this call.
            accessorWrapper.put(StickerEditorPresenter.class, new Accessor<StickerEditorPresenter>() {
                @Override
                public StickerEditorPresenter get() {
                    return stickerEditorPresenter;
                }
            });
        } catch (IllegalArgumentException unused) {
        }
    }

    @Override
    public AccessorWrapper wrap(Object obj) {
        return AccessorFactory.create(this, obj);
    }

    @Override
    public AccessorProvider init() {
        return AccessorFactory.create(this);
    }
}
