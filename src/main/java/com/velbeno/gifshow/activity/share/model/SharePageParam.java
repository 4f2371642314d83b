/*
 * Collects the many inputs of the share/publish page into one object, built through a nested
 * fluent Builder. Callers start from newBuilder(Context), which also fetches the page callback
 * from PublishPlugin, then chain setters and call build(). The private constructor copies each
 * Builder field into a public final field, so a built SharePageParam cannot be reassigned, though
 * the objects it points to are the same ones the builder held. To change a built param,
 * newBuilder(SharePageParam) copies its values back into a fresh Builder, and newBuilder(Builder)
 * forks a builder in progress; both keep the existing page callback instead of fetching a new one.
 */
package com.velbeno.gifshow.activity.share.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import com.kuaishou.android.model.mix.Location;
import com.kuaishou.android.model.music.Music;
import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.activity.share.PublishPlugin;
import com.velbeno.gifshow.activity.share.ShareConstants;
import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.utility.plugin.PluginManager;

import page.launch.common.entry.param.PageCallBackHolder;

import java.io.File;
import java.util.ArrayList;

/**
 * Fields are final but not deep copies: a list, Intent or other object passed to a setter is the
 * same instance seen here, so changing it after build() changes what readers of this param see.
 */
public final class SharePageParam extends PageCallBackHolder{
    public static final String KTV_INFO = "ktv_info";
    public static final String INTENT_SET_POST_SESSION_ENTRY = "INTENT_SET_POST_SESSION_ENTRY";
    /**
     * Holds the Context passed to newBuilder(Context), or one carried over by a copy constructor;
     * nothing here checks it for null.
     */
    public final Context mContext;
    public final String mFromPage;
    public final File mShareFile;
    public final Uri mShareUri;
    public final boolean mFromThirdApp;
    public final String mShareAppPackage;
    public final boolean mWontStartHomeIfFinishAsLast;
    public final VideoContext mVideoContext;
    public final String mCoverPath;
    public final String mTagText;
    public final String mImmutableText;
    public final String mInitialCaption;
    public final String mCoverText;
    public final Workspace.Source mSource;
    public final int mVideoWidth;
    public final int mVideoHeight;
    public final PublishBackDialogStyleParam mPublishBackDialogStyleParam;
    public final ArrayList<String> mPhotoFiles;
    public final Music mMusic;
    public final String mIntentDataSource;
    public final Uri mIntentData;
    public final String mEncodeRequestKey;
    public final int mPreEncodeId;
    public final MagicEmoji.EvdeLia mMagicEmoji;
    public final Location mLocation;
    public final long mStartActivityTime;
    public final String mTaskId;
    public final long mEncodeConfigId;
    public final Parcelable mVoteInfo;
    public final boolean mNeedUploadCover;
    public final String mSameFrameOriginPhotoId;
    /**
     * Boxed Booleans stay null unless their setter is called, which gives a third "not set" state.
     * Unboxing one without a null check throws NullPointerException.
     */
    public final Boolean mDisableSameFrameSwitch;
    public final int mAvailableSameFrameDepth;
    public final Boolean mSameFrameAllowLrc;
    public final long mShareVideoDuration;
    public final String mKuaishanMVParam;
    public final int mEditingAction;
    public final QPhoto mQPhoto;
    public final boolean mIsLongPicOrAtlas;
    public final Boolean mPostSessionEntry;
    public final String mKtvInfo;
    /**
     * Null unless Builder.putExtra was called with a non-null Intent; it then carries only the
     * merged extras, not any action or data of the source Intents.
     */
    public final Intent mExtraIntent;
    public final String mPublishProductsParam;

