/*
 * Records which tab id was picked as the first home tab, why it was picked and whether the pick is
 * still provisional. Subclasses supply the HomeTab itself, while the reason drives both the log
 * label and whether the choice counts as final.
 */
package com.velbeno.gifshow.homepage.tab;

import com.velbeno.gifshow.homepage.HomeTab;

import androidx.annotation.NonNull;

public abstract class InitialTab {
    public final @NonNull int mTabId;

    @InitialTabReason
    public final int mReason;

    /**
     * Left mutable, unlike the id and reason, so makeInitialFinal can turn a provisional choice
     * into a final one in place.
     */
    public boolean mIsInitialTemp;

    public InitialTab(int tabId, int reasonValue) {
        this(tabId, reasonValue, false);
    }

    public InitialTab(int tabId, int reasonValue, boolean isInitialTemp) {
        mTabId = tabId;
        mReason = reasonValue;
        mIsInitialTemp = isInitialTemp;
    }

    @NonNull
    public String getReasonForLog() {
        return convertToReasonForLog(mReason);
    }

    @NonNull
    public static String convertToReasonForLog(@InitialTabReason int reasonValue) {
        switch (reasonValue) {
            case InitialTabReason.URI_LINK:
                return "uri_link";
            case InitialTabReason.RT_TAB:
                return "realtime";
            case InitialTabReason.LAST_STARTUP:
                return "last_startup";
            case InitialTabReason.LOCAL_REMEMBER:
                return "local_cache";
            case InitialTabReason.OTHERS:
                return "others";
            // LOCAL_DEFAULT (0) has no case of its own, so it lands here along with any unlisted
            // value; for example, 0 and 7 both give "default".
            default:
                return "default";
        }
    }

    public boolean isFinalTab() {
        // A URI_LINK reason is final even when flagged temporary. For example, reason RT_TAB with
        // the flag true stays non-final until makeInitialFinal clears the flag, while URI_LINK
        // with the flag true is already final.
        return mReason == InitialTabReason.URI_LINK || !mIsInitialTemp;
    }

    public boolean isInitialTemp() {
        return mIsInitialTemp;
    }

    public void makeInitialFinal() {
        mIsInitialTemp = false;
    }

    public abstract HomeTab getHomeTab();

}
