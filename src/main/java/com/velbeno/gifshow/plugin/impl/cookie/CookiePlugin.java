/*
 * Declares a callback for when online configuration has been fetched, plus a getter that supplies
 * an init module.
 */
package com.velbeno.gifshow.plugin.impl.cookie;

import com.velbeno.utility.plugin.Plugin;

import app.init.InitModule;

public interface CookiePlugin extends Plugin {

    void onlineConfigFetched();

    InitModule getInitModule();
}
