/*
 * Single-method callback that is handed a BaseFragment when that fragment is created.
 */
package com.velbeno.gifshow.interfaces;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;

public interface OnFragmentCreatedListener {
    void onCreated(BaseFragment baseFragment);
}
