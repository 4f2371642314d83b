/*
 * Callback for conversation changes: each method gets an int type and the affected conversations.
 */
package app.im;

import com.kwai.imsdk.KwaiConversation;

import java.util.List;

public interface ConversationListener {
    void onAdded(int mainType, List<KwaiConversation> conversations);

    void onUpdated(int type, List<KwaiConversation> conversations);
}
