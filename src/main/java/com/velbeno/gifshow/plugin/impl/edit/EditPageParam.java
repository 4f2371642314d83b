/*
 * Carries the settings for opening an edit page. Callers fill an EditPageParam.Builder through
 * chained setters, then call build(), which hands the builder to the EditPageParam constructor.
 * The Builder constructor looks up the edit page callback from EditPlugin through PluginManager
 * and stores it in the inherited mIPageCallBack before any setter runs. The EditPageParam
 * constructor passes the builder to PageCallBackHolder first, then copies each of the builder's
 * own fields except mHasBuild into public fields that the receiving side reads. Objects, arrays
 * and lists are copied by reference, so the builder and the result share them. Six builder fields
 * start from non-default values, and those values reach the result unless a setter overwrites
 * them.
 */
package com.velbeno.gifshow.plugin.impl.edit;

import android.content.Intent;
import android.os.Parcelable;

import com.kuaishou.android.model.music.Music;
import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.log.VideoProduceTime;
import com.velbeno.gifshow.model.Lyrics;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.MusicSource;
import com.velbeno.gifshow.v3.editor.MusicRecommendParams;
import com.velbeno.utility.plugin.PluginManager;

import page.launch.common.entry.param.PageCallBackHolder;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Every field here is public and mutable, and the constructor writes each one once from the
 * matching Builder field. A value read here is whatever the builder held when build() ran, unless
 * some code has written to the field since then.
 */
public class EditPageParam extends PageCallBackHolder {
    public boolean mBeautyEnabled;
    /**
     * Holds the same array instance that was passed to setIntentDataVideos. Element changes made
     * through the builder's reference after build() also show up here.
     */
    public String[] mIntentDataVideos;
    public String mPublishProductsParam;
    public VideoProduceTime mVideoProduceTime;

    public Size mMixProjectOutputSize;
    public boolean mFromMixImport;
    public String mShareAppPackage;
    /**
     * Shares its array with the builder's mPhotos, just as mIntentDataVideos does.
     */
    public String[] mPhotos;
    /**
     * Is -1, not 0, when setPhotosCropWorkId was never called, because the builder initialises its
     * copy to -1.
     */
    public long mPhotosCropWorkId;
    public int mDataDelay;
    /**
     * Is 1 rather than 0 when setFrameType was never called, because the builder starts mFrameType
     * at 1.
     */
    public int mFrameType;
    public String mImmutableText;
    /**
     * Both counts are -1 unless setAtlasCount or setLongPicCount ran. A reader can tell "never
     * set" (-1) apart from an explicit 0.
     */
    public int mAtlasCount;
    public int mLongPicCount;
    public Intent mIntent;
    public BaseFeed mBaseFeed;
    public boolean mIsFromThirdApp;
    public boolean mIsRecover;
    public String mTaskId;
    public String mInitalCaption;
    /**
     * Receives builder.mProfileKeys, which setProfileKeys fills; the list object is shared with
     * the builder, not copied.
     */
    public ArrayList<String> mEncodeProfileKeys;
    public String mEditSessionId;
    public String mEditStartParam;

    public boolean mHideRecycleIcons;

    public boolean mPostSessionEntry;
    public String mFromPage;
    public boolean mSinglePic;
    public String mVideoContext;

    /**
     * Any Serializable can land here, because setSplashImageInfo does no type check; readers must
     * cast to the type they expect.
     */
    public Serializable mSplashImageInfo;

    public String mTag;
    /**
     * Raw ArrayList, so elements come out as Object and readers cast them; it is the same list
     * that setTracks received.
     */
    public ArrayList mTracks;
    public boolean mIsLongVideo;

    public MusicRecommendParams mMusicRecommendParams;
    public Music mMusic;
    public Music mKtvIntentMusic;
    public int mStartEnterAnimRes;

    public boolean mIsOriginFollowShootMusic;
    /**
     * Is true unless setEnableUploadAtlas(false) ran, because the builder defaults its copy to
     * true.
     */
    public boolean mEnableUploadAtlas;
    public boolean mIsFollowShootMode;
    public boolean mSameFrameAvailableLayoutInMode;

