/*
 * Minimal session contract: an id, its configuration and close, plus a callback reporting the
 * configured, configure-failed and closed transitions.
 */
package app.camera.session;

import app.camera.session.config.SessionConfig;

public interface Session {

    String getId();

    SessionConfig getConfig();

    void close();

    public interface SessionStateCallback {
        void onSessionConfigured(Session session);
        void onSessionConfigureFailed(Session session);
        void onSessionClosed(Session session);
    }
}
