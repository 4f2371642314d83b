package app.conversation.biz;

import com.kwai.imsdk.internal.entity.KwaiGroupInfo;
import com.kwai.imsdk.internal.entity.KwaiGroupMember;
import com.kwai.middleware.bizbase.BizDispatcher;

import im.database.ImDatabase;

import java.util.List;

/**
 * The group tables of one sub business: stores the group infos and members a sync brings.
 */
public class GroupBiz {
    public static final BizDispatcher<GroupBiz> INSTANCES = new BizDispatcher<GroupBiz>() {
        @Override
        public GroupBiz create(String biz) {
            return new GroupBiz(biz);
        }
    };

    public final String subBiz;

    public GroupBiz(String subBiz) {
        this.subBiz = subBiz;
    }

    public static GroupBiz forUser(String subBiz) {
        return INSTANCES.get(subBiz);
    }

    /** Inserts or replaces the infos (keyed by group id) in one transaction. */
    public void saveGroupInfos(List<KwaiGroupInfo> infos) {
        if (infos == null || infos.isEmpty()) {
            return;
        }
        ImDatabase.getInstance(subBiz).getGroupInfoDao().insertOrReplaceInTx(infos);
    }

    /** Inserts or replaces the members (keyed by member id) in one transaction. */
    public void saveGroupMembers(List<KwaiGroupMember> members) {
        if (members == null || members.isEmpty()) {
            return;
        }
        ImDatabase.getInstance(subBiz).getGroupMemberDao().insertOrReplaceInTx(members);
    }
}
