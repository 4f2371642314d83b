/*
 * greenDAO schema master at version 25 covering six DAOs. createAllTables and dropAllTables go
 * through the same six tables, and the constructor registers the same six DAO classes whose
 * configs KwaiDaoSession later clones. SchemaOpenHelper creates every table on first open, and
 * UpgradeHelper handles any version change by dropping every table and creating them again, so
 * stored rows do not survive an upgrade.
 */
package app.im;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.kwai.imsdk.KwaiConversationDao;
import com.kwai.imsdk.internal.entity.KeyValueDao;
import com.kwai.imsdk.internal.entity.KwaiGroupInfoDao;
import com.kwai.imsdk.internal.entity.KwaiGroupMemberDao;
import com.kwai.imsdk.internal.entity.KwaiReceiptDao;
import com.kwai.imsdk.msg.KwaiMsgDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class KwaiDaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 25;

    public static void createAllTables(Database db, boolean ifNotExists) {
        KwaiConversationDao.createTable(db, ifNotExists);
        KeyValueDao.createTable(db, ifNotExists);
        KwaiGroupInfoDao.createTable(db, ifNotExists);
        KwaiGroupMemberDao.createTable(db, ifNotExists);
        KwaiReceiptDao.createTable(db, ifNotExists);
        KwaiMsgDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        KwaiConversationDao.dropTable(db, ifExists);
        KeyValueDao.dropTable(db, ifExists);
        KwaiGroupInfoDao.dropTable(db, ifExists);
        KwaiGroupMemberDao.dropTable(db, ifExists);
        KwaiReceiptDao.dropTable(db, ifExists);
        KwaiMsgDao.dropTable(db, ifExists);
    }

    /**
     * Wraps a platform SQLiteDatabase in greenDAO's StandardDatabase.
     */
    public KwaiDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each DAO that KwaiDaoSession reads from the config map must be registered here; a missing
     * entry makes configMap.get return null in the session constructor.
     */
    public KwaiDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(KwaiConversationDao.class);
        registerDaoClass(KeyValueDao.class);
        registerDaoClass(KwaiGroupInfoDao.class);
        registerDaoClass(KwaiGroupMemberDao.class);
        registerDaoClass(KwaiReceiptDao.class);
        registerDaoClass(KwaiMsgDao.class);
    }

    @Override
    public KwaiDaoSession newSession() {
        return new KwaiDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public KwaiDaoSession newSession(IdentityScopeType type) {
        return new KwaiDaoSession(db, type, daoConfigMap);
    }

    public static abstract class SchemaOpenHelper extends DatabaseOpenHelper {
        public SchemaOpenHelper(Context context, String name) {
            // Passes SCHEMA_VERSION so the helper compares the stored database version against 25.
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs only for a new database, or after every
            // table has been dropped.
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade. */
    public static class UpgradeHelper extends SchemaOpenHelper {
        public UpgradeHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
