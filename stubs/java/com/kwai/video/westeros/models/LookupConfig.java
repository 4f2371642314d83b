// Stand-in for the effect renderer's LookupConfig model (com.kwai.video.westeros.models): the colour lookup (filter) an effect sets.
package com.kwai.video.westeros.models;

/** The colour lookup table an effect uses. */
public class LookupConfig {
}
