/*
 * Joins the plugin contract with NearbyWireGameService and adds a start call that takes an
 * Activity and an onWireGameKilled hook.
 */
package com.velbeno.gifshow.plugin;

import android.app.Activity;

import com.velbeno.gifshow.game.NearbyWireGameService;
import com.velbeno.utility.plugin.Plugin;

public interface NearbyWirePlugin extends Plugin, NearbyWireGameService {

    void start(Activity activity);

    void onWireGameKilled();
}
