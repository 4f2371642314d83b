/*
 * Lets callers ask a tab host for the fragment of its current page.
 */
package com.velbeno.gifshow.recycler.fragment;

import androidx.fragment.app.Fragment;

public interface TabHostFragmentInterface {
    Fragment getCurrentFragment();
}
