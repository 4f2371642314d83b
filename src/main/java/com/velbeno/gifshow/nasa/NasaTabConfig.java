/*
 * Per-tab settings, holding the NasaBarColorScheme value used while the tab is selected. The
 * default is 0, which is LIGHT.
 */
package com.velbeno.gifshow.nasa;

public class NasaTabConfig {

    @NasaBarColorScheme
    public int mColorSchemeIfSelected;
}