    public long mNextClickStartTime;
    public long mStartEditActivityTime;
    public MagicEmoji.EvdeLia mEvdeLia;
    /**
     * The builder has no setter for this. It is only true if a caller assigns
     * Builder.mShowLongVideoRotationAlert directly before build(); otherwise it is false.
     */
    public boolean mShowLongVideoRotationAlert;
    /**
     * Is 0.0 unless setMaxTotalDuration ran; no range check is applied on the way in.
     */
    public double mMaxTotalDuration;

    public long mMusicRecoDelayMs;
    public int mCloseEnterAnimRes;
    public int mOpenExitAnimation;

    public String mSource;
    public int mStartExitAnimRes;

    public String mAudioFilePath;

    public String mIntentAuditFrameInfo;
    public Lyrics mLyrics;

    public Parcelable mMusicParcelable;
    public String mMusicMeta;
    public long mMusicEditStartOffset;
    public int mMusicDuration;
    public int mMusicStart;
    public MusicSource mMusicSource;
    public String mSameFrameOriginPhotoId;

    public int mSameFrameAvaiableDepth;

    public boolean mIsSameFrame;

    public int mVideoWidth;
    public int mVideoHeight;

    public int mRotationWhenStartCapture;
    public String mBGMAudioFile;
    /**
     * Is true unless setRawAudioFileEnabled(false) ran, following the builder's default of true.
     */
    public boolean mRawAudioFileEnabled;
    public boolean mExtraMagicAudioBgm;
    public boolean mUseLastFrameAsCover;

    public String mKtvInfo;
    public String mEditorStartToastMsg;
    public String mSmartAlbumProjectKey;

    /**
     * Copies each Builder field into the matching field, one by one and without validation or
     * defensive copies. Calling it directly with a builder that build() never touched gives the
     * same result, except that mHasBuild stays false on that builder.
     */
    public EditPageParam(Builder builder) {
        // Java requires the super call first, so PageCallBackHolder sees the builder before any
        // field below is assigned.
        super(builder);
        mSource = builder.mSource;
        mIsLongVideo = builder.mIsLongVideo;
        mPhotosCropWorkId = builder.mPhotosCropWorkId;
        mTaskId = builder.mTaskId;
        mTracks = builder.mTracks;
        mTag = builder.mTag;
        mShowLongVideoRotationAlert = builder.mShowLongVideoRotationAlert;
        mImmutableText = builder.mImmutableText;
        mIntent = builder.mIntent;
        mVideoContext = builder.mVideoContext;
        mMixProjectOutputSize = builder.mMixProjectOutputSize;
        mFromMixImport = builder.mFromMixImport;
        mStartEnterAnimRes = builder.mStartEnterAnimRes;
        mStartExitAnimRes = builder.mStartExitAnimRes;
        mCloseEnterAnimRes = builder.mCloseEnterAnimRes;
        mOpenExitAnimation = builder.mOpenExitAnimation;
        mIsFromThirdApp = builder.mIsFromThirdApp;
        mSplashImageInfo = builder.mSplashImageInfo;
        mVideoProduceTime = builder.mVideoProduceTime;
        mPublishProductsParam = builder.mPublishProductsParam;
        mIntentDataVideos = builder.mIntentDataVideos;
        mStartEditActivityTime = builder.mStartEditActivityTime;
        mEditStartParam = builder.mEditStartParam;
        mHideRecycleIcons = builder.mHideRecycleIcons;
        mBaseFeed = builder.mBaseFeed;
        mDataDelay = builder.mDataDelay;
        mEnableUploadAtlas = builder.mEnableUploadAtlas;
        mBeautyEnabled = builder.mBeautyEnabled;
        mSinglePic = builder.mSinglePic;
        mPostSessionEntry = builder.mPostSessionEntry;
        mIsRecover = builder.mIsRecover;
        mMusic = builder.mMusic;
        // Field names differ here: setKtvMusic fills builder.mKtvMusic, and that value lands in
        // mKtvIntentMusic.
        mKtvIntentMusic = builder.mKtvMusic;
        mMaxTotalDuration = builder.mMaxTotalDuration;
        mInitalCaption = builder.mInitalCaption;
        mFrameType = builder.mFrameType;
        mEditSessionId = builder.mEditSessionId;
        mMusicRecommendParams = builder.mMusicRecommendParams;
        mFromPage = builder.mFromPage;
        mShareAppPackage = builder.mShareAppPackage;
        mPhotos = builder.mPhotos;
        mNextClickStartTime = builder.mNextClickStartTime;
        mAudioFilePath = builder.mAudioFilePath;
        mAtlasCount = builder.mAtlasCount;
        mLongPicCount = builder.mLongPicCount;
        mEvdeLia = builder.mEvdeLia;
        // Another name change: builder.mProfileKeys becomes mEncodeProfileKeys.
        mEncodeProfileKeys = builder.mProfileKeys;
        mIsFollowShootMode = builder.mIsFollowShootMode;
        mSameFrameAvailableLayoutInMode = builder.mSameFrameAvailableLayoutInMode;
        mMusicRecoDelayMs = builder.mMusicRecoDelayMs;
        mIntentAuditFrameInfo = builder.mIntentAuditFrameInfo;
        mLyrics = builder.mLyrics;
        mIsOriginFollowShootMusic = builder.mIsOriginFollowShootMusic;
        mMusicParcelable = builder.mMusicParcelable;
        mMusicMeta = builder.mMusicMeta;
        // The builder field lacks the m prefix (MusicEditStartOffset); setMusicEditStartOffset is
        // the setter that writes it.
        mMusicEditStartOffset = builder.MusicEditStartOffset;
        mMusicDuration = builder.mMusicDuration;
        mMusicStart = builder.mMusicStart;
        mMusicSource = builder.mMusicSource;
        mSameFrameOriginPhotoId = builder.mSameFrameOriginPhotoId;
        mSameFrameAvaiableDepth = builder.mSameFrameAvaiableDepth;
        mIsSameFrame = builder.mIsSameFrame;
        mVideoWidth = builder.mVideoWidth;
        mVideoHeight = builder.mVideoHeight;
        mRotationWhenStartCapture = builder.mRotationWhenStartCapture;
        mBGMAudioFile = builder.mBGMAudioFile;
        mRawAudioFileEnabled = builder.mRawAudioFileEnabled;
        mExtraMagicAudioBgm = builder.mExtraMagicAudioBgm;
        mUseLastFrameAsCover = builder.mUseLastFrameAsCover;
        mKtvInfo = builder.mKtvInfo;
        mEditorStartToastMsg = builder.mEditorStartToastMsg;
        mSmartAlbumProjectKey = builder.mSmartAlbumProjectKey;
    }

