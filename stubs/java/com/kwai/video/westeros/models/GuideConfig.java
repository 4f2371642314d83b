// Stand-in for the effect renderer's GuideConfig model (com.kwai.video.westeros.models): the guide an effect shows before use.
package com.kwai.video.westeros.models;

/** The guide an effect shows before use. */
public class GuideConfig {
}
