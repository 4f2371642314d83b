/*
 * Plain data holders for game-zone programs and their episodes, mapped from JSON through the
 * SerializedKey names and also Java-serializable. GzoneProgramInfo bases equality and hashing on
 * mProgramId alone. Two entries with the same id therefore count as one in sets and list lookups,
 * whatever their other fields hold.
 */
package com.velbeno.gifshow.gamezone.model;

import android.text.TextUtils;

import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.model.CDNUrl;

import common.lib.base.utils.HashUtils;
import common.lib.json.annotations.SerializedKey;

import java.io.Serializable;

public interface GameZoneTubeModels {
    class GzoneProgramInfo implements Serializable {
        public static final long serialVersionUID = 1451098184603434160L;

        @SerializedKey("episodeName")
        public String mEpisodeName;
        @SerializedKey("lastEpisode")
        public long mLastEpisodeNumber;
        @SerializedKey("photoId")
        public String mPhotoId;
        @SerializedKey("recoDescription")
        public String mRecommendTitle;
        @SerializedKey("cover")
        public CDNUrl[] mCoverUrls;
        @SerializedKey("episodeNumber")
        public long mEpisodeNumber;
        @SerializedKey("user")
        public User mUser;
        @SerializedKey("programName")
        public String mProgramName;
        @SerializedKey("programId")
        public String mProgramId;

        /**
         * These four fields carry no SerializedKey. mLlsid starts as an empty string rather than
         * null.
         */
        public boolean mIsSubscribed;
        public boolean mShowed;
        public int mPosition;
        public String mLlsid = "";

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof GzoneProgramInfo)) {
                return false;
            }
            // TextUtils.equals handles null, so two programs with null ids are equal, which
            // matches the zero hash below.
            return android.text.TextUtils.equals(((GzoneProgramInfo) obj).mProgramId, mProgramId);
        }

        @Override
        public int hashCode() {
            // The id is hashed by value; a null id hashes to zero so equal entries share a hash.
            return mProgramId != null ? HashUtils.hashCodeOf(mProgramId) : 0;
        }
    }


    /**
     * Has no equals or hashCode override, so instances compare by reference.
     */
    class GzoneProgrammeEpisodeInfo implements Serializable {
        public static final long serialVersionUID = 4448238050768143359L;

        @SerializedKey("episodeCoverUrls")
        public CDNUrl[] mCoverUrls;
        @SerializedKey("episodeName")
        public String mEpisodeName;
        @SerializedKey("photoId")
        public String mPhotoId;
        @SerializedKey("episodeNumber")
        public long mEpisodeNumber;
    }
}
