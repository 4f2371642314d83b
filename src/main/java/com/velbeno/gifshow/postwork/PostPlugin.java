package com.velbeno.gifshow.postwork;

import com.velbeno.utility.plugin.Plugin;

/** Reaches the app's post works (encoding and posting). */
public interface PostPlugin extends Plugin {

  PostWorkManager getPostWorkManager();
}
