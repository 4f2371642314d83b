// Stand-in for the effect renderer's SafeUIArea model (com.kwai.video.westeros.models): the screen area an effect keeps clear of the app's controls.
package com.kwai.video.westeros.models;

/** The screen area an effect keeps clear of the app's controls. */
public class SafeUIArea {
}
