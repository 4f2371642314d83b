// Stand-in for the effect renderer's PopupWindowConfig model (com.kwai.video.westeros.models): the popup an effect asks the app to show.
package com.kwai.video.westeros.models;

/** The popup an effect asks the app to show. */
public class PopupWindowConfig {
}
