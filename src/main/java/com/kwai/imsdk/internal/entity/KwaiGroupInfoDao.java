/*
 * Maps KwaiGroupInfo objects to rows of kwai_group_info for greenDAO, with one row of 31 columns
 * per group. createTable and dropTable manage the schema, the two bindValues overloads turn an
 * entity into statement bindings for inserts and updates, and the readEntity pair turn a cursor
 * row back into an entity. The text groupId is both the entity's field and the primary key, so
 * getKey, hasKey and updateKeyAfterInsert all read it straight from the entity instead of deriving
 * it.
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
 * DAO for table "kwai_group_info" (greenDAO's generated form, written for the tables KwaiDaoMaster creates).
 */
public class KwaiGroupInfoDao extends AbstractDao<KwaiGroupInfo, String> {

    /**
     * TABLENAME matches the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "kwai_group_info";

    /**
     * Properties of entity KwaiGroupInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals run from 0 to 30 and are the column positions: bindValues binds
         * ordinal + 1 and readEntity reads offset + ordinal, so adding a column means renumbering
         * all three places and the CREATE TABLE text.
         */
        public final static Property GroupId = new Property(0, String.class, "groupId", true, "groupId");
        public final static Property GroupName = new Property(1, String.class, "groupName", false, "groupName");
        public final static Property Description = new Property(2, String.class, "description", false, "description");
        public final static Property MasterId = new Property(3, String.class, "masterId", false, "masterId");
        /**
         * Primitive int and long properties map to INTEGER NOT NULL columns and are bound on every
         * write, never left NULL.
         */
        public final static Property AppId = new Property(4, int.class, "appId", false, "appId");
        public final static Property GroupType = new Property(5, int.class, "groupType", false, "groupType");
        public final static Property GroupStatus = new Property(6, int.class, "groupStatus", false, "groupStatus");
        public final static Property MemberCount = new Property(7, int.class, "memberCount", false, "memberCount");
        /**
         * createTime, lastUpdateTime and joinTime are the long properties; every other numeric one
         * is an int.
         */
        public final static Property CreateTime = new Property(8, long.class, "createTime", false, "createTime");
        public final static Property LastUpdateTime = new Property(9, long.class, "lastUpdateTime", false, "lastUpdateTime");
        public final static Property JoinPermission = new Property(10, int.class, "joinPermission", false, "joinPermission");
        public final static Property InvitePermission = new Property(11, int.class, "invitePermission", false, "invitePermission");
        public final static Property ForbiddenState = new Property(12, int.class, "forbiddenState", false, "forbiddenState");
        /**
         * Boolean properties are also INTEGER NOT NULL, holding 1 for true and 0 for false.
         */
        public final static Property IsMuteAll = new Property(13, boolean.class, "isMuteAll", false, "isMuteAll");
        public final static Property MaxMemberCount = new Property(14, int.class, "maxMemberCount", false, "maxMemberCount");
        public final static Property OnlyAdminRemindAll = new Property(15, boolean.class, "onlyAdminRemindAll", false, "onlyAdminRemindAll");
        public final static Property OnlyAdminUpdateSetting = new Property(16, boolean.class, "onlyAdminUpdateSetting", false, "onlyAdminUpdateSetting");
        public final static Property MaxManagerCount = new Property(17, int.class, "maxManagerCount", false, "maxManagerCount");
        /**
         * String properties map to TEXT columns; among them only groupId is NOT NULL.
         */
        public final static Property Tag = new Property(18, String.class, "tag", false, "tag");
        public final static Property GroupNo = new Property(19, String.class, "groupNo", false, "groupNo");
        public final static Property Introduction = new Property(20, String.class, "introduction", false, "introduction");
        public final static Property GroupHeadUrl = new Property(21, String.class, "groupHeadUrl", false, "groupHeadUrl");
        public final static Property GroupBackName = new Property(22, String.class, "groupBackName", false, "groupBackName");
        public final static Property Extra = new Property(23, String.class, "extra", false, "extra");
        public final static Property InviteNeedUserAgree = new Property(24, boolean.class, "inviteNeedUserAgree", false, "inviteNeedUserAgree");
        public final static Property InviterUid = new Property(25, String.class, "inviterUid", false, "inviterUid");
        public final static Property JoinTime = new Property(26, long.class, "joinTime", false, "joinTime");
        public final static Property MemberStatus = new Property(27, int.class, "memberStatus", false, "memberStatus");
        public final static Property NickName = new Property(28, String.class, "nickName", false, "nickName");
        public final static Property Role = new Property(29, int.class, "role", false, "role");
        /**
         * antiDisturbing has the last ordinal, 30, and its column closes the CREATE TABLE list.
         */
        public final static Property AntiDisturbing = new Property(30, boolean.class, "antiDisturbing", false, "antiDisturbing");
    }

    public KwaiGroupInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the KwaiDaoSession on to AbstractDao; the one-argument constructor leaves the DAO
     * without a session.
     */
    public KwaiGroupInfoDao(DaoConfig config, KwaiDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column list must match the Properties ordinals one for one; no secondary index is
        // created, so lookups by groupId go through the primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"kwai_group_info\" (" + //
                "\"groupId\" TEXT PRIMARY KEY NOT NULL ," + // 0: groupId
                "\"groupName\" TEXT," + // 1: groupName
                "\"description\" TEXT," + // 2: description
                "\"masterId\" TEXT," + // 3: masterId
                "\"appId\" INTEGER NOT NULL ," + // 4: appId
                "\"groupType\" INTEGER NOT NULL ," + // 5: groupType
                "\"groupStatus\" INTEGER NOT NULL ," + // 6: groupStatus
                "\"memberCount\" INTEGER NOT NULL ," + // 7: memberCount
                "\"createTime\" INTEGER NOT NULL ," + // 8: createTime
                "\"lastUpdateTime\" INTEGER NOT NULL ," + // 9: lastUpdateTime
                "\"joinPermission\" INTEGER NOT NULL ," + // 10: joinPermission
                "\"invitePermission\" INTEGER NOT NULL ," + // 11: invitePermission
                "\"forbiddenState\" INTEGER NOT NULL ," + // 12: forbiddenState
                "\"isMuteAll\" INTEGER NOT NULL ," + // 13: isMuteAll
                "\"maxMemberCount\" INTEGER NOT NULL ," + // 14: maxMemberCount
                "\"onlyAdminRemindAll\" INTEGER NOT NULL ," + // 15: onlyAdminRemindAll
                "\"onlyAdminUpdateSetting\" INTEGER NOT NULL ," + // 16: onlyAdminUpdateSetting
                "\"maxManagerCount\" INTEGER NOT NULL ," + // 17: maxManagerCount
                "\"tag\" TEXT," + // 18: tag
                "\"groupNo\" TEXT," + // 19: groupNo
                "\"introduction\" TEXT," + // 20: introduction
                "\"groupHeadUrl\" TEXT," + // 21: groupHeadUrl
                "\"groupBackName\" TEXT," + // 22: groupBackName
                "\"extra\" TEXT," + // 23: extra
                "\"inviteNeedUserAgree\" INTEGER NOT NULL ," + // 24: inviteNeedUserAgree
                "\"inviterUid\" TEXT," + // 25: inviterUid
                "\"joinTime\" INTEGER NOT NULL ," + // 26: joinTime
                "\"memberStatus\" INTEGER NOT NULL ," + // 27: memberStatus
                "\"nickName\" TEXT," + // 28: nickName
                "\"role\" INTEGER NOT NULL ," + // 29: role
                "\"antiDisturbing\" INTEGER NOT NULL);"); // 30: antiDisturbing
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"kwai_group_info\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, KwaiGroupInfo entity) {
        // Strings are bound only when non-null, so the bindings are cleared first; otherwise a
        // reused statement would keep the previous entity's text where this one has null.
        stmt.clearBindings();

        String groupId = entity.getGroupId();
        if (groupId != null) {
            // Slot 1 is the primary key; a null groupId leaves it NULL, and the insert is then
            // rejected by the NOT NULL constraint.
            stmt.bindString(1, groupId);
        }

        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(2, groupName);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }

        String masterId = entity.getMasterId();
        if (masterId != null) {
            stmt.bindString(4, masterId);
        }
        // Slots 5 to 18 mix ints, longs and booleans and are bound unconditionally, in ordinal
        // order.
        stmt.bindLong(5, entity.getAppId());
        stmt.bindLong(6, entity.getGroupType());
        stmt.bindLong(7, entity.getGroupStatus());
        stmt.bindLong(8, entity.getMemberCount());
        // Times are longs bound as they are, with no unit conversion.
        stmt.bindLong(9, entity.getCreateTime());
        stmt.bindLong(10, entity.getLastUpdateTime());
        stmt.bindLong(11, entity.getJoinPermission());
        stmt.bindLong(12, entity.getInvitePermission());
        stmt.bindLong(13, entity.getForbiddenState());
        // Each boolean becomes 1L or 0L; for example, isMuteAll true binds 1 into slot 14.
        stmt.bindLong(14, entity.getIsMuteAll() ? 1L: 0L);
        stmt.bindLong(15, entity.getMaxMemberCount());
        stmt.bindLong(16, entity.getOnlyAdminRemindAll() ? 1L: 0L);
        stmt.bindLong(17, entity.getOnlyAdminUpdateSetting() ? 1L: 0L);
        stmt.bindLong(18, entity.getMaxManagerCount());

        // Slots 19 to 24 are optional text, each skipped when null and so stored as NULL.
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(19, tag);
        }

        String groupNo = entity.getGroupNo();
        if (groupNo != null) {
            stmt.bindString(20, groupNo);
        }

        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(21, introduction);
        }

        String groupHeadUrl = entity.getGroupHeadUrl();
        if (groupHeadUrl != null) {
            stmt.bindString(22, groupHeadUrl);
        }

        String groupBackName = entity.getGroupBackName();
        if (groupBackName != null) {
            stmt.bindString(23, groupBackName);
        }

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(24, extra);
        }
        // inviteNeedUserAgree sits between text columns, so the slot numbers keep following the
        // ordinals (24 + 1 = 25) rather than grouping by type.
        stmt.bindLong(25, entity.getInviteNeedUserAgree() ? 1L: 0L);

        String inviterUid = entity.getInviterUid();
        if (inviterUid != null) {
            stmt.bindString(26, inviterUid);
        }
        // Slots 27, 28, 30 and 31 are always bound; only nickName in slot 29 may be left NULL.
        stmt.bindLong(27, entity.getJoinTime());
        stmt.bindLong(28, entity.getMemberStatus());

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(29, nickName);
        }
        stmt.bindLong(30, entity.getRole());
        // 31 is the last slot, matching the table's 31 columns; leaving any primitive slot unbound
        // would put NULL into a NOT NULL column.
        stmt.bindLong(31, entity.getAntiDisturbing() ? 1L: 0L);
    }

    /**
     * Same bindings as the DatabaseStatement overload above; greenDAO calls whichever matches the
     * statement it holds, so any column change must be made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, KwaiGroupInfo entity) {
        // Cleared for the same reason as above: the nullable text slots would otherwise keep the
        // last entity's values.
        stmt.clearBindings();

        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(1, groupId);
        }

        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(2, groupName);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }

        String masterId = entity.getMasterId();
        if (masterId != null) {
            stmt.bindString(4, masterId);
        }
        stmt.bindLong(5, entity.getAppId());
        stmt.bindLong(6, entity.getGroupType());
        stmt.bindLong(7, entity.getGroupStatus());
        stmt.bindLong(8, entity.getMemberCount());
        stmt.bindLong(9, entity.getCreateTime());
        stmt.bindLong(10, entity.getLastUpdateTime());
        stmt.bindLong(11, entity.getJoinPermission());
        stmt.bindLong(12, entity.getInvitePermission());
        stmt.bindLong(13, entity.getForbiddenState());
        stmt.bindLong(14, entity.getIsMuteAll() ? 1L: 0L);
        stmt.bindLong(15, entity.getMaxMemberCount());
        stmt.bindLong(16, entity.getOnlyAdminRemindAll() ? 1L: 0L);
        stmt.bindLong(17, entity.getOnlyAdminUpdateSetting() ? 1L: 0L);
        stmt.bindLong(18, entity.getMaxManagerCount());

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(19, tag);
        }

        String groupNo = entity.getGroupNo();
        if (groupNo != null) {
            stmt.bindString(20, groupNo);
        }

        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(21, introduction);
        }

        String groupHeadUrl = entity.getGroupHeadUrl();
        if (groupHeadUrl != null) {
            stmt.bindString(22, groupHeadUrl);
        }

        String groupBackName = entity.getGroupBackName();
        if (groupBackName != null) {
            stmt.bindString(23, groupBackName);
        }

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(24, extra);
        }
        // Slot 25 holds the boolean at ordinal 24; the bind slot is ordinal + 1 on every line.
        stmt.bindLong(25, entity.getInviteNeedUserAgree() ? 1L: 0L);

        String inviterUid = entity.getInviterUid();
        if (inviterUid != null) {
            stmt.bindString(26, inviterUid);
        }
        stmt.bindLong(27, entity.getJoinTime());
        stmt.bindLong(28, entity.getMemberStatus());

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(29, nickName);
        }
        stmt.bindLong(30, entity.getRole());
        stmt.bindLong(31, entity.getAntiDisturbing() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text in column 0; a NULL reads as a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public KwaiGroupInfo readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and lets the three-argument readEntity fill every field, so both
        // loading paths share one column mapping.
        KwaiGroupInfo entity = new KwaiGroupInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, KwaiGroupInfo entity, int offset) {
        // Unlike KwaiConversationDao, the key column is read here too, because groupId is a real
        // field of the entity.
        entity.setGroupId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGroupName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMasterId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Numeric columns go through getInt or getLong according to the property's Java type.
        entity.setAppId(cursor.getInt(offset + 4));
        entity.setGroupType(cursor.getInt(offset + 5));
        entity.setGroupStatus(cursor.getInt(offset + 6));
        entity.setMemberCount(cursor.getInt(offset + 7));
        entity.setCreateTime(cursor.getLong(offset + 8));
        entity.setLastUpdateTime(cursor.getLong(offset + 9));
        entity.setJoinPermission(cursor.getInt(offset + 10));
        entity.setInvitePermission(cursor.getInt(offset + 11));
        entity.setForbiddenState(cursor.getInt(offset + 12));
        // Booleans read as true for any nonzero stored value, mirroring the 1 or 0 written by
        // bindValues.
        entity.setIsMuteAll(cursor.getShort(offset + 13) != 0);
        entity.setMaxMemberCount(cursor.getInt(offset + 14));
        entity.setOnlyAdminRemindAll(cursor.getShort(offset + 15) != 0);
        entity.setOnlyAdminUpdateSetting(cursor.getShort(offset + 16) != 0);
        entity.setMaxManagerCount(cursor.getInt(offset + 17));
        // Each nullable text column checks isNull first and sets null for a NULL value.
        entity.setTag(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setGroupNo(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIntroduction(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setGroupHeadUrl(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setGroupBackName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setExtra(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // inviteNeedUserAgree is read at ordinal 24, between text columns, just as it is bound.
        entity.setInviteNeedUserAgree(cursor.getShort(offset + 24) != 0);
        entity.setInviterUid(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // joinTime and memberStatus always have a value, read at offsets 26 and 27.
        entity.setJoinTime(cursor.getLong(offset + 26));
        entity.setMemberStatus(cursor.getInt(offset + 27));
        entity.setNickName(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setRole(cursor.getInt(offset + 29));
        // The last read is offset + 30, so the row must carry all 31 columns starting at offset.
        entity.setAntiDisturbing(cursor.getShort(offset + 30) != 0);
     }

    @Override
    public final String updateKeyAfterInsert(KwaiGroupInfo entity, long rowId) {
        // The SQLite rowId is ignored: the key is the groupId the entity already carried into the
        // insert.
        return entity.getGroupId();
    }

    @Override
    public String getKey(KwaiGroupInfo entity) {
        // Returns the groupId as the identity key; a null entity yields null rather than throwing.
        if (entity != null) {
            return entity.getGroupId();
        }
        return null;
    }

    @Override
    public boolean hasKey(KwaiGroupInfo entity) {
        // An entity counts as keyed only once its groupId is set; a null groupId counts as
        // keyless.
        return entity.getGroupId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets readEntity fill an existing entity and lets update write an entity
        // back by its groupId.
        return true;
    }
}
