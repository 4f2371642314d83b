package com.velbeno.gifshow.v3.editor.plugin;

import com.velbeno.utility.plugin.Plugin;

import java.util.Set;

/**
 * The editor's effects, reached through PluginManager: the log names of the time effects
 * (EditProvider reads them).
 */
public interface EffectsPlugin extends Plugin {
  Set<String> getTimeEffectsLogNames();
}
