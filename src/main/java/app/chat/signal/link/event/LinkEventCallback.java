package app.chat.signal.link.event;

/**
 * Told of the IM link's events about the signed-in session: the service token was refused, a new
 * token is needed, or the server asked the client to log in again (with its code and reason).
 */
public interface LinkEventCallback {
    void onLinkEventInvalidServiceToken();

    void onLinkEventGetServiceToken();

    void onLinkEventRelogin(int code, String reason);
}
