package app.im.sdk.internal;

import com.kwai.imsdk.KwaiConversation;
import com.kwai.imsdk.KwaiConversationDao;
import com.kwai.middleware.bizbase.BizDispatcher;

import im.database.ImDatabase;
import im.result.ConversationListResult;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Tells the app that stored conversations of one sub business changed: posts one table-change
 * notice (ConversationListResult) on the default EventBus, the changed rows as updated rows. The
 * sub business's GroupSignalClient passes it on to its change listeners, by category.
 */
public class ConversationChangeNotifier {
    public static final BizDispatcher<ConversationChangeNotifier> INSTANCES = new BizDispatcher<ConversationChangeNotifier>() {
        @Override
        public ConversationChangeNotifier create(String biz) {
            return new ConversationChangeNotifier(biz);
        }
    };

    public final String subBiz;

    public ConversationChangeNotifier(String subBiz) {
        this.subBiz = subBiz;
    }

    public static ConversationChangeNotifier getInstance(String subBiz) {
        return INSTANCES.get(subBiz);
    }

    /** Posts a conversation-table change of this sub business. */
    public static void post(String subBiz, List<KwaiConversation> inserted, List<KwaiConversation> updated,
                            List<KwaiConversation> deleted) {
        String biz = BizDispatcher.getStringOrMain(subBiz);
        EventBus.getDefault().post(new ConversationListResult(ImDatabase.getInstance(biz).getDbName(),
                KwaiConversationDao.TABLENAME, biz, inserted, updated, deleted, null));
    }

    public void notifyConversationsChanged(Map<Integer, List<KwaiConversation>> changed) {
        if (changed == null || changed.isEmpty()) {
            return;
        }
        List<KwaiConversation> updated = new ArrayList<>();
        for (List<KwaiConversation> list : changed.values()) {
            if (list != null) {
                updated.addAll(list);
            }
        }
        if (!updated.isEmpty()) {
            post(subBiz, null, updated, null);
        }
    }
}
