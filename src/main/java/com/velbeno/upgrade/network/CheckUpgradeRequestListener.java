/*
 * Callback pair for an upgrade check, plus the Gson model of its JSON reply. @SerializedName maps
 * each camelCase JSON key onto an m-prefixed field, and keys missing from the reply leave their
 * fields at default values. The reply carries a canUpgrade flag and optional releaseInfo and
 * betaInfo blocks, which UpgradeRequester reads with release taking precedence.
 */
package com.velbeno.upgrade.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public interface CheckUpgradeRequestListener {

    public void onSuccess(UpgradeResponse response);

    public void onError(Throwable throwable);

    public static class UpgradeResponse implements Serializable {

        @SerializedName("canUpgrade")
        public boolean mCanUpgrade;

        @SerializedName("releaseInfo")
        public ReleaseInfo mReleaseInfo;

        @SerializedName("betaInfo")
        public BetaInfo mBetaInfo;

        public static class ReleaseInfo {
            @SerializedName("downloadUrl")
            public String mDownloadUrl;
            @SerializedName("version")
            public String mVersion;
            @SerializedName("versionCode")
            public int mVersionCode;
            @SerializedName("title")
            public String mTitle;
            @SerializedName("message")
            public String mMessage;
            @SerializedName("forceUpdate")
            public boolean mForceUpdate;
            @SerializedName("useMarket")
            public boolean mUseMarket;
        }

        /**
         * Adds media, task id and startup-time fields to the release fields; taskId and
         * upgradeNeedStartupTime are parsed as int here and widened to long in UpgradeResultInfo.
         */
        public static class BetaInfo {
            @SerializedName("downloadUrl")
            public String mDownloadUrl;
            @SerializedName("version")
            public String mVersion;
            @SerializedName("versionCode")
            public int mVersionCode;
            @SerializedName("title")
            public String mTitle;
            @SerializedName("message")
            public String mMessage;
            @SerializedName("mediaUrl")
            public String mMediaUrl;
            @SerializedName("mediaType")
            public int mMediaType;
            @SerializedName("taskId")
            public int mTaskId;
            @SerializedName("upgradeNeedStartupTime")
            public int mUpgradeNeedStartupTime;
            @SerializedName("forceUpdate")
            public boolean mForceUpdate;
            @SerializedName("useMarket")
            public boolean mUseMarket;
        }
    }
}
