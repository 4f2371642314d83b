/*
 * Caches the chosen HomeInitialTab and decides whether to reuse it or call the subclass's
 * parseInitialTab. A held tab is reused only while isFinalTab() is true; otherwise parsing runs
 * again. onDetermineHomeTab is the only shown method that stores a result, and it also fires the
 * callback. The log-reason helpers read the cached tab and share one static once-only flag.
 */
package com.velbeno.gifshow.homepage.tab;

import android.content.Intent;

import com.velbeno.gifshow.homepage.HomeTab;

import androidx.annotation.NonNull;

import com.google.common.base.Function;

public abstract class InitialTabHolder {
    /**
     * Static, so one flag serves every holder; no shown code resets it.
     */
    public static boolean isReasonLogged;

    public final IHomeTabStore mHomeTabStore;

    /**
     * Null until setUriParser is called; DefaultUriTabParser is one ready-made value.
     */
    public Function<Intent, HomeTab> mUriParser;

    public HomeInitialTab mHomeInitialTab;

    public void setUriParser(Function<Intent, HomeTab> uriParser) {
        mUriParser = uriParser;
    }

    public InitialTabHolder(IHomeTabStore homeTabStore) {
        mHomeTabStore = homeTabStore;
    }

    public HomeInitialTab getHomeInitialTab() {
        return mHomeInitialTab;
    }

    /**
     * Returns the same field as getHomeInitialTab.
     */
    public HomeInitialTab getTopHomeInitialTab() {
        return mHomeInitialTab;
    }

    public HomeTab getHomeTab() {
        return mHomeInitialTab == null ? null : mHomeInitialTab.getHomeTab();
    }

    /**
     * A held tab that is still provisional and not a URI link counts as invalid, the same test
     * that triggers re-parsing below.
     */
    public boolean isInitialTabValid() {
        return mHomeInitialTab != null && mHomeInitialTab.isFinalTab();
    }

    public void clearHomeInitTab() {
        mHomeInitialTab = null;
    }

    /**
     * The synchronous path passes a null callback. The parse result is returned but not stored
     * here, so the cache changes only if parseInitialTab calls onDetermineHomeTab.
     */
    public HomeInitialTab determineHomeInitialTab(Intent intent){
        HomeInitialTab initialTab = getHomeInitialTab();
        if(initialTab == null || !initialTab.isFinalTab()){
            // call parse
            initialTab = parseInitialTab(intent, null);
        }
        return initialTab;
    }

    /**
     * The callback fires here only for a cached final tab. On the parse path, when and whether it
     * fires is up to parseInitialTab.
     */
    public void determineHomeInitialTab(Intent intent, @NonNull OnHomeTabInitCallback onHomeTabInitCallback) {
        HomeInitialTab initialTab = getHomeInitialTab();
        if(initialTab == null || !initialTab.isFinalTab()){
            // call parse
            parseInitialTab(intent, onHomeTabInitCallback);
        }else{
            onHomeTabInitCallback.onHomeTabInit(initialTab);
        }
    }

    /**
     * The field is set before the callback runs, so the callback sees it through
     * getHomeInitialTab; a null callback just stores.
     */
    public void onDetermineHomeTab(@NonNull HomeInitialTab initialTab, OnHomeTabInitCallback callback) {
        mHomeInitialTab = initialTab;
        if(callback != null){
            callback.onHomeTabInit(mHomeInitialTab);
        }
    }

    // parse initial tab. In OnHomeTabInitCallback way, the parse may be a async request.
    public abstract HomeInitialTab parseInitialTab(Intent intent, OnHomeTabInitCallback onHomeTabInitCallback);

    public String getInitialReasonForLog() {
        if (mHomeInitialTab != null) {
            return mHomeInitialTab.getReasonForLog();
        }
        // With no tab held, the reason is an empty string, not "default".
        return "";
    }

    /**
     * Because the flag is static, the first call from any holder returns the label, for example
     * "realtime", and every later call returns "".
     */
    public String getOneTimeInitialReasonForLog() {
        if (isReasonLogged) {
            return "";
        }
        isReasonLogged = true;
        return getInitialReasonForLog();
    }

    /**
     * Declared as an inner class so it can reach the outer holder's mHomeTabStore. A null intent
     * yields null; otherwise the intent's data URI is matched against the current top tab list.
     */
    public class DefaultUriTabParser implements Function<Intent, HomeTab> {
        @Override
        public HomeTab apply(Intent intent) {
            if (intent != null) {
                return HomeTab.parseUriTargetTab(intent.getData(), mHomeTabStore.getTopHomeTabList());
            }
            return null;
        }
    }
}
