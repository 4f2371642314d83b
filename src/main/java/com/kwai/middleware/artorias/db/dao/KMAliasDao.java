/*
 * Maps KMAlias entities to rows of the KMALIAS table for greenDAO. createTable and dropTable
 * manage the schema. The two bindValues methods write an entity's fields into an insert or update
 * statement in column order. readKey and readEntity read the same columns back from a cursor,
 * starting at a given offset. After an insert, updateKeyAfterInsert copies the new row id into the
 * entity, so later updates and deletes can find the row by its key.
 */
package com.kwai.middleware.artorias.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.kwai.middleware.artorias.db.entity.KMAlias;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "KMALIAS": one alias per target (TARGET_ID is unique, so insertOrReplace of a new
 * alias for a known target replaces the old row).
 */
public class KMAliasDao extends AbstractDao<KMAlias, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "KMALIAS";

    /**
     * Properties of entity KMAlias. Ordinal = column position; bind index = ordinal + 1.
     */
    public static class Properties {
        /**
         * The primary key is a nullable Long, so an entity that has not been inserted yet has no
         * id and SQLite assigns one through AUTOINCREMENT.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A primitive long that matches the NOT NULL column, so readEntity reads it without a null
         * check.
         */
        public final static Property TargetId = new Property(1, long.class, "targetId", false, "TARGET_ID");
        public final static Property Alias = new Property(2, String.class, "alias", false, "ALIAS");
    }

    public KMAliasDao(DaoConfig config) {
        super(config);
    }

    public KMAliasDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into both the table and the index statement, so calling this again
        // with ifNotExists true does not fail on either one.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"KMALIAS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TARGET_ID\" INTEGER NOT NULL ," + // 1: targetId
                "\"ALIAS\" TEXT);"); // 2: alias
        // The unique index lets at most one row exist per TARGET_ID; a plain insert with a
        // duplicate target fails, while an INSERT OR REPLACE deletes the old row first.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_KMALIAS_TARGET_ID ON \"KMALIAS\"" +
                " (\"TARGET_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KMALIAS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KMAlias entity) {
        // The statement is reused across entities, so clearing it first matters: a null id or
        // alias leaves its slot unbound, which reads as NULL, instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind indexes start at 1, so each is the Property ordinal plus one: id 1, targetId 2,
        // alias 3.
        stmt.bindLong(2, entity.getTargetId());
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(3, alias);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KMAlias entity) {
        // Does the same as the DatabaseStatement variant above, but for a plain Android
        // SQLiteStatement; a change to one must be made in the other.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTargetId());
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(3, alias);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor (it can be nonzero when other
        // columns come first), and the key is the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public KMAlias readEntity(Cursor cursor, int offset) {
        // The columns are read at offset+0, +1 and +2 in the order createTable declares them.
        return new KMAlias( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // targetId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // alias
        );
    }

    @Override
    public void readEntity(Cursor cursor, KMAlias entity, int offset) {
        // Fills an entity that already exists instead of creating one; the null rules are the same
        // as in the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTargetId(cursor.getLong(offset + 1));
        entity.setAlias(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(KMAlias entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite rowid is the _id value, so storing it makes
        // the entity keyed from now on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(KMAlias entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KMAlias entity) {
        // False for an entity that was never inserted and never given an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
