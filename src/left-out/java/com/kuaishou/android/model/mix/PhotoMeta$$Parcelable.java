/*
 * Writes a PhotoMeta into an Android Parcel and rebuilds it from one, field by field, in a fixed
 * order that the write and read paths must share exactly. Every object starts with an identity int
 * taken from a ParcelReadCallback. On write, an object the callback has already seen is reduced to
 * that int. On read, a known id returns the earlier instance, so an object referenced twice comes
 * back as one object. Nested models go to their own static write/read pairs with the same parcel
 * and callback, lists and maps are sent as a size (or -1 for null) followed by their entries, and
 * booleans are sent as 1 or 0.
 */
package com.kuaishou.android.model.mix;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.android.model.music.Music$$Parcelable;
import com.kwai.framework.model.live.LiveTipInfo;
import com.kwai.framework.model.user.QUserContactName;
import com.kwai.framework.model.user.QUserContactName$$Parcelable;
import com.kwai.framework.model.user.RichTextMeta$$Parcelable;
import com.kwai.framework.model.user.User;
import com.kwai.framework.model.user.User$$Parcelable;
import com.smile.gifmaker.mvps.utils.DefaultObservable;
import com.smile.gifmaker.mvps.utils.model.DefaultObservableAndSyncable;
import com.velbeno.gifshow.entity.BottomEntryInfo$$Parcelable;
import com.velbeno.gifshow.entity.OperationBarInfo$$Parcelable;
import com.velbeno.gifshow.entity.RewardPhotoInfo$$Parcelable;
import com.velbeno.gifshow.entity.feed.KaraokeChorusModel$$Parcelable;
import com.velbeno.gifshow.entity.feed.KaraokeModel$$Parcelable;
import com.velbeno.gifshow.entity.feed.KaraokeScoreInfo$$Parcelable;
import com.velbeno.gifshow.model.EditInfo$$Parcelable;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.MagicEmoji$EvdeLia$$Parcelable;

import app.feed.cover3.PhotoMetaCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.parceler.ParcelerRuntimeException;

import parcel.runtime.NextLayoutHolder;
import parcel.runtime.ParcelReadCallback;
import parcel.runtime.VideoDetailViewModel;
import parcel.runtime.BreatheItem;

/**
 * Wraps one PhotoMeta so it can be handed to APIs that take a Parcelable; all encoding lives in
 * the static write and read, which other nested writers and readers call directly with a shared
 * callback.
 */
