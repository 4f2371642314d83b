package app.framework.core.plugin.model;

/**
 * The plugin state PluginPreferences keeps as JSON under "current_plugin_wrap" and
 * "pending_plugin_wrap" (read with the caller's type). No caller reads a field of it.
 */
public class PluginWrap {
}
