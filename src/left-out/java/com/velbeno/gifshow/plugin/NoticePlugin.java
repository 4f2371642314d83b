/*
 * Provides notice-tab support: a non-null page delegate built from tab info and a bundle, and an
 * int read from a clicked reminder view.
 */
package com.velbeno.gifshow.plugin;

import android.os.Bundle;
import android.view.View;

import com.kwai.library.widget.viewpager.tabstrip.PagerSlidingTabStrip;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

import framework.ui.home.page.tab.delegate.PageDelegate;

public interface NoticePlugin extends Plugin {
    /**
     * Declared non-null, so the caller can use the delegate without checking it.
     */
    @NonNull
    PageDelegate<? extends BaseFragment> getNoticeFragmentDelegate(PagerSlidingTabStrip.TabInfo tabInfo, Bundle bundle);

    int getViewReferFromClickedReminderWidget(View view);
}