    /**
     * Main entry point. It is the only path that fetches a fresh page callback from PublishPlugin.
     */
    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Reachable only through Builder.build(), so every instance comes from a Builder and gets that
     * builder's field values at the moment build() runs.
     */
    private SharePageParam(Builder builder) {
        // Hands the builder to PageCallBackHolder first, so state held by the base class, such as
        // the page callback, is set up there rather than in this constructor.
        super(builder);
        mContext = builder.mContext;
        mFromPage = builder.mFromPage;
        mShareFile = builder.mShareFile;
        mShareUri = builder.mShareUri;
        mFromThirdApp = builder.mFromThirdApp;
        mShareAppPackage = builder.mShareAppPackage;
        mWontStartHomeIfFinishAsLast = builder.mWontStartHomeIfFinishAsLast;
        mVideoContext = builder.mVideoContext;
        mCoverPath = builder.mCoverPath;
        mTagText = builder.mTagText;
        mImmutableText = builder.mImmutableText;
        mInitialCaption = builder.mInitialCaption;
        mCoverText = builder.mCoverText;
        mSource = builder.mSource;
        mVideoWidth = builder.mVideoWidth;
        mVideoHeight = builder.mVideoHeight;
        mPublishBackDialogStyleParam = builder.mPublishBackDialogStyleParam;
        mPhotoFiles = builder.mPhotoFiles;
        mMusic = builder.mMusic;
        mIntentDataSource = builder.mIntentDataSource;
        mIntentData = builder.mIntentData;
        mEncodeRequestKey = builder.mEncodeRequestKey;
        mPreEncodeId = builder.mPreEncodeId;
        mMagicEmoji = builder.mMagicEmoji;
        mLocation = builder.mLocation;
        mStartActivityTime = builder.mStartActivityTime;
        mTaskId = builder.mTaskId;
        mEncodeConfigId = builder.mEncodeConfigId;
        mVoteInfo = builder.mVoteInfo;
        mNeedUploadCover = builder.mNeedUploadCover;
        mSameFrameOriginPhotoId = builder.mSameFrameOriginPhotoId;
        mDisableSameFrameSwitch = builder.mDisableSameFrameSwitch;
        mAvailableSameFrameDepth = builder.mAvailableSameFrameDepth;
        mSameFrameAllowLrc = builder.mSameFrameAllowLrc;
        mShareVideoDuration = builder.mShareVideoDuration;
        mKuaishanMVParam = builder.mKuaishanMVParam;
        mEditingAction = builder.mEditingAction;
        mQPhoto = builder.mQPhoto;
        mIsLongPicOrAtlas = builder.mIsLongPicOrAtlas;
        mPostSessionEntry = builder.mPostSessionEntry;
        mKtvInfo = builder.mKtvInfo;
        mExtraIntent = builder.mExtraIntent;
        mPublishProductsParam = builder.mPublishProductsParam;
    }

    /**
     * Forks a builder: plain values set later on the copy do not affect the original, but both
     * still share any list, Intent or other object they already held.
     */
    public static Builder newBuilder(Builder builder) {
        return new Builder(builder);
    }

    /**
     * Turns a finished param back into a builder so a caller can change a few fields and build a
     * new param, keeping the rest, including the page callback.
     */
    public static Builder newBuilder(SharePageParam param) {
        return new Builder(param);
    }

