/*
 * Declares one hook that adds a location permission request presenter to a RecyclerFragment of any
 * item type.
 */
package com.velbeno.gifshow.plugin;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;
import com.velbeno.utility.plugin.Plugin;

public interface LocalPermissionPlugin extends Plugin {

  void addLocPermissionRequestPresenter(PresenterV2 presenter, RecyclerFragment<?> fragment);
}
