package app.chat.signal.link.event;

/**
 * Told when the IM link becomes able or unable to send: onSendAvailableStateChanged on a change,
 * onSendAvailableStateUpdated each time the state is reported again. Subclasses override what
 * they need; the defaults do nothing.
 */
public abstract class SendStateListener {

    public void onSendAvailableStateChanged(boolean available) {
    }

    public void onSendAvailableStateUpdated(boolean available) {
    }
}
