/*
 * Immutable snapshot of one upgrade-check outcome, filled through the nested Builder. Chained
 * setters fill the builder's public fields, and build() passes the builder to the private
 * constructor, which copies every field once. Later changes to the builder do not reach an object
 * already built. Any field never set keeps Java's default of false, 0 or null.
 */
package com.velbeno.upgrade.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UpgradeResultInfo {
    /**
     * Private so that instances come only from Builder.build().
     */
    private UpgradeResultInfo(Builder builder) {
        mCanUpgrade = builder.mCanUpgrade;
        mForceUpgrade = builder.mForceUpgrade;
        mUseMarket = builder.mUseMarket;

        mUpgradeTitle = builder.mUpgradeTitle;
        mUpgradeContent = builder.mUpgradeContent;

        mUpgradeMediaUrl = builder.mUpgradeMediaUrl;
        mUpgradeMediaType = builder.mUpgradeMediaType;
        mUpgradeMediaLocalPath = builder.mUpgradeMediaLocalPath;

        mDownloadUrl = builder.mDownloadUrl;
        mNewVersionName = builder.mNewVersionName;
        mNewVersionCode = builder.mNewVersionCode;

        mUpgradeNeedStartupTime = builder.mUpgradeNeedStartupTime;
        mTaskId = builder.mTaskId;
    }

    /** 是否可以升级 */
    public final boolean mCanUpgrade;
    /** 是否强制升级 */
    public final boolean mForceUpgrade;
    /** 升级文案标题 */
    public final String mUpgradeTitle;
    /** 升级文案内容 */
    public final String mUpgradeContent;
    /** 升级媒体资源类型 */
    public static final int MEDIA_TYPE_UNKNOWN = 0;
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
    /**
     * Source-retention marker for the MEDIA_TYPE_* values; it is not kept at runtime and nothing
     * here checks the value, so setMediaResource can store any int.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UpgradeMediaType{}
    /** 升级媒体资源URL */
    public final String mUpgradeMediaUrl;
    /** 升级媒体资源本地路径 */
    public final String mUpgradeMediaLocalPath;
    /** 升级媒体资源类型 */
    public final @UpgradeMediaType
    int mUpgradeMediaType;
    /** 新版下载地址 */
    public final String mDownloadUrl;
    /** 新版version字符串 */
    public final String mNewVersionName;
    /** 新版versionCode */
    public final int mNewVersionCode;
    /** 升级需要启动时间 */
    public final long mUpgradeNeedStartupTime;
    /**
     * Task id from the server's beta info, widened from int; it stays 0 for release updates.
     */
    public final long mTaskId;
    /** 否使用应用市场升级*/
    public final boolean mUseMarket;

    /**
     * Setters return this for chaining; a repeated call overwrites the earlier value rather than
     * merging with it.
     */
    public static class Builder {
        public boolean mCanUpgrade;
        public boolean mForceUpgrade;
        public String mUpgradeTitle;
        public String mUpgradeContent;
        public String mUpgradeMediaUrl;
        public String mUpgradeMediaLocalPath;
        public int mUpgradeMediaType;
        public String mDownloadUrl;
        public String mNewVersionName;
        public int mNewVersionCode;
        public long mUpgradeNeedStartupTime;
        public long mTaskId;
        public boolean mUseMarket;

        public Builder() {
        }

        public Builder setCanUpgrade(boolean canUpgrade) {
            mCanUpgrade = canUpgrade;
            return this;
        }

        public Builder setUpgradeTitleAndContent(String title, String content) {
            mUpgradeTitle = title;
            mUpgradeContent = content;
            return this;
        }

        public Builder setUseMarket(boolean isUseMarket) {
            mUseMarket = isUseMarket;
            return this;
        }

        /**
         * URL and type are always set together; the type is meant to be one of MEDIA_TYPE_UNKNOWN,
         * MEDIA_TYPE_IMAGE or MEDIA_TYPE_VIDEO, as the field's annotation marks.
         */
        public Builder setMediaResource(String mediaUrl, int mediaType) {
            mUpgradeMediaUrl = mediaUrl;
            mUpgradeMediaType = mediaType;
            return this;
        }

        public Builder setUpgradeMediaLocalPath(String localPath) {
            mUpgradeMediaLocalPath = localPath;
            return this;
        }

        public Builder setForceUpgrade(boolean forceUpgrade) {
            mForceUpgrade = forceUpgrade;
            return this;
        }

        /**
         * Download URL, version name and version code change together; the code is an int, while
         * the name is free text.
         */
        public Builder setNewVersionInfo(String url, String version, int code) {
            mDownloadUrl = url;
            mNewVersionName = version;
            mNewVersionCode = code;
            return this;
        }

        public Builder setUpgradeNeedStartupTime(long upgradeNeedStartupTime) {
            mUpgradeNeedStartupTime = upgradeNeedStartupTime;
            return this;
        }

        public Builder setTaskId(long taskId) {
            mTaskId = taskId;
            return this;
        }

        /**
         * Each call returns a new object from the builder's current state, so one builder can
         * produce several results.
         */
        public UpgradeResultInfo build() {
            return new UpgradeResultInfo(this);
        }
    }
}
