// Stand-in for the effect renderer's EffectHint model (com.kwai.video.westeros.models): a hint a running effect shows.
package com.kwai.video.westeros.models;

/** A hint a running effect hands to the app. */
public class EffectHint {
}
