package conversation.manager;

import app.conversation.biz.CleanupManager;
import app.conversation.biz.ConversationBiz;
import app.group.request.MessageClient;
import app.im.sdk.internal.ConversationChangeNotifier;
import app.proto.message.nano.ForwardItem;
import app.proto.message.nano.ForwardRequest;

import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.KwaiConversation;
import com.kwai.imsdk.internal.data.MsgSeqInfo;
import com.kwai.imsdk.msg.KwaiMsg;
import com.kwai.middleware.bizbase.BizDispatcher;

import im.database.ImDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The conversations of one sub business against the server: unread counts and read ranges kept
 * locally, batch sends, and the sync that pulls each stored conversation's new messages (a push
 * packet starts one).
 */
public class ConversationSession {
    public static final int SYNC_PAGE = 20;

    public static final BizDispatcher<ConversationSession> INSTANCES = new BizDispatcher<ConversationSession>() {
        @Override
        public ConversationSession create(String biz) {
            return new ConversationSession(biz);
        }
    };

    public final String subBiz;
    public volatile boolean released;

    public ConversationSession(String subBiz) {
        this.subBiz = subBiz;
    }

    public static ConversationSession forSubBiz(String subBiz) {
        return INSTANCES.get(subBiz);
    }

    public static ConversationSession getInstance(String subBiz) {
        return INSTANCES.get(subBiz);
    }

    public void notifyChanged(List<KwaiConversation> conversations) {
        Map<Integer, List<KwaiConversation>> changed = new HashMap<>();
        for (KwaiConversation conversation : conversations) {
            List<KwaiConversation> list = changed.get(conversation.getCategory());
            if (list == null) {
                list = new ArrayList<>();
                changed.put(conversation.getCategory(), list);
            }
            list.add(conversation);
        }
        ConversationChangeNotifier.getInstance(subBiz).notifyConversationsChanged(changed);
    }

    /**
     * Sets the conversation's unread count to 0 (and drops its mark-unread flag) and marks its
     * messages read. Without force a conversation with nothing unread is left alone.
     */
    public void clearUnread(String target, int targetType, boolean force, boolean markUnread) {
        KwaiConversation conversation = ConversationBiz.forUser(subBiz).queryConversation(target, targetType);
        if (conversation == null) {
            return;
        }
        if (!force && conversation.getUnreadCount() <= 0 && !markUnread) {
            return;
        }
        conversation.setUnreadCount(0);
        conversation.setMarkUnread(false);
        ConversationBiz.forUser(subBiz).bulkInsertConversations(Collections.singletonList(conversation), true);
        CleanupManager.forSubBiz(subBiz).markRead(target, targetType, true, force);
        notifyChanged(Collections.singletonList(conversation));
    }

    /**
     * Marks the messages with seq from minSeq to maxSeq read and moves the conversation's read seq
     * up to maxSeq (to its known max seq for an open end); the read ack then counts as not yet sent.
     */
    public void updateReadRange(long minSeq, long maxSeq, int count, String target, int targetType) {
        Map<String, String> fields = new HashMap<>();
        fields.put("readStatus", "1");
        ImDatabase.getInstance(subBiz).updateRows("kwai_message", fields,
                "target=? AND targetType=? AND seq>=? AND seq<=?",
                new String[]{target, String.valueOf(targetType), String.valueOf(minSeq), String.valueOf(maxSeq)});
        MsgSeqInfo seqInfo = MsgSeqStore.forSubBiz(subBiz).getSeqInfo(target, targetType);
        if (seqInfo == null) {
            seqInfo = new MsgSeqInfo(target, targetType);
        }
        long readTo = maxSeq == Long.MAX_VALUE ? seqInfo.getMaxSeq() : maxSeq;
        if (readTo > seqInfo.getReadSeq()) {
            seqInfo.setReadSeq(readTo);
            seqInfo.sendReadAckSuccess = false;
            MsgSeqStore.forSubBiz(subBiz).saveSeqInfo(seqInfo);
        }
    }

