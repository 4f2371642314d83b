// Stands in for Tencent WCDB's Room open-helper factory (com.tencent.wcdb, its own native SQLite, not served):
// Room opens the database through the platform SQLite (androidx.sqlite's framework helper) instead.
package com.tencent.wcdb.room.db;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class WCDBOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
  private final FrameworkSQLiteOpenHelperFactory framework = new FrameworkSQLiteOpenHelperFactory();

  /**
   * WCDB checkpoints the WAL on a background thread when set; the platform SQLite has no such switch and
   * checkpoints on its own, so the setting has nothing to change here.
   */
  public WCDBOpenHelperFactory asyncCheckpointEnabled(boolean enabled) {
    return this;
  }

  @Override
  public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
    return framework.create(configuration);
  }
}
