/*
 * Per-group entry point for member lookups. DISPATCHER hands out instances through
 * ImManagerFactory, and the key becomes groupId. fetchGroupMembers passes the cursor and callback
 * to GroupSignal for that group, which reports the member list through the callback.
 */
package app.im;

import com.kwai.middleware.bizbase.BizDispatcher;
import com.kwai.imsdk.internal.entity.KwaiGroupMember;

import androidx.annotation.NonNull;

import group.GroupMarker;
import group.GroupSignal;

import java.util.List;

public class GroupMemberManager implements GroupMarker {
    public static final BizDispatcher<GroupMemberManager> DISPATCHER = new ImManagerFactory();

    public static final GroupMemberManager getInstance(final String key) {
        return DISPATCHER.get(key);
    }

    public final String groupId;

    public GroupMemberManager(String groupId) {
        this.groupId = groupId;
    }

    /**
     * 获取群聊中所有用户的信息
     *
     * @param callback 返回群聊中的所有用户信息
     */
    public void fetchGroupMembers(@NonNull String cursor, ResultCallback<List<KwaiGroupMember>> callback) {
        GroupSignal.get(groupId).loadMembers(cursor, callback);
    }
}
