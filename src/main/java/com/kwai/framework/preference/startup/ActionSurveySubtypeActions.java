/*
 * Holds one list of action strings per interaction type, each read from an upper-case JSON key
 * such as "LIKE" or "SHARE". A key missing from the JSON leaves its list null, so readers have to
 * check before iterating.
 */
package com.kwai.framework.preference.startup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ActionSurveySubtypeActions implements Serializable {
    public static final long serialVersionUID = -1813800765286505894L;
    @SerializedName("COMMENT")
    public List<String> mCommentActions;
    @SerializedName("FOLLOW")
    public List<String> mFollowActions;
    @SerializedName("LIKE")
    public List<String> mLikeActions;
    @SerializedName("PLAY")
    public List<String> mPlayActions;
    @SerializedName("PUSH")
    public List<String> mPushActions;
    @SerializedName("REPORT")
    public List<String> mReportActions;
    @SerializedName("SHARE")
    public List<String> mShareActions;
}
