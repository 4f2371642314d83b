/*
 * Handles every schema version change, up or down, by dropping all tables and recreating them, so
 * stored rows are discarded rather than migrated.
 */
package com.kwai.middleware.artorias.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.kwai.middleware.artorias.db.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class RelationDbOpenHelper extends DaoMaster.OpenHelper {

    public RelationDbOpenHelper(Context context, String name) {
        super(context, name);
    }

    public RelationDbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The downgrade callback gets a raw SQLiteDatabase, so it is wrapped into greenDAO's
        // Database before the table helpers run.
        DaoMaster.dropAllTables(wrap(db), true);
        onCreate(wrap(db));
    }
}
