package com.velbeno.gifshow.melrivan.evdelia;

import com.kwai.video.westeros.models.EffectDescription;
import com.kwai.video.westeros.models.EffectSlot;

/**
 * DefaultImageHelper discards any listener of this type.
 */
public interface EffectDescriptionUpdatedListener {
    void onEffectDescriptionUpdated(EffectDescription effectDescription, EffectSlot effectSlot);
    void afterEffectRestore(EffectDescription effectDescription, EffectSlot effectSlot);
}
