/*
 * Plugin contract whose only addition is supplying an InitModule.
 */
package com.kwai.framework.plugin.export;

import com.velbeno.utility.plugin.Plugin;

import app.init.InitModule;

public interface ChajianPlugin extends Plugin {
    InitModule getInitModule();
}
