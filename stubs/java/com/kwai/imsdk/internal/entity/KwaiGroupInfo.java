// Stands in for the IM SDK's stored group (a row of its group table): its id, name, owner, type,
// state and times; parcelable so screens can pass it on.
package com.kwai.imsdk.internal.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a group's fields behind plain getters and setters and copies them through an Android
 * Parcel: writeToParcel writes every field in one fixed order and the Parcel constructor reads
 * them back in that same order, so adding, removing or moving a field means changing both in step.
 * Each boolean travels as one byte, written as 1 or 0, and any nonzero byte reads back as true.
 * The label list goes as a typed list, the location and the forbidden-state list as Serializable
 * values, and the three user-id lists as string lists. The forbidden-state list is written as an
 * ArrayList copy when it is set, and a null list is written as null.
 */
public class KwaiGroupInfo implements Parcelable {
    private String groupId;
    private String groupName;
    private String description;
    private String masterId;
    private int appId;
    private int groupType;
    private int groupStatus;
    private int memberCount;
    private long createTime;
    private long lastUpdateTime;
    private int joinPermission;
    private int invitePermission;
    private int forbiddenState;
    private boolean isMuteAll;
    private int maxMemberCount;
    private boolean onlyAdminRemindAll;
    private boolean onlyAdminUpdateSetting;
    private int maxManagerCount;
    private String tag;
    private String groupNo;
    private String introduction;
    private String groupHeadUrl;
    private String groupBackName;
    private String extra;
    private boolean inviteNeedUserAgree;
    private java.util.List<com.kwai.imsdk.group.GroupLabel> groupLabelList;
    private com.kwai.imsdk.internal.db.GroupLocation location;
    private java.util.List<Integer> multiForbiddenState;
    private java.util.List<String> canTalkUsers;
    private java.util.List<String> keepSilenceUsers;
    private java.util.List<String> topMembers;
    private String inviterUid;
    private long joinTime;
    private int memberStatus;
    private String nickName;
    private int role;
    private boolean antiDisturbing;

    public KwaiGroupInfo() {
    }

