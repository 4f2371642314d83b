/*
 * Peer that lets callers switch the home page to a given tab, with a callback type that receives
 * page scroll state changes.
 */
package com.velbeno.gifshow.nasa;

import com.velbeno.gifshow.fragment.bridge.Peer;
import com.velbeno.gifshow.homepage.HomeTab;

public interface NasaHomePeer extends Peer {
    void switchToHomeTab(HomeTab homeTab);

    interface NasaHomeCallback extends Callback {
        void onPageScrollStateChanged(int state);
    }
}
