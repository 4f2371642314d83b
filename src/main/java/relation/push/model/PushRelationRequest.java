package relation.push.model;

import app.event.dispatch.EventPayload;

import com.google.gson.annotations.SerializedName;
import com.kwai.middleware.ztrelation.model.UserBasicProfile;

import java.io.Serializable;

/**
 * A relation request as a push signal carries it. Its JSON names are those of the relation
 * request, which is built from it by a JSON round trip.
 */
public class PushRelationRequest implements Serializable, EventPayload {
    private static final long serialVersionUID = 1L;

    @SerializedName("requestId")
    public long mRequestId;
    @SerializedName("targetId")
    public long mTargetId;
    @SerializedName("createTime")
    public long mCreateTime;
    @SerializedName("updateTime")
    public long mUpdateTime;
    @SerializedName("findWay")
    public int mFindWay;
    @SerializedName("findWayExtra")
    public String mFindWayExtra = "";
    @SerializedName("leaveMessage")
    public String mLeaveMessage = "";
    @SerializedName("status")
    public int mStatus;
    @SerializedName("profile")
    public UserBasicProfile mProfile;
}
