package app.conversation.biz;

import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.msg.KwaiMsg;
import com.kwai.imsdk.msg.KwaiMsgDao;
import com.kwai.middleware.bizbase.BizDispatcher;

import conversation.manager.ConversationSession;
import im.database.ImDatabase;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The message table (kwai_message) of one sub business: inserts, updates, look-ups, paged queries,
 * read marks and local deletes of KwaiMsg rows, and the row ids of new messages.
 */
public class CleanupManager {
    /** Order of the queries over all message types: by seq, then client seq. */
    public static final Property[] ALL_PROPERTIES = {KwaiMsgDao.Properties.Seq, KwaiMsgDao.Properties.ClientSeq};
    /** Order of the queries filtered by message type: by seq. */
    public static final Property[] TYPED_PROPERTIES = {KwaiMsgDao.Properties.Seq};

    public static final BizDispatcher<CleanupManager> INSTANCES = new BizDispatcher<CleanupManager>() {
        @Override
        public CleanupManager create(String biz) {
            return new CleanupManager(biz);
        }
    };

    public final String subBiz;
    /** The last row id handed out; read from the table on first use. */
    public final AtomicLong lastId = new AtomicLong(-1L);

    public CleanupManager(String subBiz) {
        this.subBiz = subBiz;
    }

    public static CleanupManager forSubBiz(String subBiz) {
        return INSTANCES.get(subBiz);
    }

    public static CleanupManager getInstance(String subBiz) {
        return INSTANCES.get(subBiz);
    }

    /** The main business's instance. */
    public static CleanupManager getInstance() {
        return INSTANCES.get(BizDispatcher.MAIN_BIZ);
    }

    public KwaiMsgDao dao() {
        return ImDatabase.getInstance(subBiz).getMsgDao();
    }

    public QueryBuilder<KwaiMsg> conversation(String target, int targetType) {
        return dao().queryBuilder().where(KwaiMsgDao.Properties.Target.eq(target),
                KwaiMsgDao.Properties.TargetType.eq(targetType));
    }

