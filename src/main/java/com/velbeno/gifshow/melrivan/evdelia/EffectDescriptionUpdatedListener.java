package com.velbeno.gifshow.melrivan.evdelia;

import com.kwai.video.westeros.models.EffectDescription;
import com.kwai.video.westeros.models.EffectSlot;

/**
 * DefaultImageHelper discards any listener of this type.
 */
public interface EffectDescriptionUpdatedListener {
    void onEffectDescriptionUpdated(EffectDescription effectDescription, EffectSlot effectSlot);
    /** After a saved effect was put back; nothing to do unless a listener needs it. */
    default void afterEffectRestore(EffectDescription effectDescription, EffectSlot effectSlot) {
    }
}
