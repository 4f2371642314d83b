/*
 * Runs inside fetchOnlineStatus after each query result and, when persistOnline is set, copies the
 * statuses into stored conversations. It loads every conversation whose target is among the
 * requested ids and attaches the matching status as the "online_status" extra. It then writes the
 * loaded conversations back in one transaction and announces the changed ones, grouped by
 * category.
 */
package im.userstatus;

import com.kwai.imsdk.KwaiConversation;
import com.kwai.imsdk.KwaiConversationDao;
import com.kwai.imsdk.UserStatus;

import app.im.sdk.internal.ConversationChangeNotifier;
import app.message.core.CollectionUtils2;
import im.database.ImDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatusPersistConsumer implements io.reactivex.functions.Consumer<Map<String, UserStatus>> {

    public final OnlineStatusManager manager;
    public final boolean persistOnline;
    public final List targets;

    public StatusPersistConsumer(OnlineStatusManager manager, boolean persistOnline, List targets) {
        this.manager = manager;
        this.persistOnline = persistOnline;
        this.targets = targets;
    }

    @Override
    public void accept(Map<String, UserStatus> statusMap) {
        // Skipped entirely when persisting is off or the map is empty.
        if (persistOnline && !CollectionUtils2.isEmpty(statusMap)) {
            ImDatabase database = ImDatabase.getInstance(OnlineStatusManager.ownerIdOf(manager));

            // Matches on target only, so conversations of any target type for these ids are
            // loaded.
            List<KwaiConversation> tempConversations = database.getConversationDao().queryBuilder().where(KwaiConversationDao.Properties.Target.in(targets)).list();
            Map<Integer, List<KwaiConversation>> changedConversationsMap = new HashMap<>(2);
            for (int i = 0; i < tempConversations.size(); ++i) {
                KwaiConversation kwaiConversation = tempConversations.get(i);
                if (kwaiConversation != null) {
                    // Reuses the category's list if one is already in the map; a new list is
                    // stored only once a conversation in that category actually changes.
                    List<KwaiConversation> tempChangedConversations = changedConversationsMap.get(kwaiConversation.getCategory());
                    if (tempChangedConversations == null) {
                        tempChangedConversations = new ArrayList<>();
                    }

                    // A conversation whose target has no status, including a null value from
                    // queryOnlineStatus, is left out of the change notification.
                    UserStatus userOnlineStatus = statusMap.get(kwaiConversation.getTarget());
                    if (userOnlineStatus != null) {
                        kwaiConversation.setExtraInfo("online_status", userOnlineStatus);
                        tempChangedConversations.add(kwaiConversation);
                        changedConversationsMap.put(kwaiConversation.getCategory(), tempChangedConversations);

                    }
                }
            }
            // The three owner accessors return the same name, so the read, the write and the
            // notifier all address the same manager name.
            ImDatabase.getInstance(OnlineStatusManager.ownerKeyOf(manager)).getConversationDao().updateInTx(tempConversations);
            ConversationChangeNotifier.getInstance(OnlineStatusManager.ownerTagOf(manager)).notifyConversationsChanged(changedConversationsMap);
        }
    }
}
