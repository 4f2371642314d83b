package app.conversation.biz;

import com.kwai.imsdk.KwaiConversation;
import com.kwai.imsdk.KwaiConversationDao;
import com.kwai.middleware.bizbase.BizDispatcher;

import app.im.sdk.internal.ConversationChangeNotifier;

import im.database.ImDatabase;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation table of one sub business (one ImDatabase): look-ups, paged lists and bulk
 * writes of KwaiConversation rows. Each write posts a table-change notice
 * (ConversationChangeNotifier.post) with the rows inserted, updated or deleted.
 */
public class ConversationBiz {
    public static final BizDispatcher<ConversationBiz> INSTANCES = new BizDispatcher<ConversationBiz>() {
        @Override
        public ConversationBiz create(String biz) {
            return new ConversationBiz(biz);
        }
    };

    public final String subBiz;

    public ConversationBiz(String subBiz) {
        this.subBiz = subBiz;
    }

    public static ConversationBiz forUser(String subBiz) {
        return INSTANCES.get(subBiz);
    }

    public static ConversationBiz getInstance(String subBiz) {
        return INSTANCES.get(subBiz);
    }

    public KwaiConversationDao dao() {
        return ImDatabase.getInstance(subBiz).getConversationDao();
    }

    /** The stored conversation with this target and target type, or null. */
    public KwaiConversation queryConversation(String target, int targetType) {
        List<KwaiConversation> list = dao().queryBuilder()
                .where(KwaiConversationDao.Properties.Target.eq(target),
                        KwaiConversationDao.Properties.TargetType.eq(targetType))
                .limit(1)
                .list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * One page of a category's conversations of exactly this priority, newest first.
     * The cache pages the plain (priority 0) conversations with it.
     */
    public List<KwaiConversation> queryTopConversations(int priority, int category, int count) {
        QueryBuilder<KwaiConversation> builder = dao().queryBuilder()
                .where(KwaiConversationDao.Properties.Category.eq(category),
                        KwaiConversationDao.Properties.Priority.eq(priority))
                .orderDesc(KwaiConversationDao.Properties.UpdatedTime);
        if (count > 0 && count < Integer.MAX_VALUE) {
            builder.limit(count);
        }
        return builder.list();
    }

    /**
     * A category's conversations of at least this priority (the pinned ones for 1), highest
     * priority first, then newest first.
     */
    public List<KwaiConversation> queryConversationsByPriority(int minPriority, int category, int count) {
        QueryBuilder<KwaiConversation> builder = dao().queryBuilder()
                .where(KwaiConversationDao.Properties.Category.eq(category),
                        KwaiConversationDao.Properties.Priority.ge(minPriority))
                .orderDesc(KwaiConversationDao.Properties.Priority, KwaiConversationDao.Properties.UpdatedTime);
        if (count > 0 && count < Integer.MAX_VALUE) {
            builder.limit(count);
        }
        return builder.list();
    }

    /**
     * Inserts or replaces the rows. Unless forcePriority is set, a row already stored keeps its
     * own priority (a pin set on this device is not overwritten).
     */
    public boolean bulkInsertConversations(List<KwaiConversation> conversations, boolean forcePriority) {
        if (conversations == null || conversations.isEmpty()) {
            return true;
        }
        try {
            List<KwaiConversation> inserted = new ArrayList<>();
            List<KwaiConversation> updated = new ArrayList<>();
            for (KwaiConversation conversation : conversations) {
                KwaiConversation stored = dao().load(KwaiConversationDao.keyOf(conversation));
                if (stored == null) {
                    inserted.add(conversation);
                } else {
                    updated.add(conversation);
                    if (!forcePriority) {
                        conversation.setPriority(stored.getPriority());
                    }
                }
            }
            dao().insertOrReplaceInTx(conversations);
            ConversationChangeNotifier.post(subBiz, inserted, updated, null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Deletes the rows of these conversations; false when the delete failed. */
    public boolean bulkDeleteConversations(List<KwaiConversation> conversations) {
        if (conversations == null || conversations.isEmpty()) {
            return true;
        }
        try {
            List<String> keys = new ArrayList<>(conversations.size());
            for (KwaiConversation conversation : conversations) {
                keys.add(KwaiConversationDao.keyOf(conversation));
            }
            dao().deleteByKeyInTx(keys);
            ConversationChangeNotifier.post(subBiz, null, null, new ArrayList<>(conversations));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Deletes the stored rows matching these conversations' target and target type. */
    public boolean removeConversations(List<KwaiConversation> conversations) {
        if (conversations == null || conversations.isEmpty()) {
            return true;
        }
        try {
            List<KwaiConversation> stored = new ArrayList<>();
            for (KwaiConversation conversation : conversations) {
                KwaiConversation row = queryConversation(conversation.getTarget(), conversation.getTargetType());
                if (row != null) {
                    stored.add(row);
                }
            }
            if (!stored.isEmpty()) {
                dao().deleteInTx(stored);
                ConversationChangeNotifier.post(subBiz, null, null, stored);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
