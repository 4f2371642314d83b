/*
 * Callback side of a Peer pair for the home tab host: tab visibility, pager scroll and selection
 * events, and refresh requests by HomeTab or tab id.
 */
package com.velbeno.gifshow.bridge;

import com.velbeno.gifshow.fragment.bridge.Peer;
import com.velbeno.gifshow.homepage.HomeTab;

public interface HomeTabHostCallback extends Peer.Callback {
    void homeTabHostTabsVisible(boolean visible);

    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    boolean onRefreshCurrentTab(HomeTab homeTab);

    boolean onRefreshCurrentTab(String tabId);
}