    /**
     * Self-typed through BaseBuilder<Builder>, so getThis can hand back the concrete Builder.
     * Every field is public, so callers may assign fields directly and skip the setters.
     */
    public static class Builder extends PageCallBackHolder.BaseBuilder<Builder> {
        public String mSource;
        public boolean mIsLongVideo;
        /**
         * A starting value of -1 is carried into EditPageParam.mPhotosCropWorkId when no setter
         * overrides it.
         */
        public long mPhotosCropWorkId = -1;
        public String mTaskId;
        /**
         * Raw list type; setTracks accepts any ArrayList, whatever its element type.
         */
        public ArrayList mTracks;
        public String mTag;
        /**
         * No setter writes this field. Only a direct assignment changes it from false.
         */
        public boolean mShowLongVideoRotationAlert;
        public String mImmutableText;
        public Intent mIntent;
        public String mVideoContext;
        public Size mMixProjectOutputSize;
        public boolean mFromMixImport;
        public int mStartEnterAnimRes;
        public int mStartExitAnimRes;
        public int mCloseEnterAnimRes;
        public int mOpenExitAnimation;
        public boolean mIsFromThirdApp;
        public Serializable mSplashImageInfo;
        public VideoProduceTime mVideoProduceTime;
        public String mPublishProductsParam;
        public String[] mIntentDataVideos;

        public long mStartEditActivityTime;
        public String mEditStartParam;
        public boolean mHideRecycleIcons;
        public BaseFeed mBaseFeed;
        public int mDataDelay;
        /**
         * Starts true, so turning atlas upload off needs an explicit setEnableUploadAtlas(false).
         */
        public boolean mEnableUploadAtlas = true;
        public boolean mBeautyEnabled;

        public boolean mSinglePic;
        public boolean mPostSessionEntry;
        public boolean mIsRecover;
        /**
         * Set to true by build() and never cleared. A later build() on the same builder still
         * returns a new, separate EditPageParam.
         */
        public boolean mHasBuild;

