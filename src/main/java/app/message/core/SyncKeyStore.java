package app.message.core;

import com.kwai.imsdk.internal.entity.KeyValueDao;
import com.kwai.middleware.bizbase.BizDispatcher;

import im.database.ImDatabase;
import im.group.GroupRecordSummary;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel sync keys of one sub business, kept in its key-value table (one row a key, of type
 * TYPE_SYNC_KEY), so a heartbeat after a restart sends the keys the last one returned.
 */
public class SyncKeyStore {
    public static final int TYPE_SYNC_KEY = 100;

    public static final BizDispatcher<SyncKeyStore> INSTANCES = new BizDispatcher<SyncKeyStore>() {
        @Override
        public SyncKeyStore create(String biz) {
            return new SyncKeyStore(biz);
        }
    };

    public final String subBiz;

    public SyncKeyStore(String subBiz) {
        this.subBiz = subBiz;
    }

    public static SyncKeyStore getInstance(String subBiz) {
        return INSTANCES.get(subBiz);
    }

    public KeyValueDao dao() {
        return ImDatabase.getInstance(subBiz).getKeyValueDao();
    }

    /** The stored keys in the order they were saved; empty when none. */
    public String[] getKeys() {
        List<GroupRecordSummary> rows = dao().queryBuilder()
                .where(KeyValueDao.Properties.Type.eq(TYPE_SYNC_KEY))
                .orderAsc(KeyValueDao.Properties.Id)
                .list();
        String[] keys = new String[rows.size()];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = rows.get(i).getName();
        }
        return keys;
    }

    /** Replaces the stored keys with these. */
    public synchronized void saveKeys(String[] keys) {
        List<GroupRecordSummary> rows = new ArrayList<>();
        if (keys != null) {
            for (String key : keys) {
                if (key != null) {
                    rows.add(new GroupRecordSummary(key, "", TYPE_SYNC_KEY));
                }
            }
        }
        dao().queryBuilder()
                .where(KeyValueDao.Properties.Type.eq(TYPE_SYNC_KEY))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        dao().insertOrReplaceInTx(rows);
    }
}
