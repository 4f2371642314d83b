/*
 * Copies the fields of an EditPageParam into an Intent as extras under fixed string keys, for the
 * edit page to read back. The single static method reads each field once and writes it with
 * Intent.putExtra, so the extra's type follows the field's static type. Many fields are written
 * only when they hold a meaningful value: non-empty text, a non-null object, a non-zero number, a
 * crop id other than -1, or an animation id other than EditPlugin.INVALID_ANIM_RES. Other fields
 * are written without any check. A skipped field leaves no key in the Intent, so the reader finds
 * it absent rather than zero or empty.
 */
package com.velbeno.gifshow.plugin.impl.edit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.kuaishou.android.model.music.Music;
import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.log.VideoProduceTime;
import com.velbeno.gifshow.model.Lyrics;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.MusicSource;
import com.velbeno.gifshow.v3.editor.MusicRecommendParams;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @see EditPageParam
 */
public class EditPageParamProxy {

    public static final String EDITINTENTPARAMPROXY = "EditIntentParamProxy";

    /**
     * 将{@link EditPageParam}实例中的数据塞入{@link Intent}。
     */
    public static void injectParam(Intent intent, EditPageParam editIntentParam) {
        // 注入视频编辑页目前要支持的基本字段
        if (!TextUtils.isEmpty(editIntentParam.mSource)) {
            // Text fields in this method are skipped when TextUtils.isEmpty reports them empty, so
            // an empty value never creates a key.
            intent.putExtra("SOURCE", editIntentParam.mSource);
        }
        // Booleans are written without a check, so the key exists even when the value is false.
        intent.putExtra("is_long_video", editIntentParam.mIsLongVideo);
        // -1 marks that there is no crop work. For example, id 5 is put under photoCropId, while
        // -1 leaves the key out.
        if (editIntentParam.mPhotosCropWorkId != -1) {
            intent.putExtra("photoCropId", editIntentParam.mPhotosCropWorkId);
        }
        if (!TextUtils.isEmpty(editIntentParam.mTaskId)) {
            intent.putExtra("photo_task_id", editIntentParam.mTaskId);
        }
        // A null or empty track list is skipped, so the reader never gets a present but empty
        // track extra.
        if (editIntentParam.mTracks != null && editIntentParam.mTracks.size() > 0) {
            intent.putExtra("mix_video_tracks", editIntentParam.mTracks);
        }
        if (!TextUtils.isEmpty(editIntentParam.mTag)) {
            intent.putExtra("tag", editIntentParam.mTag);
        }
        intent.putExtra("showLongVideoRotateAlert", editIntentParam.mShowLongVideoRotationAlert);
        if (!TextUtils.isEmpty(editIntentParam.mImmutableText)) {
            intent.putExtra("immutable_text", editIntentParam.mImmutableText);
        }
        if (editIntentParam.mIntent != null) {
            intent.putExtra("goto_page_list_when_finish", editIntentParam.mIntent);
        }
        // The video context is written without a null check, unlike most object fields here.
        intent.putExtra("VIDEO_CONTEXT", editIntentParam.mVideoContext);
        if (editIntentParam.mMixProjectOutputSize != null) {
            intent.putExtra("mix_project_output_size", editIntentParam.mMixProjectOutputSize);
        }
        intent.putExtra("eidt_from_mix_preview", editIntentParam.mFromMixImport);
        // The four animation resources are compared with EditPlugin.INVALID_ANIM_RES, which is 0.
        // Android never assigns 0 as a resource id, so 0 means no custom animation and the key is
        // omitted.
        if (editIntentParam.mStartEnterAnimRes != EditPlugin.INVALID_ANIM_RES) {
            intent.putExtra("start_enter_page_animation", editIntentParam.mStartEnterAnimRes);
        }
        if (editIntentParam.mStartExitAnimRes != EditPlugin.INVALID_ANIM_RES) {
            intent.putExtra("start_exit_page_animation", editIntentParam.mStartExitAnimRes);
        }
        if (editIntentParam.mCloseEnterAnimRes != EditPlugin.INVALID_ANIM_RES) {
            intent.putExtra("activityCloseEnterAnimation", editIntentParam.mCloseEnterAnimRes);
        }
        if (editIntentParam.mOpenExitAnimation != EditPlugin.INVALID_ANIM_RES) {
            intent.putExtra("activityOpenExitAnimation", editIntentParam.mOpenExitAnimation);
        }
        intent.putExtra("from_third_app", editIntentParam.mIsFromThirdApp);
        if (editIntentParam.mSplashImageInfo != null) {
            intent.putExtra("INTENT_EDITOR_SPLASH_IMAGE_INFO", editIntentParam.mSplashImageInfo);
        }
        if (editIntentParam.mVideoProduceTime != null) {
            intent.putExtra("video_produce_time", editIntentParam.mVideoProduceTime);
        }
        // The publish-products and edit-start parameters are put without a check.
        intent.putExtra("PUBLISH_PRODUCTS_PARAMETER", editIntentParam.mPublishProductsParam);

        if (editIntentParam.mIntentDataVideos != null) {
            intent.putExtra("VIDEOS", editIntentParam.mIntentDataVideos);
        }
        // A start time of 0 means none was recorded, so START_PREVIEW_ACTIVITY_TIME is left out.
        if (editIntentParam.mStartEditActivityTime != 0) {
            intent.putExtra("START_PREVIEW_ACTIVITY_TIME", editIntentParam.mStartEditActivityTime);
        }
        intent.putExtra("EDIT_STATR_PARAMETER", editIntentParam.mEditStartParam);
        intent.putExtra("HIDE_RECYCLE_ICONS", editIntentParam.mHideRecycleIcons);
        if (editIntentParam.mBaseFeed != null) {
            intent.putExtra("EDIT_PARAMETER_PHOTO", editIntentParam.mBaseFeed);
        }
        intent.putExtra("DELAY", editIntentParam.mDataDelay);
        intent.putExtra("ENABLE_UPLOAD_ATLAS", editIntentParam.mEnableUploadAtlas);
        intent.putExtra("beautify_enabled", editIntentParam.mBeautyEnabled);
        intent.putExtra("single_picture", editIntentParam.mSinglePic);
        intent.putExtra("INTENT_SET_POST_SESSION_ENTRY", editIntentParam.mPostSessionEntry);
        intent.putExtra("IS_RECOVER", editIntentParam.mIsRecover);
        if (editIntentParam.mMusic != null) {
            intent.putExtra("music", editIntentParam.mMusic);
        }
        if (editIntentParam.mKtvIntentMusic != null) {
            intent.putExtra("ktv_music", editIntentParam.mKtvIntentMusic);
        }
        // The max duration, initial caption and frame type are written even at their default
        // values.
        intent.putExtra("edit_max_duration", editIntentParam.mMaxTotalDuration);
        intent.putExtra("share_initial_caption", editIntentParam.mInitalCaption);
        intent.putExtra("mix_frame_type", editIntentParam.mFrameType);
        if (!TextUtils.isEmpty(editIntentParam.mEditSessionId)) {
            intent.putExtra("editSessionId", editIntentParam.mEditSessionId);
        }
        if (editIntentParam.mMusicRecommendParams != null) {
            intent.putExtra("MUSIC_RECO_PARAMS", editIntentParam.mMusicRecommendParams);
        }
        if (!TextUtils.isEmpty(editIntentParam.mFromPage)) {
            intent.putExtra("from_page", editIntentParam.mFromPage);
        }
        if (!TextUtils.isEmpty(editIntentParam.mShareAppPackage)) {
            intent.putExtra("share_app_package", editIntentParam.mShareAppPackage);
        }
        if (editIntentParam.mPhotos != null) {
            intent.putExtra("PHOTOS", editIntentParam.mPhotos);
        }

        // 0 means no click time was captured for the picker's next step, so the key is omitted.
        if (editIntentParam.mNextClickStartTime != 0) {
            intent.putExtra("photo_picker_click_next_time", editIntentParam.mNextClickStartTime);
        }

        // The joint audio path is put without the emptiness check used for most text fields.
        intent.putExtra("INTENT_EXTRA_JOINT_AUDIO_FILE", editIntentParam.mAudioFilePath);
        // Atlas and long-picture counts of 0 are dropped. For example, a count of 3 writes
        // ATLAS_COUNT=3.
        if (editIntentParam.mAtlasCount != 0) {
            intent.putExtra("ATLAS_COUNT", editIntentParam.mAtlasCount);
        }
        if (editIntentParam.mLongPicCount != 0) {
            intent.putExtra("LONG_PICTURE_COUNT", editIntentParam.mLongPicCount);
        }
        if (editIntentParam.mEvdeLia != null) {
            intent.putExtra("magic_emoji", editIntentParam.mEvdeLia);
        }
        // putStringArrayListExtra needs an ArrayList of strings. A null or empty list is skipped
        // by CollectionUtils.isEmpty.
        if (!CollectionUtils.isEmpty(editIntentParam.mEncodeProfileKeys)) {
            intent.putStringArrayListExtra("ENCODE_PROFILE_KEYS", editIntentParam.mEncodeProfileKeys);
        }


        // The follow-shoot, layout, reco-delay and audit-frame values are written without checks.
        intent.putExtra("INTENT_EXTRA_IS_FOLLOW_FRAME", editIntentParam.mIsFollowShootMode);
        intent.putExtra("same_frame_layout_in_mode", editIntentParam.mSameFrameAvailableLayoutInMode);
        intent.putExtra("musicRecoDelayMs", editIntentParam.mMusicRecoDelayMs);
        intent.putExtra("AUDIT_FRAME_INFO", editIntentParam.mIntentAuditFrameInfo);
        if (editIntentParam.mLyrics != null) {
            intent.putExtra("LYRICS", editIntentParam.mLyrics);
        }
        intent.putExtra("INTENT_EXTRA_IS_ORIGIN_FOLLOW_SHOOT_MUSIC", editIntentParam.mIsOriginFollowShootMusic);

        if (editIntentParam.mMusicParcelable != null) {
            intent.putExtra("MUSIC_INFO_MUSIC", editIntentParam.mMusicParcelable);
        }
        if (editIntentParam.mMusicSource != null) {
            intent.putExtra("music_source", editIntentParam.mMusicSource);
        }
        if (!TextUtils.isEmpty(editIntentParam.mMusicMeta)) {
            intent.putExtra("RECORD_MUSIC_META", editIntentParam.mMusicMeta);
        }
        // The music offset, start and duration are put without checks, even when music is null and
        // its extra was skipped above.
        intent.putExtra("INTENT_EXTRA_BGM_AUDIO_OFFSET", editIntentParam.mMusicEditStartOffset);
        intent.putExtra("MUSIC_START_TIME", editIntentParam.mMusicStart);
        intent.putExtra("INTENT_EXTRA_BGM_AUDIO_DURATION", editIntentParam.mMusicDuration);
        intent.putExtra("USE_LAST_FRAME_AS_COVER", editIntentParam.mUseLastFrameAsCover);
        // The origin photo id, available depth and flag are written together only in same-frame
        // mode. Otherwise all three keys are absent, including the flag itself.
        if (editIntentParam.mIsSameFrame) {
            intent.putExtra("same_frame_origin_photo_id", editIntentParam.mSameFrameOriginPhotoId);
            intent.putExtra("same_frame_available_depth", editIntentParam.mSameFrameAvaiableDepth);
            intent.putExtra("INTENT_EXTRA_IS_SAME_FRAME", editIntentParam.mIsSameFrame);

        }
        // Zero width, height or rotation is omitted separately. For example, width 720 with height
        // 0 writes only VIDEO_WIDTH.
        if (editIntentParam.mVideoWidth != 0) {
            intent.putExtra("VIDEO_WIDTH", editIntentParam.mVideoWidth);
        }
        if (editIntentParam.mVideoHeight != 0) {
            intent.putExtra("VIDEO_HEIGHT", editIntentParam.mVideoHeight);
        }
        if (editIntentParam.mRotationWhenStartCapture != 0) {
            intent.putExtra("VIDEO_CAPTURE_ROTATION", editIntentParam.mRotationWhenStartCapture);
        }

        if (!TextUtils.isEmpty(editIntentParam.mBGMAudioFile)) {
            intent.putExtra("INTENT_EXTRA_BGM_AUDIO_FILE", editIntentParam.mBGMAudioFile);
        }

        // Both audio flags are written even when false.
        intent.putExtra("INTENT_EXTRA_RAW_AUDIO_ENABLED", editIntentParam.mRawAudioFileEnabled);
        intent.putExtra("INTENT_EXTRA_MAGIC_AUDIO_BE_BGM", editIntentParam.mExtraMagicAudioBgm);

        if (!TextUtils.isEmpty(editIntentParam.mKtvInfo)) {
            intent.putExtra("ktv_info", editIntentParam.mKtvInfo);
        }
        // The third-party Bundle is nested whole as one extra rather than merged into the Intent's
        // own extras.
        if (editIntentParam.mThirdPartyBundle != null) {
            intent.putExtra("THIRD_PARTY_PASS_THROUGH", editIntentParam.mThirdPartyBundle);
        }
        if (!TextUtils.isEmpty(editIntentParam.mEditorStartToastMsg)) {
            intent.putExtra("editor_start_toast_msg", editIntentParam.mEditorStartToastMsg);
        }

        // The smart-album project key is written last, and only when non-empty.
        if (!TextUtils.isEmpty(editIntentParam.mSmartAlbumProjectKey)) {
            intent.putExtra("SMART_ALBUM_VIDEO_EDITOR_PROJECT", editIntentParam.mSmartAlbumProjectKey);
        }
    }
}
