/*
 * Shared constants for the relation module: negative error codes paired with Chinese messages,
 * paging sentinels, the database base name and a sync-offset format. It also defines
 * source-retained annotation types that only group int or String codes for relation, verify,
 * audit, request state, sort keys and gender.
 */
package com.kwai.middleware.artorias;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings("WeakerAccess")
final public class RelationConstants {

    /**
     * The error codes count down from -100, so none can equal RESULT_OK, which is 1.
     */
    public static final int ERR_CODE_NO_MORE_DATA = -100;
    public static final String ERR_MSG_NO_MORE_DATA = "没有更多数据";

    public static final int ERR_CODE_NO_RESPONSE = -101;
    public static final String ERR_MSG_NO_RESPONSE = "返回内容为空";

    public static final int ERR_CODE_DB_FAIL = -102;
    public static final String ERR_MSG_DB_FAIL = "数据库操作异常";

    public static final int ERR_CODE_ILLEGAL_PARAM = -103;
    public static final String ERR_MSG_ILLEGAL_PARAM = "非法入参";

    public static final long PAGE_INIT = 0;
    public static final long PAGE_NO_MORE = -1;

    /**
     * KmaDBManager builds each file name as subBiz + '_' + this name + '_' + uid + ".db", which
     * gives every business and user a separate database.
     */
    public static final String DATABASE_NAME = "kma_relation_db";
    public static final String SYNC_OFFSET = "sync_offset_%s_%s_%s";

    public static final int PAGE_COUNT_NO_LIMIT = 0;
    public static final Integer RESULT_OK = 1;

    /**
     * With SOURCE retention these annotations are absent from class files; only their constant
     * fields are used when the code runs.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VerifyType {
        int INVALID = 0;
        int NO_NEED = 1;
        int NEED_AUDIT = 2;
        int REFUSE = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AuditType {
        int INVALID = 0;
        int AGREE_AT = 1;
        int REFUSE_AT = 2;
        int IGNORE_AT = 3;
    }

    /**
     * These values go into the contact table's relation type column; KmaContactBiz.addToBlackList
     * writes BLACK (7), and its finders filter on these codes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RelationType {
        int INVALID = 0;
        int FOLLOW = 1;
        int FOLLOW_EACH_OTHER = 2;
        int FANS = 3;
        int FOLLOW_REQUEST = 4;
        int FRIEND = 5;
        int FRIEND_REQUEST = 6;
        int BLACK = 7;
        int WEAK_FOLLOW = 8;
        int MAX_INVALID_RT = 9;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RelationReqStat {
        int INVALID_S = 0;

        int MY_REQUEST = 1;

        int RECEIVED_REQUEST = 2;

        int ALREADY_AUDIT_SRC = 3;

        int ALREADY_AUDIT_DEST = 4;

        int ALREADY_AUDIT = 5;

        int REFUSE_SRC = 6;
        int REFUSE_DEST = 7;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderKey {
        String ALIAS_PINYIN = "aliasPinyin";
        String NAME_PINYIN = "namePinyin";
        String CREATE_TIME = "createTime";
        String UPDATE_TIME = "updateTime";
    }

    /**
     * MALE is 2 and FEMALE is 1, so the numeric order differs from the declaration order.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Gender{
        /**
         * 未知
         */
        int UNKNOWN = 0;
        /**
         * 男性
         */
        int MALE = 2;
        /**
         * 女性
         */
        int FEMALE = 1;
    }
}