    /**
     * Mutable, chainable counterpart of SharePageParam. Setters store the value and return this;
     * setters do no validation, so later calls to the same setter overwrite earlier ones and the
     * last value wins.
     */
    public static class Builder extends PageCallBackHolder.BaseBuilder<Builder> {
        public Context mContext;
        public String mFromPage;
        public File mShareFile;
        public Uri mShareUri;
        public boolean mFromThirdApp;
        public String mShareAppPackage;
        public boolean mWontStartHomeIfFinishAsLast;
        public VideoContext mVideoContext;
        public String mCoverPath;
        public String mTagText;
        public String mFilePath;
        public String mImmutableText;
        public String mInitialCaption;
        public String mCoverText;
        /**
         * Default source when neither setSource nor setFromAnnualReview is called; copies keep
         * whatever value the source builder or param held.
         */
        public Workspace.Source mSource = Workspace.Source.IMPORT_MIXED;
        public int mVideoWidth;
        public int mVideoHeight;
        public PublishBackDialogStyleParam mPublishBackDialogStyleParam;
        public ArrayList<String> mPhotoFiles;
        public Music mMusic;
        public String mIntentDataSource;
        public Uri mIntentData;
        public String mEncodeRequestKey;
        /**
         * Starts at -1 rather than 0, so an id that was never set differs from an explicit 0.
         */
        public int mPreEncodeId = -1;
        public MagicEmoji.EvdeLia mMagicEmoji;
        public Location mLocation;
        public long mStartActivityTime;
        public String mTaskId;
        public long mEncodeConfigId;
        public Parcelable mVoteInfo;
        /**
         * Defaults to true; only setNeedUploadCover(false) turns it off.
         */
        public boolean mNeedUploadCover = true;
        public String mSameFrameOriginPhotoId;
        public Boolean mDisableSameFrameSwitch;
        /**
         * Starts at -1, like mPreEncodeId and mShareVideoDuration, so an unset depth differs from
         * a real 0.
         */
        public int mAvailableSameFrameDepth = -1;
        public Boolean mSameFrameAllowLrc;
        public long mShareVideoDuration = -1;
        public String mKuaishanMVParam;
        /**
         * Default applies unless setEditingAction is called; values passed there are meant to come
         * from ShareConstants.WorkspaceEditingAction.
         */
        public int mEditingAction = 3;
        public QPhoto mQPhoto;
        public boolean mIsLongPicOrAtlas;
        public Boolean mPostSessionEntry;
        public String mKtvInfo;
        public Intent mExtraIntent;
        public String mPublishProductsParam;

        /**
         * The only constructor that does not copy from an existing builder or param, so this is
         * where the page callback is first obtained.
         */
        public Builder(Context context) {
            mContext = context;
            // Resolves the callback through PluginManager each time a builder is created this way;
            // the two copy constructors reuse the callback they are given instead.
            mIPageCallBack = PluginManager.get(PublishPlugin.class).getSharePageCallBack();
        }

        /**
         * Field-by-field copy of another builder. A field added to Builder must also be added
         * here, or forked builders silently drop it.
         */
        public Builder(Builder builder) {
            mContext = builder.mContext;
            mFromPage = builder.mFromPage;
            mShareFile = builder.mShareFile;
            mShareUri = builder.mShareUri;
            mFromThirdApp = builder.mFromThirdApp;
            mShareAppPackage = builder.mShareAppPackage;
            mWontStartHomeIfFinishAsLast = builder.mWontStartHomeIfFinishAsLast;
            mVideoContext = builder.mVideoContext;
            mCoverPath = builder.mCoverPath;
            mTagText = builder.mTagText;
            mImmutableText = builder.mImmutableText;
            mInitialCaption = builder.mInitialCaption;
            mCoverText = builder.mCoverText;
            mSource = builder.mSource;
            mVideoWidth = builder.mVideoWidth;
            mVideoHeight = builder.mVideoHeight;
            mPublishBackDialogStyleParam = builder.mPublishBackDialogStyleParam;
            mFilePath = builder.mFilePath;
            mPhotoFiles = builder.mPhotoFiles;
            mMusic = builder.mMusic;
            mIntentDataSource = builder.mIntentDataSource;
            mIntentData = builder.mIntentData;
            mEncodeRequestKey = builder.mEncodeRequestKey;
            mPreEncodeId = builder.mPreEncodeId;
            mMagicEmoji = builder.mMagicEmoji;
            mLocation = builder.mLocation;
            mStartActivityTime = builder.mStartActivityTime;
            mTaskId = builder.mTaskId;
            mEncodeConfigId = builder.mEncodeConfigId;
            mVoteInfo = builder.mVoteInfo;
            mNeedUploadCover = builder.mNeedUploadCover;
            mSameFrameOriginPhotoId = builder.mSameFrameOriginPhotoId;
            mDisableSameFrameSwitch = builder.mDisableSameFrameSwitch;
            mAvailableSameFrameDepth = builder.mAvailableSameFrameDepth;
            mSameFrameAllowLrc = builder.mSameFrameAllowLrc;
            mShareVideoDuration = builder.mShareVideoDuration;
            mKuaishanMVParam = builder.mKuaishanMVParam;
            mEditingAction = builder.mEditingAction;
            mQPhoto = builder.mQPhoto;
            mIsLongPicOrAtlas = builder.mIsLongPicOrAtlas;
            mPostSessionEntry = builder.mPostSessionEntry;
            mKtvInfo = builder.mKtvInfo;
            mExtraIntent = builder.mExtraIntent;
            mPublishProductsParam = builder.mPublishProductsParam;
            // Copies the callback reference directly so a forked builder reports to the same
            // callback as its source.
            mIPageCallBack = builder.mIPageCallBack;
        }

