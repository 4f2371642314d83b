/*
 * Moves the selected flag from the previous tab fragment to the new one; each side is skipped
 * unless it is a BaseFragment, so null is ignored.
 */
package com.velbeno.gifshow.recycler.fragment;

import androidx.fragment.app.Fragment;

public class TabHostFragmentUtils {
    public static void updateBaseFragmentSelectState(Fragment fragment, Fragment fragment2) {
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).setSelectState(false);
        }
        if (fragment2 instanceof BaseFragment) {
            ((BaseFragment) fragment2).setSelectState(true);
        }
    }
}
