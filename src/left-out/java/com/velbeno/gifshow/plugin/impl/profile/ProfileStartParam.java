/*
 * Carries the options for opening a user's profile page: which user (as a User, a user id or a
 * feed's author), which tab or moment to land on, ad and share context, and the photo and QPreInfo
 * that came before the jump. Instances come from the static factories and are then adjusted
 * through setters, most of which return this so calls can be chained. The feed-based paths take
 * mUser from the feed, and setPhoto or setPhotoDetailParam build a QPreInfo from the feed's
 * metadata when none is supplied. isValid depends on mUser alone.
 */
package com.velbeno.gifshow.plugin.impl.profile;

import android.os.Bundle;
import android.view.View;

import app.provider.ProviderGetters;
import app.stat.ad.AdParams;
import app.stat.proto.ProtoResponseNano;

import base.function.ValueHandler;

import com.kuaishou.android.live.model.LiveStreamModel;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.entity.QPreInfo;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.utility.plugin.PluginManager;

/**
 * All fields are public, so writing them directly skips the QPreInfo derivation that setPhoto and
 * setPhotoDetailParam perform.
 */
public class ProfileStartParam {
    public int mAdPosition;
    public ValueHandler<AdParams> mAdPramsHandler;

    public View mClickedView;

    public boolean mDisallowMomentFollow;

    public boolean mEnableSmoothSwipe;

    public boolean mExtraCropCover;

    public boolean mFromShare;

    /**
     * The tab and index fields start at false or 0 unless a setter changes them.
     */
    public boolean mIsOriginPathAndRanges = false;

    public String mMusicClipBackground;

    public ProtoResponseNano mOriginSourceParam;

    public int mPhotoIndex = 0;

    public boolean mJumpToCollectionTab = false;

    public boolean mJumpToMusicTab = false;

    public int mTabId = 0;

    public MomentLocateParam mProfileMomentParam;

    /**
     * Defaults to true, unlike the other flags, so the hint stays on unless
     * setShowFillInfoHint(false) is called.
     */
    public boolean mShowFillInfoHint = true;

    public User mUser;

    /**
     * Set only by newUserProfileParam(String). isValid ignores it, so a param built from an id
     * alone reports invalid until mUser is assigned.
     */
    public String mUserId;

    public int mUserType;

    public BaseFeed mPhoto;

    public QPreInfo mPreInfo;

    public Bundle mShareShowProfileResp;
    public Bundle mShareShowThirdAppInfo;


    public ProfileStartParam() {
    }

    /**
     * A null feed leaves every field except mPhoto at its default. Unlike setPhoto, this
     * constructor never builds mPreInfo.
     */
    public ProfileStartParam(BaseFeed feed) {
        mPhoto = feed;
        if (mPhoto == null) {
            return;
        }

        // When the feed has no attached User, a "photo_no_user" event is logged with the photo id
        // and the feed's live stream id, and mUser stays null, so isValid returns false.
        if (mPhoto.get(User.class) == null) {
            Logger.onEvent(PluginManager.get(ProfilePlugin.class).getUserProfileActivityUrl(""), "photo_no_user",
                    "photoId", feed.getId(), "liveStreamId",
                    ProviderGetters.map(mPhoto, LiveStreamModel.class, model -> model.mLiveStreamId));
        } else {
            mUser = mPhoto.get(User.class);
        }
    }

    public static ProfileStartParam newMyProfileParam() {
        return new ProfileStartParam();
    }

    /**
     * Same as the no-argument overload with the clicked view attached; the user fields stay null.
     */
    public static ProfileStartParam newMyProfileParam(View clickedView) {
        return newMyProfileParam().setClickedView(clickedView);
    }

    public static ProfileStartParam newUserProfileParam(String userId) {
        ProfileStartParam param = new ProfileStartParam();
        param.mUserId = userId;
        return param;
    }

    public static ProfileStartParam newUserProfileParam(User user) {
        ProfileStartParam param = new ProfileStartParam();
        param.mUser = user;
        return param;
    }

