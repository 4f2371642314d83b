/*
 * Supplies the login InitModule for the app startup init chain.
 */
package com.velbeno.gifshow.plugin;

import com.velbeno.utility.plugin.Plugin;

import app.init.InitModule;

public interface LoginInitPlugin extends Plugin {
  InitModule getLoginInitModule();

}
