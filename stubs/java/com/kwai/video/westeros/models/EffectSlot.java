// Stand-in for the effect renderer's EffectSlot model enum (com.kwai.video.westeros.models): the slot an effect is set at.
package com.kwai.video.westeros.models;

/** Where the renderer holds an effect. */
public enum EffectSlot {
    kEffectSlotMain
}
