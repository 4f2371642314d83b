/*
 * Holds a tab, a fragment class and that fragment's arguments, which together describe one page
 * before its fragment exists. onFragmentCreated is an empty hook that subclasses can override to
 * receive the built fragment and its position.
 */
package com.velbeno.gifshow.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

public class FragmentDelegateV2<T extends Fragment> {

    public Bundle mArgs;
    public Class<T> mFragmentClass;
    public TabLayout.Tab mTab;

    public FragmentDelegateV2(TabLayout.Tab tab, Class<T> fragmentClass, Bundle args) {
        mFragmentClass = fragmentClass;
        mArgs = args;
        mTab = tab;
    }

    public Bundle getArgs() {
        return mArgs;
    }

    public Class<T> getFragmentClass() {
        return mFragmentClass;
    }

    public TabLayout.Tab getTab() {
        return mTab;
    }

    public void onFragmentCreated(int position, T fragment) {
    }
}
