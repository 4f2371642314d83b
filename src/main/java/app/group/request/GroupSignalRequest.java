/*
 * Sends group signaling requests for one biz name: a group's member list, groups looked up by id,
 * and the user's group list. Each send method fills a nano protobuf message, serializes it and
 * calls sendSync on the signal manager for this name with timeout 10000, turning any exception
 * into buildErrorPacket. The matching fetch method hands that packet to the inherited sendRequest
 * with the expected response class and returns the typed Result2. Sync offsets are read from
 * SyncOffsetStore by biz name, and by group id for member lists.
 */
package app.group.request;

import app.im.GroupRequestClient;
import app.message.core.SyncOffsetStore;
import app.message.model.Result2;

import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.middleware.bizbase.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

import proto.group.UserGroupListResponse;
import app.proto.group.BirthdaySelectCallback;
import app.proto.group.CameraUnitSession;
import app.proto.group.DownloadExtras;
import app.proto.group.DownloadNotifierArg;
import proto.group.GroupInfoListResponse;
import app.proto.common.SuggestionViewModel;

import java.util.ArrayList;
import java.util.List;

public class GroupSignalRequest extends GroupRequestClient {
    /**
     * create builds an instance for a biz name when the dispatcher asks for one; forUser goes
     * through dispatcher.get.
     */
    public static final BizDispatcher<GroupSignalRequest> dispatcher = new BizDispatcher<GroupSignalRequest>() {
        @Override
        public GroupSignalRequest create(String bizName) {
            return new GroupSignalRequest(bizName);
        }
    };

    public static GroupSignalRequest forUser(String bizName) {
        return dispatcher.get(bizName);
    }

    public GroupSignalRequest(String bizName) {
        super(bizName);
    }

    /**
     * The stored member-list offset for this name and group goes into the request, so the server
     * can answer relative to the last sync point.
     */
    public final PacketData sendMemberListRequest(@NonNull String groupId) {
        try {
            DownloadExtras request = new DownloadExtras();
            request.groupId = groupId;
            SuggestionViewModel syncTime = new SuggestionViewModel();
            syncTime.offset = SyncOffsetStore.getMemberListSyncOffset(name, groupId);
            request.syncOffset = syncTime;

            byte[] payload = MessageNano.toByteArray(request);
            KwaiSignalManager signalManager = KwaiSignalManager.getInstance(name);
            // Serialization or send failures above are caught and returned as an error packet
            // instead of being thrown.
            return signalManager.sendSync("Group.MemberListGet", payload, 10000);

        } catch (Exception e) {
            return buildErrorPacket(e);
        }
    }

    public final Result2<DownloadNotifierArg> fetchMemberList(@NonNull String groupId) {
        PacketData packet = sendMemberListRequest(groupId);
        return sendRequest(packet, DownloadNotifierArg.class);
    }

    public final PacketData sendUserGroupGetRequest(List<String> uids) {
        try {
            CameraUnitSession request = new CameraUnitSession();
            // A null list throws here, which the catch turns into an error packet.
            request.groupIds = uids.toArray(new String[]{});

            byte[] payload = MessageNano.toByteArray(request);
            KwaiSignalManager signalManager = KwaiSignalManager.getInstance(name);
            return signalManager.sendSync("Group.UserGroupGet", payload, 10000);

        } catch (Exception e) {
            return buildErrorPacket(e);
        }
    }

    /**
     * Drops null and empty ids before sending. Example: ["g1", "", null] sends ["g1"], and a null
     * list sends an empty request.
     */
    public final Result2<GroupInfoListResponse> fetchUserGroupsByIds(List<String> groupIds) {
        List<String> groupIdList = new ArrayList<>(groupIds != null ? groupIds.size() : 0);
        if (groupIds != null) {
            for (String groupId : groupIds) {
                if (!TextUtils.isEmpty(groupId)) {
                    groupIdList.add(groupId);
                }
            }
        }

        PacketData packet = sendUserGroupGetRequest(groupIdList);
        return sendRequest(packet, GroupInfoListResponse.class);
    }

    /**
     * The given time is sent as the offset of the sync marker.
     */
    public final PacketData sendUserGroupListRequest(long syncTime) {
        try {
            BirthdaySelectCallback request = new BirthdaySelectCallback();
            SuggestionViewModel timestamp = new SuggestionViewModel();
            timestamp.offset = syncTime;
            request.syncOffset = timestamp;

            byte[] payload = MessageNano.toByteArray(request);
            KwaiSignalManager signalManager = KwaiSignalManager.getInstance(name);
            return signalManager.sendSync("Group.UserGroupList", payload, 10000);

        } catch (Exception e) {
            return buildErrorPacket(e);
        }
    }

    public final Result2<UserGroupListResponse> fetchUserGroups() {
        // The offset comes from the store for this biz name, so each call asks only from the last
        // saved point.
        long syncTime = SyncOffsetStore.getInfoListSyncOffset(name);
        PacketData packet = sendUserGroupListRequest(syncTime);
        return sendRequest(packet, UserGroupListResponse.class);
    }

}
