/*
 * Pager adapter that serves pages from the mFragments list. FragmentStatePagerAdapter builds each
 * page through getItem and sizes the pager by getCount.
 */
package com.velbeno.gifshow.fragment;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapterV2 extends FragmentStatePagerAdapter {
    public final List<Fragment> mFragments = new ArrayList<>();

    public FragmentAdapterV2(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Out-of-range positions give null rather than throwing.
        if (position < 0 || position >= mFragments.size()) return null;
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * Replaces the contents in place, so mFragments stays the same list instance; no
     * notifyDataSetChanged call is made here.
     */
    public void setFragments(@NonNull List<Fragment> fragments) {
        mFragments.clear();
        mFragments.addAll(fragments);
    }

    /**
     * List.set throws IndexOutOfBoundsException for a position outside 0 to size-1, unlike
     * getItem.
     */
    public void updateFragment(int position, Fragment fragment) {
        mFragments.set(position, fragment);
    }
}
