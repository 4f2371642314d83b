/*
 * Plugin contract that supplies the init module for photo prefetching.
 */
package com.velbeno.gifshow.plugin.impl;

import com.velbeno.utility.plugin.Plugin;

import app.init.InitModule;

public interface PhotoPrefetcherPlugin extends Plugin {
    InitModule newPhotoPrefetcherModule();
}
