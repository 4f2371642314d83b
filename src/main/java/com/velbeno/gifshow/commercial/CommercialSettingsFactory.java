package com.velbeno.gifshow.commercial;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.settings.holder.EntryHolder;
import com.velbeno.gifshow.settings.holder.entries.BaseEntryData;

import d.b.a_2;

public interface CommercialSettingsFactory {
    @a_2
    EntryHolder<BaseEntryData> buildSocialStarSettingsEntry(GifshowActivity activity);
}
