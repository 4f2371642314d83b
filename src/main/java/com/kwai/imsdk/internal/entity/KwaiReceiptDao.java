/*
 * Maps GroupRecord objects to rows of the kwai_receipt table for greenDAO, where several fields
 * are stored under column names that differ from their Java names. createTable builds the table
 * plus a unique index on (target, msgSeq). The bindValues overloads write an entity into a
 * statement and the readEntity forms read it back, all in one column order. The key is a numeric
 * rowid that SQLite can assign on insert, after which updateKeyAfterInsert writes it back onto the
 * entity.
 */
package com.kwai.imsdk.internal.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import im.group.GroupRecord;

import app.im.KwaiDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "kwai_receipt" (greenDAO's generated form, written for the tables KwaiDaoMaster creates).
 * <p>Rows are GroupRecord, one a message that asked for read receipts: name is the conversation target, createTime
 * the message seq, count how many have read it and readSeq how many have not (ReceiptManager fills them).
 */
public class KwaiReceiptDao extends AbstractDao<GroupRecord, Long> {

    public static final String TABLENAME = "kwai_receipt";

    /**
     * Properties of entity GroupRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is a boxed Long so that it can be null, which leaves SQLite to choose the value
         * on insert.
         */
        public final static Property ConversationId = new Property(0, Long.class, "conversationId", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "target");
        public final static Property Count = new Property(2, int.class, "count", false, "readCount");
        /**
         * For name, count, createTime and readSeq, the Java name and the column name differ.
         * Queries built from Properties use the column name given last.
         */
        public final static Property CreateTime = new Property(3, long.class, "createTime", false, "msgSeq");
        public final static Property UpdateTime = new Property(4, long.class, "updateTime", false, "updateTime");
        public final static Property Seq = new Property(5, long.class, "seq", false, "seq");
        public final static Property ReadSeq = new Property(6, long.class, "readSeq", false, "unreadCount");
        public final static Property Enabled = new Property(7, boolean.class, "enabled", false, "enabled");
    }

    public KwaiReceiptDao(DaoConfig config) {
        super(config);
    }

    public KwaiReceiptDao(DaoConfig config, KwaiDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it SQLite's rowid, so a row inserted with
        // NULL there gets the next free id.
        db.execSQL("CREATE TABLE " + constraint + "\"kwai_receipt\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: conversationId
                "\"target\" TEXT," + // 1: name
                "\"readCount\" INTEGER NOT NULL ," + // 2: count
                "\"msgSeq\" INTEGER NOT NULL ," + // 3: createTime
                "\"updateTime\" INTEGER NOT NULL ," + // 4: updateTime
                "\"seq\" INTEGER NOT NULL ," + // 5: seq
                "\"unreadCount\" INTEGER NOT NULL ," + // 6: readSeq
                "\"enabled\" INTEGER NOT NULL);"); // 7: enabled
        // The unique index allows one row per target and msgSeq pair. A plain insert of a second
        // row with the same pair fails with a constraint error.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_kwai_receipt_target_msgSeq ON \"kwai_receipt\"" +
                " (\"target\" ASC,\"msgSeq\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"kwai_receipt\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GroupRecord entity) {
        // Clearing first leaves a null conversationId or name as NULL rather than the previous
        // entity's value.
        stmt.clearBindings();

        Long conversationId = entity.getConversationId();
        // A null id is left unbound so that SQLite assigns one; updateKeyAfterInsert then copies
        // it onto the record.
        if (conversationId != null) {
            stmt.bindLong(1, conversationId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getCount());
        stmt.bindLong(4, entity.getCreateTime());
        stmt.bindLong(5, entity.getUpdateTime());
        stmt.bindLong(6, entity.getSeq());
        stmt.bindLong(7, entity.getReadSeq());
        // enabled is stored as 1 or 0, and readEntity turns any nonzero value back into true.
        stmt.bindLong(8, entity.isEnabled() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GroupRecord entity) {
        // These are the same bindings as the DatabaseStatement overload and must stay in the same
        // order.
        stmt.clearBindings();

        Long conversationId = entity.getConversationId();
        if (conversationId != null) {
            stmt.bindLong(1, conversationId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getCount());
        stmt.bindLong(4, entity.getCreateTime());
        stmt.bindLong(5, entity.getUpdateTime());
        stmt.bindLong(6, entity.getSeq());
        stmt.bindLong(7, entity.getReadSeq());
        stmt.bindLong(8, entity.isEnabled() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The rowid key is read from the first column of the entity's part of the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GroupRecord readEntity(Cursor cursor, int offset) {
        GroupRecord entity = new GroupRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupRecord entity, int offset) {
        entity.setConversationId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCount(cursor.getInt(offset + 2));
        entity.setCreateTime(cursor.getLong(offset + 3));
        entity.withUpdateTime(cursor.getLong(offset + 4));
        entity.withSeq(cursor.getLong(offset + 5));
        entity.setReadSeq(cursor.getLong(offset + 6));
        entity.setEnabled(cursor.getShort(offset + 7) != 0);
     }

    @Override
    public final Long updateKeyAfterInsert(GroupRecord entity, long rowId) {
        // Example: a record inserted with a null conversationId that SQLite stores as rowid 12
        // gets conversationId 12 here, and 12 is returned as its key.
        entity.setConversationId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GroupRecord entity) {
        if (entity != null) {
            return entity.getConversationId();
        }
        return null;
    }

    @Override
    public boolean hasKey(GroupRecord entity) {
        // A record whose conversationId is still null, such as one not yet inserted, has no key.
        return entity.getConversationId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
