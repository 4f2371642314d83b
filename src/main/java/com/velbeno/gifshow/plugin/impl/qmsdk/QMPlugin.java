/*
 * Plugin contract for initialising QMSDK and reporting app start and hidden events for an
 * activity.
 */
package com.velbeno.gifshow.plugin.impl.qmsdk;

import android.app.Activity;

import com.velbeno.utility.plugin.Plugin;

public interface QMPlugin extends Plugin {

    void initQMSDK();

    void appStart(Activity activity);

    void appHidden(Activity activity);
}
