package conversation.manager;

import com.kwai.imsdk.msg.KwaiMsg;

/**
 * Conversation helpers of the IM layer: the text a conversation shows for its last message.
 */
public class KwaiConversationManager {
    /** The last message's summary as the conversation's last content; empty for no message. */
    public static String toMsgContent(KwaiMsg message) {
        if (message == null) {
            return "";
        }
        String summary = message.getSummary();
        return summary != null ? summary : "";
    }
}