        public Music mMusic;
        public Music mKtvMusic;
        public double mMaxTotalDuration;
        public String mInitalCaption;
        /**
         * Starts at 1, so new Builder().build() yields mFrameType 1, not 0.
         */
        public int mFrameType = 1;
        public String mEditSessionId;
        public MusicRecommendParams mMusicRecommendParams;
        public String mFromPage;
        public String mShareAppPackage;
        public String[] mPhotos;
        public long mNextClickStartTime;
        public String mAudioFilePath;

        /**
         * Starts at -1; so does mLongPicCount below. Both are copied as -1 when their setters are
         * never called.
         */
        public int mAtlasCount = -1;

        public int mLongPicCount = -1;

        public MagicEmoji.EvdeLia mEvdeLia;

        public ArrayList<String> mProfileKeys;

        public boolean mIsFollowShootMode;
        public boolean mSameFrameAvailableLayoutInMode;

        public long mMusicRecoDelayMs;

        public String mIntentAuditFrameInfo;

        public Lyrics mLyrics;
        public boolean mIsOriginFollowShootMusic;

        public Parcelable mMusicParcelable;
        public String mMusicMeta;
        /**
         * Unlike its neighbours, this field has no m prefix; the EditPageParam constructor reads
         * it under this exact name.
         */
        public long MusicEditStartOffset;
        public int mMusicDuration;
        public int mMusicStart;
        public MusicSource mMusicSource;
        public String mSameFrameOriginPhotoId;

        public int mSameFrameAvaiableDepth;

        public boolean mIsSameFrame;

        public int mVideoWidth;
        public int mVideoHeight;

        public int mRotationWhenStartCapture;
        public String mBGMAudioFile;
        /**
         * Starts true, the sixth non-zero default. The full list is mPhotosCropWorkId -1,
         * mEnableUploadAtlas true, mFrameType 1, mAtlasCount -1, mLongPicCount -1 and this one.
         */
        public boolean mRawAudioFileEnabled = true;
        public boolean mExtraMagicAudioBgm;
        public boolean mUseLastFrameAsCover;

        public String mKtvInfo;

        public String mEditorStartToastMsg;
        public String mSmartAlbumProjectKey;

        /**
         * Each new Builder queries PluginManager for EditPlugin, so the callback is fixed at
         * construction time rather than at build().
         */
        public Builder() {
            // Fills the callback field inherited from BaseBuilder; the EditPageParam constructor
            // then passes this builder to PageCallBackHolder via super(builder).
            this.mIPageCallBack = PluginManager.get(EditPlugin.class).getEditPageCallBack();
        }

        @Override
        public Builder getThis() {
            return this;
        }

        /**
         * Every setter in this class calls this before it assigns, so a rule added here reaches
         * all of them in one place; the getters and build() do not call it.
         */
        private void checkStateLegality() {
            // Only reads the build flag; setters stay usable after build().
            boolean mHasBuild = this.mHasBuild;
        }

        /**
         * The value goes to mKtvMusic and, after build(), shows up as mKtvIntentMusic on
         * EditPageParam.
         */
        public Builder setKtvMusic(Music music) {
            checkStateLegality();
            mKtvMusic = music;
            return this;
        }

        public Builder setSplashImageInfo(Serializable splashImageInfo) {
            checkStateLegality();
            mSplashImageInfo = splashImageInfo;
            return this;
        }

        /**
         * Takes a boxed Integer and unboxes it into the int field: setFrameType(3) stores 3, while
         * setFrameType(null) throws NullPointerException before anything is assigned.
         */
        public Builder setFrameType(Integer frameType) {
            checkStateLegality();
            mFrameType = frameType;
            return this;
        }

        /**
         * Boolean parameters like this one unbox into primitive fields, so passing null throws
         * NullPointerException; the same holds for setIsRecover, setIsLongVideo, setBeautyEnabled,
         * setHideRecycleIcons, setPostSessionEntry, setFromMixImport, setSinglePic and
         * setEnableUploadAtlas.
         */
        public Builder setIsFromThirdApp(Boolean isFromThirdApp) {
            checkStateLegality();
            mIsFromThirdApp = isFromThirdApp;
            return this;
        }

        public Builder setIsRecover(Boolean isRecover) {
            checkStateLegality();
            mIsRecover = isRecover;
            return this;
        }

