/*
 * Relation request model that adds public getters over the fields inherited from RelationRequest
 * and makes each request a keyed item that pagers can emit. Instances are built by Gson conversion
 * in KmaGsons and emitted as pages by RequestLoader.
 */
package com.kwai.middleware.artorias.model;

import com.kwai.middleware.artorias.internal.Unique;
import com.kwai.middleware.ztrelation.model.RelationRequest;
import com.kwai.middleware.ztrelation.model.UserBasicProfile;

import androidx.annotation.NonNull;

public class KmaRelationRequest extends RelationRequest implements Unique<Long> {
    public static final long serialVersionUID = 3319605613978374033L;

    public long getCreateTime() {
        return mCreateTime;
    }

    public int getFindWay() {
        return mFindWay;
    }

    public String getFindWayExtra() {
        return mFindWayExtra;
    }

    public String getLeaveMessage() {
        return mLeaveMessage;
    }

    public UserBasicProfile getProfile() {
        return mProfile;
    }

    public long getRequestId() {
        return mRequestId;
    }

    public int getStatus() {
        return mStatus;
    }

    public long getTargetId() {
        return mTargetId;
    }

    public long getUpdateTime() {
        return mUpdateTime;
    }

    /**
     * The key is the target id, not the request id, so two requests for the same target share one
     * key.
     */
    @NonNull
    @Override
    public Long getUniqueKey() {
        return mTargetId;
    }

}
