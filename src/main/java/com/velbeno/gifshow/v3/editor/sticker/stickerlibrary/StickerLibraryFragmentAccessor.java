/*
 * Registers accessors on an AccessorWrapper for a StickerLibraryFragment: its hide-library
 * publisher is readable and writable under the key "HIDE_STICKER_LIBRARY_EVENT", and the fragment
 * itself can be looked up by class. StickerLibraryFragment returns new instances of this class for
 * the "provider" tag, and createWrapper and init delegate to AccessorFactory.
 */
package com.velbeno.gifshow.v3.editor.sticker.stickerlibrary;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

import io.reactivex.subjects.PublishSubject;

public final class StickerLibraryFragmentAccessor implements AccessorProvider {

    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object object) {
        // A non-null object of another type fails this cast with a ClassCastException before
        // anything is registered.
        this.addToWrapper(wrapper, (StickerLibraryFragment) object);
    }

    public final void addToWrapper(AccessorWrapper wrapper, final StickerLibraryFragment accessible) {
        wrapper.putByName("HIDE_STICKER_LIBRARY_EVENT", new Accessor<PublishSubject>() {
            @Override
            public PublishSubject get() {
                // Reads the field at call time, so later reassignments are visible to callers.
                return accessible.mHideStickerLibraryPublisher;
            }

            @Override
            public void set(PublishSubject value) {
                accessible.mHideStickerLibraryPublisher = value;
            }
        });

        try {
            // If putByClass rejects this entry with an IllegalArgumentException, the exception is
            // ignored and the name-keyed entry above stays registered.
            wrapper.putByClass(StickerLibraryFragment.class, new Accessor<StickerLibraryFragment>() {
                @Override
                public StickerLibraryFragment get() {
                    return accessible;
                }
            });
        } catch (IllegalArgumentException ignored) {
        }

    }

    @Override
    public AccessorWrapper createWrapper(Object object) {
        return AccessorFactory.wrap(this, object);
    }

    @Override
    public AccessorProvider init() {
        return AccessorFactory.initProvider(this);
    }
}
