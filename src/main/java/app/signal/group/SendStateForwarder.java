/*
 * Fans send-availability changes out to every listener in the client's shared static set. It holds
 * that set's lock for each pass, so adds and removes made through the client wait until delivery
 * ends.
 */
package app.signal.group;

import com.kwai.chat.components.mylogger.MyLog;

import app.chat.signal.link.event.SendStateListener;

public final class SendStateForwarder extends SendStateListener {
    @Override
    public void onSendAvailableStateChanged(boolean available) {
        // The size is read before the lock is taken, so the logged count may differ from the
        // listeners then notified.
        MyLog.e("KwaiSignalClient", "start, signal: LazyHolder = "
                + GroupSignalClient.ListenerHolder.sendStateListeners.size());

        synchronized (GroupSignalClient.ListenerHolder.sendStateListeners) {
            for (SendStateListener listener : GroupSignalClient.ListenerHolder.sendStateListeners) {
                MyLog.e("KwaiSignalClient", "start, signal: LazyHolder = " + listener);

                listener.onSendAvailableStateChanged(available);
            }
        }
    }

    @Override
    public void onSendAvailableStateUpdated(boolean available) {
        synchronized (GroupSignalClient.ListenerHolder.sendStateListeners) {
            for (SendStateListener listener : GroupSignalClient.ListenerHolder.sendStateListeners) {
                listener.onSendAvailableStateUpdated(available);
            }
        }
    }
}
