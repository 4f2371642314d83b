// Stand-in for the effect renderer's EffectDescription model (com.kwai.video.westeros.models): what a loaded effect says about itself.
package com.kwai.video.westeros.models;

/** The description the renderer hands back once an effect is loaded. */
public class EffectDescription {
}