    /**
     * Delegates to the feed constructor, so the user is taken from the feed and no QPreInfo is
     * created.
     */
    public static ProfileStartParam newUserProfileParam(BaseFeed feed) {
        return new ProfileStartParam(feed);
    }

    public View getClickedView() {
        return mClickedView;
    }

    public ProfileStartParam setClickedView(View view) {
        mClickedView = view;
        return this;
    }

    public int getAdPosition() {
        return mAdPosition;
    }

    public ProfileStartParam setAdPosition(int position) {
        mAdPosition = position;
        return this;
    }

    public ValueHandler<AdParams> getAdPramsHandler() {
        return mAdPramsHandler;
    }

    public ProfileStartParam setAdPramsHandler(ValueHandler<AdParams> handler) {
        mAdPramsHandler = handler;
        return this;
    }

    public ProtoResponseNano getOriginSourceParam() {
        return mOriginSourceParam;
    }

    public ProfileStartParam setOriginSourceParam(ProtoResponseNano nano) {
        mOriginSourceParam = nano;
        return this;
    }

    public boolean isDisallowMomentFollow() {
        return mDisallowMomentFollow;
    }

    public ProfileStartParam setDisallowMomentFollow(boolean disallowMomentFollow) {
        mDisallowMomentFollow = disallowMomentFollow;
        return this;
    }

    public boolean isExtraCropCover() {
        return mExtraCropCover;
    }

    public ProfileStartParam setExtraCropCover(boolean extraCropCover) {
        mExtraCropCover = extraCropCover;
        return this;
    }

    public boolean isFromShare() {
        return mFromShare;
    }

    public ProfileStartParam setFromShare(boolean fromShare) {
        mFromShare = fromShare;
        return this;
    }

    public String getMusicClipBackground() {
        return mMusicClipBackground;
    }

    public ProfileStartParam setMusicClipBackground(String musicClipBackground) {
        mMusicClipBackground = musicClipBackground;
        return this;
    }


    /**
     * 直接跳转到收藏tab
     */
    public boolean isJumpToCollectionTab() {
        return mJumpToCollectionTab;
    }

    public ProfileStartParam setJumpToCollectionTab(boolean jumpToCollectionTab) {
        mJumpToCollectionTab = jumpToCollectionTab;
        return this;
    }

    /**
     * 直接跳转到音乐tab
     */
    public boolean isJumpToMusicTab() {
        return mJumpToMusicTab;
    }

    public ProfileStartParam setJumpToMusicTab(boolean jumpToMusicTab) {
        mJumpToMusicTab = jumpToMusicTab;
        return this;
    }

    /**
     * 进入资料页时定位到的Tab
     */
    public int getLocateTabId() {
        return mTabId;
    }

    public ProfileStartParam setLocateTabId(int locateTabId) {
        mTabId = locateTabId;
        return this;
    }

    public MomentLocateParam getProfileMomentParam() {
        return mProfileMomentParam;
    }

    public ProfileStartParam setProfileMomentParam(MomentLocateParam profileMomentParam) {
        this.mProfileMomentParam = profileMomentParam;
        return this;
    }

    /**
     * 补充信息提示
     */
    public void setShowFillInfoHint(boolean showFillInfoHint) {
        // Returns void, unlike most setters here, so it cannot appear in a setter chain.
        this.mShowFillInfoHint = showFillInfoHint;
    }

    public boolean isShowFillInfoHint() {
        return this.mShowFillInfoHint;
    }

    /**
     * @return the user
     */
    public User getUser() {
        return mUser;
    }

    public String getUserId() {
        return mUserId;
    }

    public int getUserType() {
        return mUserType;
    }

    public ProfileStartParam setUserType(int userType) {
        mUserType = userType;
        return this;
    }

    public BaseFeed getPhoto() {
        return mPhoto;
    }

