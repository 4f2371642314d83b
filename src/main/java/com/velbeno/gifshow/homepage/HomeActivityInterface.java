package com.velbeno.gifshow.homepage;

/**
 * Lets callers exit the home activity or reach its home fragment.
 */
public interface HomeActivityInterface {
    void exitHomeActivity();

    HomeFragmentInterface getHomeFragment();
}
