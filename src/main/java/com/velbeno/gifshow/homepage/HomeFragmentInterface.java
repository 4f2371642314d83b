package com.velbeno.gifshow.homepage;

import android.content.Intent;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import d.b.a_2;

public interface HomeFragmentInterface {
    public static final String EXTRA_TAB_TYPE = "show_tab_type";

    BaseFragment asBaseFragment();

    int getScrollDistance();

    /**
     * Receives the new intents delivered to the hosting home activity.
     */
    void onActivityReceiveNewIntent(@a_2 Intent intent);

    boolean onBackPressed();

    void setThreeTabEntrySource(boolean threeTabEntrySource);
}
