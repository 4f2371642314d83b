/*
 * Registers accessors on an AccessorWrapper so that three StickerGroupAdapter fields can be read
 * and replaced by string key, and the adapter itself can be looked up by class. The untyped
 * addToWrapper casts its argument and hands off to the typed overload, which does all the
 * registration. The three keys are the same strings as StickerLibraryFragment's
 * ARG_STICKER_SELECT_SUBJECT, ARG_STICKER_CLICK_LISTENER and ARG_STICKER_SELECT_LISTENER
 * constants. createWrapper and init delegate to AccessorFactory.
 */
package com.velbeno.gifshow.v3.editor.sticker.stickerlibrary;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.adapter.AdvEditStickerAdapter;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

import java.util.Set;

public final class StickerGroupAdapterAccessor implements AccessorProvider {

    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object object) {
        // A non-null object that is not a StickerGroupAdapter fails this cast with a
        // ClassCastException before anything is registered.
        this.addToWrapper(wrapper, (StickerGroupAdapter) object);
    }

    public final void addToWrapper(AccessorWrapper wrapper, final StickerGroupAdapter accessible) {
        // Each get reads the field at call time, so a later reassignment of the adapter field is
        // what callers see. Each set writes straight into the adapter.
        wrapper.putByName("ARG_STICKER_SELECT_SUBJECT", new Accessor<io.reactivex.subjects.PublishSubject>() {
            @Override
            public io.reactivex.subjects.PublishSubject get() {
                return accessible.mItemSelectStickerPublisher;
            }

            @Override
            public void set(io.reactivex.subjects.PublishSubject value) {
                accessible.mItemSelectStickerPublisher = value;
            }
        });

        // The raw Set registered under the click-listener key is the adapter's mStickerListeners
        // field.
        wrapper.putByName("ARG_STICKER_CLICK_LISTENER", new Accessor<Set>() {
            @Override
            public Set get() {
                return accessible.mStickerListeners;
            }

            @Override
            public void set(Set value) {
                accessible.mStickerListeners = value;
            }
        });
        wrapper.putByName("ARG_STICKER_SELECT_LISTENER", new Accessor<AdvEditStickerAdapter.StickerSelectListener>() {
            @Override
            public AdvEditStickerAdapter.StickerSelectListener get() {
                return accessible.mStickerSelectListener;
            }

            @Override
            public void set(AdvEditStickerAdapter.StickerSelectListener value) {
                accessible.mStickerSelectListener = value;
            }
        });

        try {
            // If putByClass rejects this entry with an IllegalArgumentException, the exception is
            // ignored. The three name-keyed entries added above stay in the wrapper.
            wrapper.putByClass(StickerGroupAdapter.class, new Accessor<StickerGroupAdapter>() {
                @Override
                public StickerGroupAdapter get() {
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
