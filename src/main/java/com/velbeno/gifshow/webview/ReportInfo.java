/*
 * Serializable set of public fields describing one report: which user, photo, live stream,
 * comment, group, message, moment or music item is reported, where the report was started and what
 * refer context it carries. The nested annotations list the accepted string values for the source
 * type and the entry source. Fields are plain and unvalidated, so callers fill only the ones
 * relevant to the chosen source type and leave the rest null or zero.
 */
package com.velbeno.gifshow.webview;

import com.kwai.framework.model.feed.BaseFeed;

import java.io.Serializable;

public class ReportInfo implements Serializable {

    /**
     * Allowed values for mSourceType; AUDIENCE is deprecated but still defined.
     */
    public @interface SourceType {
        String USER = "user";
        String PHOTO = "photo";
        String LIVE = "live";
        String LIVE_GUEST = "live_guest";
        String COMMENT = "comment";
        String GROUP = "group";
        String PUBLIC_GROUP = "public_group";
        String MESSAGE = "message";
        String GROUP_MESSAGE = "group_message";
        String PUBLIC_GROUP_MESSAGE = "public_group_message";
        String MUSIC = "music";
        String MOMENT = "moment";
        String MOMENT_COMMENT = "moment_comment";
        String PAY_COURSE = "pay_course";
        String AD = "ad";

        @Deprecated
        String AUDIENCE = "audience";
    }

    /**
     * Allowed values for mEntrySource, all naming live-streaming entry points.
     */
    public @interface EntrySourceType {
        String LIVE_ANCHOR_PROFILE = "live_anchor_profile";
        String LIVE_ANCHOR_PK_HISTORY = "live_anchor_pk_history";
        String LIVE_AUDIENCE_PROFILE = "live_audience_profile";
        String LIVE_AUDIENCE_BOTTOM_BAR_REPORT_ICON = "live_audience_bottom_bar_report";
        String LIVE_AUDIENCE_SHARE = "live_audience_share";
    }

    /**
     * A fixed serial id keeps Java serialization from computing one from the class shape, so it
     * stays the same when the class changes.
     */
    public static final long serialVersionUID = 5542233470049982096L;
    public static final int REPORT_SOURCE_FROM_LIVE_PK_RECORD = 1;

    public String mLiveId;  // 直播ID
    public String mReportedUserId; // 被举报用户ID
    public String mMessageId;  // 举报消息
    public int mMessageType;
    public String mMomentCommentId;
    public String mExpTag;

    public String mSourceType;

    @EntrySourceType
    public String mEntrySource;

    public String mReportType;
    public String mRefer;
    public String mPreRefer;

    public BaseFeed mPhoto;
    public String mPhotoId;

    public String mCommentId;
    public String mGroupId;
    public String mMomentId;
    public String mReportSource; //  举报来源页ID

    public String mVoicePartyId;

    public String mMusicId;
    public int mMusicType;
    public int mSource;

}
