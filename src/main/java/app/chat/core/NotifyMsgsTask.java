/*
 * Runnable scheduled by ReceiptListener that dispatches the receipt-updated messages through the
 * client with the fixed type 2.
 */
package app.chat.core;

import java.util.List;

public class NotifyMsgsTask implements Runnable {
    public final ReceiptListener owner;
    public final List msgs;

    public NotifyMsgsTask(ReceiptListener owner, List msgs) {
        this.owner = owner;
        this.msgs = msgs;
    }

    @Override
    public void run() {
        ImClient.dispatchMessagesFor(owner.manager, 2, msgs);
    }
}
