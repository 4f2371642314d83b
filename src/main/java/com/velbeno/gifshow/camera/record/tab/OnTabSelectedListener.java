/*
 * Callbacks for tab changes and selecting the live entry.
 */
package com.velbeno.gifshow.camera.record.tab;

public interface OnTabSelectedListener {
    void beginChangeTab(int position);
    void onTabSelected(int position);
    void onSelectLive();
}
