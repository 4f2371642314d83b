// Stands in for the IM SDK's stored group (a row of its group table): its id, name, owner, type,
// state and times; parcelable so screens can pass it on.
package com.kwai.imsdk.internal.entity;

import android.os.Parcel;
import android.os.Parcelable;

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

    public KwaiGroupInfo() {
    }

    /** Read back in the order writeToParcel wrote. */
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
}
