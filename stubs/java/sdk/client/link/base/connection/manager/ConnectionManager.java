// Stands in for the IM link SDK's connection manager (the messaging server can't be had): it keeps
// the init callback and whether the connection was started, and reads the link stand-in's state,
// which stays "not connected".
package sdk.client.link.base.connection.manager;

import com.kwai.chat.sdk.signal.KwaiSignalManager;

public final class ConnectionManager {

    private static final ConnectionManager INSTANCE = new ConnectionManager();

    private volatile SignalCallback callback;
    private volatile boolean started;
    private volatile int lastLinkState;

    private ConnectionManager() {
    }

    public static ConnectionManager getInstance() {
        return INSTANCE;
    }

    public void setCallback(SignalCallback callback) {
        this.callback = callback;
    }

    public SignalCallback getCallback() {
        return callback;
    }

    /** Marks the connection as wanted and reads the link's state. */
    public void start() {
        started = true;
        lastLinkState = KwaiSignalManager.getInstance().getKwaiLinkCurrentConnectState();
    }

    public boolean isStarted() {
        return started;
    }

    public int getLastLinkState() {
        return lastLinkState;
    }
}
