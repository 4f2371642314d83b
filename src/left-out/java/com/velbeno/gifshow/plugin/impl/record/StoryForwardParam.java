/*
 * Carries what is needed to forward a story album entry: the sharer's icon URI, name, id and cover
 * path, the shared photo id, and an optional nested record of cover geometry. Both classes
 * implement Parcelable and Serializable, so an instance can travel in a Parcel or through Java
 * serialization. In each class the write side and the Parcel constructor must handle fields in the
 * same order. The nested class also copies its five fields to and from the StoryShareInfo proto
 * message.
 */
package com.velbeno.gifshow.plugin.impl.record;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import shared.proto.message.story.share.StoryShareInfo;

import java.io.Serializable;

/**
 * 故事相册转发实体类
 */
public class StoryForwardParam implements Parcelable, Serializable {

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, and
     * createFromParcel hands the work to the Parcel constructor.
     */
    public static final Parcelable.Creator<StoryForwardParam> CREATOR =
            new Parcelable.Creator<StoryForwardParam>() {
                @Override
                public StoryForwardParam createFromParcel(Parcel in) {
                    return new StoryForwardParam(in);
                }

                @Override
                public StoryForwardParam[] newArray(int size) {
                    return new StoryForwardParam[size];
                }
            };

    @NonNull
    public final String mUserIconUri;

    @NonNull
    public final String mUserName;

    @NonNull
    public String mUserId;

    /**
     * Not final because the main constructor may rewrite the value after assigning it, to strip a
     * leading '#'.
     */
    @NonNull
    public String mUserPhotoCoverPath;

    @NonNull
    public final String mSharePhotoId;

    /**
     * 故事相册图片参数
     */
    public StoryForwardCoverParam mStoryForwardCoverParam;

    public StoryForwardParam(@NonNull String userIconUri, @NonNull String userName,
                             @NonNull String sharePhotoId, @NonNull String userPhotoCoverPath, @NonNull String userId) {
        mUserIconUri = userIconUri;
        mUserName = userName;
        mSharePhotoId = sharePhotoId;
        mUserPhotoCoverPath = userPhotoCoverPath;
        mUserId = userId;
        //去掉开头的井号
        if (mUserPhotoCoverPath.startsWith("#")) {
            // Only one leading '#' is removed, so "#abc" becomes "abc" and "##abc" becomes "#abc".
            // The path must be non-null, because startsWith is called on it.
            mUserPhotoCoverPath = mUserPhotoCoverPath.substring(1);
        }
    }

    @NonNull
    public String getSharePhotoId() {
        return mSharePhotoId;
    }

    public StoryForwardCoverParam getStoryForwardCoverParam() {
        return mStoryForwardCoverParam;
    }

    @NonNull
    public String getUserIconUri() {
        return mUserIconUri;
    }

    @NonNull
    public String getUserId() {
        return mUserId;
    }

    @NonNull
    public String getUserName() {
        return mUserName;
    }

    @NonNull
    public String getUserPhotoCoverPath() {
        return mUserPhotoCoverPath;
    }

    public void setStoryForwardCoverParam(@NonNull StoryForwardCoverParam storyForwardCoverParam) {
        mStoryForwardCoverParam = storyForwardCoverParam;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here (icon URI, name, photo id, cover path, user id, then cover
        // param) must match the reads in the Parcel constructor.
        dest.writeString(mUserIconUri);
        dest.writeString(mUserName);
        dest.writeString(mSharePhotoId);
        dest.writeString(mUserPhotoCoverPath);
        dest.writeString(mUserId);
        // writeParcelable records the concrete class along with the data, so readParcelable can
        // recreate it, and it also accepts a null cover param.
        dest.writeParcelable(mStoryForwardCoverParam, flags);
    }

    /**
     * The '#' stripping is not repeated here, because the path was already stripped before it was
     * written.
     */
    public StoryForwardParam(Parcel in) {
        mUserIconUri = in.readString();
        mUserName = in.readString();
        mSharePhotoId = in.readString();
        mUserPhotoCoverPath = in.readString();
        mUserId = in.readString();
        // A class loader is passed so the nested class can be resolved when the Parcel is read in
        // another component.
        mStoryForwardCoverParam = in.readParcelable(StoryForwardCoverParam.class.getClassLoader());
    }


    /**
     * 故事相册图片参数
     */
    public static class StoryForwardCoverParam implements Parcelable, Serializable {

        public static final Parcelable.Creator<StoryForwardCoverParam> CREATOR =
                new Parcelable.Creator<StoryForwardCoverParam>() {
                    @Override
                    public StoryForwardCoverParam createFromParcel(Parcel in) {
                        return new StoryForwardCoverParam(in);
                    }

                    @Override
                    public StoryForwardCoverParam[] newArray(int size) {
                        return new StoryForwardCoverParam[size];
                    }
                };

        /**
         * These five fields mirror the same-named fields of StoryShareInfo.
         */
        public String sharePhotoId;
        public float centerX;
        public float centerY;
        public float width;
        public float height;

        /**
         * Leaves sharePhotoId null and all four floats at 0.
         */
        public StoryForwardCoverParam() {}

        public StoryForwardCoverParam(@NonNull StoryShareInfo storyShareInfo) {
            this.sharePhotoId = storyShareInfo.sharePhotoId;
            this.centerX = storyShareInfo.centerX;
            this.centerY = storyShareInfo.centerY;
            this.width = storyShareInfo.width;
            this.height = storyShareInfo.height;
        }

        public float getCenterX() {
            return centerX;
        }

        public float getCenterY() {
            return centerY;
        }

        public float getHeight() {
            return height;
        }

        public String getSharePhotoId() {
            return sharePhotoId;
        }

        /**
         * Builds a new StoryShareInfo on each call, so changing the returned message does not
         * touch this object.
         */
        public StoryShareInfo getStoryShareInfo() {
            StoryShareInfo storyShareInfo = new StoryShareInfo();
            storyShareInfo.sharePhotoId = sharePhotoId;
            storyShareInfo.centerX = centerX;
            storyShareInfo.centerY = centerY;
            storyShareInfo.width = width;
            storyShareInfo.height = height;
            return storyShareInfo;
        }

        public float getWidth() {
            return width;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here (id, centerX, centerY, width, height) must match the reads in
            // the Parcel constructor below.
            dest.writeString(this.sharePhotoId);
            dest.writeFloat(this.centerX);
            dest.writeFloat(this.centerY);
            dest.writeFloat(this.width);
            dest.writeFloat(this.height);
        }

        public StoryForwardCoverParam(Parcel in) {
            this.sharePhotoId = in.readString();
            this.centerX = in.readFloat();
            this.centerY = in.readFloat();
            this.width = in.readFloat();
            this.height = in.readFloat();
        }

    }

}
