package com.velbeno.utility.plugin;

/**
 * A feature reached through PluginManager. isAvailable says whether its implementation is
 * present; an unregistered plugin is a stand-in that answers false.
 */
public interface Plugin {

  boolean isAvailable();
}
