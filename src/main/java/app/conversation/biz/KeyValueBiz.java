/*
 * Static helpers for the key-value table, reached through the shared DAO provider. They query by
 * type, by type and one key, or by type and several keys. They also upsert one or many records and
 * delete by type and key. Every method catches both Exception and Error and only logs them, so
 * callers never get a throw. The single-key and by-type lookups return null on failure, the
 * multi-key lookup returns an empty list, and a failed write changes nothing.
 */
package app.conversation.biz;

import app.message.core.CollectionUtils2;
import app.message.core.ListPartitioner;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.imsdk.internal.entity.KeyValueDao;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import im.database.KeyValueDaoProvider;
import im.group.GroupRecordSummary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KeyValueBiz {

    /**
     * Returns every record of the given type, without paging. A null return means the query
     * failed, not that the table has no such rows.
     */
    public static List<GroupRecordSummary> getAllByType(int type) {
        try {
            return KeyValueDaoProvider.getKeyValueDao()
                    .queryBuilder()
                    .where(KeyValueDao.Properties.Type.eq(type))
                    .list();
        } catch (Exception e) {
            MyLog.e("KeyValueTypeBiz" + e);
        } catch (Error e) {
            MyLog.e("KeyValueTypeBiz" + e);
        }
        return null;
    }

    /**
     * A null or empty key list returns an empty list without touching the database.
     */
    public static List<GroupRecordSummary> getByKeys(int type, List<String> keys) {
        try {
            if (CollectionUtils2.isEmpty(keys)) {
                return Collections.emptyList();
            }
            // Up to 100 keys go into one IN query. Longer lists are split by ListPartitioner, each
            // chunk runs its own query, and the records are appended to one list as the blocking
            // subscription emits them.
            if (keys.size() <= 100) {
                return KeyValueDaoProvider.getKeyValueDao()
                        .queryBuilder()
                        .where(KeyValueDao.Properties.Type.eq(type), KeyValueDao.Properties.Key.in(keys))
                        .build()
                        .list();
            } else {
                // larger key lists are queried in chunks of 100
                final List<GroupRecordSummary> result = new ArrayList<>();
                Observable.fromIterable(ListPartitioner.partition(keys, 100))
                        .map(list -> KeyValueDaoProvider.getKeyValueDao()
                                .queryBuilder()
                                .where(KeyValueDao.Properties.Type.eq(type), KeyValueDao.Properties.Key.in(list))
                                .list())
                        .flatMap(Observable::fromIterable)
                        .blockingSubscribe(new Consumer<GroupRecordSummary>() {
                            @Override
                            public void accept(@NonNull GroupRecordSummary keyValue) {
                                result.add(keyValue);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) {
                                // A failure in any chunk is only logged and ends the stream. The
                                // method then returns the records gathered from earlier chunks,
                                // not an empty list.
                                MyLog.e(throwable);
                            }
                        });
                return result;
            }
        } catch (Exception e) {
            MyLog.e("KeyValueTypeBiz", e);
        } catch (Error e) {
            MyLog.e("KeyValueTypeBiz", e);
        }
        return Collections.emptyList();
    }

    /**
     * Reads at most one row and returns it, or null when no row matches or the query fails.
     */
    public static GroupRecordSummary getByKey(int type, @NonNull String key) {
        try {
            final List<GroupRecordSummary> summaries = KeyValueDaoProvider.getKeyValueDao()
                    .queryBuilder()
                    .where(KeyValueDao.Properties.Type.eq(type), KeyValueDao.Properties.Key.eq(key))
                    .limit(1)
                    .list();
            if (summaries != null && !summaries.isEmpty()) {
                return summaries.get(0);
            }
        } catch (Exception e) {
            MyLog.e("KeyValueTypeBiz" + e);
        } catch (Error e) {
            MyLog.e("KeyValueTypeBiz" + e);
        }
        return null;
    }

    /**
     * Inserts or replaces all records in one transaction, overwriting rows that share a primary
     * key.
     */
    public static void saveAll(List<GroupRecordSummary> summaries) {
        try {
            KeyValueDaoProvider.getKeyValueDao().insertOrReplaceInTx(summaries);
        } catch (Exception e) {
            MyLog.e("KeyValueTypeBiz" + e);
        } catch (Error e) {
            MyLog.e("KeyValueTypeBiz" + e);
        }
    }

    /**
     * A null record is ignored. Otherwise the record replaces any row that has the same primary
     * key.
     */
    public static void save(GroupRecordSummary summary) {
        if (summary != null) {
            try {
                KeyValueDaoProvider.getKeyValueDao().insertOrReplace(summary);
            } catch (Exception e) {
                MyLog.e("KeyValueTypeBiz" + e);
            } catch (Error e) {
                MyLog.e("KeyValueTypeBiz" + e);
            }
        }
    }

    /**
     * Removes every row with this type and key in one bulk delete. Entities already loaded in the
     * DAO session are not detached.
     */
    public static void deleteByKey(int type, @NonNull String key) {
        try {
            KeyValueDaoProvider.getKeyValueDao()
                    .queryBuilder()
                    .where(KeyValueDao.Properties.Type.eq(type), KeyValueDao.Properties.Key.eq(key))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            MyLog.e("KeyValueTypeBiz" + e);
        } catch (Error e) {
            MyLog.e("KeyValueTypeBiz" + e);
        }
    }

}
