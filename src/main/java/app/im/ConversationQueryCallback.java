/*
 * Callback for a conversation query, giving the results, an offset string and a result code.
 */
package app.im;

import com.kwai.imsdk.KwaiConversation;

import java.util.List;

public interface ConversationQueryCallback {
    void onQueried(List<KwaiConversation> conversations, String offset, int code);
}
