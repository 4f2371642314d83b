/*
 * Entry model for one selectable option, holding its id, selection flag and the SelectOption it
 * shows.
 */
package com.velbeno.gifshow.settings.holder.entries;

import com.velbeno.gifshow.model.SelectOption;

public class BaseOptionData extends BaseEntryData {
    public long mId;
    public boolean mSelected;
    public SelectOption mOption;
}
