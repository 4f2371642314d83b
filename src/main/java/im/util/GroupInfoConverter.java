/*
 * Converts group protocol messages into the IM SDK's group and member entities. toGeneralInfoList
 * is the top-level entry: for each wrapper it builds a KwaiGroupInfo from the detail with
 * toGroupInfo, copies the wrapper's member record onto it with applyMemberFields, and turns that
 * record into a one-item member list through toMemberList and toMember. Member ids come from
 * buildMemberId, which joins the app id, the group key and the user id. Numeric user ids are
 * turned into strings with String.valueOf throughout, and every method is static and keeps no
 * state.
 */
package im.util;

import com.kwai.chat.sdk.utils.StringUtils;
import com.kwai.imsdk.group.GroupLabel;
import com.kwai.imsdk.group.KwaiGroupGeneralInfo;
import com.kwai.imsdk.internal.db.GroupLocation;
import com.kwai.imsdk.internal.entity.KwaiGroupInfo;
import com.kwai.imsdk.internal.entity.KwaiGroupMember;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

import app.message.core.CollectionUtils2;

import app.protocol.im.message.group.GroupDetail;
import app.protocol.im.message.group.GroupLabelInfo;
import app.protocol.im.message.group.GroupMemberData;
import app.protocol.im.message.group.GroupWrapper;
import app.protocol.im.basic.ClientInfoMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GroupInfoConverter {

    /**
     * Converts the array elements in order, one member per element. A null element becomes a blank
     * KwaiGroupMember rather than being skipped, so the list size equals the array length.
     */
    public static List<KwaiGroupMember> toMemberList(@NonNull GroupMemberData[] memberDataList,
                                                     @NonNull String consumeKey) {

        List<KwaiGroupMember> members = new ArrayList<>();
        for (GroupMemberData memberData : memberDataList) {
            KwaiGroupMember member = toMember(consumeKey, memberData);
            members.add(member);
        }
        return members;
    }

    /**
     * Builds a member of group consumeKey from one protocol record; consumeKey becomes both the
     * group id and the middle part of the member id. A null record gives an empty member with no
     * id, and the app id and user id are set only when clientInfo is present.
     */
    public static KwaiGroupMember toMember(@NonNull String consumeKey, GroupMemberData memberData) {
        KwaiGroupMember member = new KwaiGroupMember();
        if (memberData != null) {
            String groupMemberId = buildMemberId(consumeKey, memberData);

            member.setId(groupMemberId);
            member.setAntiDisturbing(memberData.antiDisturbing);
            member.setSilenceDeadline(memberData.silenceDeadline);
            member.setCreateTime(memberData.createTime);
            member.setGroupId(consumeKey);
            member.setInvitedUserId(String.valueOf(memberData.invitedUserId));
            member.setJoinTime(memberData.joinTime);
            member.setNickName(memberData.nickName);
            member.setRole(memberData.role);
            member.setStatus(memberData.status);
            member.setUpdateTime(memberData.updateTime);


            if (memberData.clientInfo != null) {
                member.setAppId(memberData.clientInfo.appId);
                member.setUserId(String.valueOf(memberData.clientInfo.userId));
            }
        }
        return member;
    }

    /**
     * Produces one KwaiGroupGeneralInfo per wrapper, in order, so the results line up with the
     * input. A null wrapper, or one without a detail, gives an entry with neither a group nor
     * members.
     */
    public static List<KwaiGroupGeneralInfo> toGeneralInfoList(@NonNull GroupWrapper[] groupInfoList) {
        List<KwaiGroupGeneralInfo> groupGeneralInfoList = new ArrayList<>();
        for (GroupWrapper groupWrapper : groupInfoList) {
            KwaiGroupGeneralInfo kwaiGroupGeneralInfo = new KwaiGroupGeneralInfo();

            String groupId = null;
            if (groupWrapper != null && groupWrapper.detail != null) {
                KwaiGroupInfo group = toGroupInfo(groupWrapper.detail);
                // The member fields are copied onto the group before it is stored;
                // applyMemberFields ignores a null member.
                applyMemberFields(group, groupWrapper.member);
                // groupId stays null when there is no detail, and that stops the member list below
                // from being built.
                groupId = group.getGroupId();

                kwaiGroupGeneralInfo.setGroupInfo(group);
            }
            // Members are attached only when a group id was found and the wrapper carries a member
            // record; baseInfo.groupId is used directly as the group key.
            if (!TextUtils.isEmpty(groupId) && groupWrapper.member != null) {
                kwaiGroupGeneralInfo.setGroupMembers(
                        toMemberList(new GroupMemberData[]{groupWrapper.member}, groupWrapper.detail.baseInfo.groupId));
            }

            groupGeneralInfoList.add(kwaiGroupGeneralInfo);
        }

        return groupGeneralInfoList;
    }

    /**
     * Copies a membership record's per-member settings (inviter, join and update times, status,
     * nickname, role and anti-disturbing) onto the group entity; a null record changes nothing.
     */
    public static void applyMemberFields(KwaiGroupInfo group, GroupMemberData memberData) {
        if (memberData != null) {
            group.setInviterUid(String.valueOf(memberData.invitedUserId));
            group.setJoinTime(memberData.joinTime);
            group.setLastUpdateTime(memberData.updateTime);
            group.setMemberStatus(memberData.status);
            group.setNickName(memberData.nickName);
            group.setRole(memberData.role);
            group.setAntiDisturbing(memberData.antiDisturbing);
        }
    }


    /**
     * Maps a group detail onto a new KwaiGroupInfo field by field. A null detail, or a detail
     * without baseInfo, still returns an entity with those fields unset. baseInfo and
     * memberSummary are each copied only when present, so either part can be missing.
     */
    public static KwaiGroupInfo toGroupInfo(GroupDetail groupDetail) {
        KwaiGroupInfo kwaiGroupInfo = new KwaiGroupInfo();

        if (groupDetail != null) {

            if (groupDetail.baseInfo != null) {
                kwaiGroupInfo.setGroupId(groupDetail.baseInfo.groupId);
                kwaiGroupInfo.setGroupName(groupDetail.baseInfo.groupName);
                kwaiGroupInfo.setDescription(groupDetail.baseInfo.description);
                kwaiGroupInfo.setJoinPermission(groupDetail.baseInfo.joinPermission);
                kwaiGroupInfo.setInvitePermission(groupDetail.baseInfo.invitePermission);
                // The owner's user id becomes the master id as a string, and the owner's app id
                // becomes the group's app id.
                kwaiGroupInfo.setMasterId(String.valueOf(groupDetail.baseInfo.owner.userId));
                kwaiGroupInfo.setAppId(groupDetail.baseInfo.owner.appId);
                kwaiGroupInfo.setGroupType(groupDetail.baseInfo.groupType);
                kwaiGroupInfo.setCreateTime(groupDetail.baseInfo.createTime);
                kwaiGroupInfo.setForbiddenState(groupDetail.baseInfo.forbiddenState);
                kwaiGroupInfo.setGroupStatus(groupDetail.baseInfo.groupStatus);
                kwaiGroupInfo.setLastUpdateTime(groupDetail.baseInfo.lastUpdateTime);
                kwaiGroupInfo.setIsMuteAll(groupDetail.baseInfo.isMuteAll);
                kwaiGroupInfo.setMaxMemberCount(groupDetail.baseInfo.maxMemberCount);
                kwaiGroupInfo.setOnlyAdminRemindAll(groupDetail.baseInfo.onlyAdminRemindAll);
                kwaiGroupInfo.setOnlyAdminUpdateSetting(groupDetail.baseInfo.onlyAdminUpdateSetting);
                kwaiGroupInfo.setMaxManagerCount(groupDetail.baseInfo.maxManagerCount);
                kwaiGroupInfo.setTag(groupDetail.baseInfo.tag);
                kwaiGroupInfo.setGroupNo(groupDetail.baseInfo.groupNo);
                kwaiGroupInfo.setIntroduction(groupDetail.baseInfo.introduction);
                kwaiGroupInfo.setGroupHeadUrl(groupDetail.baseInfo.groupHeadUrl);
                kwaiGroupInfo.setGroupBackName(groupDetail.baseInfo.groupBackName);
                kwaiGroupInfo.setExtra(groupDetail.baseInfo.extra);
                kwaiGroupInfo.setInviteNeedUserAgree(groupDetail.baseInfo.inviteNeedUserAgree);

                // Labels are set only when the source has at least one. Null label entries are
                // skipped, and each label's text passes through emptyIfNull before it is wrapped.
                if (!CollectionUtils2.isEmpty(groupDetail.baseInfo.labels)) {
                    List<GroupLabel> labels = new ArrayList<>();
                    for (GroupLabelInfo labelInfo : groupDetail.baseInfo.labels) {
                        if (labelInfo != null) {
                            labels.add(new GroupLabel(TextUtils.emptyIfNull(labelInfo.text)));
                        }
                    }
                    kwaiGroupInfo.setGroupLabelList(labels);
                }

                // The location is copied into a GroupLocation only when present; otherwise the
                // entity's location is left unset.
                if (groupDetail.baseInfo.location != null) {
                    GroupLocation groupLocation = new GroupLocation();
                    groupLocation.mPoi = groupDetail.baseInfo.location.poi;
                    groupLocation.mPoiId = groupDetail.baseInfo.location.poiId;
                    groupLocation.mLatitude = groupDetail.baseInfo.location.latitude;
                    groupLocation.mLongitude = groupDetail.baseInfo.location.longitude;

                    kwaiGroupInfo.setLocation(groupLocation);
                }

                // Copied element by element into a List<Integer> in the same order. A null array
                // leaves the field unset, while an empty array sets an empty list.
                if (groupDetail.baseInfo.multiForbiddenStates != null) {
                    List<Integer> multiForbiddenState = new ArrayList<>();
                    for (int i = 0; i < groupDetail.baseInfo.multiForbiddenStates.length; i++) {
                        multiForbiddenState.add(groupDetail.baseInfo.multiForbiddenStates[i]);
                    }
                    kwaiGroupInfo.setMultiForbiddenState(multiForbiddenState);
                }

                // Users who can talk and users kept silent are reduced to their user ids as
                // strings, in source order; both lists are set whenever baseInfo is present, even
                // if they are empty.
                List<String> canTalkUserTemps = new ArrayList<>();
                for (ClientInfoMessage clientInfoMessage : groupDetail.baseInfo.canTalkUsers) {
                    canTalkUserTemps.add(String.valueOf(clientInfoMessage.userId));
                }
                kwaiGroupInfo.setCanTalkUsers(canTalkUserTemps);

                List<String> keepSilenceUsers = new ArrayList<>();
                for (ClientInfoMessage clientInfoMessage : groupDetail.baseInfo.keepSilenceUsers) {
                    keepSilenceUsers.add(String.valueOf(clientInfoMessage.userId));
                }
                kwaiGroupInfo.setKeepSilenceUsers(keepSilenceUsers);

            }

            // Top members become user id strings, and the member count is copied from the summary.
            if (groupDetail.memberSummary != null) {
                List<String> topMembers = new ArrayList<>();

                for (ClientInfoMessage clientInfoMessage : groupDetail.memberSummary.topMembers) {
                    topMembers.add(String.valueOf(clientInfoMessage.userId));
                }
                kwaiGroupInfo.setTopMembers(topMembers);

                kwaiGroupInfo.setMemberCount(groupDetail.memberSummary.count);

            }

        }
        return kwaiGroupInfo;
    }

    /**
     * Joins the app id, the group key and the user id with underscores; for example, app id 1, key
     * "g9" and user id 42 give "1_g9_42". Without clientInfo both outer parts are empty, which
     * gives "_g9_".
     */
    public static String buildMemberId(String consumeKey, GroupMemberData memberData) {
        return String.format(Locale.US, "%s_%s_%s",
                memberData.clientInfo != null ? StringUtils.getStringNotNull(String.valueOf(memberData.clientInfo.appId)) : "",
                StringUtils.getStringNotNull(consumeKey),
                memberData.clientInfo != null ? StringUtils.getStringNotNull(String.valueOf(memberData.clientInfo.userId)) : "");
    }
}
