/*
 * Receives the result of loading one group's members and hands the non-null member list, tagged
 * with that group id, to each non-null group listener the owning client holds at delivery time;
 * errors are only logged.
 */
package app.signal.group;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.imsdk.internal.entity.KwaiGroupMember;

import app.im.ResultCallback;
import app.im.internal.callback.GroupListener;

import java.util.List;

public class GroupMemberCallback extends ResultCallback<List<KwaiGroupMember>> {
    public final String groupId;
    public final GroupSignalClient client;

    public GroupMemberCallback(GroupSignalClient client, String groupId) {
        this.client = client;
        this.groupId = groupId;
    }


    @Override
    public void onError(int errorCode, String errorMsg) {
        MyLog.d("KwaiSignalClient", errorCode + "," + errorMsg);
    }

    @Override
    public void onSuccess(List<KwaiGroupMember> members) {
        // The static accessor returns the client's live listener list as a raw List, hence the
        // unchecked cast.
        for (GroupListener groupListener : (List<GroupListener>) GroupSignalClient.getGroupListeners(client)) {
            if (members != null && groupListener != null) {

                groupListener.onGroupMembersChanged(groupId, members);
            }
        }
    }


}