        /**
         * Reverse of the private SharePageParam constructor. Any new field must be copied here
         * too, or a rebuilt param falls back to the field's default. For example, a param built
         * with setPreEncodeId(5) would come back with -1.
         */
        public Builder(SharePageParam param) {
            mContext = param.mContext;
            mFromPage = param.mFromPage;
            mShareFile = param.mShareFile;
            mShareUri = param.mShareUri;
            mFromThirdApp = param.mFromThirdApp;
            mShareAppPackage = param.mShareAppPackage;
            mWontStartHomeIfFinishAsLast = param.mWontStartHomeIfFinishAsLast;
            mVideoContext = param.mVideoContext;
            mCoverPath = param.mCoverPath;
            mTagText = param.mTagText;
            mImmutableText = param.mImmutableText;
            mInitialCaption = param.mInitialCaption;
            mCoverText = param.mCoverText;
            mSource = param.mSource;
            mVideoWidth = param.mVideoWidth;
            mVideoHeight = param.mVideoHeight;
            mPublishBackDialogStyleParam = param.mPublishBackDialogStyleParam;
            mPhotoFiles = param.mPhotoFiles;
            mMusic = param.mMusic;
            mIntentDataSource = param.mIntentDataSource;
            mIntentData = param.mIntentData;
            mEncodeRequestKey = param.mEncodeRequestKey;
            mPreEncodeId = param.mPreEncodeId;
            mMagicEmoji = param.mMagicEmoji;
            mLocation = param.mLocation;
            mStartActivityTime = param.mStartActivityTime;
            mTaskId = param.mTaskId;
            mEncodeConfigId = param.mEncodeConfigId;
            mVoteInfo = param.mVoteInfo;
            mNeedUploadCover = param.mNeedUploadCover;
            mSameFrameOriginPhotoId = param.mSameFrameOriginPhotoId;
            mDisableSameFrameSwitch = param.mDisableSameFrameSwitch;
            mAvailableSameFrameDepth = param.mAvailableSameFrameDepth;
            mSameFrameAllowLrc = param.mSameFrameAllowLrc;
            mShareVideoDuration = param.mShareVideoDuration;
            mKuaishanMVParam = param.mKuaishanMVParam;
            mEditingAction = param.mEditingAction;
            mQPhoto = param.mQPhoto;
            mIsLongPicOrAtlas = param.mIsLongPicOrAtlas;
            mPostSessionEntry = param.mPostSessionEntry;
            mKtvInfo = param.mKtvInfo;
            mExtraIntent = param.mExtraIntent;
            mPublishProductsParam = param.mPublishProductsParam;
            // Reads the callback kept by PageCallBackHolder, so the rebuilt param reports to the
            // same callback as the original.
            mIPageCallBack = param.mIPageCallBack;
        }

        /**
         * Stores the caller's list itself, not a copy, so items the caller adds later also appear
         * in the built param.
         */
        public Builder setPhotoFiles(ArrayList<String> photoFiles) {
            mPhotoFiles = photoFiles;
            return this;
        }