public class PhotoMeta$$Parcelable
        implements Parcelable, NextLayoutHolder<PhotoMeta> {

    /**
     * The wrapped object, set by the constructor and used by writeToParcel and getParcel; it is
     * public and not final, so callers can swap it before writing.
     */
    public PhotoMeta photoMeta;

    /**
     * Android finds the unparceling factory through a public static field with exactly this name,
     * so it must not be renamed or made non-static.
     */
    public static final Parcelable.Creator<PhotoMeta$$Parcelable> CREATOR = new PhotoMetaCreator();

    /**
     * Stores the given reference as it is; later changes to that PhotoMeta show up in what
     * writeToParcel writes.
     */
    public PhotoMeta$$Parcelable(PhotoMeta photoMeta) {
        this.photoMeta = photoMeta;
    }

    @Override
    public int describeContents() {
        // Zero tells the platform that the parcel holds no file descriptors or other special
        // objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new callback is made per top-level write, so identity ids start fresh for each parcel,
        // and the flags are passed on unchanged to every nested writer.
        PhotoMeta$$Parcelable.write(photoMeta, parcel, flags, new ParcelReadCallback());
    }

    /**
     * Static entry point that nested writers use with their shared callback, so one object
     * reachable from several places is written in full only once per parcel.
     */
    public static void write(PhotoMeta photoMeta, Parcel parcel, int flags, ParcelReadCallback reader) {
        // -1 means the callback has not seen this object; any other value is the id given to it on
        // an earlier visit.
        int identity = reader.findId(photoMeta);
        if (identity != -1) {
            // Only the id is written here, and the reader turns it back into a reference to the
            // instance it built first.
            parcel.writeInt(identity);
        } else {
            // The id is registered before any field is written, so a nested field that points back
            // to this same PhotoMeta finds it and writes only the id instead of recursing again.
            identity = reader.addId(photoMeta);
            parcel.writeInt(identity);
            // From here on, each field's position and encoding must match its counterpart in read,
            // one for one; adding, removing or reordering a field on one side only shifts every
            // later read and corrupts the rest of the object.
            SummaryViewModel$$Parcelable.write(photoMeta.mFeedBottomRightSummary, parcel, flags, reader);
            // Booleans take a full int each: 1 for true and 0 for false, and read treats only 1 as
            // true.
            parcel.writeInt(photoMeta.mNoNeedToRequestPlcEntryStyleInfo ? 1 : 0);
            parcel.writeInt(photoMeta.mRecoType);
            EditInfo$$Parcelable.write(photoMeta.mEditInfo, parcel, flags, reader);
            UserRelationTag$$Parcelable.write(photoMeta.mUserDetailTag, parcel, flags, reader);
            parcel.writeInt(photoMeta.mViewCount);
            // Serializable fields go through Java serialization inside the parcel, and read casts
            // each back to its declared type, so the written object's class must match that cast.
            parcel.writeSerializable(photoMeta.mCollectPopup);
            parcel.writeInt(photoMeta.mNeedEnhanceEvdeLiaTag ? 1 : 0);
            parcel.writeInt(photoMeta.mLiked);
            parcel.writeString(photoMeta.mKwaiId);
            parcel.writeInt(photoMeta.mPeopleYouFollow ? 1 : 0);
            parcel.writeInt(photoMeta.mPlcEntryAdFlag);
            parcel.writeInt(photoMeta.mHated);
            parcel.writeInt(photoMeta.mHasSurvey ? 1 : 0);
            parcel.writeSerializable(photoMeta.mFashionShowInfo);
            MagicEmoji$EvdeLia$$Parcelable.write(photoMeta.mEvdeLia, parcel, flags, reader);
            // Null is written as -1 and an empty list as 0, so read can tell them apart: two faces
            // write 2 then two records, while null writes only -1.
            if (photoMeta.mMagicFaces == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(photoMeta.mMagicFaces.size());
                for (MagicEmoji.EvdeLia face : photoMeta.mMagicFaces) {
                    MagicEmoji$EvdeLia$$Parcelable.write(face, parcel, flags, reader);
                }
            }
            // Long fields use writeLong and must be read with readLong; mixing int and long here
            // would misalign every value after this one.
            parcel.writeLong(photoMeta.mTimeStamp);
            HyperTag$$Parcelable.write(photoMeta.mHyperTag, parcel, flags, reader);
            ExtEntryModel$$Parcelable.write(photoMeta.mExtEntryModel, parcel, flags, reader);
            PlcEntryStyleInfo$$Parcelable.write(photoMeta.mPlcEntryStyleInfo, parcel, flags, reader);
            parcel.writeString(photoMeta.mDisplayTime);
            parcel.writeSerializable(photoMeta.mTagLeaderBoardInfo);
            parcel.writeInt(photoMeta.mStarci ? 1 : 0);
            parcel.writeInt(photoMeta.mForwardCount);
            parcel.writeString(photoMeta.mPlcEntryStyleData);
            parcel.writeInt(photoMeta.mSimilarPhotoStyle);
            parcel.writeSerializable(photoMeta.mOperationExpTagDisplayInfo);
            parcel.writeString(photoMeta.mAcquaintanceFeedRelationText);
            PhotoDisplayLocationInfo$$Parcelable.write(photoMeta.mPhotoDisplayLocationInfo, parcel, flags, reader);
            parcel.writeInt(photoMeta.mIsPending ? 1 : 0);
            parcel.writeString(photoMeta.mPhotoId);
            VisibleLevelInfo$$Parcelable.write(photoMeta.mVisibleLevel, parcel, flags, reader);
            parcel.writeInt(photoMeta.mFriendsVisibility);
            parcel.writeString(photoMeta.mPrefetchReason);
            parcel.writeInt(photoMeta.mEnableSpecialFocus ? 1 : 0);
            parcel.writeString(photoMeta.mAcquaintanceDetailRelationText);
            // Maps use the same -1-for-null rule, followed by one key-then-value pair per entry;
            // the key string must come before its value record, because read expects it in that
            // order.
            if (photoMeta.mAcquaintanceReplaceNames == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(photoMeta.mAcquaintanceReplaceNames.size());
                // Entries are written in the map's own iteration order; read rebuilds a HashMap,
                // so order is not kept, but every key comes back with its value.
                for (Map.Entry<String, QUserContactName> entry : photoMeta.mAcquaintanceReplaceNames.entrySet()) {
                    parcel.writeString(entry.getKey());
                    QUserContactName$$Parcelable.write(entry.getValue(), parcel, flags, reader);
                }
            }
            parcel.writeInt(photoMeta.mPhotoCommentLimitType);
            OperationBarInfo$$Parcelable.write(photoMeta.mOperationBarInfo, parcel, flags, reader);
            parcel.writeInt(photoMeta.mUserFacePhoto ? 1 : 0);
            KaraokeModel$$Parcelable.write(photoMeta.mKaraokeModel, parcel, flags, reader);
            parcel.writeInt(photoMeta.mIsRelationPhoto ? 1 : 0);
            // Same size-prefixed list layout as mMagicFaces; each User goes through its own writer
            // with the shared callback, so a user seen before in this parcel is written as an id
            // only.
            if (photoMeta.mExtraLikers == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(photoMeta.mExtraLikers.size());
                for (User user : photoMeta.mExtraLikers) {
                    User$$Parcelable.write(user, parcel, flags, reader);
                }
            }
            if (photoMeta.mAdminTagsModels == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(photoMeta.mAdminTagsModels.size());
                for (TagItem item : photoMeta.mAdminTagsModels) {
                    TagItem$$Parcelable.write(item, parcel, flags, reader);
                }
            }
            // This is a single TagItem record, not a list, written between the admin tag list and
            // the original photo id string; read must take it as one record at this point.
            TagItem$$Parcelable.write(photoMeta.mRecoReasonTag, parcel, flags, reader);
            parcel.writeString(photoMeta.mOriginalPhotoId);
            parcel.writeInt(photoMeta.mDisableLikeAnimations ? 1 : 0);
            parcel.writeInt(photoMeta.mHasEvdeLiaTag ? 1 : 0);
            parcel.writeInt(photoMeta.mPlaybackLikeCount);
            // The first of two RichTextMeta fields; mRelationReactionInfoV2 is written later, and
            // only their position in the stream tells them apart.
            RichTextMeta$$Parcelable.write(photoMeta.mRelationReactionInfo, parcel, flags, reader);
            if (photoMeta.mFollowLikers == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(photoMeta.mFollowLikers.size());
                for (User user : photoMeta.mFollowLikers) {
                    User$$Parcelable.write(user, parcel, flags, reader);
                }
            }
            parcel.writeString(photoMeta.mMessageGroupId);
            parcel.writeString(photoMeta.mDisclaimerMessage);
            parcel.writeInt(photoMeta.mCommentCount);
            parcel.writeInt(photoMeta.mEnhanceCommentInputBox ? 1 : 0);
            parcel.writeInt(photoMeta.mUsC);
            parcel.writeInt(photoMeta.mUsD);
            // Comment lists use the same layout: size or -1, then one QComment record each.
            if (photoMeta.mExtraComments == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(photoMeta.mExtraComments.size());
                for (QComment comment : photoMeta.mExtraComments) {
                    QComment$$Parcelable.write(comment, parcel, flags, reader);
                }
            }
            if (photoMeta.mTagItems == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(photoMeta.mTagItems.size());
                for (TagItem item : photoMeta.mTagItems) {
                    TagItem$$Parcelable.write(item, parcel, flags, reader);
                }
            }
            FollowShootModel$$Parcelable.write(photoMeta.mFollowShootModel, parcel, flags, reader);
            parcel.writeInt(photoMeta.mDetailMorePhotosRecoType);
            PhotoRelationEntrance$$Parcelable.write(photoMeta.mPhotoRelationEntrance, parcel, flags, reader);
            RichTextMeta$$Parcelable.write(photoMeta.mRelationReactionInfoV2, parcel, flags, reader);
            PhotoTextLocationInfo$$Parcelable.write(photoMeta.mPhotoTextLocationInfo, parcel, flags, reader);
            // mShowCount is a long, unlike the int counters around it, so it takes eight bytes
            // here and must be read with readLong.
            parcel.writeLong(photoMeta.mShowCount);
            KaraokeChorusModel$$Parcelable.write(photoMeta.mKaraokeChorusModel, parcel, flags, reader);
            parcel.writeInt(photoMeta.mLikeCount);
            parcel.writeInt(photoMeta.mUseLive ? 1 : 0);
            parcel.writeLong(photoMeta.mSnapShowDeadline);
            parcel.writeInt(photoMeta.mCollected ? 1 : 0);
            parcel.writeSerializable(photoMeta.mExtraIconInfo);
            parcel.writeInt(photoMeta.mShareCount);
            parcel.writeInt(photoMeta.mIsPhotoTop ? 1 : 0);
            parcel.writeInt(photoMeta.mNeedActionSurvey ? 1 : 0);
            parcel.writeInt(photoMeta.mIsIntelligenceAlbum ? 1 : 0);
            parcel.writeInt(photoMeta.mPhotoStatus);
            parcel.writeSerializable(photoMeta.mLiveTipInfo);
            ShareToFollowModel$$Parcelable.write(photoMeta.mShareToFollowModel, parcel, flags, reader);
            UserRelationTag$$Parcelable.write(photoMeta.mUserFeedTag, parcel, flags, reader);
            parcel.writeSerializable(photoMeta.mKyInfo);
            // The first of two Music fields; mSoundTrack is written much later with the same
            // writer, and the read side tells them apart only by position.
            Music$$Parcelable.write(photoMeta.mMusic, parcel, flags, reader);
            parcel.writeInt(photoMeta.mTagTop ? 1 : 0);
            SurveyMeta$$Parcelable.write(photoMeta.mSurveyMeta, parcel, flags, reader);
            parcel.writeInt(photoMeta.mTagHashType);
            parcel.writeInt(photoMeta.mPlaybackViewCount);
            parcel.writeLong(photoMeta.mDordaRexPhotoStyleId);
            parcel.writeInt(photoMeta.mDisallowShot ? 1 : 0);
            parcel.writeInt(photoMeta.mHasVote ? 1 : 0);
            parcel.writeString(photoMeta.mMovieTitle);
            // mExposeComments is the second QComment list and sits well after mExtraComments; each
            // has its own size prefix.
            if (photoMeta.mExposeComments == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(photoMeta.mExposeComments.size());
                for (QComment comment : photoMeta.mExposeComments) {
                    QComment$$Parcelable.write(comment, parcel, flags, reader);
                }
            }
            BottomEntryInfo$$Parcelable.write(photoMeta.mBottomEntryInfo, parcel, flags, reader);
            parcel.writeString(photoMeta.mRecommendStripe);
            RewardPhotoInfo$$Parcelable.write(photoMeta.mRewardPhotoInfo, parcel, flags, reader);
            parcel.writeInt(photoMeta.mDownloadSetting);
            parcel.writeSerializable(photoMeta.mShareGuide);
            Music$$Parcelable.write(photoMeta.mSoundTrack, parcel, flags, reader);
            parcel.writeString(photoMeta.mLocalVideoUrl);
            VideoQualityInfo$$Parcelable.write(photoMeta.mVideoQualityInfo, parcel, flags, reader);
            parcel.writeInt(photoMeta.mHasMusicTag ? 1 : 0);
            KaraokeScoreInfo$$Parcelable.write(photoMeta.mKaraokeScoreInfo, parcel, flags, reader);
            // Both keys and values are plain strings, so each entry takes two writeString calls
            // and nothing goes through the callback.
            if (photoMeta.mLikeContentMap == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(photoMeta.mLikeContentMap.size());
                for (Map.Entry<String, String> entry : photoMeta.mLikeContentMap.entrySet()) {
                    parcel.writeString(entry.getKey());
                    parcel.writeString(entry.getValue());
                }
            }
            SameFrameInfo$$Parcelable.write(photoMeta.mSameFrameInfo, parcel, flags, reader);
            parcel.writeInt(photoMeta.mFrameStyle);
            parcel.writeInt(photoMeta.mTopPhoto ? 1 : 0);
            parcel.writeInt(photoMeta.mInappropriate ? 1 : 0);
            // The last ordinary field; the reflectively read observable written next must remain
            // the final item on both sides.
            parcel.writeString(photoMeta.mTime);
            // mDefaultObservable is declared in DefaultObservableAndSyncable, so it is read reflectively
            parcel.writeSerializable(VideoDetailViewModel.getFieldValue((new VideoDetailViewModel.Builder()), DefaultObservableAndSyncable.class, photoMeta, "mDefaultObservable"));
        }
    }

    /**
     * Returns the wrapped reference, which may be null if the field was cleared.
     */
    @Override
    public PhotoMeta getParcel() {
        return photoMeta;
    }

    /**
     * Rebuilds one PhotoMeta from the current parcel position, using the same callback as any
     * enclosing reader so that ids written once resolve to one shared instance.
     */
    public static PhotoMeta read(Parcel parcel, ParcelReadCallback reader) {
        // The identity int is always the first thing of each record, because write emits it before
        // any field.
        int identity = parcel.readInt();
        // A known id means this object was already read, or is being read, higher up in the same
        // parcel.
        if (reader.hasInstance(identity)) {
            // If the callback reports a loop for this id, reading stops with this exception
            // instead of returning an instance.
            if (reader.isLoopDetected(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Otherwise the instance built earlier is returned, so a shared PhotoMeta comes back
            // as the same object and no field bytes are consumed for it.
            return (PhotoMeta) reader.getInstance(identity);
        }
        // A fresh id is reserved for the new object; it is separate from the identity value just
        // read.
        int reservedIdentity = reader.nextId();
        // Built with the no-argument constructor, then filled by direct field assignment in the
        // exact order write used.
        PhotoMeta photoMeta = new PhotoMeta();
        // The empty object is registered before its fields are read, so nested readers work
        // against a collection that already holds it.
        reader.putInstance(reservedIdentity, photoMeta);
        // First field read, matching the first field written after the identity int.
        photoMeta.mFeedBottomRightSummary = SummaryViewModel$$Parcelable.read(parcel, reader);
        // Any stored value other than 1 reads as false, which matches the 1/0 encoding used on
        // write.
        photoMeta.mNoNeedToRequestPlcEntryStyleInfo = parcel.readInt() == 1;
        photoMeta.mRecoType = parcel.readInt();
        photoMeta.mEditInfo = EditInfo$$Parcelable.read(parcel, reader);
        photoMeta.mUserDetailTag = UserRelationTag$$Parcelable.read(parcel, reader);
        photoMeta.mViewCount = parcel.readInt();
        // The cast assumes the serialized object is a CollectPopup; a different class here would
        // throw ClassCastException.
        photoMeta.mCollectPopup = (CollectPopup) parcel.readSerializable();
        photoMeta.mNeedEnhanceEvdeLiaTag = parcel.readInt() == 1;
        photoMeta.mLiked = parcel.readInt();
        photoMeta.mKwaiId = parcel.readString();
        photoMeta.mPeopleYouFollow = parcel.readInt() == 1;
        photoMeta.mPlcEntryAdFlag = parcel.readInt();
        photoMeta.mHated = parcel.readInt();
        photoMeta.mHasSurvey = parcel.readInt() == 1;
        photoMeta.mFashionShowInfo = (FashionShowInfo) parcel.readSerializable();
        photoMeta.mEvdeLia = MagicEmoji$EvdeLia$$Parcelable.read(parcel, reader);
        // The size prefix decides the case: -1 gives null, 0 gives an empty list, and n gives n
        // element records that follow.
        int magicFacesSize = parcel.readInt();
        ArrayList<MagicEmoji.EvdeLia> magicFaces;
        // Any negative size, not only -1, is treated as null.
        if (magicFacesSize < 0) {
            magicFaces = null;
        } else {
            // The list is presized to the exact count read, so adding elements does not grow it.
            magicFaces = new ArrayList<MagicEmoji.EvdeLia>(magicFacesSize);
            for (int i = 0; i < magicFacesSize; i++) {
                magicFaces.add(MagicEmoji$EvdeLia$$Parcelable.read(parcel, reader));
            }
        }
        photoMeta.mMagicFaces = magicFaces;
        photoMeta.mTimeStamp = parcel.readLong();
        photoMeta.mHyperTag = HyperTag$$Parcelable.read(parcel, reader);
        photoMeta.mExtEntryModel = ExtEntryModel$$Parcelable.read(parcel, reader);
        photoMeta.mPlcEntryStyleInfo = PlcEntryStyleInfo$$Parcelable.read(parcel, reader);
        photoMeta.mDisplayTime = parcel.readString();
        photoMeta.mTagLeaderBoardInfo = (PhotoTagLeaderBoardInfo) parcel.readSerializable();
        photoMeta.mStarci = parcel.readInt() == 1;
        photoMeta.mForwardCount = parcel.readInt();
        photoMeta.mPlcEntryStyleData = parcel.readString();
        photoMeta.mSimilarPhotoStyle = parcel.readInt();
        photoMeta.mOperationExpTagDisplayInfo = (OperationExpTagDisplayInfo) parcel.readSerializable();
        photoMeta.mAcquaintanceFeedRelationText = parcel.readString();
        photoMeta.mPhotoDisplayLocationInfo = PhotoDisplayLocationInfo$$Parcelable.read(parcel, reader);
        photoMeta.mIsPending = parcel.readInt() == 1;
        photoMeta.mPhotoId = parcel.readString();
        photoMeta.mVisibleLevel = VisibleLevelInfo$$Parcelable.read(parcel, reader);
        photoMeta.mFriendsVisibility = parcel.readInt();
        photoMeta.mPrefetchReason = parcel.readString();
        photoMeta.mEnableSpecialFocus = parcel.readInt() == 1;
        photoMeta.mAcquaintanceDetailRelationText = parcel.readString();
        // The map size is read first; after it come that many key-then-record pairs.
        int replaceNamesSize = parcel.readInt();
        HashMap<String, QUserContactName> replaceNames;
        if (replaceNamesSize < 0) {
            replaceNames = null;
        } else {
            // The initial capacity comes from BreatheItem.mapCapacity for the stored entry count,
            // not from the raw count.
            replaceNames = new HashMap<String, QUserContactName>(BreatheItem.mapCapacity(replaceNamesSize));
            for (int i = 0; i < replaceNamesSize; i++) {
                // The key has to be read into a local before the value, because the value's reader
                // consumes the next bytes of the parcel.
                String key = parcel.readString();
                replaceNames.put(key, QUserContactName$$Parcelable.read(parcel, reader));
            }
        }
        photoMeta.mAcquaintanceReplaceNames = replaceNames;
        photoMeta.mPhotoCommentLimitType = parcel.readInt();
        photoMeta.mOperationBarInfo = OperationBarInfo$$Parcelable.read(parcel, reader);
        photoMeta.mUserFacePhoto = parcel.readInt() == 1;
        photoMeta.mKaraokeModel = KaraokeModel$$Parcelable.read(parcel, reader);
        photoMeta.mIsRelationPhoto = parcel.readInt() == 1;
        int extraLikersSize = parcel.readInt();
        ArrayList<User> extraLikers;
        if (extraLikersSize < 0) {
            extraLikers = null;
        } else {
            extraLikers = new ArrayList<User>(extraLikersSize);
            for (int i = 0; i < extraLikersSize; i++) {
                extraLikers.add(User$$Parcelable.read(parcel, reader));
            }
        }
        photoMeta.mExtraLikers = extraLikers;
        int adminTagsSize = parcel.readInt();
        ArrayList<TagItem> adminTags;
        if (adminTagsSize < 0) {
            adminTags = null;
        } else {
            adminTags = new ArrayList<TagItem>(adminTagsSize);
            for (int i = 0; i < adminTagsSize; i++) {
                adminTags.add(TagItem$$Parcelable.read(parcel, reader));
            }
        }
        photoMeta.mAdminTagsModels = adminTags;
        // A single TagItem record read between the two size-prefixed lists, matching its place on
        // the write side.
        photoMeta.mRecoReasonTag = TagItem$$Parcelable.read(parcel, reader);
        photoMeta.mOriginalPhotoId = parcel.readString();
        photoMeta.mDisableLikeAnimations = parcel.readInt() == 1;
        photoMeta.mHasEvdeLiaTag = parcel.readInt() == 1;
        photoMeta.mPlaybackLikeCount = parcel.readInt();
        photoMeta.mRelationReactionInfo = RichTextMeta$$Parcelable.read(parcel, reader);
        int followLikersSize = parcel.readInt();
        ArrayList<User> followLikers;
        if (followLikersSize < 0) {
            followLikers = null;
        } else {
            followLikers = new ArrayList<User>(followLikersSize);
            for (int i = 0; i < followLikersSize; i++) {
                followLikers.add(User$$Parcelable.read(parcel, reader));
            }
        }
        photoMeta.mFollowLikers = followLikers;
        photoMeta.mMessageGroupId = parcel.readString();
        photoMeta.mDisclaimerMessage = parcel.readString();
        photoMeta.mCommentCount = parcel.readInt();
        photoMeta.mEnhanceCommentInputBox = parcel.readInt() == 1;
        photoMeta.mUsC = parcel.readInt();
        photoMeta.mUsD = parcel.readInt();
        int extraCommentsSize = parcel.readInt();
        ArrayList<QComment> extraComments;
        if (extraCommentsSize < 0) {
            extraComments = null;
        } else {
            extraComments = new ArrayList<QComment>(extraCommentsSize);
            for (int i = 0; i < extraCommentsSize; i++) {
                extraComments.add(QComment$$Parcelable.read(parcel, reader));
            }
        }
        photoMeta.mExtraComments = extraComments;
        int tagItemsSize = parcel.readInt();
        ArrayList<TagItem> tagItems;
        if (tagItemsSize < 0) {
            tagItems = null;
        } else {
            tagItems = new ArrayList<TagItem>(tagItemsSize);
            for (int i = 0; i < tagItemsSize; i++) {
                tagItems.add(TagItem$$Parcelable.read(parcel, reader));
            }
        }
        photoMeta.mTagItems = tagItems;
        photoMeta.mFollowShootModel = FollowShootModel$$Parcelable.read(parcel, reader);
        photoMeta.mDetailMorePhotosRecoType = parcel.readInt();
        photoMeta.mPhotoRelationEntrance = PhotoRelationEntrance$$Parcelable.read(parcel, reader);
        // The second RichTextMeta field, read at the same position where write placed
        // mRelationReactionInfoV2.
        photoMeta.mRelationReactionInfoV2 = RichTextMeta$$Parcelable.read(parcel, reader);
        photoMeta.mPhotoTextLocationInfo = PhotoTextLocationInfo$$Parcelable.read(parcel, reader);
        // Read as a long to match writeLong; mSnapShowDeadline and mDordaRexPhotoStyleId below
        // follow the same rule.
        photoMeta.mShowCount = parcel.readLong();
        photoMeta.mKaraokeChorusModel = KaraokeChorusModel$$Parcelable.read(parcel, reader);
        photoMeta.mLikeCount = parcel.readInt();
        photoMeta.mUseLive = parcel.readInt() == 1;
        photoMeta.mSnapShowDeadline = parcel.readLong();
        photoMeta.mCollected = parcel.readInt() == 1;
        photoMeta.mExtraIconInfo = (PhotoMetaExtra) parcel.readSerializable();
        photoMeta.mShareCount = parcel.readInt();
        photoMeta.mIsPhotoTop = parcel.readInt() == 1;
        photoMeta.mNeedActionSurvey = parcel.readInt() == 1;
        photoMeta.mIsIntelligenceAlbum = parcel.readInt() == 1;
        photoMeta.mPhotoStatus = parcel.readInt();
        photoMeta.mLiveTipInfo = (LiveTipInfo) parcel.readSerializable();
        photoMeta.mShareToFollowModel = ShareToFollowModel$$Parcelable.read(parcel, reader);
        photoMeta.mUserFeedTag = UserRelationTag$$Parcelable.read(parcel, reader);
        photoMeta.mKyInfo = (KYInfo) parcel.readSerializable();
        photoMeta.mMusic = Music$$Parcelable.read(parcel, reader);
        photoMeta.mTagTop = parcel.readInt() == 1;
        photoMeta.mSurveyMeta = SurveyMeta$$Parcelable.read(parcel, reader);
        photoMeta.mTagHashType = parcel.readInt();
        photoMeta.mPlaybackViewCount = parcel.readInt();
        photoMeta.mDordaRexPhotoStyleId = parcel.readLong();
        photoMeta.mDisallowShot = parcel.readInt() == 1;
        photoMeta.mHasVote = parcel.readInt() == 1;
        photoMeta.mMovieTitle = parcel.readString();
        int exposeCommentsSize = parcel.readInt();
        ArrayList<QComment> exposeComments;
        if (exposeCommentsSize < 0) {
            exposeComments = null;
        } else {
            exposeComments = new ArrayList<QComment>(exposeCommentsSize);
            for (int i = 0; i < exposeCommentsSize; i++) {
                exposeComments.add(QComment$$Parcelable.read(parcel, reader));
            }
        }
        photoMeta.mExposeComments = exposeComments;
        photoMeta.mBottomEntryInfo = BottomEntryInfo$$Parcelable.read(parcel, reader);
        photoMeta.mRecommendStripe = parcel.readString();
        photoMeta.mRewardPhotoInfo = RewardPhotoInfo$$Parcelable.read(parcel, reader);
        photoMeta.mDownloadSetting = parcel.readInt();
        photoMeta.mShareGuide = (ShareGuide) parcel.readSerializable();
        // The second Music record, matching mSoundTrack's place on the write side.
        photoMeta.mSoundTrack = Music$$Parcelable.read(parcel, reader);
        photoMeta.mLocalVideoUrl = parcel.readString();
        photoMeta.mVideoQualityInfo = VideoQualityInfo$$Parcelable.read(parcel, reader);
        photoMeta.mHasMusicTag = parcel.readInt() == 1;
        photoMeta.mKaraokeScoreInfo = KaraokeScoreInfo$$Parcelable.read(parcel, reader);
        // Same null/empty rule as the lists: a negative size gives null, and 0 gives an empty
        // HashMap.
        int likeContentSize = parcel.readInt();
        HashMap<String, String> likeContentMap;
        if (likeContentSize < 0) {
            likeContentMap = null;
        } else {
            likeContentMap = new HashMap<String, String>(BreatheItem.mapCapacity(likeContentSize));
            for (int i = 0; i < likeContentSize; i++) {
                // Key and value are read in that order, matching the two writeString calls per
                // entry on write.
                String key = parcel.readString();
                String value = parcel.readString();
                likeContentMap.put(key, value);
            }
        }
        photoMeta.mLikeContentMap = likeContentMap;
        photoMeta.mSameFrameInfo = SameFrameInfo$$Parcelable.read(parcel, reader);
        photoMeta.mFrameStyle = parcel.readInt();
        photoMeta.mTopPhoto = parcel.readInt() == 1;
        photoMeta.mInappropriate = parcel.readInt() == 1;
        photoMeta.mTime = parcel.readString();
        // mDefaultObservable is declared in DefaultObservableAndSyncable, so it is set reflectively
        VideoDetailViewModel.setFieldValue(DefaultObservableAndSyncable.class, photoMeta, "mDefaultObservable", (DefaultObservable) parcel.readSerializable());
        // Once every field is set, the finished object is also stored under the identity read at
        // the start, so later records in this parcel that carry that id get this instance.
        reader.putInstance(identity, photoMeta);
        // The returned object is the same one registered under both ids, not a copy.
        return photoMeta;
    }
}