        public Builder setInitalCaption(String initalCaption) {
            checkStateLegality();
            mInitalCaption = initalCaption;
            return this;
        }

        public Builder setTaskId(String taskId) {
            checkStateLegality();
            mTaskId = taskId;
            return this;
        }

        public Builder setBaseFeed(BaseFeed baseFeed) {
            checkStateLegality();
            mBaseFeed = baseFeed;
            return this;
        }

        public Builder setIntent(Intent intent) {
            checkStateLegality();
            mIntent = intent;
            return this;
        }

        public Builder setIntentDataVideos(String[] intentDataVideos) {
            checkStateLegality();
            mIntentDataVideos = intentDataVideos;
            return this;
        }

        public Builder setEditStartParam(String editStartParam) {
            checkStateLegality();
            mEditStartParam = editStartParam;
            return this;
        }

        /**
         * The four animation setters take Integer and unbox it, so each needs a non-null argument;
         * if none is called, each resource value stays 0.
         */
        public Builder setStartExitAnimRes(Integer startExitAnimRes) {
            checkStateLegality();
            mStartExitAnimRes = startExitAnimRes;
            return this;
        }

        public Builder setCloseEnterAnimRes(Integer closeEnterAnimRes) {
            checkStateLegality();
            mCloseEnterAnimRes = closeEnterAnimRes;
            return this;
        }

        public Builder setPublishProductsParam(String publishProductsParam) {
            checkStateLegality();
            mPublishProductsParam = publishProductsParam;
            return this;
        }

        public Builder setVideoProduceTime(VideoProduceTime videoProduceTime) {
            checkStateLegality();
            mVideoProduceTime = videoProduceTime;
            return this;
        }

        public Builder setFromPage(String fromPage) {
            checkStateLegality();
            mFromPage = fromPage;
            return this;
        }

        public Builder setStartEnterAnimRes(Integer startEnterAnimRes) {
            checkStateLegality();
            mStartEnterAnimRes = startEnterAnimRes;
            return this;
        }

        public Builder setOpenExitAnimation(Integer openExitAnimation) {
            checkStateLegality();
            mOpenExitAnimation = openExitAnimation;
            return this;
        }

        /**
         * Long unboxes into a long field, so null throws NullPointerException;
         * setStartEditActivityTime and setPhotosCropWorkId behave the same way.
         */
        public Builder setNextClickStartTime(Long nextClickStartTime) {
            checkStateLegality();
            mNextClickStartTime = nextClickStartTime;
            return this;
        }

        public Builder setStartEditActivityTime(Long startEditActivityTime) {
            checkStateLegality();
            mStartEditActivityTime = startEditActivityTime;
            return this;
        }

        public Builder setIsLongVideo(Boolean isLongVideo) {
            checkStateLegality();
            mIsLongVideo = isLongVideo;
            return this;
        }

        /**
         * Passing -1 gives the same value as never calling this, since -1 is the builder's
         * starting value.
         */
        public Builder setPhotosCropWorkId(Long photosCropWorkId) {
            checkStateLegality();
            mPhotosCropWorkId = photosCropWorkId;
            return this;
        }

        /**
         * Unboxes the Integer, so the argument must not be null.
         */
        public Builder setDataDelay(Integer dataDelay) {
            checkStateLegality();
            mDataDelay = dataDelay;
            return this;
        }

        public Builder setMusicParcelable(Parcelable src) {
            checkStateLegality();
            mMusicParcelable = src;
            return this;
        }

        public Builder setMusicMeta(String musicMeta) {
            checkStateLegality();
            mMusicMeta = musicMeta;
            return this;
        }

        /**
         * Writes the unprefixed MusicEditStartOffset field, which the EditPageParam constructor
         * copies into mMusicEditStartOffset.
         */
        public Builder setMusicEditStartOffset(long offset) {
            checkStateLegality();
            MusicEditStartOffset = offset;
            return this;
        }

        public Builder setMusicDuration(int musicDuration) {
            checkStateLegality();
            mMusicDuration = musicDuration;
            return this;
        }

        public Builder setMusicStart(int musicStart) {
            checkStateLegality();
            mMusicStart = musicStart;
            return this;
        }

        public Builder setMusicSource(MusicSource musicSource) {
            checkStateLegality();
            mMusicSource = musicSource;
            return this;
        }

