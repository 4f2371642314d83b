/*
 * Pairs a conversation with an int position; both fields are public and mutable.
 */
package app.message.model;

import com.kwai.imsdk.KwaiConversation;

public class ConversationEntry {
    public KwaiConversation conversation;
    public int position;

    public ConversationEntry(int position, KwaiConversation conversation) {
        this.position = position;
        this.conversation = conversation;
    }

}
