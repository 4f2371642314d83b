/*
 * Maps GroupRecordSummary objects to rows of key_value for greenDAO, reusing the entity's fields
 * for other roles: groupId is the numeric _id, name the key and remark the value. createTable
 * builds the table and a unique (key, type) index, bindValues writes the four columns, readEntity
 * reads them back, and updateKeyAfterInsert copies the new row id into the entity.
 */
package com.kwai.imsdk.internal.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import im.group.GroupRecordSummary;

import app.im.KwaiDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "key_value" (greenDAO's generated form, written for the tables KwaiDaoMaster creates).
 * <p>Rows are GroupRecordSummary: its name is the key, its remark the value, its type the kind of pair; (key, type)
 * is unique, so insertOrReplace of a pair already stored replaces it.
 */
public class KeyValueDao extends AbstractDao<GroupRecordSummary, Long> {

    public static final String TABLENAME = "key_value";

    /**
     * Properties of entity GroupRecordSummary.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property names are the entity's field names and the last argument is the column name, so
         * a query on Key filters the key column, which is filled from the name field.
         */
        public final static Property Id = new Property(0, Long.class, "groupId", true, "_id");
        public final static Property Key = new Property(1, String.class, "name", false, "key");
        public final static Property Value = new Property(2, String.class, "remark", false, "value");
        public final static Property Type = new Property(3, int.class, "type", false, "type");
    }

    public KeyValueDao(DaoConfig config) {
        super(config);
    }

    public KeyValueDao(DaoConfig config, KwaiDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"key_value\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: groupId
                "\"key\" TEXT," + // 1: name
                "\"value\" TEXT," + // 2: remark
                "\"type\" INTEGER NOT NULL);"); // 3: type
        // Because of this index, storing key "a" with type 1 twice through insertOrReplace leaves
        // one row, while a plain insert of the second one fails with a constraint error.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_key_value_key_type ON \"key_value\"" +
                " (\"key\" ASC,\"type\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"key_value\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GroupRecordSummary entity) {
        // Nullable fields are bound only when set, so clearing first keeps a reused statement from
        // carrying over the last entity's values.
        stmt.clearBindings();

        Long groupId = entity.getGroupId();
        // With no groupId the _id slot stays NULL, and because _id is the INTEGER PRIMARY KEY,
        // SQLite assigns the next row id on insert.
        if (groupId != null) {
            stmt.bindLong(1, groupId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(3, remark);
        }
        // type is a primitive int, so it is always bound, matching its NOT NULL column.
        stmt.bindLong(4, entity.getType());
    }

    /**
     * Same bindings as the DatabaseStatement overload; greenDAO uses one or the other depending on
     * its statement, so both must change together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, GroupRecordSummary entity) {
        stmt.clearBindings();

        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(1, groupId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(3, remark);
        }
        stmt.bindLong(4, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GroupRecordSummary readEntity(Cursor cursor, int offset) {
        GroupRecordSummary entity = new GroupRecordSummary();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupRecordSummary entity, int offset) {
        // Columns are read at offset + property ordinal; a NULL _id, key or value becomes null on
        // the entity.
        entity.setGroupId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRemark(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
     }

    @Override
    public final Long updateKeyAfterInsert(GroupRecordSummary entity, long rowId) {
        // After an insert the SQLite row id becomes the entity's groupId, so later update and
        // delete calls find the row.
        entity.setGroupId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GroupRecordSummary entity) {
        if (entity != null) {
            return entity.getGroupId();
        }
        return null;
    }

    @Override
    public boolean hasKey(GroupRecordSummary entity) {
        // An entity that was never inserted, with a null groupId, counts as keyless.
        return entity.getGroupId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
