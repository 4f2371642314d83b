/*
 * Room database implementation for a single errorData table. The open helper built in
 * a(configuration) gets callbacks that create or drop the table, check an existing table against
 * the expected columns, and store the opened database. Each entry of g is notified on create, drop
 * and open. d() builds the InvalidationTracker over errorData, and errorDao() hands out one DAO
 * per database instance, created on first use.
 */
package com.zensarel.hlg.ui.setting.data;

import app.error.log.ErrorDataDao;
import app.base.feature.setting.storage.error.ErrorDataDao_Impl;
import androidx.room.InvalidationTracker;
import f.w.j_2;
import f.w.l_2;
import f.w.s.e;

import java.util.HashMap;
import java.util.HashSet;

public final class ErrorDatabase_Impl extends ErrorDatabase {
    public volatile ErrorDataDao errorDaoInstance;

    @Override
    public InvalidationTracker d() {
        // Both maps are empty, so the tracker watches errorData with no shadow-table or view
        // mappings.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "errorData");
    }

    @Override
    public f.y.a.c a(f.w.a configuration) {
        l_2 openHelper = new l_2(configuration, new l_2.a(2) {
            @Override
            public void a(f.y.a.b database) {
                // Creates the table plus room_master_table and stores the same identity literal
                // that is passed to the helper's constructor further down.
                database.execSQL("CREATE TABLE IF NOT EXISTS `errorData` (`errorID` INTEGER PRIMARY KEY AUTOINCREMENT, `error_time` TEXT, `error_content` TEXT)");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3b621e84e6908b4086742d5872fb4032')");
            }

            @Override
            public void b(f.y.a.b database) {
                // Drops only errorData, then calls b on each entry of g in list order; a null g
                // skips the loop.
                database.execSQL("DROP TABLE IF EXISTS `errorData`");
                if (ErrorDatabase_Impl.this.g != null) {
                    int size = ErrorDatabase_Impl.this.g.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        ((j_2.b) ErrorDatabase_Impl.this.g.get(i2)).b(database);
                    }
                }
            }

            @Override
            public void c(f.y.a.b database) {
                if (ErrorDatabase_Impl.this.g != null) {
                    int size = ErrorDatabase_Impl.this.g.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        ((j_2.b) ErrorDatabase_Impl.this.g.get(i2)).a(database);
                    }
                }
            }

            @Override
            public void f(f.y.a.b database) {
                f.w.s.c.a(database);
            }

            @Override
            public l_2.b g(f.y.a.b database) {
                HashMap hashMap = new HashMap(3);
                // The expected columns repeat the names and types of the CREATE statement in
                // a(database), and the two empty sets are passed alongside them.
                hashMap.put("errorID", new e.a("errorID", "INTEGER", false, 1, null, 1));
                hashMap.put("error_time", new e.a("error_time", "TEXT", false, 0, null, 1));
                hashMap.put("error_content", new e.a("error_content", "TEXT", false, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                e expected = new e("errorData", hashMap, hashSet, hashSet2);
                e existing = e.a(database, "errorData");
                // A match yields a positive result with no message; otherwise the message names
                // the table and prints both descriptions for comparison.
                if (expected.equals(existing)) {
                    return new l_2.b(true, null);
                }
                return new l_2.b(false, "errorData(com.zensarel.hlg.ui.setting.data.ErrorData).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }

            @Override
            public void e(f.y.a.b database) {
            }

            @Override
            public void d(f.y.a.b database) {
                // The database is stored in a_4 and passed to the outer a(database) before any
                // entry of g receives c, so those entries run after that setup.
                ErrorDatabase_Impl.this.a_4 = database;
                ErrorDatabase_Impl.this.a(database);
                if (ErrorDatabase_Impl.this.g != null) {
                    int size = ErrorDatabase_Impl.this.g.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        ((j_2.b) ErrorDatabase_Impl.this.g.get(i2)).c(database);
                    }
                }
            }
        }, "3b621e84e6908b4086742d5872fb4032", "08f78ab123cb431f369e940ef139c06d");
        f.y.a.c.b.a builder = f.y.a.c.b.a(configuration.b);
        builder.a(configuration.c);
        builder.a(openHelper);
        return configuration.a.a(builder.a());
    }

    @Override
    public ErrorDataDao errorDao() {
        ErrorDataDao errorDataDao;
        // Double-checked locking: the volatile field allows a lock-free read once set, and the
        // recheck inside the lock keeps two threads from each creating an ErrorDataDao_Impl.
        if (this.errorDaoInstance != null) {
            return this.errorDaoInstance;
        }
        synchronized (this) {
            if (this.errorDaoInstance == null) {
                this.errorDaoInstance = new ErrorDataDao_Impl(this);
            }
            errorDataDao = this.errorDaoInstance;
        }
        return errorDataDao;
    }
}
