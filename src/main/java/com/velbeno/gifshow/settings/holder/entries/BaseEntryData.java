/*
 * Plain model for one settings entry: public fields hold the text, icon resource, icon URL, scheme
 * URL and splitter resource. Getters expose five of them, while mDesc and mSplitter are read
 * directly from the field.
 */
package com.velbeno.gifshow.settings.holder.entries;

import com.velbeno.gifshow.settings.holder.EntryData;

public class BaseEntryData implements EntryData {
    public String mDesc;
    /**
     * Drawable resource id; DescribeOptionItemPresenter treats 0 as no icon and hides the icon
     * view.
     */
    public int mIcon;
    public String mIconUrl;
    public String mSchemeUrl;
    /**
     * Background resource for the splitter view; 0 means no splitter is drawn.
     */
    public int mSplitter;
    public String mSubTitle;
    public String mTitle;

    public int getIcon() {
        return mIcon;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public String getSchemeUrl() {
        return mSchemeUrl;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public String getTitle() {
        return mTitle;
    }
}
