// Stand-in for the effect renderer's AdjustIntensityConfig model (com.kwai.video.westeros.models): how strongly a running effect may be adjusted.
package com.kwai.video.westeros.models;

/** How strongly a running effect may be adjusted. */
public class AdjustIntensityConfig {
}
