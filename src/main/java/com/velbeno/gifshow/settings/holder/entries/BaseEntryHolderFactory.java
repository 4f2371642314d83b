/*
 * Creates an option row for a SelectOption with the given selected state, a short vertical divider
 * as its splitter, and selection routed to the given listener.
 */
package com.velbeno.gifshow.settings.holder.entries;

import com.velbeno.gifshow.model.SelectOption;
import com.velbeno.gifshow.settings.holder.OnOptionItemSelectedListener;

import app.resources.drawable.DrawableIds;

public final class BaseEntryHolderFactory {
    public static DescribeOptionEntryHolder newItemSetting(SelectOption option, boolean selected, OnOptionItemSelectedListener listener) {
        return new DescribeOptionEntryHolder.Builder().setModel(option, selected, DrawableIds.line_vertical_divider_short).setOnSelectedListener(listener).build();
    }
}