        public Builder setExtraMagicAudioBgm(boolean extraMagicAudioBgm) {
            checkStateLegality();
            mExtraMagicAudioBgm = extraMagicAudioBgm;
            return this;
        }

        public Builder setRotationWhenStartCapture(int rotationWhenStartCapture) {
            checkStateLegality();
            mRotationWhenStartCapture = rotationWhenStartCapture;
            return this;
        }

        public Builder setVideoHeight(int videoHeight) {
            checkStateLegality();
            mVideoHeight = videoHeight;
            return this;
        }

        public Builder setVideoWidth(int videoWidth) {
            checkStateLegality();
            mVideoWidth = videoWidth;
            return this;
        }

        public Builder setSameFrame(boolean sameFrame) {
            checkStateLegality();
            mIsSameFrame = sameFrame;
            return this;
        }

        public Builder setSameFrameAvaiableDepth(int sameFrameAvaiableDepth) {
            checkStateLegality();
            mSameFrameAvaiableDepth = sameFrameAvaiableDepth;
            return this;
        }

        public Builder setSameFrameAvailableLayoutInMode(boolean sameFrameAvailableLayoutInMode) {
            checkStateLegality();
            mSameFrameAvailableLayoutInMode = sameFrameAvailableLayoutInMode;
            return this;
        }

        public Builder setSameFrameOriginPhotoId(String sameFrameOriginPhotoId) {
            checkStateLegality();
            mSameFrameOriginPhotoId = sameFrameOriginPhotoId;
            return this;
        }

        public Builder setUseLastFrameAsCover(boolean useLastFrameAsCover) {
            checkStateLegality();
            mUseLastFrameAsCover = useLastFrameAsCover;
            return this;
        }

        /**
         * The parameter shares the field's name and hides it, so the this. qualifier is what makes
         * the assignment reach the field.
         */
        public Builder setKtvInfo(String mKtvInfo) {
            checkStateLegality();
            this.mKtvInfo = mKtvInfo;
            return this;
        }

        public Builder setBGMAudioFile(String bgmAudioFile) {
            checkStateLegality();
            this.mBGMAudioFile = bgmAudioFile;
            return this;
        }

        /**
         * Starts true in the builder, so only a call with false changes the outcome.
         */
        public Builder setRawAudioFileEnabled(boolean rawAudioFileEnabled) {
            checkStateLegality();
            this.mRawAudioFileEnabled = rawAudioFileEnabled;
            return this;
        }

        public Builder setBeautyEnabled(Boolean beautyEnabled) {
            checkStateLegality();
            this.mBeautyEnabled = beautyEnabled;
            return this;
        }

        /**
         * Stores the caller's array itself; later edits to its elements are visible through both
         * the builder and any EditPageParam built from it.
         */
        public Builder setPhotos(String[] photos) {
            checkStateLegality();
            mPhotos = photos;
            return this;
        }

        public Builder setAudioFilePath(String audioFilePath) {
            checkStateLegality();
            mAudioFilePath = audioFilePath;
            return this;
        }

        public Builder setEditSessionId(String editSessionId) {
            checkStateLegality();
            this.mEditSessionId = editSessionId;
            return this;
        }

        /**
         * Stores the double unchanged; no bounds are checked here.
         */
        public Builder setMaxTotalDuration(double maxTotalDuration) {
            checkStateLegality();
            this.mMaxTotalDuration = maxTotalDuration;
            return this;
        }

        public Builder setMixProjectOutputSize(Size mixProjectOutputSize) {
            checkStateLegality();
            this.mMixProjectOutputSize = mixProjectOutputSize;
            return this;
        }

        public Builder setFollowShootMode(boolean followShootMode) {
            checkStateLegality();
            this.mIsFollowShootMode = followShootMode;
            return this;
        }

        public Builder setOriginFollowShootMusic(boolean originFollowShootMusic) {
            checkStateLegality();
            this.mIsOriginFollowShootMusic = originFollowShootMusic;
            return this;
        }

        public Builder setShareAppPackage(String shareAppPackage) {
            checkStateLegality();
            this.mShareAppPackage = shareAppPackage;
            return this;
        }

