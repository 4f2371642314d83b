/*
 * Controls the home bottom bar. It shows or hides the bar with optional animation, updates its
 * transparent style from an offset and two NasaBarColorScheme values, and reports its visibility
 * and animation state.
 */
package com.velbeno.gifshow.nasa;

public interface NasaBottomBarController {
    void show(boolean animate);

    void hide(boolean animate);

    void updateTransparentStyle(
            float offset,
            @NasaBarColorScheme int defaultColorScheme,
            @NasaBarColorScheme int lightColorScheme);

    boolean isBottomBarShow();

    boolean isAnimating();
}
