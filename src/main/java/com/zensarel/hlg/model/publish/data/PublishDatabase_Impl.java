/*
 * Room database for publish data with two tables, craft and fake_work, each served by a lazily
 * created DAO. createOpenHelper wraps PublishDatabaseOpenHelper in a RoomOpenHelper along with two
 * identity hashes, and the invalidation tracker watches the same two tables. The static accessors
 * let that helper reach the protected callback list and database field, and start the tracker.
 * clearAllTables empties both tables in one transaction and then compacts the file.
 */
package com.zensarel.hlg.model.publish.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.hlg.publish.craft.CraftDao;
import app.hlg.publish.craft.CraftDaoImpl;
import app.hlg.publish.craft.PublishDatabaseOpenHelper;
import app.publish.fake.FakeWorkDao;
import app.hlg.publish.fake.FakeWorkDaoImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class PublishDatabase_Impl extends PublishDatabase {
  public volatile CraftDao craftDao;

  public volatile FakeWorkDao fakeWorkDao;

  // Accessors for the open helper delegate, which lives in another package.
  public static List<RoomDatabase.Callback> getCallbacksForDestructiveMigration(PublishDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * All nine getCallbacks accessors return the same mCallbacks list. The Size and Item variants
   * neither compute a size nor pick an element.
   */
  public static List<RoomDatabase.Callback> getCallbacksForDestructiveMigrationSize(PublishDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbacksForDestructiveMigrationItem(PublishDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbacksForCreate(PublishDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbacksForCreateSize(PublishDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbacksForCreateItem(PublishDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbacksForOpen(PublishDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbacksForOpenSize(PublishDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbacksForOpenItem(PublishDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  public void clearAllTables() {
    // Room's assertNotMainThread throws on the main thread unless main-thread queries were
    // allowed.
    super.assertNotMainThread();
    SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are cleared or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `craft`");
      _db.execSQL("DELETE FROM `fake_work`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even if a delete throws. The FULL checkpoint then copies the
      // write-ahead log into the main file. VACUUM is skipped while a transaction is still open,
      // because SQLite refuses VACUUM inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views. The tracked table names must match the tables cleared
    // in clearAllTables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "craft","fake_work");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new PublishDatabaseOpenHelper(this, 9), "f124f86d571ada1aa2423d23650a6230", "4a7aa0635f3212ea71af6081cf4f94fc");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Lets the helper install the opened database as mDatabase, and returns the same instance.
   */
  public static SupportSQLiteDatabase setDatabase(PublishDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
    return database;
  }

  public static void initInvalidationTracker(PublishDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.internalInitInvalidationTracker(database);
  }

  @Override
  public CraftDao publishDao() {
    // Double-checked lazy creation. The volatile field makes the lock-free read valid, and the
    // second null check inside the lock stops two threads from each creating a CraftDaoImpl.
    if (craftDao != null) {
      return craftDao;
    } else {
      synchronized(this) {
        if(craftDao == null) {
          craftDao = new CraftDaoImpl(this);
        }
        return craftDao;
      }
    }
  }

  @Override
  public FakeWorkDao publishTaskDao() {
    // Uses the same double-checked pattern for the fake_work DAO.
    if (fakeWorkDao != null) {
      return fakeWorkDao;
    } else {
      synchronized(this) {
        if(fakeWorkDao == null) {
          fakeWorkDao = new FakeWorkDaoImpl(this);
        }
        return fakeWorkDao;
      }
    }
  }
}
