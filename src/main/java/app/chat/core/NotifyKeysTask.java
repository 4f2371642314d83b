/*
 * Runnable posted by ListenerDispatcher.onItems that hands the same key array to each result
 * callback of the client, one after another on the scheduler thread.
 */
package app.chat.core;

import app.im.ResultCallback2;

public class NotifyKeysTask implements Runnable {
    public final ListenerDispatcher owner;
    public final String[] keys;

    public NotifyKeysTask(ListenerDispatcher owner, String[] keys) {
        this.owner = owner;
        this.keys = keys;
    }

    @Override
    public void run() {
        for (ResultCallback2 listener : ImClient.getResultCallbacks(owner.manager)) {
            listener.onItems(keys);
        }
    }
}
