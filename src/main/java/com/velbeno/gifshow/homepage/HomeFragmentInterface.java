package com.velbeno.gifshow.homepage;

import android.content.Intent;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import androidx.annotation.NonNull;

/**
 * Contract for the home fragment, covering new intents passed from the activity, back presses,
 * scroll distance and the three-tab entry source. EXTRA_TAB_TYPE names the intent extra for the
 * tab type.
 */
public interface HomeFragmentInterface {
    public static final String EXTRA_TAB_TYPE = "show_tab_type";

    BaseFragment asBaseFragment();

    int getScrollDistance();

    void onActivityReceiveNewIntent(@NonNull Intent intent);

    boolean onBackPressed();

    void setThreeTabEntrySource(boolean threeTabEntrySource);
}
