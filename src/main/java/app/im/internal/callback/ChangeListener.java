package app.im.internal.callback;

import com.kwai.imsdk.KwaiConversation;

import java.util.List;

/**
 * Told when conversations of one category change: changeType 2 when they were added or updated,
 * 3 when they were removed, with the conversations concerned.
 */
public interface ChangeListener {
    void onConversationChanged(int changeType, int category, List<KwaiConversation> conversations);

    /** Told the sync status of the sub-business (GroupSignalClient passes StatusResult's status); most listeners ignore it. */
    default void onStatusChanged(int status) {
    }
}
