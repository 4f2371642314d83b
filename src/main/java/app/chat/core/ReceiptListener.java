/*
 * Handles push events and receipt packets for the client. An event reaches the progress listener
 * only when a listener is set and the client's switch check accepts the event and channel. Receipt
 * packets apply only to the chat that is open in the chat manager. Each cached message whose seq
 * matches an in-range packet gets its receipt status set. The matched messages go to the chat
 * manager with type 2 and are then dispatched again on the default scheduler.
 */
package app.chat.core;

import android.annotation.SuppressLint;

import app.group.request.PushListener;
import app.message.core.CollectionUtils2;
import app.message.core.ThreadPools;

import com.kwai.imsdk.msg.KwaiMsg;
import com.velbeno.utility.TextUtils;

import im.group.GroupRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReceiptListener implements PushListener {
    public final ImClient manager;

    public ReceiptListener(ImClient manager) {
        this.manager = manager;
    }

    @Override
    public void onEvent(String channel, int event, long timestamp) {
        if (ImClient.getProgressListener(manager) != null) {
            if (ImClient.switchManagerFor(manager, event, channel)) {
                ImClient.getProgressListener(manager).onUpdate(channel, event, timestamp);
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onPushPackets(List<GroupRecord> packets) {
        // Only the first packet's name and count are compared with the open chat's target and
        // target type, so the whole batch is taken to belong to that chat.
        if (ImClient.getChatManager(manager) != null && !CollectionUtils2.isEmpty(packets) && TextUtils.equals(ImClient.getChatManager(manager).getTarget(), packets.get(0).getName()) &&
                ImClient.getChatManager(manager).getTargetType() == packets.get(0).getCount()) {
            final List receives = new ArrayList<>();
            // only receipts inside the currently loaded seq range are applied
            final HashMap seqs = new HashMap<>();
            for (GroupRecord packet : packets) {
                // A packet's create time serves as the message seq. Both bounds are inclusive. A
                // later packet with the same seq replaces an earlier one in the map.
                if (packet.getCreateTime() <= ImClient.getChatManager(manager).getCacheMaxSeq() &&
                        packet.getCreateTime() >= ImClient.getChatManager(manager).getCacheMinSeq()) {
                    seqs.put(packet.getCreateTime(), packet);
                }
            }
            if (!seqs.isEmpty()) {
                for (KwaiMsg msg : ImClient.getChatManager(manager).getCachedMessages()) {
                    if (seqs.containsKey(msg.getSeq())) {
                        msg.setReceiptStatus((GroupRecord) seqs.get(msg.getSeq()));
                        receives.add(msg);
                    }
                }
                if (!receives.isEmpty()) {
                    if (ImClient.getChatManager(manager) != null) {
                        ImClient.getChatManager(manager).onMessages(2, receives);
                    }
                    ThreadPools.defaultScheduler.scheduleDirect(new NotifyMsgsTask(this, receives));
                }
            }
        }
    }
}
