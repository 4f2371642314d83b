package app.player.plugin.hp;

/**
 * Callback for the notification of plugin state.
 */
public interface PluginLoadCallback {
    /**
     * Plugin loaded successfully.
     */
    public void onSuccess();

    /**
     * Plugin failed to load.
     */
    public void onFail();
}
