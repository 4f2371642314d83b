package app.im.internal.listener;

/**
 * Told when the conversation list must be refreshed (aggregate sessions were rebuilt).
 */
public interface RefreshListener {

    void onAction();
}
