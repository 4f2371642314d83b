/*
 * Supplies the record plugin's init module: each call builds a new RecordShortcutInitModule, and
 * the plugin always reports itself available.
 */
package com.velbeno.gifshow.camera.record.plugin;

import com.velbeno.gifshow.camera.shortcut.RecordShortcutInitModule;
import com.velbeno.gifshow.plugin.impl.record.RecordInitPlugin;

import app.init.InitModule;

public class RecordInitPluginImpl implements RecordInitPlugin {
  @Override
  public InitModule getCameraShortcutInitModule() {
    return new RecordShortcutInitModule();
  }

  @Override
  public boolean isAvailable() {
    return true;
  }
}
