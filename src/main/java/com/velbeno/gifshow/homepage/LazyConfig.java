/*
 * A per-fragment lazy-loading check plus three flags, one each for the channel, home and Nasa
 * offscreen page limits.
 */
package com.velbeno.gifshow.homepage;

import androidx.fragment.app.Fragment;

public interface LazyConfig {
    boolean allowLazy(Fragment fragment);

    boolean optChannelOffscreenPageLimit();

    boolean optHomeOffscreenPageLimit();

    boolean optNasaOffscreenPageLimit();
}
