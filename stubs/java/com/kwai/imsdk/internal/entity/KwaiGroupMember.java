// Stands in for the IM SDK's stored group member (a row of its group member table): who, in which
// group, with what role, state and times; parcelable so screens can pass it on.
package com.kwai.imsdk.internal.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one group member's fields behind getters and setters and copies them through an Android
 * Parcel, which writeToParcel fills and the Parcel constructor reads in the same field order, so
 * the two must change together; antiDisturbing travels as an int, 1 for true and 0 for false, and
 * any nonzero int reads back as true.
 */
public class KwaiGroupMember implements Parcelable {
    private String id;
    private String groupId;
    private String userId;
    private int appId;
    private String nickName;
    private int role;
    private int status;
    private long joinTime;
    private String invitedUserId;
    private boolean antiDisturbing;
    private long silenceDeadline;
    private long createTime;
    private long updateTime;

    public KwaiGroupMember() {
    }

    /** Read back in the order writeToParcel wrote. */
    public KwaiGroupMember(Parcel in) {
        id = in.readString();
        groupId = in.readString();
        userId = in.readString();
        appId = in.readInt();
        nickName = in.readString();
        role = in.readInt();
        status = in.readInt();
        joinTime = in.readLong();
        invitedUserId = in.readString();
        antiDisturbing = in.readInt() != 0;
        silenceDeadline = in.readLong();
        createTime = in.readLong();
        updateTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(groupId);
        dest.writeString(userId);
        dest.writeInt(appId);
        dest.writeString(nickName);
        dest.writeInt(role);
        dest.writeInt(status);
        dest.writeLong(joinTime);
        dest.writeString(invitedUserId);
        dest.writeInt(antiDisturbing ? 1 : 0);
        dest.writeLong(silenceDeadline);
        dest.writeLong(createTime);
        dest.writeLong(updateTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public String getInvitedUserId() {
        return invitedUserId;
    }

    public void setInvitedUserId(String invitedUserId) {
        this.invitedUserId = invitedUserId;
    }

    public boolean getAntiDisturbing() {
        return antiDisturbing;
    }

    public void setAntiDisturbing(boolean antiDisturbing) {
        this.antiDisturbing = antiDisturbing;
    }

    public long getSilenceDeadline() {
        return silenceDeadline;
    }

    public void setSilenceDeadline(long silenceDeadline) {
        this.silenceDeadline = silenceDeadline;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