    public long maxOf(String column) {
        Cursor cursor = ImDatabase.getInstance(subBiz).queryRaw(
                "SELECT MAX(\"" + column + "\") FROM \"" + KwaiMsgDao.TABLENAME + "\"", null);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
        }
    }

    /** A row id no stored message has. */
    public synchronized long nextId() {
        if (lastId.get() < 0) {
            lastId.set(maxOf(KwaiMsgDao.Properties.Id.columnName));
        }
        return lastId.incrementAndGet();
    }

    /** The highest client seq stored; the first client seq for a batch of local copies. */
    public long getLatestSeq() {
        return maxOf(KwaiMsgDao.Properties.ClientSeq.columnName);
    }

    /**
     * Stores a message; force replaces a row with the same (target, type, sender, seq, client seq).
     * Returns the row id, or -1 when the insert failed.
     */
    public long insert(KwaiMsg message, boolean force) {
        try {
            long rowId = force ? dao().insertOrReplace(message) : dao().insert(message);
            noteId(rowId);
            return rowId;
        } catch (Exception e) {
            return -1L;
        }
    }

    public long insert(KwaiMsg message) {
        return insert(message, false);
    }

    public void noteId(long rowId) {
        long last;
        while ((last = lastId.get()) >= 0 && rowId > last && !lastId.compareAndSet(last, rowId)) {
            // another thread moved it; try again
        }
    }

    /** Inserts or replaces the messages in one transaction. */
    public void saveAll(List<KwaiMsg> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        dao().insertOrReplaceInTx(messages);
        for (KwaiMsg message : messages) {
            if (message.getId() != null) {
                noteId(message.getId());
            }
        }
    }

    /** Writes the message's row back; a message without a row id is matched by its unique key. */
    public boolean update(KwaiMsg message) {
        if (message == null) {
            return false;
        }
        try {
            if (message.getId() == null) {
                List<KwaiMsg> stored = findMatching(message.getSeq(), message.getClientSeq(), message.getTarget(),
                        message.getTargetType(), message.getSender());
                if (stored.isEmpty()) {
                    return false;
                }
                message.setId(stored.get(0).getId());
            }
            dao().update(message);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Stores the message as it is now (insert when new, else update); true when it was stored. */
    public boolean tryCleanup(KwaiMsg message, boolean update) {
        if (update && update(message)) {
            return true;
        }
        return insert(message, true) > 0;
    }

    /** Keeps a message that could not be sent, with the state it was given (status 2). */
    public void discard(KwaiMsg message) {
        update(message);
    }

    public List<KwaiMsg> findMatching(long seq, long clientSeq, String target, int targetType, String sender) {
        return conversation(target, targetType)
                .where(KwaiMsgDao.Properties.Seq.eq(seq), KwaiMsgDao.Properties.ClientSeq.eq(clientSeq),
                        sender == null ? KwaiMsgDao.Properties.Sender.isNull() : KwaiMsgDao.Properties.Sender.eq(sender))
                .list();
    }

    public KwaiMsg findMessage(String target, int targetType, long seq) {
        List<KwaiMsg> list = conversation(target, targetType)
                .where(KwaiMsgDao.Properties.Seq.eq(seq))
                .limit(1)
                .list();
        return list.isEmpty() ? null : list.get(0);
    }

    /** The count newest messages of the conversation, newest first. */
    public List<KwaiMsg> queryRecent(String target, int targetType, int count) {
        return queryWithProperties(target, targetType, 0L, count, true, ALL_PROPERTIES);
    }

    /**
     * A page of the conversation ordered by the properties: with a seq between 0 and Long.MAX_VALUE,
     * the messages below it (descending) or above it (ascending).
     */
    public List<KwaiMsg> queryWithProperties(String target, int targetType, long seq, int count, boolean descending,
                                             Property... properties) {
        return page(conversation(target, targetType), seq, count, descending, properties);
    }

    public List<KwaiMsg> queryByTypes(String target, int targetType, List<Integer> types, int count,
                                      Property[] properties, boolean descending) {
        return queryByTypesFromSeq(target, targetType, 0L, types, count, properties, descending);
    }

    public List<KwaiMsg> queryByTypesFromSeq(String target, int targetType, long seq, List<Integer> types, int count,
                                             Property[] properties, boolean descending) {
        QueryBuilder<KwaiMsg> builder = conversation(target, targetType);
        if (types != null && !types.isEmpty()) {
            builder.where(KwaiMsgDao.Properties.MsgType.in(types));
        }
        return page(builder, seq, count, descending, properties);
    }

    public List<KwaiMsg> page(QueryBuilder<KwaiMsg> builder, long seq, int count, boolean descending,
                              Property[] properties) {
        if (seq > 0L && seq < Long.MAX_VALUE) {
            builder.where(descending ? KwaiMsgDao.Properties.Seq.lt(seq) : KwaiMsgDao.Properties.Seq.gt(seq));
        }
        Property[] order = properties == null || properties.length == 0 ? ALL_PROPERTIES : properties;
        if (descending) {
            builder.orderDesc(order);
        } else {
            builder.orderAsc(order);
        }
        if (count > 0) {
            builder.limit(count);
        }
        return builder.list();
    }

    /** True when the list (newest first) runs by seq without going up. */
    public boolean isOrdered(List<KwaiMsg> messages) {
        if (messages == null) {
            return true;
        }
        for (int i = 1; i < messages.size(); i++) {
            if (messages.get(i - 1).getSeq() < messages.get(i).getSeq()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the read status of the conversation's messages (1 read, 0 unread). Without force only
     * the rows that differ are written. Returns false when the write failed.
     */
    public boolean markRead(String target, int targetType, boolean read, boolean force) {
        int status = read ? 1 : 0;
        Map<String, String> fields = new HashMap<>();
        fields.put(KwaiMsgDao.Properties.ReadStatus.columnName, String.valueOf(status));
        String where = KwaiMsgDao.Properties.Target.columnName + "=? AND "
                + KwaiMsgDao.Properties.TargetType.columnName + "=?"
                + (force ? "" : " AND " + KwaiMsgDao.Properties.ReadStatus.columnName + "<>?");
        String[] args = force ? new String[]{target, String.valueOf(targetType)}
                : new String[]{target, String.valueOf(targetType), String.valueOf(status)};
        try {
            ImDatabase.getInstance(subBiz).updateRows(KwaiMsgDao.TABLENAME, fields, where, args);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Deletes the conversation's rows with this seq (and the anchor's, when it differs). */
    public boolean deleteLocal(String target, int targetType, long anchorSeq, long seq, boolean localOnly) {
        try {
            List<Long> seqs = anchorSeq == seq ? Collections.singletonList(seq) : java.util.Arrays.asList(anchorSeq, seq);
            List<KwaiMsg> rows = conversation(target, targetType).where(KwaiMsgDao.Properties.Seq.in(seqs)).list();
            if (rows.isEmpty()) {
                return false;
            }
            dao().deleteInTx(rows);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The server's answer for a message this device sent (matched by target, type and client seq):
     * stores its seq, sent time, account type, priority, category and extra, and marks it sent.
     */
    public boolean recordForward(String target, int targetType, long clientSeq, long seq, long sentTime,
                                 int accountType, int priority, int categoryId, byte[] extra) {
        String me = KwaiSignalManager.getInstance(subBiz).getClientUserInfo().getUserId();
        QueryBuilder<KwaiMsg> builder = conversation(target, targetType)
                .where(KwaiMsgDao.Properties.ClientSeq.eq(clientSeq));
        if (me != null) {
            builder.where(KwaiMsgDao.Properties.Sender.eq(me));
        }
        List<KwaiMsg> rows = builder.list();
        if (rows.isEmpty()) {
            return false;
        }
        List<KwaiMsg> updated = new ArrayList<>(rows.size());
        for (KwaiMsg row : rows) {
            row.setSeq(seq);
            row.setSentTime(sentTime);
            row.setAccountType(accountType);
            row.setPriority(priority);
            row.setCategoryId(categoryId);
            if (extra != null && extra.length > 0) {
                row.setExtra(extra);
            }
            row.setOutboundStatus(1);
            updated.add(row);
        }
        dao().updateInTx(updated);
        return true;
    }

    /**
     * The send answer of one message: client seq first, then the seq the server gave it. The
     * conversation the message went to is in the user's list from then on (see
     * ConversationSession.onMessageSent).
     */
    public boolean saveSyncResult(String target, int targetType, long firstSeq, long lastSeq, long version,
                                  int flags, int size, int index, byte[] extra) {
        boolean recorded = recordForward(target, targetType, firstSeq, lastSeq, version, flags, size, index, extra);
        if (recorded && !sentWithoutSession(target, targetType, firstSeq)) {
            ConversationSession.forSubBiz(subBiz).onMessageSent(target, targetType);
        }
        return recorded;
    }

    /** Whether the message with this client seq was sent not to start a conversation (notCreateSession). */
    private boolean sentWithoutSession(String target, int targetType, long clientSeq) {
        List<KwaiMsg> rows = conversation(target, targetType)
                .where(KwaiMsgDao.Properties.ClientSeq.eq(clientSeq))
                .limit(1)
                .list();
        return !rows.isEmpty() && rows.get(0).getNotCreateSession() == 1;
    }

    /** On release: forgets the row-id counters of every sub business. */
    public void cleanup() {
        for (CleanupManager manager : INSTANCES.all()) {
            manager.lastId.set(-1L);
        }
        INSTANCES.clear();
    }
}
