/*
 * Declares a factory that builds a non-null settings entry holder of BaseEntryData from the given
 * activity.
 */
package com.velbeno.gifshow.commercial;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.settings.holder.EntryHolder;
import com.velbeno.gifshow.settings.holder.entries.BaseEntryData;

import androidx.annotation.NonNull;

public interface CommercialSettingsFactory {
    @NonNull
    EntryHolder<BaseEntryData> buildSocialStarSettingsEntry(GifshowActivity activity);
}
