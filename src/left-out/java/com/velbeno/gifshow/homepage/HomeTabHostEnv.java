/*
 * Contract for the view host that shows home tabs in a pager with a tab strip, an action bar and a
 * sliding pane. Callers can switch tabs, query a tab's position, strip tab, bar colour or
 * presence, and hide or reposition the action bar. Listeners added for page changes and panel
 * slides have matching remove methods.
 */
package com.velbeno.gifshow.homepage;

import android.view.View;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import androidx.viewpager.widget.ViewPager;

import com.kwai.library.widget.viewpager.tabstrip.PagerSlidingTabStrip;

import androidx.annotation.NonNull;

public interface HomeTabHostEnv {

    /**
     * Exposes the action bar's measured height and vertical scale, the tab strip's horizontal
     * scale, and a call that re-centres the action bar.
     */
    public interface ActionBarInfo {
        int getActionBarMeasuredHeight();

        float getActionBarScaleY();

        float getTabStripScaleX();

        void reCenterActionBar();
    }

    void addOnPageChangeListener(@NonNull ViewPager.OnPageChangeListener listener);

    void addOnPanelSlideListener(SlidingPaneLayout.PanelSlideListener listener);

    /**
     * The progress argument is a float passed through to the host.
     */
    void clearScreen(float progress);

    @NonNull
    ActionBarInfo getActionBarInfo();

    PagerSlidingTabStrip.Tab getStripTabOf(HomeTab homeTab);

    int getTabBarBackgroundColor(HomeTab homeTab);

    boolean hasTabType(HomeTab homeTab);

    void hideActionBar(boolean animated);

    void removeOnPageChangeListener(@NonNull ViewPager.OnPageChangeListener listener);

    void removeOnPanelSlideListener(SlidingPaneLayout.PanelSlideListener listener);

    void setActionBarPostOnClickListener(View.OnClickListener onClickListener);

    void switchTab(HomeTab homeTab);

    int tab2Position(HomeTab homeTab);

    void updateRightBtnAlpha(HomeTab homeTab, float alpha);
}