    /**
     * Keeps any mPreInfo already present. Only when mPreInfo is null and the feed is non-null does
     * it build one from the feed. Passing null clears mPhoto and leaves mPreInfo as it was.
     */
    public ProfileStartParam setPhoto(BaseFeed photo) {
        mPhoto = photo;

        // 未设置前置页信息时由作品生成
        if (mPhoto != null && mPreInfo == null) {
            mPreInfo = new QPreInfo();
            // The exp tag, list load sequence id and position come from the feed's CommonMeta, the
            // author id from its User, and the photo id from the feed itself.
            mPreInfo.mPreExpTag = ProviderGetters.map(mPhoto, CommonMeta.class, meta -> meta.mExpTag);
            mPreInfo.mPreUserId = ProviderGetters.map(mPhoto, User.class, User::getId);
            mPreInfo.mPreLLSId = ProviderGetters.map(mPhoto, CommonMeta.class, meta -> meta.mListLoadSequenceID);
            mPreInfo.mPrePhotoIndex = ProviderGetters.mapInt(mPhoto, CommonMeta.class, meta -> meta.mPosition);
            mPreInfo.mPrePhotoId = mPhoto.getId();
        }
        return this;
    }

    public int getPhotoIndex() {
        return mPhotoIndex;
    }

    public ProfileStartParam setPhotoIndex(int index) {
        mPhotoIndex = index;
        return this;
    }

    /**
     * Does nothing, and mPhotoIndex is left unchanged, when photo and preInfo are both null.
     * Otherwise mPhoto and mPhotoIndex are overwritten and mPreInfo is replaced, discarding any
     * existing value, unlike setPhoto. For example, a null photo with a non-null preInfo clears
     * mPhoto and installs preInfo, while a non-null photo with a null preInfo builds a fresh
     * QPreInfo whose mPrePhotoId is that photo's id.
     */
    public ProfileStartParam setPhotoDetailParam(BaseFeed photo, int photoIndex, QPreInfo preInfo) {
        if (photo == null && preInfo == null) {
            return this;
        }

        mPhoto = photo;
        mPhotoIndex = photoIndex;
        if (preInfo != null) {
            mPreInfo = preInfo;
        } else if (mPhoto != null) {
            mPreInfo = new QPreInfo();
            mPreInfo.mPreExpTag = ProviderGetters.map(mPhoto, CommonMeta.class, meta -> meta.mExpTag);
            mPreInfo.mPreUserId = ProviderGetters.map(mPhoto, User.class, User::getId);
            mPreInfo.mPreLLSId = ProviderGetters.map(mPhoto, CommonMeta.class, meta -> meta.mListLoadSequenceID);
            mPreInfo.mPrePhotoIndex = ProviderGetters.mapInt(mPhoto, CommonMeta.class, meta -> meta.mPosition);
            mPreInfo.mPrePhotoId = mPhoto.getId();

        }
        return this;
    }

    public QPreInfo getPreInfo() {
        return mPreInfo;
    }

    public ProfileStartParam setPreInfo(QPreInfo preInfo) {
        mPreInfo = preInfo;
        return this;
    }

    public boolean isEnableSmoothSwipe() {
        return mEnableSmoothSwipe;
    }

    /**
     * Also returns void, so chains must end before this call.
     */
    public void setEnableSmoothSwipe(boolean enableSmoothSwipe) {
        mEnableSmoothSwipe = enableSmoothSwipe;
    }

    public boolean isOriginPathAndRanges() {
        return mIsOriginPathAndRanges;
    }

    public ProfileStartParam setIsOriginPathAndRanges(boolean isOriginPathAndRanges) {
        mIsOriginPathAndRanges = isOriginPathAndRanges;
        return this;
    }

    public Bundle getShareShowProfileResp() {
        return mShareShowProfileResp;
    }

    public ProfileStartParam setShareShowProfileResp(Bundle shareShowProfileResp) {
        mShareShowProfileResp = shareShowProfileResp;
        return this;
    }

    public Bundle getShareShowThirdAppInfo() {
        return mShareShowThirdAppInfo;
    }

    public ProfileStartParam setShareShowThirdAppInfo(Bundle shareShowThirdAppInfo) {
        mShareShowThirdAppInfo = shareShowThirdAppInfo;
        return this;
    }

    /**
     * Only mUser counts. A param built from a user id alone, or from a feed without a User,
     * reports invalid.
     */
    public boolean isValid() {
        return this.mUser != null;
    }

}