    /** Sends the messages in one request on the send command of the target type. */
    public PacketData sendBatch(int targetType, ForwardItem[] messages) {
        String command;
        switch (targetType) {
            case 4:
                command = "Message.Group.Send";
                break;
            case 5:
                command = "Message.Channel.Send";
                break;
            default:
                command = "Message.Send";
                break;
        }
        ForwardRequest request = new ForwardRequest();
        request.items = messages;
        return KwaiSignalManager.getInstance(subBiz).sendSync(command, MessageNano.toByteArray(request));
    }

    /** A push means the server holds something new: sync. */
    public void handlePushPackets(PacketData packet) {
        if (packet != null) {
            syncSession();
        }
    }

    /**
     * Pulls each stored conversation's messages above its known max seq; new messages raise its
     * unread count (those not sent by this user), its last content and time, and the listeners
     * are told. Without an answer from the server nothing changes.
     */
    public void syncSession() {
        if (released) {
            return;
        }
        String me = KwaiSignalManager.getInstance(subBiz).getClientUserInfo().getUserId();
        List<KwaiConversation> changed = new ArrayList<>();
        for (KwaiConversation conversation : ImDatabase.getInstance(subBiz).getConversationDao().loadAll()) {
            MsgSeqInfo seqInfo = MsgSeqStore.forSubBiz(subBiz).getSeqInfo(conversation.getTarget(), conversation.getTargetType());
            long fromSeq = seqInfo == null ? 0L : Math.max(0L, seqInfo.getMaxSeq());
            List<KwaiMsg> pulled = MessageClient.forSubBiz(subBiz)
                    .fetchNewerMessages(conversation.getTarget(), conversation.getTargetType(), fromSeq, SYNC_PAGE);
            if (pulled == null || pulled.isEmpty()) {
                continue;
            }
            KwaiMsg newest = pulled.get(0);
            int unread = 0;
            for (KwaiMsg message : pulled) {
                if (message.getSeq() > newest.getSeq()) {
                    newest = message;
                }
                if (me == null || !me.equals(message.getSender())) {
                    unread++;
                }
            }
            if (seqInfo == null) {
                seqInfo = new MsgSeqInfo(conversation.getTarget(), conversation.getTargetType());
            }
            if (newest.getSeq() > seqInfo.getMaxSeq()) {
                seqInfo.setMaxSeq(newest.getSeq());
                MsgSeqStore.forSubBiz(subBiz).saveSeqInfo(seqInfo);
            }
            conversation.setUnreadCount(conversation.getUnreadCount() + unread);
            conversation.setLastMessage(newest);
            changed.add(conversation);
        }
        if (!changed.isEmpty()) {
            ConversationBiz.forUser(subBiz).bulkInsertConversations(changed, false);
            notifyChanged(changed);
        }
    }

    /**
     * A message of this user reached the server, which starts the conversation with the message:
     * it is in the user's list from then on. One not stored yet is taken from the server
     * (MessageClient.getOrCreateConversation: Session.Create answers its state and latest
     * messages; without an answer it is built from the stored messages); a stored one takes the
     * message as its last.
     */
    public void onMessageSent(String target, int targetType) {
        KwaiConversation stored = ConversationBiz.forUser(subBiz).queryConversation(target, targetType);
        if (stored == null) {
            MessageClient.forSubBiz(subBiz).getOrCreateConversation(new KwaiConversation(targetType, target), false)
                    .blockingFirst();
            return;
        }
        List<KwaiMsg> latest = CleanupManager.forSubBiz(subBiz).queryRecent(target, targetType, 1);
        if (!latest.isEmpty()) {
            stored.setLastMessage(latest.get(0));
            stored.setLastContent(KwaiConversationManager.toMsgContent(latest.get(0)));
        }
        ConversationBiz.forUser(subBiz).bulkInsertConversations(Collections.singletonList(stored), false);
    }

    /** Marks the messages of the conversations with nothing unread as read, then syncs. */
    public void checkReadAndSyncSession() {
        for (KwaiConversation conversation : ImDatabase.getInstance(subBiz).getConversationDao().loadAll()) {
            if (conversation.getUnreadCount() <= 0) {
                CleanupManager.forSubBiz(subBiz).markRead(conversation.getTarget(), conversation.getTargetType(), true, false);
            }
        }
        syncSession();
    }

    /** On logout: this sub business's session stops syncing and is dropped. */
    public void release() {
        released = true;
        INSTANCES.mMultiton.remove(BizDispatcher.getStringOrMain(subBiz));
    }
}
