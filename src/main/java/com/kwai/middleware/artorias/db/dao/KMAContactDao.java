/*
 * Maps KMAContact objects to rows of a 13-column table and back for greenDAO. bindValues writes
 * the entity's fields into a statement by 1-based index, and readEntity reads them from a cursor
 * by 0-based offset. The profile object crosses as text through UserBasicProfileConverter. The
 * column order in Properties, createTable, the bind indices and the cursor offsets must stay in
 * step, because changing one alone shifts every later field.
 */
package com.kwai.middleware.artorias.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.kwai.middleware.artorias.db.entity.KMAContact;
import com.kwai.middleware.artorias.db.entity.UserBasicProfileConverter;
import com.kwai.middleware.ztrelation.model.UserBasicProfile;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "KMACONTACT": one row per relation row of the server (its id is the key), the
 * profile kept as JSON text.
 */
public class KMAContactDao extends AbstractDao<KMAContact, Long> {

    /**
     * The same name is written out again in the create, index and drop SQL below, so renaming
     * needs all of them.
     */
    public static final String TABLENAME = "KMACONTACT";

    /**
     * Properties of entity KMAContact. Ordinal = column position; bind index = ordinal + 1.
     */
    public static class Properties {
        /**
         * The key is a primitive long on column _id, so every row carries an id.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property TargetId = new Property(1, long.class, "targetId", false, "TARGET_ID");
        public final static Property RelationType = new Property(2, int.class, "relationType", false, "RELATION_TYPE");
        public final static Property BizData = new Property(3, String.class, "bizData", false, "BIZ_DATA");
        public final static Property CreateTime = new Property(4, long.class, "createTime", false, "CREATE_TIME");
        public final static Property FindWay = new Property(5, int.class, "findWay", false, "FIND_WAY");
        public final static Property FindWayExtra = new Property(6, String.class, "findWayExtra", false, "FIND_WAY_EXTRA");
        public final static Property GroupId = new Property(7, long.class, "groupId", false, "GROUP_ID");
        public final static Property UpdateTime = new Property(8, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Alias = new Property(9, String.class, "alias", false, "ALIAS");
        public final static Property AliasPinyin = new Property(10, String.class, "aliasPinyin", false, "ALIAS_PINYIN");
        public final static Property NamePinyin = new Property(11, String.class, "namePinyin", false, "NAME_PINYIN");
        public final static Property MProfile = new Property(12, String.class, "mProfile", false, "M_PROFILE");
    }

    /**
     * One converter instance serves both bindValues versions and both readEntity versions.
     */
    public final UserBasicProfileConverter mProfileConverter = new UserBasicProfileConverter();

    public KMAContactDao(DaoConfig config) {
        super(config);
    }

