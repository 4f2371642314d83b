/*
 * Declares two hooks for the local panel: one recognises its fragment, the other attaches a
 * callback to a BaseFragment.
 */
package com.velbeno.gifshow.plugin;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.utility.plugin.Plugin;

/**
 *   同城相关
 */
public interface HomeLocalPanelCompatPlugin extends Plugin {

  boolean isHomeLocalFragment(BaseFragment baseFragment);

  void addHomeLocalCallback(BaseFragment baseFragment);
}
