/*
 * Maps KwaiConversation objects to rows of kwai_conversation for greenDAO. createTable and
 * dropTable manage the schema, the two bindValues overloads write an entity's twelve columns into
 * an insert or update statement, and the readEntity pair fill an entity from a cursor row. The row
 * key is never stored on the entity: keyOf rebuilds it from targetType and target whenever
 * greenDAO asks for it, so changing either field changes which row the entity maps to.
 */
package com.kwai.imsdk;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.im.KwaiDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "kwai_conversation" (greenDAO's generated form, written for the tables KwaiDaoMaster creates).
 * <p>The entity has no id of its own: in the database of one sub business a conversation is one
 * (targetType, target), so the primary key column "_key" holds those two joined by keyOf, and
 * insertOrReplace / update / deleteByKey find the row by it.
 */
public class KwaiConversationDao extends AbstractDao<KwaiConversation, String> {

    public static final String TABLENAME = "kwai_conversation";

    /**
     * Properties of entity KwaiConversation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal is its column's position: bindValues binds it at ordinal + 1 and
         * readEntity reads it at offset + ordinal, so the three must stay in step.
         */
        public final static Property Key = new Property(0, String.class, "key", true, "_key");
        public final static Property SubBiz = new Property(1, String.class, "subBiz", false, "subBiz");
        public final static Property Target = new Property(2, String.class, "target", false, "target");
        public final static Property TargetType = new Property(3, int.class, "targetType", false, "targetType");
        public final static Property Category = new Property(4, int.class, "category", false, "category");
        public final static Property UnreadCount = new Property(5, int.class, "unreadCount", false, "unreadCount");
        public final static Property UpdatedTime = new Property(6, long.class, "updatedTime", false, "updatedTime");
        public final static Property Priority = new Property(7, int.class, "priority", false, "priority");
        public final static Property AccountType = new Property(8, int.class, "accountType", false, "accountType");
        public final static Property Mute = new Property(9, boolean.class, "mute", false, "mute");
        public final static Property MarkUnread = new Property(10, boolean.class, "markUnread", false, "markUnread");
        public final static Property Draft = new Property(11, String.class, "draft", false, "draft");
    }

    /** The row key of a conversation: target type and target (each sub business has its own database). */
    public static String keyOf(KwaiConversation entity) {
        // Never null, since concatenation turns a null target into the text null: targetType 1 and
        // target "42" give "1|42", and a null target gives "1|null".
        return entity.getTargetType() + "|" + entity.getTarget();
    }

    public KwaiConversationDao(DaoConfig config) {
        super(config);
    }

    public KwaiConversationDao(DaoConfig config, KwaiDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the index statement get IF NOT EXISTS, so
        // running this on an existing schema changes nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"kwai_conversation\" (" + //
                "\"_key\" TEXT PRIMARY KEY NOT NULL ," + // 0: key
                "\"subBiz\" TEXT," + // 1: subBiz
                "\"target\" TEXT," + // 2: target
                "\"targetType\" INTEGER NOT NULL ," + // 3: targetType
                "\"category\" INTEGER NOT NULL ," + // 4: category
                "\"unreadCount\" INTEGER NOT NULL ," + // 5: unreadCount
                "\"updatedTime\" INTEGER NOT NULL ," + // 6: updatedTime
                "\"priority\" INTEGER NOT NULL ," + // 7: priority
                "\"accountType\" INTEGER NOT NULL ," + // 8: accountType
                "\"mute\" INTEGER NOT NULL ," + // 9: mute
                "\"markUnread\" INTEGER NOT NULL ," + // 10: markUnread
                "\"draft\" TEXT);"); // 11: draft
        // Not unique: it only speeds lookups by (targetType, target); uniqueness comes from the
        // _key primary key.
        db.execSQL("CREATE INDEX " + constraint + "IDX_kwai_conversation_targetType_target ON \"kwai_conversation\"" +
                " (\"targetType\" ASC,\"target\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"kwai_conversation\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, KwaiConversation entity) {
        // Clearing first matters because nullable strings are bound only when non-null; without it
        // a reused statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();

        String key = keyOf(entity);
        if (key != null) {
            stmt.bindString(1, key);
        }

        String subBiz = entity.getSubBiz();
        if (subBiz != null) {
            stmt.bindString(2, subBiz);
        }

        String target = entity.getTarget();
        if (target != null) {
            stmt.bindString(3, target);
        }
        // Primitive fields are always bound, matching their NOT NULL columns.
        stmt.bindLong(4, entity.getTargetType());
        stmt.bindLong(5, entity.getCategory());
        stmt.bindLong(6, entity.getUnreadCount());
        stmt.bindLong(7, entity.getUpdatedTime());
        stmt.bindLong(8, entity.getPriority());
        stmt.bindLong(9, entity.getAccountType());
        // Booleans are stored as 1 or 0 in INTEGER columns.
        stmt.bindLong(10, entity.isMute() ? 1L: 0L);
        stmt.bindLong(11, entity.isMarkUnread() ? 1L: 0L);

        String draft = entity.getDraft();
        if (draft != null) {
            stmt.bindString(12, draft);
        }
    }

    /**
     * greenDAO calls whichever overload matches the statement it holds, so this one must bind
     * exactly what the DatabaseStatement version binds, in the same slots.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, KwaiConversation entity) {
        stmt.clearBindings();

        String key = keyOf(entity);
        if (key != null) {
            stmt.bindString(1, key);
        }

        String subBiz = entity.getSubBiz();
        if (subBiz != null) {
            stmt.bindString(2, subBiz);
        }

        String target = entity.getTarget();
        if (target != null) {
            stmt.bindString(3, target);
        }
        stmt.bindLong(4, entity.getTargetType());
        stmt.bindLong(5, entity.getCategory());
        stmt.bindLong(6, entity.getUnreadCount());
        stmt.bindLong(7, entity.getUpdatedTime());
        stmt.bindLong(8, entity.getPriority());
        stmt.bindLong(9, entity.getAccountType());
        stmt.bindLong(10, entity.isMute() ? 1L: 0L);
        stmt.bindLong(11, entity.isMarkUnread() ? 1L: 0L);

        String draft = entity.getDraft();
        if (draft != null) {
            stmt.bindString(12, draft);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Column 0 is the _key text; a NULL there reads as a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public KwaiConversation readEntity(Cursor cursor, int offset) {
        KwaiConversation entity = new KwaiConversation();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, KwaiConversation entity, int offset) {
        // Column offset + 0 is skipped: the entity has no key field, and getKey recomputes the key
        // from the target type and target read here.
        entity.setSubBiz(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTarget(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTargetType(cursor.getInt(offset + 3));
        entity.setCategory(cursor.getInt(offset + 4));
        entity.setUnreadCount(cursor.getInt(offset + 5));
        entity.setUpdatedTime(cursor.getLong(offset + 6));
        entity.setPriority(cursor.getInt(offset + 7));
        entity.setAccountType(cursor.getInt(offset + 8));
        // Any nonzero stored value reads as true.
        entity.setMute(cursor.getShort(offset + 9) != 0);
        entity.setMarkUnread(cursor.getShort(offset + 10) != 0);
        entity.setDraft(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }

    @Override
    public final String updateKeyAfterInsert(KwaiConversation entity, long rowId) {
        // The SQLite rowId is ignored; the key is the derived text, not the row number.
        return keyOf(entity);
    }

    @Override
    public String getKey(KwaiConversation entity) {
        // A null entity gets a null key instead of reaching keyOf.
        if (entity != null) {
            return keyOf(entity);
        }
        return null;
    }

    @Override
    public boolean hasKey(KwaiConversation entity) {
        // Because keyOf never returns null, this is true for every entity passed in, so every
        // conversation counts as keyed.
        return keyOf(entity) != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO fill an existing entity through the three-argument
        // readEntity and run update on it.
        return true;
    }
}
