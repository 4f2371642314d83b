/*
 * Models a tab's group of magic faces parsed from JSON by Gson, with EvdeLia as one face and
 * MagicSeekBarConfig as per-face slider state kept only in memory. MagicEmoji.clone copies the
 * face list entry by entry through EvdeLia.clone, which is itself shallow, so nested arrays and
 * parameter objects stay shared. Faces compare and hash by id alone. Static helpers sort faces by
 * resource type and the Kmoji create flag. Transient fields drop out of Java serialization and
 * Gson, keeping only runtime state.
 */
package com.velbeno.gifshow.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class MagicEmoji implements Serializable, Cloneable{

    /**
     * Changing this value makes Java deserialization reject MagicEmoji instances serialized under
     * the old value.
     */
    public static final long serialVersionUID = 6736911346426536361L;
    public static final String KEY_MAGICFACES = "magicFaces";
    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    public static final String KEY_TABTYPE = "tabType";

    @SerializedName(KEY_MAGICFACES)
    public List<EvdeLia> mMagicFaces;

    @SerializedName(KEY_ID)
    public String mId;

    @SerializedName(KEY_NAME)
    public String mName;

    /**
     * @see TabType
     * 此字段是为了标识 MagicEmoji 所在的位置属于哪个 tab
     */
    @SerializedName(KEY_TABTYPE)
    public int mTabType = TabType.NULL;

    /**
     * Source-only int constants, so the field still accepts any int; no constant uses 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TabType {
        int NULL = -1;
        int RECOMMEND = 0;
        int NORMAL = 2;
        int MINE = 3;
        int COLLECTION = 4;
    }

    /**
     * The copy gets its own face list whose entries are EvdeLia.clone() copies, while mId and
     * mName are shared. The catch is not reached because this class is Cloneable. A null entry in
     * mMagicFaces throws NullPointerException.
     */
    @Override
    public MagicEmoji clone() {
        MagicEmoji magicEmoji;
        try {
            magicEmoji = (MagicEmoji) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
        if (mMagicFaces != null) {
            // Always a new ArrayList whatever List type the original held; an empty list yields an
            // empty copy, and a null list stays null on the copy.
            List<EvdeLia> faceList = new ArrayList<>();
            for (EvdeLia face : mMagicFaces) {
                faceList.add(face.clone());
            }
            magicEmoji.mMagicFaces = faceList;
        }
        return magicEmoji;
    }

    /**
     * Per-face seek bar state. The constructor is private, so instances come only from
     * EvdeLia.setSeekBarConfig.
     */
    public static final class MagicSeekBarConfig {

        public static final String SEEK_BAR_SLIMMING_TYPE = "slimming";
        public static final String SEEK_BAR_MAKEUP_TYPE = "makeup";
        public float mEffectiveIntensity;
        public int mSeekBarType;
        /**
         * False at creation and after updateSeekBarConfig; only setEffectiveIntensity turns it
         * true, and nothing here turns it back.
         */
        public boolean mModifiedSeekBar;

        private MagicSeekBarConfig(float defaultIntensity, int type) {
            updateSeekBarConfig(defaultIntensity, type);
        }

        /**
         * Shared by the constructor and EvdeLia.setSeekBarConfig. It leaves mModifiedSeekBar as
         * it was.
         */
        private void updateSeekBarConfig(float effectiveIntensity, int type) {
            mEffectiveIntensity = effectiveIntensity;
            mSeekBarType = type;
        }

        public float getEffectiveIntensity() {
            return mEffectiveIntensity;
        }

        public int getSeekBarType() {
            return mSeekBarType;
        }

        public boolean isModifiedSeekBar() {
            return mModifiedSeekBar;
        }

        public void setEffectiveIntensity(float effectiveIntensity) {
            mEffectiveIntensity = effectiveIntensity;
            mModifiedSeekBar = true;
        }

        /**
         * Null, empty, or any list containing "slimming" gives SLIMMING, even when "makeup" is
         * also present; otherwise "makeup" gives MAKEUP and anything else UNKNOWN. Example:
         * ["makeup"] gives MAKEUP, ["beauty"] gives UNKNOWN.
         */
        public static int getSeekBarType(List<String> seekBarTypes) {
            if ((seekBarTypes != null) && (seekBarTypes.size() != 0) && !seekBarTypes.contains(SEEK_BAR_SLIMMING_TYPE)) {
                return seekBarTypes.contains(SEEK_BAR_MAKEUP_TYPE) ? SeekBarType.MAKEUP : SeekBarType.UNKNOWN;
            }
            return SeekBarType.SLIMMING;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SeekBarType {
        int UNKNOWN = 0;
        int SLIMMING = 1;
        int MAKEUP = 2;
    }

    /**
     * The parcel wrappers store a constant by name() and read it back with Enum.valueOf, and Gson
     * matches faceType by constant name by default, so renaming or removing a constant breaks
     * reading.
     */
    public enum EvdeLiaType {
        Normal,
        Gift
    }

    /**
     * Because equality rests on mId alone, faces with the same id but different versions or
     * checksums count as equal, and a HashSet keeps only one of them.
     */
    public static class EvdeLia implements Serializable, Cloneable {
        public static final String ID_NAME = "magicEmojiId";
        public static final long serialVersionUID = 1L;

        /**
         * Gson accepts either "id" or "magicEmojiId" as the JSON key and writes "id".
         */
        @SerializedName(value = "id", alternate = {ID_NAME})
        public String mId;

        @SerializedName("version")
        public int mVersion;

        @SerializedName("name")
        public String mName;

        @SerializedName("image")
        public String mImage;

        @SerializedName("imageUrls")
        public CDNUrl[] mImages;

        @SerializedName("resource")
        public String mResource;

        @SerializedName("resourceUrls")
        public CDNUrl[] mResources;

        @SerializedName("faceType")
        public EvdeLiaType mEvdeLiaType = EvdeLiaType.Normal;

        @ResourceType
        @SerializedName("type")
        public int mResourceType;

        @SerializedName("switchable")
        public boolean mSwitchable;

        @SerializedName("tag")
        public String mTag;

        @SerializedName("extParams")
        public EvdeLiaExtraParams mExtraParams;

        /**
         * 透传信息
         */
        @SerializedName("passThroughParams")
        public PassThroughParams mPassThroughParams;

        /**
         * Sub-faces of the same type; the parcel wrapper writes them recursively, and clone()
         * shares this list.
         */
        @SerializedName("subMagicFaces")
        public List<EvdeLia> mEvdeLiaList;

        /**
         * kmoji 相关的参数
         */
        public boolean mIsKmojiCreateItem = false;
        public String mKmojiIcon = "";
        public String mKmojiJsonData; //用户从自定义好的数据

         /** 非服务端数据返回 **/
        public String mMagicUserInfo = "";
        /**
         * Transient fields are skipped by Java serialization and by Gson's default exclusion, so
         * they hold in-memory state only.
         */
        public transient EvdeLia mParentEvdeLia;
        public transient int mColumnIndex;
        public transient int mMagicEmojiIndex;
        public transient int mRowIndex;
        public transient MagicSeekBarConfig mSeekBarConfig;
        public transient String mActivityId;
        public transient String mGroupId;

        @Retention(RetentionPolicy.SOURCE)
        public @interface ResourceType {
            int DEFAULT = 0;
            int MAKEUP_SUITE = 1;
            int KMOJI_PACKAGE = 2;
            int RECORD_MAGIC = 3;
            int MULTI_IN_ONE_MAGIC = 4;
            int H5_ENTRANCE = 5;
        }

        /**
         * 道具带有的音乐
         */
        @SerializedName("hasMusic")
        public boolean mHasMusic;

        @SerializedName("magicGuideParams")
        public MagicGuideParams mMagicGuideParams;

        /**
         * 前置拍照时UI上显示的文字
         */
        @SerializedName("frontTips")
        public String mFrontTips;

        /**
         * 后置拍照时UI上显示的文字(非必须)
         */
        @SerializedName("backTips")
        public String mBackTips;

        /**
         * 是否和mFrontTip内容相同
         */
        @SerializedName("isSameTips")
        public boolean mIsSameTips;

        public long mUseTime;

        /**
         *道具校验字段，校验变更等需要
         */
        @SerializedName("checksum")
        public long mChecksum;

        /**
         * 关联topic的id
         */
        @SerializedName("topic")
        public String mTopic;

        /**
         * 是否是离线道具
         */
        @SerializedName("offline")
        public boolean mIsOffline;
        /**
         * 贴纸下线原因
         */
        @SerializedName("unSupportReason")
        public String mUnSupportReason;
        /**
         * 底部蒙版描述
         */
        @SerializedName("makeUpTag")
        public OperationMaskTag mOperationMaskTag;

        /**
         * Gson builds instances through this no-arg constructor, so field initializers such as
         * mEvdeLiaType = Normal take effect.
         */
        public EvdeLia() {
        }

        public EvdeLia(String magicId) {
            mId = magicId;
        }

        /**
         * Copies references field by field, including the transient parent. The tips, tag, use
         * time, Kmoji fields, mMagicUserInfo, seek bar config, and the transient index, activity
         * and group fields keep their old values. A null argument throws NullPointerException.
         */
        public void copyFrom(EvdeLia faceInfo) {
            this.mId = faceInfo.mId;
            this.mVersion = faceInfo.mVersion;
            this.mName = faceInfo.mName;
            this.mImage = faceInfo.mImage;
            this.mImages = faceInfo.mImages;
            this.mResource = faceInfo.mResource;
            this.mResources = faceInfo.mResources;
            this.mEvdeLiaType = faceInfo.mEvdeLiaType;
            this.mResourceType = faceInfo.mResourceType;
            this.mSwitchable = faceInfo.mSwitchable;
            this.mExtraParams = faceInfo.mExtraParams;
            this.mPassThroughParams = faceInfo.mPassThroughParams;
            this.mEvdeLiaList = faceInfo.mEvdeLiaList;
            this.mParentEvdeLia = faceInfo.mParentEvdeLia;
            this.mMagicGuideParams = faceInfo.mMagicGuideParams;
            this.mHasMusic = faceInfo.mHasMusic;
            this.mChecksum = faceInfo.mChecksum;
            this.mTopic = faceInfo.mTopic;
            this.mIsOffline = faceInfo.mIsOffline;
            this.mUnSupportReason = faceInfo.mUnSupportReason;
            this.mOperationMaskTag = faceInfo.mOperationMaskTag;
        }


        /**
         * Two faces with null ids are equal, since TextUtils.equals treats two nulls as equal.
         */
        @Override
        public boolean equals(Object object) {
            if (object == null) {
                return false;
            }

            if (!(object instanceof EvdeLia)) {
                return false;
            }
            return TextUtils.equals(mId, ((EvdeLia) object).mId);
        }

        @Override
        public int hashCode() {
            // Matches equals: equal ids give equal hashes, and a null id hashes to 0.
            return mId == null ? 0 : mId.hashCode();
        }

        @Override
        public String toString() {
            // Example: id "7" and name "Cat" give "{  id= 7 name: Cat} ".
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("{ ");
            stringBuilder.append(" id= ");
            stringBuilder.append(mId);
            stringBuilder.append(" name: ");
            stringBuilder.append(mName);
            stringBuilder.append("} ");
            return stringBuilder.toString();
        }

        /**
         * The Kmoji checks compare mResourceType with KMOJI_PACKAGE (2). The create and show
         * variants split that type by mIsKmojiCreateItem, so for a non-null face of type 2 exactly
         * one of them is true.
         */
        public static boolean isKmojiEvdeLiaItem(EvdeLia evdeLia) {
            if (evdeLia == null) {
                return false;
            }
            return evdeLia.mResourceType == ResourceType.KMOJI_PACKAGE;
        }

        public static boolean isKmojiCreateItem(EvdeLia evdeLia) {
            if (evdeLia == null) {
                return false;
            }
            return evdeLia.mIsKmojiCreateItem && evdeLia.mResourceType == ResourceType.KMOJI_PACKAGE;
        }

        public static boolean isKmojiShowItem(EvdeLia evdeLia) {
            if (evdeLia == null) {
                return false;
            }
            return !evdeLia.mIsKmojiCreateItem && evdeLia.mResourceType == ResourceType.KMOJI_PACKAGE;
        }

        public static boolean isMultiEvdeLia(EvdeLia evdeLia) {
            if (evdeLia == null) {
                return false;
            }
            return evdeLia.mResourceType == ResourceType.MULTI_IN_ONE_MAGIC;
        }


        /**
         * Parses mId as an int; a null face, a null or non-numeric id, or one beyond int range
         * gives 0. Example: "123" gives 123, while "12a" gives 0 after printing the stack trace.
         */
        public static int getEvdeLiaId(EvdeLia evdeLia) {
            if (evdeLia == null) {
                return 0;
            }
            try {
                return Integer.valueOf(evdeLia.mId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return 0;
            }
        }


        /**
         * Unlike equals, this includes the checksum. Example: id "42" with checksum 1001 gives
         * "42+1001", and a null id gives "null+1001".
         */
        public String getUniqueIdentifier() {
            return mId + "+" + mChecksum;
        }

        /**
         * True when the name is null or empty or the checksum is 0, as for a face built only from
         * an id through EvdeLia(String).
         */
        public boolean isNotFullInfo() {
            return (TextUtils.isEmpty(mName)) || mChecksum == 0L;
        }

        public boolean isMagicGift() {
            return mEvdeLiaType == EvdeLiaType.Gift;
        }

        /**
         * True when the extra params have a positive mRecordId or any mAuthor; without extra
         * params it is false.
         */
        public boolean isNotSupportMakeUpSeekBar() {
            if (mExtraParams != null) {
                if (mExtraParams.mRecordId > 0 || mExtraParams.mAuthor != null) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Shallow copy: arrays, mEvdeLiaList, parameter objects and mSeekBarConfig are shared
         * with the original, so mutating them through either object affects both. The catch is not
         * reached because this class is Cloneable.
         */
        @Override
        public EvdeLia clone() {
            EvdeLia evdeLia;
            try {
                evdeLia = (EvdeLia) super.clone();
            } catch (CloneNotSupportedException e) {
                return null;
            }
            return evdeLia;
        }

        public String getActivityId() {
            return mActivityId;
        }

        public void setActivityId(String activityId) {
            this.mActivityId = activityId;
        }
        /**
         * The first call creates the config with mModifiedSeekBar false; later calls overwrite
         * intensity and type on the same object.
         */
        public void setSeekBarConfig(float effectiveIntensity, int type) {
            if (mSeekBarConfig == null) {
                mSeekBarConfig = new MagicSeekBarConfig(effectiveIntensity, type);
            } else {
                mSeekBarConfig.updateSeekBarConfig(effectiveIntensity, type);
            }
        }

        public MagicSeekBarConfig getSeekBarConfig() {
            return mSeekBarConfig;
        }

        /**
         * After this, the next setSeekBarConfig builds a fresh config, which starts with the
         * modified flag cleared.
         */
        public void clearSeekBarConfig() {
            mSeekBarConfig = null;
        }
        /**
         * The three mask getters return "" only when there is no tag; otherwise they return the
         * tag's field as it is.
         */
        public String getBottomMaskText() {
            return mOperationMaskTag == null ? "" : mOperationMaskTag.text;
        }
        public String getBottomMaskColor() {
            return mOperationMaskTag == null ? "" : mOperationMaskTag.color;
        }
        public String getBottomMastSecondColor() {
            return mOperationMaskTag == null ? "" : mOperationMaskTag.secondColor;
        }
    }
}
