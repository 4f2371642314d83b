package app.chat.im.core.session;

import app.conversation.biz.CleanupManager;

import com.kwai.middleware.bizbase.BizDispatcher;

import conversation.manager.ConversationSession;

/**
 * The per-user state one sub business keeps in memory between login and logout: the message row-id
 * counter and the server session. reset() drops both, so the next user starts from its own
 * database.
 */
public class SubBizSession {
    public static final BizDispatcher<SubBizSession> INSTANCES = new BizDispatcher<SubBizSession>() {
        @Override
        public SubBizSession create(String biz) {
            return new SubBizSession(biz);
        }
    };

    public final String subBiz;

    public SubBizSession(String subBiz) {
        this.subBiz = subBiz;
    }

    public static SubBizSession getInstance(String subBiz) {
        return INSTANCES.get(subBiz);
    }

    public void reset() {
        CleanupManager.forSubBiz(subBiz).lastId.set(-1L);
        ConversationSession.getInstance(subBiz).release();
    }
}
