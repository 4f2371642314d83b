/*
 * Copies every field of a SharePageParam into an Intent's extras under fixed string keys, so the
 * share page can read them back when it is started. Extras from the param's own extra Intent are
 * merged first, and the named keys written afterwards take precedence over them. Optional fields
 * are treated in one of three ways: object fields are written only when non-null, string fields go
 * through putIntent and are written only when non-empty, and primitive fields are always written.
 * The share stream URI is resolved from either an explicit URI or a file.
 */
package com.velbeno.gifshow.activity.share.model;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.Location;
import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.TextUtils;

import java.io.File;

import parcel.wrapper.ParcelWrapper;

public class SharePageParamProxy {

    /**
     * A null param leaves the intent untouched; the intent itself must be non-null whenever param
     * is non-null.
     */
    public static void inject(SharePageParam param, Intent intent) {
        if (param == null) {
            return;
        }
        // These extras are merged before any named key, so a key written further down replaces a
        // value of the same name copied from here.
        Intent extraIntent = param.mExtraIntent;
        if (extraIntent != null) {
            intent.putExtras(extraIntent);
        }
        intent.putExtra("tag", param.mTagText);
        // This marker is set on every injected intent, so the receiver can tell these extras came
        // from a SharePageParam.
        intent.putExtra("IS_USE_SHARE_PARAM_PASS_TAG", true);
        intent.putExtra("immutable_text", param.mImmutableText);
        intent.putExtra("share_initial_caption", param.mInitialCaption);
        intent.putExtra("from_third_app", param.mFromThirdApp);
        intent.putExtra("share_app_package", param.mShareAppPackage);
        intent.putExtra("wont_start_homepage_when_finished_as_last_activity", param.mWontStartHomeIfFinishAsLast);
        intent.putExtra("from_page", param.mFromPage);
        VideoContext context = param.mVideoContext;
        if (context != null) {
            // The video context travels as its string form, not as the object.
            intent.putExtra("VIDEO_CONTEXT", context.toString());
        }
        Uri shareUri = param.mShareUri;
        // An explicit share URI wins; the file is converted only when no URI was set. If both are
        // null, EXTRA_STREAM below is still written, with a null value.
        if (shareUri == null) {
            File shareFile = param.mShareFile;
            if (shareFile != null) {
                shareUri = SafetyUriCalls.getUriFromFile(shareFile);
            }
        }

        if (!TextUtils.isEmpty(param.mCoverPath)) {
            intent.putExtra("cover_path", param.mCoverPath);
        }
        intent.putExtra(Intent.EXTRA_STREAM, shareUri);
        if (!TextUtils.isEmpty(param.mIntentDataSource)) {
            intent.putExtra("SOURCE", param.mIntentDataSource);
        }
        Uri intentData = param.mIntentData;
        if (intentData != null) {
            intent.setData(intentData);
        }
        putIntent(intent, "encode_request_key", param.mEncodeRequestKey);
        intent.putExtra("pre_encode_id", param.mPreEncodeId);
        MagicEmoji.EvdeLia evdeLia = param.mMagicEmoji;
        if (evdeLia != null) {
            intent.putExtra("magic_emoji", evdeLia);
        }
        Location location = param.mLocation;
        if (location != null) {
            intent.putExtra("location", location);
        }
        intent.putExtra("START_SHARE_ACTIVITY_TIME", param.mStartActivityTime);
        putIntent(intent, "photo_task_id", param.mTaskId);
        intent.putExtra("encode_config_id", param.mEncodeConfigId);
        // Removing the key matters because the extra intent merged above may have carried a
        // VOTE_INFO; without the removal a stale vote would survive a null field.
        Parcelable voteInfo = param.mVoteInfo;
        if (voteInfo == null) {
            intent.removeExtra("VOTE_INFO");
        } else {
            intent.putExtra("VOTE_INFO", voteInfo);
        }
        intent.putExtra("cover_need_upload", param.mNeedUploadCover);
        putIntent(intent, "same_frame_photo_id", param.mSameFrameOriginPhotoId);
        // Boxed flags are written only when set, so a null leaves the key absent and the receiver
        // falls back to its own default rather than reading false.
        Boolean disableSameFrameSwitch = param.mDisableSameFrameSwitch;
        if (disableSameFrameSwitch != null) {
            intent.putExtra("disable_sameframe_switch", disableSameFrameSwitch.booleanValue());
        }
        intent.putExtra("same_frame_available_depth", param.mAvailableSameFrameDepth);
        Boolean sameFrameAllowLrc = param.mSameFrameAllowLrc;
        if (sameFrameAllowLrc != null) {
            intent.putExtra("same_frame_allow_lrc", sameFrameAllowLrc.booleanValue());
        }
        intent.putExtra("share_video_duration", param.mShareVideoDuration);
        putIntent(intent, "kuaishan_mv_param", param.mKuaishanMVParam);
        intent.putExtra("EDITING_ACTION", param.mEditingAction);
        PublishBackDialogStyleParam backDialogStyleParam = param.mPublishBackDialogStyleParam;
        if (backDialogStyleParam != null) {
            intent.putExtra("back_dialog_style", backDialogStyleParam);
        }
        QPhoto photo = param.mQPhoto;
        if (photo != null) {
            // QPhoto is wrapped by ParcelWrapper before it is stored as an extra.
            intent.putExtra("share_qphoto", ParcelWrapper.wrap(photo));
        }
        intent.putExtra("IS_LONG_PIC_OR_ATLAS", param.mIsLongPicOrAtlas);
        Boolean setPostSessionEntry = param.mPostSessionEntry;
        if (setPostSessionEntry != null) {
            intent.putExtra("INTENT_SET_POST_SESSION_ENTRY", setPostSessionEntry.booleanValue());
        }
        Bundle bundle = param.mThirdPartyBundle;
        if (bundle != null) {
            intent.putExtra("THIRD_PARTY_PASS_THROUGH", bundle);
        }
        putIntent(intent, "PUBLISH_PRODUCTS_PARAMETER", param.mPublishProductsParam);
        putIntent(intent, "ktv_info", param.mKtvInfo);
    }

    /**
     * Writes the string only when TextUtils.isEmpty rejects it, so an empty value never overwrites
     * a key already merged from the extra intent.
     */
    public static void putIntent(Intent intent, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            intent.putExtra(key, value);
        }
    }
}