        public Builder setMusicRecommendParams(MusicRecommendParams musicRecommendParams) {
            checkStateLegality();
            this.mMusicRecommendParams = musicRecommendParams;
            return this;
        }

        public Builder setEvdeLia(MagicEmoji.EvdeLia evdeLia) {
            checkStateLegality();
            this.mEvdeLia = evdeLia;
            return this;
        }

        public Builder setMusic(Music music) {
            checkStateLegality();
            this.mMusic = music;
            return this;
        }

        public Builder setHideRecycleIcons(Boolean hideRecycleIcons) {
            checkStateLegality();
            this.mHideRecycleIcons = hideRecycleIcons;
            return this;
        }

        /**
         * Keeps the caller's list reference, which build() forwards to mEncodeProfileKeys.
         */
        public Builder setProfileKeys(ArrayList<String> profileKeys) {
            checkStateLegality();
            this.mProfileKeys = profileKeys;
            return this;
        }

        public Builder setLyrics(Lyrics lyrics) {
            checkStateLegality();
            this.mLyrics = lyrics;
            return this;
        }

        /**
         * Accepts a raw ArrayList, so type errors in its elements surface only when a reader casts
         * them.
         */
        public Builder setTracks(ArrayList tracks) {
            checkStateLegality();
            this.mTracks = tracks;
            return this;
        }

        /**
         * Plain read with no state check; it returns null until setMusicRecommendParams runs.
         */
        public MusicRecommendParams getMusicRecommendParams() {
            return this.mMusicRecommendParams;
        }

        /**
         * Returns null until setTag or a direct field write supplies a value.
         */
        public String getTag() {
            return this.mTag;
        }

        public Builder setPostSessionEntry(Boolean postSessionEntry) {
            checkStateLegality();
            this.mPostSessionEntry = postSessionEntry;
            return this;
        }

        public Builder setTag(String tag) {
            checkStateLegality();
            this.mTag = tag;
            return this;
        }

        public Builder setSource(String source) {
            checkStateLegality();
            this.mSource = source;
            return this;
        }

        public Builder setImmutableText(String text) {
            checkStateLegality();
            this.mImmutableText = text;
            return this;
        }

        public Builder setVideoContext(String videoContext) {
            checkStateLegality();
            this.mVideoContext = videoContext;
            return this;
        }

        public Builder setFromMixImport(Boolean fromMixImport) {
            checkStateLegality();
            this.mFromMixImport = fromMixImport;
            return this;
        }

        public Builder setSinglePic(Boolean singlePic) {
            checkStateLegality();
            this.mSinglePic = singlePic;
            return this;
        }

        /**
         * Overwrites the -1 default; any int is accepted, including negatives.
         */
        public Builder setAtlasCount(int atlasCount) {
            checkStateLegality();
            this.mAtlasCount = atlasCount;
            return this;
        }

        public Builder setLongPicCount(int longPicCount) {
            checkStateLegality();
            this.mLongPicCount = longPicCount;
            return this;
        }

        /**
         * Needed to switch upload off, because the field starts true; a null argument throws
         * NullPointerException on unboxing.
         */
        public Builder setEnableUploadAtlas(Boolean enable) {
            checkStateLegality();
            this.mEnableUploadAtlas = enable;
            return this;
        }

        public Builder setMusicRecoDelayMs(long delayMs) {
            checkStateLegality();
            this.mMusicRecoDelayMs = delayMs;
            return this;
        }

        public Builder setIntentAuditFrameInfo(String auditFrameInfo) {
            checkStateLegality();
            this.mIntentAuditFrameInfo = auditFrameInfo;
            return this;
        }

        public Builder setEditorStartToastMsg(String toastMsg) {
            checkStateLegality();
            mEditorStartToastMsg = toastMsg;
            return this;
        }

        public Builder setSmartAlbumProjectKey(String smartAlbumProjectKey) {
            checkStateLegality();
            mSmartAlbumProjectKey = smartAlbumProjectKey;
            return this;
        }

        /**
         * The builder keeps its values after this call. Calling build() twice yields two
         * EditPageParam objects whose reference fields point to the same arrays, lists and
         * objects.
         */
        public EditPageParam build() {
            // The flag is raised before construction, so it is already true when the EditPageParam
            // constructor runs, though that constructor never reads it.
            this.mHasBuild = true;
            return new EditPageParam(this);
        }

    }

}
