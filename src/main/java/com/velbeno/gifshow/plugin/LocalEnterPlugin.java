/*
 * Declares one hook that adds a local header presenter to a given RecyclerFragment.
 */
package com.velbeno.gifshow.plugin;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;
import com.velbeno.utility.plugin.Plugin;

public interface LocalEnterPlugin extends Plugin {

  void addHomeLocalHeaderPresenter(PresenterV2 presenter, RecyclerFragment fragment);
}