        public Builder setMusic(Music music) {
            mMusic = music;
            return this;
        }

        /**
         * Plain getters for a few builder fields, letting code inspect a builder before build()
         * without touching the public fields.
         */
        public Context getContext() {
            return mContext;
        }

        public String getFromPage() {
            return mFromPage;
        }

        public String getShareAppPackage() {
            return mShareAppPackage;
        }

        public boolean isFromThirdApp() {
            return mFromThirdApp;
        }

        public boolean isWontStartHomeIfFinishAsLast() {
            return mWontStartHomeIfFinishAsLast;
        }

        public File getShareFile() {
            return mShareFile;
        }

        public VideoContext getVideoContext() {
            return mVideoContext;
        }

        public Uri getShareUri() {
            return mShareUri;
        }

        /**
         * The NonNull annotation is only a hint to tools; this setter stores a null without
         * complaint.
         */
        public Builder setFromPage(@androidx.annotation.NonNull String fromPage) {
            mFromPage = fromPage;
            return this;
        }

        public Builder setShareFile(File shareFile) {
            mShareFile = shareFile;
            return this;
        }

        public Builder setShareUri(Uri uri) {
            mShareUri = uri;
            return this;
        }

        public Builder setFromThirdApp(boolean fromThirdApp) {
            mFromThirdApp = fromThirdApp;
            return this;
        }

        public Builder setShareAppPackage(String shareAppPackage) {
            mShareAppPackage = shareAppPackage;
            return this;
        }

        public Builder setVideoContext(VideoContext videoContext) {
            mVideoContext = videoContext;
            return this;
        }

        public Builder setCoverPath(String coverPath) {
            mCoverPath = coverPath;
            return this;
        }

        public Builder setTagText(String tagText) {
            mTagText = tagText;
            return this;
        }

        public Builder setImmutableText(String immutableText) {
            mImmutableText = immutableText;
            return this;
        }

        public Builder setInitialCaption(String initialCaption) {
            mInitialCaption = initialCaption;
            return this;
        }

        public Builder setCoverText(String coverText) {
            mCoverText = coverText;
            return this;
        }

        public Builder setSource(Workspace.Source source) {
            mSource = source;
            return this;
        }

        /**
         * Shortcut that overwrites mSource. Calling setSource afterwards replaces ANNUAL_REVIEW
         * again, so call order decides the final source.
         */
        public Builder setFromAnnualReview() {
            mSource = Workspace.Source.ANNUAL_REVIEW;
            return this;
        }

        /**
         * Sets width and height together. With no call, both stay 0.
         */
        public Builder setVideoSize(int videoWidth, int videoHeight) {
            mVideoWidth = videoWidth;
            mVideoHeight = videoHeight;
            return this;
        }

        /**
         * As with setFromPage, the NonNull annotation is not enforced at run time here.
         */
        public Builder setPublishBackDialogStyleParam(@androidx.annotation.NonNull PublishBackDialogStyleParam preferencesData) {
            mPublishBackDialogStyleParam = preferencesData;
            return this;
        }

        public Builder setIntentDataSource(String dataSource) {
            mIntentDataSource = dataSource;
            return this;
        }

        public Builder setIntentData(Uri intentData) {
            mIntentData = intentData;
            return this;
        }

        public Builder setEncodeRequestKey(String key) {
            mEncodeRequestKey = key;
            return this;
        }

        public Builder setPreEncodeId(int preEncodeId) {
            mPreEncodeId = preEncodeId;
            return this;
        }

        public Builder setMagicEmoji(MagicEmoji.EvdeLia magicEmoji) {
            mMagicEmoji = magicEmoji;
            return this;
        }

        public Builder setLocation(Location location) {
            mLocation = location;
            return this;
        }

