/*
 * Runnable scheduled by ReceiveListener that dispatches the copied messages through the client. It
 * uses the sync type chosen before scheduling, which is 1, 2 or 3.
 */
package app.chat.core;

import java.util.List;

public class NotifyReceiptTask implements Runnable {
    public final ReceiveListener owner;
    public final int type;
    public final List msgs;

    public NotifyReceiptTask(ReceiveListener owner, int type, List msgs) {
        this.owner = owner;
        this.type = type;
        this.msgs = msgs;
    }

    @Override
    public void run() {
        ImClient.dispatchMessagesFor(owner.manager, type, msgs);
    }
}
