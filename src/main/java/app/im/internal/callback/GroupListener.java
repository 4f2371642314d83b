package app.im.internal.callback;

import com.kwai.imsdk.internal.entity.KwaiGroupInfo;
import com.kwai.imsdk.internal.entity.KwaiGroupMember;

import java.util.List;

/** Told when groups' information, or the members of one group, were fetched anew. */
public interface GroupListener {
    void onGroupInfosChanged(List<KwaiGroupInfo> groupInfos);

    void onGroupMembersChanged(String groupId, List<KwaiGroupMember> members);
}