    /** Read back in the order writeToParcel wrote. */
    @SuppressWarnings("unchecked")
    public KwaiGroupInfo(Parcel in) {
        groupId = in.readString();
        groupName = in.readString();
        description = in.readString();
        masterId = in.readString();
        appId = in.readInt();
        groupType = in.readInt();
        groupStatus = in.readInt();
        memberCount = in.readInt();
        createTime = in.readLong();
        lastUpdateTime = in.readLong();
        joinPermission = in.readInt();
        invitePermission = in.readInt();
        forbiddenState = in.readInt();
        isMuteAll = in.readByte() != 0;
        maxMemberCount = in.readInt();
        onlyAdminRemindAll = in.readByte() != 0;
        onlyAdminUpdateSetting = in.readByte() != 0;
        maxManagerCount = in.readInt();
        tag = in.readString();
        groupNo = in.readString();
        introduction = in.readString();
        groupHeadUrl = in.readString();
        groupBackName = in.readString();
        extra = in.readString();
        inviteNeedUserAgree = in.readByte() != 0;
        groupLabelList = in.createTypedArrayList(com.kwai.imsdk.group.GroupLabel.CREATOR);
        location = (com.kwai.imsdk.internal.db.GroupLocation) in.readSerializable();
        multiForbiddenState = (java.util.List<Integer>) in.readSerializable();
        canTalkUsers = in.createStringArrayList();
        keepSilenceUsers = in.createStringArrayList();
        topMembers = in.createStringArrayList();
        inviterUid = in.readString();
        joinTime = in.readLong();
        memberStatus = in.readInt();
        nickName = in.readString();
        role = in.readInt();
        antiDisturbing = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        dest.writeString(groupName);
        dest.writeString(description);
        dest.writeString(masterId);
        dest.writeInt(appId);
        dest.writeInt(groupType);
        dest.writeInt(groupStatus);
        dest.writeInt(memberCount);
        dest.writeLong(createTime);
        dest.writeLong(lastUpdateTime);
        dest.writeInt(joinPermission);
        dest.writeInt(invitePermission);
        dest.writeInt(forbiddenState);
        dest.writeByte((byte) (isMuteAll ? 1 : 0));
        dest.writeInt(maxMemberCount);
        dest.writeByte((byte) (onlyAdminRemindAll ? 1 : 0));
        dest.writeByte((byte) (onlyAdminUpdateSetting ? 1 : 0));
        dest.writeInt(maxManagerCount);
        dest.writeString(tag);
        dest.writeString(groupNo);
        dest.writeString(introduction);
        dest.writeString(groupHeadUrl);
        dest.writeString(groupBackName);
        dest.writeString(extra);
        dest.writeByte((byte) (inviteNeedUserAgree ? 1 : 0));
        dest.writeTypedList(groupLabelList);
        dest.writeSerializable(location);
        dest.writeSerializable(multiForbiddenState == null ? null : new java.util.ArrayList<>(multiForbiddenState));
        dest.writeStringList(canTalkUsers);
        dest.writeStringList(keepSilenceUsers);
        dest.writeStringList(topMembers);
        dest.writeString(inviterUid);
        dest.writeLong(joinTime);
        dest.writeInt(memberStatus);
        dest.writeString(nickName);
        dest.writeInt(role);
        dest.writeByte((byte) (antiDisturbing ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public int getJoinPermission() {
        return joinPermission;
    }

    public void setJoinPermission(int joinPermission) {
        this.joinPermission = joinPermission;
    }

    public int getInvitePermission() {
        return invitePermission;
    }

    public void setInvitePermission(int invitePermission) {
        this.invitePermission = invitePermission;
    }

    public int getForbiddenState() {
        return forbiddenState;
    }

    public void setForbiddenState(int forbiddenState) {
        this.forbiddenState = forbiddenState;
    }

    public boolean getIsMuteAll() {
        return isMuteAll;
    }

    public void setIsMuteAll(boolean isMuteAll) {
        this.isMuteAll = isMuteAll;
    }

    public int getMaxMemberCount() {
        return maxMemberCount;
    }

    public void setMaxMemberCount(int maxMemberCount) {
        this.maxMemberCount = maxMemberCount;
    }

    public boolean getOnlyAdminRemindAll() {
        return onlyAdminRemindAll;
    }

    public void setOnlyAdminRemindAll(boolean onlyAdminRemindAll) {
        this.onlyAdminRemindAll = onlyAdminRemindAll;
    }

    public boolean getOnlyAdminUpdateSetting() {
        return onlyAdminUpdateSetting;
    }

    public void setOnlyAdminUpdateSetting(boolean onlyAdminUpdateSetting) {
        this.onlyAdminUpdateSetting = onlyAdminUpdateSetting;
    }

    public int getMaxManagerCount() {
        return maxManagerCount;
    }

    public void setMaxManagerCount(int maxManagerCount) {
        this.maxManagerCount = maxManagerCount;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getGroupHeadUrl() {
        return groupHeadUrl;
    }

    public void setGroupHeadUrl(String groupHeadUrl) {
        this.groupHeadUrl = groupHeadUrl;
    }

    public String getGroupBackName() {
        return groupBackName;
    }

    public void setGroupBackName(String groupBackName) {
        this.groupBackName = groupBackName;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean getInviteNeedUserAgree() {
        return inviteNeedUserAgree;
    }

    public void setInviteNeedUserAgree(boolean inviteNeedUserAgree) {
        this.inviteNeedUserAgree = inviteNeedUserAgree;
    }

    public java.util.List<com.kwai.imsdk.group.GroupLabel> getGroupLabelList() {
        return groupLabelList;
    }

    public void setGroupLabelList(java.util.List<com.kwai.imsdk.group.GroupLabel> groupLabelList) {
        this.groupLabelList = groupLabelList;
    }

    public com.kwai.imsdk.internal.db.GroupLocation getLocation() {
        return location;
    }

    public void setLocation(com.kwai.imsdk.internal.db.GroupLocation location) {
        this.location = location;
    }

    public java.util.List<Integer> getMultiForbiddenState() {
        return multiForbiddenState;
    }

    public void setMultiForbiddenState(java.util.List<Integer> multiForbiddenState) {
        this.multiForbiddenState = multiForbiddenState;
    }

    public java.util.List<String> getCanTalkUsers() {
        return canTalkUsers;
    }

    public void setCanTalkUsers(java.util.List<String> canTalkUsers) {
        this.canTalkUsers = canTalkUsers;
    }

    public java.util.List<String> getKeepSilenceUsers() {
        return keepSilenceUsers;
    }

    public void setKeepSilenceUsers(java.util.List<String> keepSilenceUsers) {
        this.keepSilenceUsers = keepSilenceUsers;
    }

    public java.util.List<String> getTopMembers() {
        return topMembers;
    }

    public void setTopMembers(java.util.List<String> topMembers) {
        this.topMembers = topMembers;
    }

    public String getInviterUid() {
        return inviterUid;
    }

    public void setInviterUid(String inviterUid) {
        this.inviterUid = inviterUid;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public boolean getAntiDisturbing() {
        return antiDisturbing;
    }

    public void setAntiDisturbing(boolean antiDisturbing) {
        this.antiDisturbing = antiDisturbing;
    }
}
