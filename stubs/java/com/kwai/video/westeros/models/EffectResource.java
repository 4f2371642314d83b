// Stand-in for the effect renderer's EffectResource model (com.kwai.video.westeros.models): the files of one loaded effect.
package com.kwai.video.westeros.models;

/** The resource of an effect set at a slot. */
public class EffectResource {
}
