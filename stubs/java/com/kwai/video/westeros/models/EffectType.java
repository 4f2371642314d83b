// Stand-in for the effect renderer's EffectType model enum (com.kwai.video.westeros.models): the kinds of effect the app switches on and off.
package com.kwai.video.westeros.models;

/** A kind of effect the renderer applies. */
public enum EffectType {
    kEffectTypeBeauty,
    kEffectTypeBodySlimming,
    kEffectTypeDeform,
    kEffectTypeLookup,
    kEffectTypeMakeup
}
