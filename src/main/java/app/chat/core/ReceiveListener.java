/*
 * Handles incoming message batches. The sync type is chosen from the original list first. The
 * messages are then copied, receipts are sent for the copies, and the copies are routed through
 * the client. Finally the copies are dispatched on the default scheduler with the chosen type.
 */
package app.chat.core;

import app.group.request.MessagesCallback;
import app.message.core.MessageUtils;
import app.message.core.ThreadPools;

import com.kwai.imsdk.msg.KwaiMsg;

import io.reactivex.Observable;

import java.util.List;

public class ReceiveListener implements MessagesCallback {
    public final ImClient manager;

    public ReceiveListener(ImClient manager) {
        this.manager = manager;
    }

    @Override
    public void onMessages(int type, List<KwaiMsg> msgs) {
        final int syncType = chooseSyncType(type, msgs);
        final List copys = MessageUtils.copyMessages(ImClient.getSubBiz(manager), msgs);
        MessageUtils.sendReceipts(ImClient.getSubBiz(manager), copys);
        ImClient.routeMessagesFor(manager, type, copys);
        ThreadPools.defaultScheduler.scheduleDirect(new NotifyReceiptTask(this, syncType, copys));
    }

    /**
     * Types 1 and 3 are returned as given, and any other type maps to 2 or 3. An empty list gives
     * 3 because all() is true when there are no items; blockingGet makes the check synchronous.
     */
    public final int chooseSyncType(final int type, List<KwaiMsg> msgs) {
        if (type == 1) {
            return 1;
        }
        if (type == 3) {
            return 3;
        }
        // a batch made only of type 100 messages is reported like type 3
        boolean isSync = Observable.fromIterable(msgs)
                .all(new MsgTypePredicate(this))
                .blockingGet();
        if (isSync) {
            return 3;
        } else {
            return 2;
        }
    }
}
