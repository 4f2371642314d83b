package im.result;

import com.kwai.imsdk.KwaiConversation;

import java.util.List;

/**
 * Adds no fields to ResultBase.
 */
public class ConversationListResult extends ResultBase {
    public List<KwaiConversation> getConversations() {
        throw null;
    }
}
