/*
 * A switch row whose getLayout always returns the day/night layout, so mLayoutResourceId is
 * ignored.
 */
package com.velbeno.gifshow.settings.holder.entries;

import com.zensarel.hlg.R;

public class DayNightSwitchEntryHolder extends BaseSwitchEntryHolder {
    @Override
    public int getLayout() {
        return R.layout.day_night_setting_layout;
    }
}
