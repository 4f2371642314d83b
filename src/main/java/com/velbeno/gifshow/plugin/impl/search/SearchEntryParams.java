/*
 * Holds the options for opening search as a mutable builder. Instance creates an object, and each
 * setter writes one public field and returns the same object, so calls chain, as in
 * Instance().entrySource(EntrySource.ENTRY_HOME).query(q). Fields never set keep Java defaults,
 * except mEnableSearchHome, which starts true.
 */
package com.velbeno.gifshow.plugin.impl.search;

import android.content.Intent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SearchEntryParams {
    /**
     * SOURCE retention keeps this annotation out of class files, so it serves only compile-time
     * checks. At run time entrySource accepts any String, and the constants below are the values
     * callers are meant to pass.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EntrySource {
        public static final String ENTRY_DETAIL = "search_entrance_detail";
        public static final String ENTRY_FEATURED = "search_entrance_bottom_featured";
        public static final String ENTRY_HOME = "search_entrance_home";
        public static final String ENTRY_HOME_SETTING = "search_entrance_searchbox";
        public static final String ENTRY_LIVE_SQUARE = "search_entrance_livesquare";
        public static final String ENTRY_MENU = "search_entrance_side";
        public static final String ENTRY_NASA = "nasa";
        public static final String ENTRY_TAG = "search_entrance_hashtag";
    }

    /**
     * Meant to hold a SearchTransition value, but the setter does not enforce this. As an int
     * defaulting to 0, an unset transition equals RIGHT_SLIDE.
     */
    public int mTransition;
    public boolean mIsVertical;
    /**
     * Starts true, so search home stays enabled unless a caller passes false to enableSearchHome.
     */
    public boolean mEnableSearchHome = true;
    public String mQuery;
    public Intent mDataIntent;
    public String mEntrySource;

    /**
     * Builds a new object on each call, so separate chains do not share fields.
     */
    public static SearchEntryParams Instance() {
        return new SearchEntryParams();
    }

    public SearchEntryParams entrySource(@EntrySource String source) {
        this.mEntrySource = source;
        return this;
    }

    public SearchEntryParams query(String query) {
        this.mQuery = query;
        return this;
    }

    public SearchEntryParams transition(int transition) {
        this.mTransition = transition;
        return this;
    }

    public SearchEntryParams vertical(boolean value) {
        this.mIsVertical = value;
        return this;
    }

    public SearchEntryParams enableSearchHome(boolean value) {
        this.mEnableSearchHome = value;
        return this;
    }

    public SearchEntryParams dataIntent(Intent dataIntent) {
        this.mDataIntent = dataIntent;
        return this;
    }
}
