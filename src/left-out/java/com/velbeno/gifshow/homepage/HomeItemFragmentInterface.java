/*
 * Adds boolean top-tab and bottom-tab click callbacks to IHomeItemTab.
 */
package com.velbeno.gifshow.homepage;

public interface HomeItemFragmentInterface extends IHomeItemTab {
    boolean onBottomTabClick();

    boolean onTabClick();
}
