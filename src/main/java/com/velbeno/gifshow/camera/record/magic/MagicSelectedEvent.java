package com.velbeno.gifshow.camera.record.magic;

import androidx.annotation.Nullable;

import com.velbeno.gifshow.model.MagicEmoji;

/** A magic face was picked on the camera page; null when the selection was cleared. */
public class MagicSelectedEvent {
    @Nullable
    public final MagicEmoji.EvdeLia mEvdeLia;

    public MagicSelectedEvent(@Nullable MagicEmoji.EvdeLia evdeLia) {
        mEvdeLia = evdeLia;
    }
}
