package com.kwai.imsdk.group;

import com.kwai.imsdk.internal.entity.KwaiGroupInfo;
import com.kwai.imsdk.internal.entity.KwaiGroupMember;

import java.util.ArrayList;
import java.util.List;

/** One group of the user's group list: the group, and the user's own membership rows in it. */
public class KwaiGroupGeneralInfo {
    private KwaiGroupInfo mGroupInfo;
    private List<KwaiGroupMember> mGroupMembers = new ArrayList<>();

    public KwaiGroupInfo getGroupInfo() {
        return mGroupInfo;
    }

    public void setGroupInfo(KwaiGroupInfo groupInfo) {
        mGroupInfo = groupInfo;
    }

    /** Never null: an empty list until members are set. */
    public List<KwaiGroupMember> getGroupMembers() {
        return mGroupMembers;
    }

    public void setGroupMembers(List<KwaiGroupMember> groupMembers) {
        mGroupMembers = groupMembers != null ? groupMembers : new ArrayList<>();
    }
}
