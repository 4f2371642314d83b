package com.velbeno.gifshow.settings.holder.entries;

import lib.app.res.values.ids.LayoutIds;

public class DayNightSwitchEntryHolder extends BaseSwitchEntryHolder {
    @Override
    public int getLayout() {
        return LayoutIds.day_night_setting_layout;
    }
}