    public KMAContactDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards the index as well, so a repeated create with ifNotExists true
        // does not fail on it.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Each primitive column is NOT NULL, while the String and profile columns are nullable
        // TEXT. This matches the null checks in bindValues and the isNull checks in readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"KMACONTACT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"TARGET_ID\" INTEGER NOT NULL ," + // 1: targetId
                "\"RELATION_TYPE\" INTEGER NOT NULL ," + // 2: relationType
                "\"BIZ_DATA\" TEXT," + // 3: bizData
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 4: createTime
                "\"FIND_WAY\" INTEGER NOT NULL ," + // 5: findWay
                "\"FIND_WAY_EXTRA\" TEXT," + // 6: findWayExtra
                "\"GROUP_ID\" INTEGER NOT NULL ," + // 7: groupId
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 8: updateTime
                "\"ALIAS\" TEXT," + // 9: alias
                "\"ALIAS_PINYIN\" TEXT," + // 10: aliasPinyin
                "\"NAME_PINYIN\" TEXT," + // 11: namePinyin
                "\"M_PROFILE\" TEXT);"); // 12: mProfile
        // The composite index serves lookups by target id, or by target id and relation type. A
        // query on relation type alone cannot use its leading column.
        db.execSQL("CREATE INDEX " + constraint + "IDX_KMACONTACT_TARGET_ID_RELATION_TYPE ON \"KMACONTACT\"" +
                " (\"TARGET_ID\" ASC,\"RELATION_TYPE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also drops its index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KMACONTACT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KMAContact entity) {
        // The statement is reused, and a null String field is simply not bound. Clearing first
        // makes such a column NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        // Bind indices are the Properties ordinals plus one. Because _id is an INTEGER PRIMARY
        // KEY, the bound id becomes the row id.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getTargetId());
        // Int fields go through bindLong; widening int to long loses nothing.
        stmt.bindLong(3, entity.getRelationType());
        String bizData = entity.getBizData();
        if (bizData != null) {
            stmt.bindString(4, bizData);
        }
        stmt.bindLong(5, entity.getCreateTime());
        stmt.bindLong(6, entity.getFindWay());
        String findWayExtra = entity.getFindWayExtra();
        if (findWayExtra != null) {
            stmt.bindString(7, findWayExtra);
        }
        stmt.bindLong(8, entity.getGroupId());
        stmt.bindLong(9, entity.getUpdateTime());
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(10, alias);
        }
        String aliasPinyin = entity.getAliasPinyin();
        if (aliasPinyin != null) {
            stmt.bindString(11, aliasPinyin);
        }
        String namePinyin = entity.getNamePinyin();
        if (namePinyin != null) {
            stmt.bindString(12, namePinyin);
        }
        UserBasicProfile mProfile = entity.getMProfile();
        if (mProfile != null) {
            // The profile is stored as the converter's text form; a null profile leaves column 13
            // NULL.
            stmt.bindString(13, mProfileConverter.convertToDatabaseValue(mProfile));
        }
    }

    /**
     * Binds exactly as the DatabaseStatement version does, but for a raw Android statement, so the
     * two must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KMAContact entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getTargetId());
        stmt.bindLong(3, entity.getRelationType());
        String bizData = entity.getBizData();
        if (bizData != null) {
            stmt.bindString(4, bizData);
        }
        stmt.bindLong(5, entity.getCreateTime());
        stmt.bindLong(6, entity.getFindWay());
        String findWayExtra = entity.getFindWayExtra();
        if (findWayExtra != null) {
            stmt.bindString(7, findWayExtra);
        }
        stmt.bindLong(8, entity.getGroupId());
        stmt.bindLong(9, entity.getUpdateTime());
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(10, alias);
        }
        String aliasPinyin = entity.getAliasPinyin();
        if (aliasPinyin != null) {
            stmt.bindString(11, aliasPinyin);
        }
        String namePinyin = entity.getNamePinyin();
        if (namePinyin != null) {
            stmt.bindString(12, namePinyin);
        }
        UserBasicProfile mProfile = entity.getMProfile();
        if (mProfile != null) {
            stmt.bindString(13, mProfileConverter.convertToDatabaseValue(mProfile));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; the key is the first of
        // them.
        return cursor.getLong(offset + 0);
    }

    @Override
    public KMAContact readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order. The isNull check on the last column keeps the
        // converter from being called for a stored NULL.
        return new KMAContact( //
                cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // targetId
                cursor.getInt(offset + 2), // relationType
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bizData
                cursor.getLong(offset + 4), // createTime
                cursor.getInt(offset + 5), // findWay
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // findWayExtra
                cursor.getLong(offset + 7), // groupId
                cursor.getLong(offset + 8), // updateTime
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // alias
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // aliasPinyin
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // namePinyin
                cursor.isNull(offset + 12) ? null : mProfileConverter.convertToEntityProperty(cursor.getString(offset + 12)) // mProfile
        );
    }

    /**
     * Refills an existing entity in place, in the same column order, so an object already held can
     * be refreshed without allocating a new one.
     */
    @Override
    public void readEntity(Cursor cursor, KMAContact entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setTargetId(cursor.getLong(offset + 1));
        entity.setRelationType(cursor.getInt(offset + 2));
        entity.setBizData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.getLong(offset + 4));
        entity.setFindWay(cursor.getInt(offset + 5));
        entity.setFindWayExtra(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGroupId(cursor.getLong(offset + 7));
        entity.setUpdateTime(cursor.getLong(offset + 8));
        entity.setAlias(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAliasPinyin(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setNamePinyin(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // A NULL profile column sets the profile to null without calling the converter.
        entity.setMProfile(cursor.isNull(offset + 12) ? null : mProfileConverter.convertToEntityProperty(cursor.getString(offset + 12)));
    }

    /**
     * greenDAO calls this after an insert with the new row id. Copying it onto the entity keeps
     * the object and the row in step, and for this table the row id equals the bound _id.
     */
    @Override
    protected final Long updateKeyAfterInsert(KMAContact entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(KMAContact entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KMAContact entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Returning true marks these entities as updateable, which greenDAO checks before its update
     * and refresh operations.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
