/*
 * Maps KwaiGroupMember objects to rows of a SQLite table for greenDAO. createTable and dropTable
 * manage the schema, the two bindValues overloads write an entity's fields into an insert or
 * update statement, and the two readEntity forms build entities back from cursor rows. The
 * Properties ordinals, the column order in createTable, the 1-based bind indexes and the cursor
 * offsets all follow one sequence, so a new or moved column has to be changed in all of them
 * together. The key is the text id the caller sets, and the database never assigns it.
 */
package com.kwai.imsdk.internal.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.im.KwaiDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "kwai_group_member" (greenDAO's generated form, written for the tables KwaiDaoMaster creates).
 */
public class KwaiGroupMemberDao extends AbstractDao<KwaiGroupMember, String> {

    public static final String TABLENAME = "kwai_group_member";

    /**
     * Properties of entity KwaiGroupMember.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's place in the entity's part of a row. readEntity reads it at
         * offset plus ordinal and bindValues binds it at ordinal plus one, so appId (3) is read at
         * offset + 3 and bound at index 4. The true flag marks id as the primary key, stored in
         * the _id column.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "_id");
        public final static Property GroupId = new Property(1, String.class, "groupId", false, "groupId");
        public final static Property UserId = new Property(2, String.class, "userId", false, "userId");
        public final static Property AppId = new Property(3, int.class, "appId", false, "appId");
        public final static Property NickName = new Property(4, String.class, "nickName", false, "nickName");
        public final static Property Role = new Property(5, int.class, "role", false, "role");
        public final static Property Status = new Property(6, int.class, "status", false, "status");
        public final static Property JoinTime = new Property(7, long.class, "joinTime", false, "joinTime");
        public final static Property InvitedUserId = new Property(8, String.class, "invitedUserId", false, "invitedUserId");
        public final static Property AntiDisturbing = new Property(9, boolean.class, "antiDisturbing", false, "antiDisturbing");
        public final static Property SilenceDeadline = new Property(10, long.class, "silenceDeadline", false, "silenceDeadline");
        public final static Property CreateTime = new Property(11, long.class, "createTime", false, "createTime");
        public final static Property UpdateTime = new Property(12, long.class, "updateTime", false, "updateTime");
    }

    public KwaiGroupMemberDao(DaoConfig config) {
        super(config);
    }

    /**
     * This is the form a greenDAO session uses, so the DAO is tied to that session.
     */
    public KwaiGroupMemberDao(DaoConfig config, KwaiDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, both the table and the index statements do nothing when the object
        // already exists. Without it, a second call fails because SQLite rejects creating an
        // existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"kwai_group_member\" (" + //
                "\"_id\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"groupId\" TEXT," + // 1: groupId
                "\"userId\" TEXT," + // 2: userId
                "\"appId\" INTEGER NOT NULL ," + // 3: appId
                "\"nickName\" TEXT," + // 4: nickName
                "\"role\" INTEGER NOT NULL ," + // 5: role
                "\"status\" INTEGER NOT NULL ," + // 6: status
                "\"joinTime\" INTEGER NOT NULL ," + // 7: joinTime
                "\"invitedUserId\" TEXT," + // 8: invitedUserId
                "\"antiDisturbing\" INTEGER NOT NULL ," + // 9: antiDisturbing
                "\"silenceDeadline\" INTEGER NOT NULL ," + // 10: silenceDeadline
                "\"createTime\" INTEGER NOT NULL ," + // 11: createTime
                "\"updateTime\" INTEGER NOT NULL);"); // 12: updateTime
        // The index is not unique, so two members with the same group and user but different ids
        // can both be stored. It serves lookups by groupId alone or by groupId and userId
        // together.
        db.execSQL("CREATE INDEX " + constraint + "IDX_kwai_group_member_groupId_userId ON \"kwai_group_member\"" +
                " (\"groupId\" ASC,\"userId\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops the table's index along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"kwai_group_member\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, KwaiGroupMember entity) {
        // The statement is reused from one entity to the next and null fields are skipped.
        // Clearing first makes a skipped slot NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        String id = entity.getId();
        // An id must be set before insert: left unbound, the slot is NULL and the NOT NULL primary
        // key rejects the row.
        if (id != null) {
            stmt.bindString(1, id);
        }

        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(2, groupId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        // Primitive fields cannot be null, so they are always bound, matching their NOT NULL
        // columns.
        stmt.bindLong(4, entity.getAppId());

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
        stmt.bindLong(6, entity.getRole());
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getJoinTime());

        String invitedUserId = entity.getInvitedUserId();
        if (invitedUserId != null) {
            stmt.bindString(9, invitedUserId);
        }
        // Booleans are stored as 1 or 0.
        stmt.bindLong(10, entity.getAntiDisturbing() ? 1L: 0L);
        stmt.bindLong(11, entity.getSilenceDeadline());
        stmt.bindLong(12, entity.getCreateTime());
        stmt.bindLong(13, entity.getUpdateTime());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, KwaiGroupMember entity) {
        // These are the same bindings as the DatabaseStatement overload, for greenDAO's path over
        // a raw SQLiteStatement, so the two must stay in step.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(2, groupId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        stmt.bindLong(4, entity.getAppId());

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
        stmt.bindLong(6, entity.getRole());
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getJoinTime());

        String invitedUserId = entity.getInvitedUserId();
        if (invitedUserId != null) {
            stmt.bindString(9, invitedUserId);
        }
        stmt.bindLong(10, entity.getAntiDisturbing() ? 1L: 0L);
        stmt.bindLong(11, entity.getSilenceDeadline());
        stmt.bindLong(12, entity.getCreateTime());
        stmt.bindLong(13, entity.getUpdateTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's part of the row, so it is read at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public KwaiGroupMember readEntity(Cursor cursor, int offset) {
        KwaiGroupMember entity = new KwaiGroupMember();
        // The three-argument form fills the new entity, so both reading paths share one column
        // mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, KwaiGroupMember entity, int offset) {
        // Nullable text columns go through isNull so that a NULL column becomes a null field.
        // Primitive columns are NOT NULL and are read directly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGroupId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAppId(cursor.getInt(offset + 3));
        entity.setNickName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRole(cursor.getInt(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setJoinTime(cursor.getLong(offset + 7));
        entity.setInvitedUserId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Any nonzero value reads as true, so the 1 written by bindValues gives true and 0 gives
        // false.
        entity.setAntiDisturbing(cursor.getShort(offset + 9) != 0);
        entity.setSilenceDeadline(cursor.getLong(offset + 10));
        entity.setCreateTime(cursor.getLong(offset + 11));
        entity.setUpdateTime(cursor.getLong(offset + 12));
     }

    @Override
    public final String updateKeyAfterInsert(KwaiGroupMember entity, long rowId) {
        // The key is the caller-supplied text id, so the rowId is ignored and the entity is left
        // unchanged.
        return entity.getId();
    }

    @Override
    public String getKey(KwaiGroupMember entity) {
        // A null entity has no key and yields null.
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }

    @Override
    public boolean hasKey(KwaiGroupMember entity) {
        // An entity whose id is still null counts as having no key.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO hand inserted entities to updateKeyAfterInsert, which here
        // leaves the id as it was.
        return true;
    }
}
