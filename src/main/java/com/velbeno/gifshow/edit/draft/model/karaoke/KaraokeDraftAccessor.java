/*
 * Registers the entries a KaraokeDraft offers to accessor-based injection: a LYRIC name that reads
 * the draft's lyric draft and a KaraokeDraft class key that returns the draft itself. wrap and
 * init hand this provider to AccessorFactory.
 */
package com.velbeno.gifshow.edit.draft.model.karaoke;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.edit.draft.model.lyric.LyricDraft;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class KaraokeDraftAccessor implements AccessorProvider {

    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object object) {
        // Throws ClassCastException if the object is not a KaraokeDraft.
        addToWrapper(wrapper, (KaraokeDraft) object);
    }

    public final void addToWrapper(AccessorWrapper wrapper, KaraokeDraft accessible) {
        wrapper.put("LYRIC", new Accessor<LyricDraft>() {
            @Override
            public LyricDraft get() {
                // Read on each get, so it follows the draft's current first item rather than a
                // value captured when the wrapper was filled.
                return accessible.getLyricDraft();
            }
        });

        // An IllegalArgumentException from this put is swallowed, so the LYRIC entry already added
        // stays in place.
        try {
            wrapper.put(KaraokeDraft.class, new Accessor<KaraokeDraft>() {
                @Override
                public KaraokeDraft get() {
                    return accessible;
                }
            });
        } catch (IllegalArgumentException ignore) {
        }
    }

    @Override
    public AccessorWrapper wrap(Object object) {
        return AccessorFactory.wrap(this, object);
    }

    @Override
    public AccessorProvider init() {
        return AccessorFactory.init(this);
    }
}
