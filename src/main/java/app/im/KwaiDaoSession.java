/*
 * greenDAO session that builds one DAO for each of the six tables over a shared Database. For each
 * DAO class it clones the master's DaoConfig, sets up the identity scope on the copy, creates the
 * DAO bound to this session, and registers it under an entity class. Every session therefore has
 * its own identity caches, and generic session calls look up a DAO by entity class.
 */
package app.im;

import com.kwai.imsdk.KwaiConversation;
import com.kwai.imsdk.KwaiConversationDao;
import com.kwai.imsdk.internal.entity.KeyValueDao;
import com.kwai.imsdk.internal.entity.KwaiGroupInfo;
import com.kwai.imsdk.internal.entity.KwaiGroupInfoDao;
import com.kwai.imsdk.internal.entity.KwaiGroupMember;
import com.kwai.imsdk.internal.entity.KwaiGroupMemberDao;
import com.kwai.imsdk.internal.entity.KwaiReceiptDao;
import com.kwai.imsdk.msg.KwaiMsg;
import com.kwai.imsdk.msg.KwaiMsgDao;

import im.group.GroupRecord;
import im.group.GroupRecordSummary;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class KwaiDaoSession extends AbstractDaoSession {
    /**
     * Per-session copies of the master's configs; each holds this session's identity scope.
     */
    public final DaoConfig conversationConfig;
    public final DaoConfig keyValueConfig;
    public final DaoConfig groupInfoConfig;
    public final DaoConfig groupMemberConfig;
    public final DaoConfig receiptConfig;
    public final DaoConfig msgConfig;

    public final KwaiConversationDao conversationDao;
    public final KeyValueDao keyValueDao;
    public final KwaiGroupInfoDao groupInfoDao;
    public final KwaiGroupMemberDao groupMemberDao;
    public final KwaiReceiptDao receiptDao;
    public final KwaiMsgDao msgDao;

    public KwaiDaoSession(Database db, IdentityScopeType type,
                          Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configMap) {
        super(db);

        // Cloning keeps the master's shared config untouched when initIdentityScope changes the
        // copy.
        conversationConfig = configMap.get(KwaiConversationDao.class).clone();
        conversationConfig.initIdentityScope(type);

        keyValueConfig = configMap.get(KeyValueDao.class).clone();
        keyValueConfig.initIdentityScope(type);

        groupInfoConfig = configMap.get(KwaiGroupInfoDao.class).clone();
        groupInfoConfig.initIdentityScope(type);

        groupMemberConfig = configMap.get(KwaiGroupMemberDao.class).clone();
        groupMemberConfig.initIdentityScope(type);

        receiptConfig = configMap.get(KwaiReceiptDao.class).clone();
        receiptConfig.initIdentityScope(type);

        msgConfig = configMap.get(KwaiMsgDao.class).clone();
        msgConfig.initIdentityScope(type);

        // DAOs are created only after every config has its identity scope.
        conversationDao = new KwaiConversationDao(conversationConfig, this);
        keyValueDao = new KeyValueDao(keyValueConfig, this);
        groupInfoDao = new KwaiGroupInfoDao(groupInfoConfig, this);
        groupMemberDao = new KwaiGroupMemberDao(groupMemberConfig, this);
        receiptDao = new KwaiReceiptDao(receiptConfig, this);
        msgDao = new KwaiMsgDao(msgConfig, this);

        // Entity-to-DAO mapping used by generic session calls. GroupRecordSummary routes to
        // KeyValueDao and GroupRecord routes to KwaiReceiptDao.
        registerDao(KwaiConversation.class, conversationDao);
        registerDao(GroupRecordSummary.class, keyValueDao);
        registerDao(KwaiGroupInfo.class, groupInfoDao);
        registerDao(KwaiGroupMember.class, groupMemberDao);
        registerDao(GroupRecord.class, receiptDao);
        registerDao(KwaiMsg.class, msgDao);
    }

    /**
     * Each getter returns the DAO built in the constructor, the same instance on every call.
     */
    public KeyValueDao getKeyValueDao() {
        return keyValueDao;
    }

    public KwaiConversationDao getConversationDao() {
        return conversationDao;
    }

    public KwaiGroupInfoDao getGroupInfoDao() {
        return groupInfoDao;
    }

    public KwaiGroupMemberDao getGroupMemberDao() {
        return groupMemberDao;
    }

    public KwaiMsgDao getMsgDao() {
        return msgDao;
    }

    public KwaiReceiptDao getReceiptDao() {
        return receiptDao;
    }

}