        public Builder setStartActivityTime(long startActivityTime) {
            mStartActivityTime = startActivityTime;
            return this;
        }

        public Builder setTaskId(String taskId) {
            mTaskId = taskId;
            return this;
        }

        public Builder setEncodeConfigId(long encodeConfigId) {
            mEncodeConfigId = encodeConfigId;
            return this;
        }

        public Builder setVoteInfo(Parcelable voteInfo) {
            mVoteInfo = voteInfo;
            return this;
        }

        public Builder setNeedUploadCover(boolean needUploadCover) {
            mNeedUploadCover = needUploadCover;
            return this;
        }

        public Builder setSameFrameOriginPhotoId(String sameFrameOriginPhotoId) {
            mSameFrameOriginPhotoId = sameFrameOriginPhotoId;
            return this;
        }

        /**
         * Autoboxes the flag, so after any call the field is non-null; only never calling it
         * leaves null.
         */
        public Builder setDisableSameFrameSwitch(boolean disableSameFrameSwitch) {
            mDisableSameFrameSwitch = disableSameFrameSwitch;
            return this;
        }

        public Builder setAvailableSameFrameDepth(int availableSameFrameDepth) {
            mAvailableSameFrameDepth = availableSameFrameDepth;
            return this;
        }

        public Builder setSameFrameAllowLrc(boolean sameFrameAllowLrc) {
            mSameFrameAllowLrc = sameFrameAllowLrc;
            return this;
        }

        public Builder setShareVideoDuration(long shareVideoDuration) {
            mShareVideoDuration = shareVideoDuration;
            return this;
        }

        public Builder setKuaishanMVParam(String param){
            mKuaishanMVParam = param;
            return this;
        }

        /**
         * The annotation limits the argument to the allowed int constants only at compile-time
         * lint; the value is stored as given.
         */
        public Builder setEditingAction(@ShareConstants.WorkspaceEditingAction int editingAction) {
            this.mEditingAction = editingAction;
            return this;
        }

        public Builder setShareQPhoto(QPhoto qPhoto) {
            mQPhoto = qPhoto;
            return this;
        }

        public Builder setIsLongPocOrAtlas(boolean isLongPicOrAtlas) {
            mIsLongPicOrAtlas = isLongPicOrAtlas;
            return this;
        }

        /**
         * Once called, mPostSessionEntry is non-null, even when the argument is false.
         */
        public Builder setPostSessionEntry(boolean entry) {
            mPostSessionEntry = entry;
            return this;
        }

        public Builder setKTVInfo(String ktvInfo) {
            mKtvInfo = ktvInfo;
            return this;
        }

        /**
         * Merges extras rather than replacing them. Passing null does nothing. Repeated calls add
         * up. For example, putExtra(a) with a key k=1, then putExtra(b) with k=2 and j=3, leaves
         * k=2 and j=3.
         */
        public Builder putExtra(Intent extra) {
            if (extra != null) {
                // Creates the holder Intent only when the first non-null extra arrives, so
                // mExtraIntent stays null if there were no extras.
                if (mExtraIntent == null) {
                    mExtraIntent = new Intent();
                }
                // Copies only the extras of the incoming Intent into the holder; its action, data
                // and flags are not taken. The holder may be shared with a builder or param this
                // one was copied from, so merging here also changes what those see.
                mExtraIntent.putExtras(extra);
            }
            return this;
        }

        public Builder setPublishProductsParam(String publishProductsParam) {
            mPublishProductsParam = publishProductsParam;
            return this;
        }

        /**
         * Lets the generic base builder return this concrete Builder type from its own chainable
         * methods, so calls can mix base and Builder setters in one chain.
         */
        @Override
        public Builder getThis() {
            return this;
        }

        /**
         * Each call makes a new SharePageParam from the current state. The builder stays usable
         * afterwards, but params built from it share any objects it held, such as the extras
         * Intent.
         */
        public SharePageParam build() {
            return new SharePageParam(this);
        }
    }
}
