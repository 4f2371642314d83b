/*
 * Ties an InitialTab to a concrete HomeTab, taking the tab id from the tab's getRecoId() so the
 * stored id and the returned tab always agree.
 */
package com.velbeno.gifshow.homepage.tab;

import com.velbeno.gifshow.homepage.HomeTab;

import androidx.annotation.NonNull;

public class HomeInitialTab extends InitialTab {
    @NonNull
    public final HomeTab mTab;

    public HomeInitialTab(@NonNull HomeTab tab, @InitialTabReason int reasonValue) {
        super(tab.getRecoId(), reasonValue);
        mTab = tab;
    }

    /**
     * The extra flag marks the choice as provisional; see InitialTab.isFinalTab for how it
     * interacts with the reason.
     */
    public HomeInitialTab(@NonNull HomeTab tab, @InitialTabReason int reasonValue, boolean isInitialTemp) {
        super(tab.getRecoId(), reasonValue, isInitialTemp);
        mTab = tab;
    }

    @Override
    @NonNull
    public HomeTab getHomeTab() {
        return mTab;
    }

}
