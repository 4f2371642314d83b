package app.chat.core;

import com.kwai.imsdk.msg.KwaiMsg;

import java.util.Comparator;

/**
 * Orders a page of messages (newest seq first, see MessageComparator) and names each message's
 * identity for removing repeats: its conversation and its server seq, or its client seq while the
 * server has given it none.
 */
public final class MessageSorter {
    public static final Comparator<KwaiMsg> COMPARATOR = new MessageComparator();

    private MessageSorter() {
    }

    public static String distinctKey(KwaiMsg message) {
        if (message == null) {
            return "";
        }
        String id = message.getSeq() > 0 ? "s" + message.getSeq() : "c" + message.getClientSeq();
        return message.getTargetType() + ":" + message.getTarget() + ":" + id;
    }
}
