package com.velbeno.gifshow.magic.event;

import com.velbeno.gifshow.model.MagicEmoji;

/** Posted when a magic face was added to (isAdd) or removed from the user's collection. */
public class EvdeLiaCollectionUpdateEvent {
    public final MagicEmoji.EvdeLia mEvdeLia;
    public final boolean isAdd;

    public EvdeLiaCollectionUpdateEvent(MagicEmoji.EvdeLia evdeLia, boolean add) {
        mEvdeLia = evdeLia;
        isAdd = add;
    }
}
