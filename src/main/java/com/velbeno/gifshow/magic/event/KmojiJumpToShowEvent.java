package com.velbeno.gifshow.magic.event;

import com.velbeno.gifshow.model.MagicEmoji;

/** Asks the magic panel to go to and show this kmoji face. */
public class KmojiJumpToShowEvent {
    public final MagicEmoji.EvdeLia mEvdeLia;

    public KmojiJumpToShowEvent(MagicEmoji.EvdeLia evdeLia) {
        mEvdeLia = evdeLia;
    }
}
