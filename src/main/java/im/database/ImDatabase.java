/*
 * Manages the per-business SQLite database behind the generated DAO session. Instances come from
 * INSTANCES, and every DAO getter and raw query goes through getSession. getSession reopens the
 * file whenever the name built from the current user and environment changes. updateRows and
 * queryRaw run SQL directly on the session's database. clearDatabase drops the tables, closes the
 * database, empties INSTANCES and deletes the database file with its -shm and -wal companions.
 */
package im.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.im.KwaiDaoMaster;
import app.im.KwaiDaoSession;

import com.kwai.chat.components.utils.StringUtils;
import com.kwai.middleware.bizbase.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.KwaiConversationDao;
import com.kwai.imsdk.internal.entity.KeyValueDao;
import com.kwai.imsdk.internal.entity.KwaiGroupInfoDao;
import com.kwai.imsdk.internal.entity.KwaiGroupMemberDao;
import com.kwai.imsdk.internal.entity.KwaiReceiptDao;
import com.kwai.imsdk.msg.KwaiMsgDao;
import com.kwai.middleware.azeroth.Azeroth;
import com.velbeno.utility.TextUtils;

import io.reactivex.Observable;


import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ImDatabase {
    /**
     * ImDatabaseDispatcher.create builds a new ImDatabase for a business name, and getInstance
     * obtains instances through this dispatcher.
     */
    public static final BizDispatcher<ImDatabase> INSTANCES = new ImDatabaseDispatcher();
    public final Object lock = new Object();
    public KwaiDaoSession session;
    /**
     * Name the current session was opened with; getSession compares it with a freshly built name
     * to detect a user or environment switch.
     */
    public String dbName;
    public final String bizName;
    public KwaiDaoMaster daoMaster;

    public ImDatabase(String bizName) {
        this.bizName = bizName;
        // The database is opened here, so constructing an instance already creates or opens the
        // file for the current user.
        this.session = this.getSession();
    }

    public static ImDatabase getInstance(String bizName) {
        return INSTANCES.get(bizName);
    }

    public final synchronized KwaiDaoSession getSession() {
        // 拼接DatabaseName
        String dbName = DbNames.buildDbName(this.bizName, "imsdk.db");
        synchronized (this.lock) {
            // The name is rebuilt on each call, so after a user or environment change the old file
            // is closed and a new master and session open on the new file; otherwise the cached
            // session is returned. Both the method monitor and lock are held while daoMaster,
            // dbName and session are swapped together.
            if (daoMaster == null ||
                    session == null ||
                    !TextUtils.equals(dbName, this.dbName)) {
                if (daoMaster != null) {
                    // The previous file is closed before the master is replaced, so its connection
                    // is not left open.
                    daoMaster.getDatabase().close();
                }
                daoMaster = createMaster(dbName);
                this.dbName = dbName;
                session = daoMaster.newSession();
            } else if (session == null) {
                session = daoMaster.newSession();
            }
            return session;
        }
    }

    public String getDbName() {
        return dbName;
    }

    /**
     * Each DAO getter calls getSession first, so the DAO comes from the session for the current
     * user's file.
     */
    public KwaiGroupInfoDao getGroupInfoDao() {
        return getSession().getGroupInfoDao();
    }

    public KwaiGroupMemberDao getGroupMemberDao() {
        return getSession().getGroupMemberDao();
    }

    public KeyValueDao getKeyValueDao() {
        return getSession().getKeyValueDao();
    }

    public KwaiMsgDao getMsgDao() {
        return getSession().getMsgDao();
    }

    public KwaiReceiptDao getReceiptDao() {
        return getSession().getReceiptDao();
    }

    /**
     * Runs a single UPDATE on table. whereClause is always appended after WHERE, so it must be
     * given. fields needs at least one entry; otherwise the SET list is empty and execSQL fails.
     */
    public void updateRows(String table, Map<String, String> fields, String whereClause, String[] whereArgs) {
        // values are bound as arguments, set values first, then the where arguments
        final List<Object> bindArgs = new ArrayList<>();
        // The map is walked once and blockingGet runs synchronously, so each placeholder and its
        // value are added in the same order. e.g. {name=a, count=2} with "id=?" and {"7"} gives
        // UPDATE t SET name=?,count=? WHERE id=? bound to [a, 2, 7]. String.valueOf turns a null
        // value into the text "null".
        final String sets = StringUtils.join(Observable.fromIterable(fields.entrySet())
                .map(entry -> {
                    bindArgs.add(String.valueOf(entry.getValue()));
                    return entry.getKey() + "=?";
                }).toList().blockingGet(), ",");
        // Where arguments go after the SET values because placeholders are bound left to right.
        if (whereArgs != null) {
            bindArgs.addAll(Arrays.asList(whereArgs));
        }
        getSession().getDatabase().execSQL("UPDATE " + table + " SET " + sets + " WHERE " + whereClause, bindArgs.toArray());
    }
    public KwaiConversationDao getConversationDao() {
        KwaiDaoSession session = getSession();
        return session.getConversationDao();
    }


    /**
     * Query
     *
     * @param sql SQL
     * @param selectionArgs selectionArgs
     * @return Cursor
     */
    public Cursor queryRaw(String sql, String[] selectionArgs) {
        // The caller owns the returned Cursor and has to close it.
        return getSession().getDatabase()
                .rawQuery(sql, selectionArgs);
    }

    public void clearDatabase() {
        // dropAllTables runs on the session for the current name, so the tables dropped belong to
        // the current user's file.
        KwaiDaoMaster.dropAllTables(getSession().getDatabase(), true);
        daoMaster.getDatabase().close();
        INSTANCES.clear();
        // In WAL mode SQLite keeps -shm and -wal files next to the database, so all three names
        // are matched.
        List<String> given = Arrays.asList(dbName, dbName + "-shm", dbName + "-wal");
        String[] all = Azeroth.get()
                .getContext()
                .databaseList();
        // Every name from databaseList is logged at error level. Only the three matching names are
        // deleted, and the exists check skips a file that is already gone.
        for (String next : all) {
            Log.e("database", next);
            if (given.contains(next)) {
                File db = Azeroth.get()
                        .getContext()
                        .getDatabasePath(next);
                Log.e("database-file", db.getAbsolutePath());
                if (db.exists()) {
                    db.delete();
                }
            }
        }
    }

    /**
     * Opens or creates the named database through the upgrade helper on the application and wraps
     * its writable handle in a new master; getSession calls this whenever the name changes.
     */
    public static KwaiDaoMaster createMaster(String dbName) {
        KwaiDaoMaster.UpgradeHelper helper = new KwaiDaoMaster.UpgradeHelper(KwaiSignalManager.getInstance()
                .getApplication(), dbName);
        SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
        return new KwaiDaoMaster(sqLiteDatabase);
    }
}
