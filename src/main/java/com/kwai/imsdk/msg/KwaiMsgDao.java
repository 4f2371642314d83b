/*
 * Maps KwaiMsg entities to rows of the kwai_message table through greenDAO. Properties gives each
 * field an ordinal, a Java name and a column name. createTable creates the columns in that ordinal
 * order, plus three indexes. Both bindValues methods write an entity into a statement at position
 * ordinal + 1. Both readEntity methods read it back from cursor column offset + ordinal. The two
 * converter fields turn a SeqRange and a KwaiReminder into TEXT columns and back. The column order
 * in Properties, createTable, bindValues and readEntity must stay the same, or fields land in the
 * wrong columns.
 */
package com.kwai.imsdk.msg;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.kwai.imsdk.internal.dataobj.KwaiReminder;

import app.message.model.SeqRange;
import lib.im.sdk.internal.converter.PlaceHolderConverter;
import lib.im.sdk.internal.converter.RemindersConverter;
import app.im.KwaiDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "kwai_message".
 */
public class KwaiMsgDao extends AbstractDao<KwaiMsg, Long> {

    /**
     * The same name is also written literally into the SQL in createTable and dropTable, so a
     * rename has to change those strings too.
     */
    public static final String TABLENAME = "kwai_message";

    /**
     * Properties of entity KwaiMsg.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, field name, primary-key flag and column
         * name. Id is the only primary key and is stored in column _id; its ordinal 0 is read at
         * cursor offset + 0 and bound at position 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SubBiz = new Property(1, String.class, "subBiz", false, "subBiz");
        public final static Property Target = new Property(2, String.class, "target", false, "target");
        public final static Property TargetType = new Property(3, int.class, "targetType", false, "targetType");
        public final static Property Sender = new Property(4, String.class, "sender", false, "sender");
        public final static Property Seq = new Property(5, long.class, "seq", false, "seq");
        public final static Property ClientSeq = new Property(6, long.class, "clientSeq", false, "clientSeq");
        public final static Property SentTime = new Property(7, long.class, "sentTime", false, "sentTime");
        public final static Property MsgType = new Property(8, int.class, "msgType", false, "msgType");
        public final static Property ReadStatus = new Property(9, int.class, "readStatus", false, "readStatus");
        public final static Property OutboundStatus = new Property(10, int.class, "outboundStatus", false, "outboundStatus");
        public final static Property Text = new Property(11, String.class, "text", false, "text");
        public final static Property UnknownTips = new Property(12, String.class, "unknownTips", false, "unknownTips");
        public final static Property PlaceHolder = new Property(13, String.class, "placeHolder", false, "placeHolder");
        public final static Property ContentBytes = new Property(14, byte[].class, "contentBytes", false, "contentBytes");
        public final static Property ImpactUnread = new Property(15, int.class, "impactUnread", false, "impactUnread");
        public final static Property Priority = new Property(16, int.class, "priority", false, "priority");
        public final static Property CategoryId = new Property(17, int.class, "categoryId", false, "categoryId");
        public final static Property AccountType = new Property(18, int.class, "accountType", false, "accountType");
        public final static Property LocalSortSeq = new Property(19, long.class, "localSortSeq", false, "localSortSeq");
        public final static Property Reminders = new Property(20, String.class, "reminders", false, "reminders");
        public final static Property Extra = new Property(21, byte[].class, "extra", false, "extra");
        public final static Property LocalExtra = new Property(22, byte[].class, "localExtra", false, "localExtra");
        /**
         * The field name and column name differ here: receiptRequired is stored in column
         * "receipt". Queries must use the Property, not the field name.
         */
        public final static Property ReceiptRequired = new Property(23, int.class, "receiptRequired", false, "receipt");
        /**
         * notCreateSession is stored in column "createSession". The value is written as is, with
         * no inversion, because bindValues binds getNotCreateSession directly.
         */
        public final static Property NotCreateSession = new Property(24, int.class, "notCreateSession", false, "createSession");
        /**
         * A Java boolean stored in an INTEGER column: bindValues writes 1 or 0, and readEntity
         * treats any non-zero value as true.
         */
        public final static Property Forward = new Property(25, boolean.class, "forward", false, "forward");
        public final static Property AttachmentFilePath = new Property(26, String.class, "attachmentFilePath", false, "attachmentFilePath");
        public final static Property CreateTime = new Property(27, long.class, "createTime", false, "createTime");
        public final static Property RealFrom = new Property(28, String.class, "realFrom", false, "realFrom");
    }

    /**
     * Each DAO instance has its own converters. Both bindValues and both readEntity methods use
     * them, and only on non-null values, so a null placeHolder or reminders stays NULL in the
     * column.
     */
    public final PlaceHolderConverter placeHolderConverter = new PlaceHolderConverter();
    public final RemindersConverter remindersConverter = new RemindersConverter();

    public KwaiMsgDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also receives the session that owns this DAO, passed on to AbstractDao.
     */
    public KwaiMsgDao(DaoConfig config, KwaiDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, every CREATE statement below gets IF NOT EXISTS, so running this
        // on a database that already has the table or indexes does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns follow the Property ordinals 0 to 28. Fields with a primitive Java type are NOT
        // NULL. Fields with an object type (String, Long, byte[], converted types) allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"kwai_message\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"subBiz\" TEXT," + // 1: subBiz
                "\"target\" TEXT," + // 2: target
                "\"targetType\" INTEGER NOT NULL ," + // 3: targetType
                "\"sender\" TEXT," + // 4: sender
                "\"seq\" INTEGER NOT NULL ," + // 5: seq
                "\"clientSeq\" INTEGER NOT NULL ," + // 6: clientSeq
                "\"sentTime\" INTEGER NOT NULL ," + // 7: sentTime
                "\"msgType\" INTEGER NOT NULL ," + // 8: msgType
                "\"readStatus\" INTEGER NOT NULL ," + // 9: readStatus
                "\"outboundStatus\" INTEGER NOT NULL ," + // 10: outboundStatus
                "\"text\" TEXT," + // 11: text
                "\"unknownTips\" TEXT," + // 12: unknownTips
                "\"placeHolder\" TEXT," + // 13: placeHolder
                "\"contentBytes\" BLOB," + // 14: contentBytes
                "\"impactUnread\" INTEGER NOT NULL ," + // 15: impactUnread
                "\"priority\" INTEGER NOT NULL ," + // 16: priority
                "\"categoryId\" INTEGER NOT NULL ," + // 17: categoryId
                "\"accountType\" INTEGER NOT NULL ," + // 18: accountType
                "\"localSortSeq\" INTEGER NOT NULL ," + // 19: localSortSeq
                "\"reminders\" TEXT," + // 20: reminders
                "\"extra\" BLOB," + // 21: extra
                "\"localExtra\" BLOB," + // 22: localExtra
                "\"receipt\" INTEGER NOT NULL ," + // 23: receiptRequired
                "\"createSession\" INTEGER NOT NULL ," + // 24: notCreateSession
                "\"forward\" INTEGER NOT NULL ," + // 25: forward
                "\"attachmentFilePath\" TEXT," + // 26: attachmentFilePath
                "\"createTime\" INTEGER NOT NULL ," + // 27: createTime
                "\"realFrom\" TEXT);"); // 28: realFrom
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_kwai_message_target_targetType_sender_seq_clientSeq ON \"kwai_message\"" +
                " (\"target\" ASC,\"targetType\" ASC,\"sender\" ASC,\"seq\" ASC,\"clientSeq\" ASC);");
        // The unique index just above rejects a second row with the same target, targetType,
        // sender, seq and clientSeq. SQLite treats NULLs as distinct in a unique index, so two
        // rows with a NULL sender do not clash. This second index serves lookups by targetType and
        // then target.
        db.execSQL("CREATE INDEX " + constraint + "IDX_kwai_message_targetType_target ON \"kwai_message\"" +
                " (\"targetType\" ASC,\"target\" ASC);");
        // A descending index on seq alone, for orderings or lookups by seq across all targets.
        db.execSQL("CREATE INDEX " + constraint + "IDX_kwai_message_seq_DESC ON \"kwai_message\"" +
                " (\"seq\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"kwai_message\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, KwaiMsg entity) {
        // The statement is reused across entities, and a null field skips its bind. Clearing first
        // makes each skipped position NULL instead of leaving the previous entity's value there.
        stmt.clearBindings();
 
        // When id is null, position 1 stays NULL, so SQLite assigns a new rowid to the INTEGER
        // PRIMARY KEY on insert. updateKeyAfterInsert then copies it back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String subBiz = entity.getSubBiz();
        if (subBiz != null) {
            // Each position is the Property ordinal plus one. For example, subBiz has ordinal 1
            // and is bound at 2.
            stmt.bindString(2, subBiz);
        }
 
        String target = entity.getTarget();
        if (target != null) {
            stmt.bindString(3, target);
        }
        // Primitive fields are always bound, so their NOT NULL columns never get NULL from this
        // method.
        stmt.bindLong(4, entity.getTargetType());
 
        String sender = entity.getSender();
        if (sender != null) {
            stmt.bindString(5, sender);
        }
        stmt.bindLong(6, entity.getSeq());
        stmt.bindLong(7, entity.getClientSeq());
        stmt.bindLong(8, entity.getSentTime());
        stmt.bindLong(9, entity.getMsgType());
        stmt.bindLong(10, entity.getReadStatus());
        stmt.bindLong(11, entity.getOutboundStatus());
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(12, text);
        }
 
        String unknownTips = entity.getUnknownTips();
        if (unknownTips != null) {
            stmt.bindString(13, unknownTips);
        }
 
        SeqRange placeHolder = entity.getPlaceHolder();
        if (placeHolder != null) {
            // SeqRange has no SQL type, so the converter turns it into a string for the TEXT
            // column placeHolder.
            stmt.bindString(14, placeHolderConverter.convertToDatabaseValue(placeHolder));
        }
 
        byte[] contentBytes = entity.getContentBytes();
        if (contentBytes != null) {
            stmt.bindBlob(15, contentBytes);
        }
        stmt.bindLong(16, entity.getImpactUnread());
        stmt.bindLong(17, entity.getPriority());
        stmt.bindLong(18, entity.getCategoryId());
        stmt.bindLong(19, entity.getAccountType());
        stmt.bindLong(20, entity.getLocalSortSeq());
 
        KwaiReminder reminders = entity.getReminders();
        if (reminders != null) {
            // KwaiReminder is likewise stored as a string in the TEXT column reminders.
            stmt.bindString(21, remindersConverter.convertToDatabaseValue(reminders));
        }
 
        byte[] extra = entity.getExtra();
        if (extra != null) {
            stmt.bindBlob(22, extra);
        }
 
        byte[] localExtra = entity.getLocalExtra();
        if (localExtra != null) {
            stmt.bindBlob(23, localExtra);
        }
        stmt.bindLong(24, entity.getReceiptRequired());
        stmt.bindLong(25, entity.getNotCreateSession());
        // forward is written as 1 for true and 0 for false.
        stmt.bindLong(26, entity.getForward() ? 1L: 0L);
 
        String attachmentFilePath = entity.getAttachmentFilePath();
        if (attachmentFilePath != null) {
            stmt.bindString(27, attachmentFilePath);
        }
        stmt.bindLong(28, entity.getCreateTime());
 
        String realFrom = entity.getRealFrom();
        if (realFrom != null) {
            // The last position is 29, which is realFrom's ordinal 28 plus one, matching the 29
            // columns created in createTable.
            stmt.bindString(29, realFrom);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, KwaiMsg entity) {
        // Does the same binding as the DatabaseStatement overload, on an Android SQLiteStatement.
        // Any change to one method must be made to the other with the same positions.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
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
 
        String sender = entity.getSender();
        if (sender != null) {
            stmt.bindString(5, sender);
        }
        stmt.bindLong(6, entity.getSeq());
        stmt.bindLong(7, entity.getClientSeq());
        stmt.bindLong(8, entity.getSentTime());
        stmt.bindLong(9, entity.getMsgType());
        stmt.bindLong(10, entity.getReadStatus());
        stmt.bindLong(11, entity.getOutboundStatus());
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(12, text);
        }
 
        String unknownTips = entity.getUnknownTips();
        if (unknownTips != null) {
            stmt.bindString(13, unknownTips);
        }
 
        SeqRange placeHolder = entity.getPlaceHolder();
        if (placeHolder != null) {
            stmt.bindString(14, placeHolderConverter.convertToDatabaseValue(placeHolder));
        }
 
        byte[] contentBytes = entity.getContentBytes();
        if (contentBytes != null) {
            stmt.bindBlob(15, contentBytes);
        }
        stmt.bindLong(16, entity.getImpactUnread());
        stmt.bindLong(17, entity.getPriority());
        stmt.bindLong(18, entity.getCategoryId());
        stmt.bindLong(19, entity.getAccountType());
        stmt.bindLong(20, entity.getLocalSortSeq());
 
        KwaiReminder reminders = entity.getReminders();
        if (reminders != null) {
            stmt.bindString(21, remindersConverter.convertToDatabaseValue(reminders));
        }
 
        byte[] extra = entity.getExtra();
        if (extra != null) {
            stmt.bindBlob(22, extra);
        }
 
        byte[] localExtra = entity.getLocalExtra();
        if (localExtra != null) {
            stmt.bindBlob(23, localExtra);
        }
        stmt.bindLong(24, entity.getReceiptRequired());
        stmt.bindLong(25, entity.getNotCreateSession());
        stmt.bindLong(26, entity.getForward() ? 1L: 0L);
 
        String attachmentFilePath = entity.getAttachmentFilePath();
        if (attachmentFilePath != null) {
            stmt.bindString(27, attachmentFilePath);
        }
        stmt.bindLong(28, entity.getCreateTime());
 
        String realFrom = entity.getRealFrom();
        if (realFrom != null) {
            stmt.bindString(29, realFrom);
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update existing rows of this entity, not only insert
        // them.
        return true;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(KwaiMsg entity) {
        // A null entity gives a null key instead of being dereferenced.
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(KwaiMsg entity) {
        // An entity whose id is still null counts as not yet stored.
        return entity.getId() != null;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the Id column at ordinal 0, so it is read at the given offset. A NULL there
        // gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public final Long updateKeyAfterInsert(KwaiMsg entity, long rowId) {
        // Stores the rowid SQLite assigned on insert, so later updates and deletes of this object
        // find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public KwaiMsg readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so column offset + n holds
        // ordinal n. For example, with offset 5, seq (ordinal 5) is read from column 10.
        // Object-typed columns are checked with isNull and become null. Primitive columns are read
        // directly.
        KwaiMsg entity = new KwaiMsg( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // subBiz
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // target
            cursor.getInt(offset + 3), // targetType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sender
            cursor.getLong(offset + 5), // seq
            cursor.getLong(offset + 6), // clientSeq
            cursor.getLong(offset + 7), // sentTime
            cursor.getInt(offset + 8), // msgType
            cursor.getInt(offset + 9), // readStatus
            cursor.getInt(offset + 10), // outboundStatus
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // text
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // unknownTips
            cursor.isNull(offset + 13) ? null : placeHolderConverter.convertToEntityProperty(cursor.getString(offset + 13)), // placeHolder
            cursor.isNull(offset + 14) ? null : cursor.getBlob(offset + 14), // contentBytes
            cursor.getInt(offset + 15), // impactUnread
            cursor.getInt(offset + 16), // priority
            cursor.getInt(offset + 17), // categoryId
            cursor.getInt(offset + 18), // accountType
            cursor.getLong(offset + 19), // localSortSeq
            cursor.isNull(offset + 20) ? null : remindersConverter.convertToEntityProperty(cursor.getString(offset + 20)), // reminders
            cursor.isNull(offset + 21) ? null : cursor.getBlob(offset + 21), // extra
            cursor.isNull(offset + 22) ? null : cursor.getBlob(offset + 22), // localExtra
            cursor.getInt(offset + 23), // receiptRequired
            cursor.getInt(offset + 24), // notCreateSession
            cursor.getShort(offset + 25) != 0, // forward
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // attachmentFilePath
            cursor.getLong(offset + 27), // createTime
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28) // realFrom
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KwaiMsg entity, int offset) {
        // Refills an existing entity instead of making a new one. Each of the 29 mapped fields is
        // overwritten from the cursor, and a NULL column sets its field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSubBiz(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTarget(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTargetType(cursor.getInt(offset + 3));
        entity.setSender(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSeq(cursor.getLong(offset + 5));
        entity.setClientSeq(cursor.getLong(offset + 6));
        entity.setSentTime(cursor.getLong(offset + 7));
        entity.setMsgType(cursor.getInt(offset + 8));
        entity.setReadStatus(cursor.getInt(offset + 9));
        entity.setOutboundStatus(cursor.getInt(offset + 10));
        entity.setText(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUnknownTips(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // The converter is called only when the column is not NULL, so the null case never reaches
        // it.
        entity.setPlaceHolder(cursor.isNull(offset + 13) ? null : placeHolderConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setContentBytes(cursor.isNull(offset + 14) ? null : cursor.getBlob(offset + 14));
        entity.setImpactUnread(cursor.getInt(offset + 15));
        entity.setPriority(cursor.getInt(offset + 16));
        entity.setCategoryId(cursor.getInt(offset + 17));
        entity.setAccountType(cursor.getInt(offset + 18));
        entity.setLocalSortSeq(cursor.getLong(offset + 19));
        entity.setReminders(cursor.isNull(offset + 20) ? null : remindersConverter.convertToEntityProperty(cursor.getString(offset + 20)));
        entity.setExtra(cursor.isNull(offset + 21) ? null : cursor.getBlob(offset + 21));
        entity.setLocalExtra(cursor.isNull(offset + 22) ? null : cursor.getBlob(offset + 22));
        entity.setReceiptRequired(cursor.getInt(offset + 23));
        entity.setNotCreateSession(cursor.getInt(offset + 24));
        // Same rule as the constructor path: any non-zero value in the forward column becomes
        // true.
        entity.setForward(cursor.getShort(offset + 25) != 0);
        entity.setAttachmentFilePath(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setCreateTime(cursor.getLong(offset + 27));
        entity.setRealFrom(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
     }
    
}
