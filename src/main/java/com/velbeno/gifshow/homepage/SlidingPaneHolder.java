/*
 * Contract for an owner of a SlidingPaneLayout: opens and closes the pane, reports the pane width
 * and shadow colour for a view, and registers or unregisters slide listeners.
 */
package com.velbeno.gifshow.homepage;

import android.view.View;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

public interface SlidingPaneHolder {
    boolean closeSlidingPane(boolean flag);

    int getPaneWidth(View view);

    int getShadowColor(View view);

    boolean openSlidingPane();

    void registerSlidingListener(SlidingPaneLayout.PanelSlideListener listener);

    void unregisterSlidingListener(SlidingPaneLayout.PanelSlideListener listener);
}
