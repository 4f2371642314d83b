/*
 * Carries the settings for showing a web dialog. A mutable Builder collects them through chained
 * setters, and build() passes the current values to a private constructor that stores them in
 * final fields. A built WebDialogInfo therefore does not change when the Builder is modified
 * later, and one Builder can produce several instances.
 */
package com.velbeno.gifshow.commercial;

import android.app.Activity;

import com.velbeno.gifshow.photoad.AdLogParamsAppenderDelegate;

import androidx.fragment.app.FragmentManager;

public class WebDialogInfo {

    public final Activity mActivity;
    public final String mFragmentTag;
    public final String mWebUrl;
    public final int mAdPosition;
    public final String mMigrateYodaBiz;
    public final boolean mBackgroundDimEnabled;
    public final AdLogParamsAppenderDelegate mAdLogParamsAppenderDelegate;
    public final FragmentManager mFragmentManager;

    /**
     * Equivalent to new Builder(); each call returns a fresh builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builder fields are public, so they can also be set directly without the setters. Any field
     * that is not set stays null, 0 or false.
     */
    public static class Builder {
        public Activity mActivity;
        public FragmentManager mFragmentManager;
        /**
         * Starts as an empty string rather than null, unless setFragmentTag replaces it.
         */
        public String mFragmentTag = "";

        public String mWebUrl;
        public String mMigrateYodaBiz;
        public int mAdPosition;
        public boolean mBackgroundDimEnabled;
        public AdLogParamsAppenderDelegate mAdLogParamsAppenderDelegate;

        public Builder setActivity(Activity activity) {
            mActivity = activity;
            return this;
        }

        public Builder setFragmentManager(FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
            return this;
        }

        public Builder setFragmentTag(String fragmentTag) {
            mFragmentTag = fragmentTag;
            return this;
        }

        public Builder setWebUrl(String webUrl) {
            mWebUrl = webUrl;
            return this;
        }

        public Builder setMigrateYodaBiz(String migrateYodaBiz) {
            mMigrateYodaBiz = migrateYodaBiz;
            return this;
        }

        public Builder setAdPosition(int adPosition) {
            mAdPosition = adPosition;
            return this;
        }

        public Builder setBackgroundDimEnabled(boolean backgroundDimEnabled) {
            mBackgroundDimEnabled = backgroundDimEnabled;
            return this;
        }

        public Builder setAdLogParamsAppenderDelegate(AdLogParamsAppenderDelegate adLogParamsAppenderDelegate) {
            mAdLogParamsAppenderDelegate = adLogParamsAppenderDelegate;
            return this;
        }

        public WebDialogInfo build() {
            // Arguments are positional, and webUrl comes before fragmentTag while both are
            // Strings. Reordering them here or in the constructor still compiles but swaps the two
            // values.
            return new WebDialogInfo(
                    mActivity,
                    mFragmentManager,
                    mWebUrl,
                    mFragmentTag,
                    mAdPosition,
                    mMigrateYodaBiz,
                    mBackgroundDimEnabled,
                    mAdLogParamsAppenderDelegate
            );
        }
    }

    /**
     * Private, so instances come from Builder.build(), which may call it because Builder is a
     * nested class.
     */
    private WebDialogInfo(
            Activity activity,
            FragmentManager fragmentManager,
            String webUrl,
            String fragmentTag,
            int adPosition,
            String migrateYodaBiz,
            boolean backgroundDimEnabled,
            AdLogParamsAppenderDelegate adLogParamsAppenderDelegate) {
        mActivity = activity;
        mFragmentManager = fragmentManager;
        mWebUrl = webUrl;
        mFragmentTag = fragmentTag;
        mAdPosition = adPosition;
        mMigrateYodaBiz = migrateYodaBiz;
        mBackgroundDimEnabled = backgroundDimEnabled;
        mAdLogParamsAppenderDelegate = adLogParamsAppenderDelegate;
    }
}
