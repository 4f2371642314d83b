/*
 * Builds a CdnResourceLoadStatEvent describing one resource download from a CDN: its sizes,
 * timings, status, host and error text. Callers set fields through chained setters, each returning
 * the same builder, and then call build(), which copies them into a new proto event. build() also
 * derives the host from the URL when none was set, adds the per-host CDN fail and success counts
 * from CDNHitManager, and writes the event to the debug log before returning it. build() changes
 * none of the builder's fields, so calling it again yields another event from the same field
 * values.
 */
package com.velbeno.gifshow.log;

import android.util.Log;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.velbeno.gifshow.util.CDNHitManager;
import com.velbeno.utility.GlobalConfig;
import com.velbeno.utility.NetworkUtils;
import com.velbeno.utility.TextUtils;

public class CdnResourceLoadStatEventBuilder {

    /**
     * Tag for the debug log line written by each build().
     */
    public static final String TAG = "ResourceDownloadLogger";

    public int mResourceType;
    /**
     * Defaults to 1, as does mRatio, while every other numeric field starts at 0 until set.
     */
    public int mLoadSource = 1;
    public float mRatio = 1;
    public long mQueueCost;
    public long mDownloadedSize;
    public long mExpectedSize;
    public long mTotalFileSize;
    public String mUrl;
    public String mHost;
    public String mIp;
    public boolean mLastUrl;
    public int mLoadStatus;
    public long mNetworkCost;
    public long mTotalCost;
    public long mDnsCost;
    public long mConnectCost;
    public Throwable mException;
    public String mExtraMsg;
    public String mPhotoId;
    public int mDownloadType;
    public int mRank;
    public int mVideoDuration;
    public String mId;
    public int mRetryTimes;
    public ClientContent.MusicDetailPackage mMusicDetailPackage;
    public String mSummary;
    public ClientEvent.UrlPackage mUrlPackage;


    public ClientStat.CdnResourceLoadStatEvent build() {
        // Only negative types are rejected, and only in debug builds; release builds keep the
        // negative value in the event.
        if (mResourceType < 0 && GlobalConfig.DEBUG) {
            throw new IllegalArgumentException("resource type error");
        }

        // An explicit host wins; otherwise it is parsed from the URL, e.g. mHost null and mUrl ""
        // leaves host null, which is written as "" below.
        String host = mHost;
        if (host == null) {
            host = TextUtils.isEmpty(mUrl) ? null : NetworkUtils.getHost(mUrl);
        }

        ClientStat.CdnResourceLoadStatEvent event =  new ClientStat.CdnResourceLoadStatEvent();
        event.resourceType = mResourceType;
        event.loadSource = mLoadSource;
        event.ratio = mRatio;
        event.queueCost = mQueueCost;
        event.downloadedSize = mDownloadedSize;
        event.expectedSize = mExpectedSize;
        event.totalFileSize = mTotalFileSize;
        event.url = TextUtils.emptyIfNull(mUrl);
        event.host = TextUtils.emptyIfNull(host);
        event.ip = TextUtils.emptyIfNull(mIp);
        event.lastUrl = mLastUrl;
        // The counts are looked up with the resolved host, which may still be null here even
        // though event.host has already been set to an empty string.
        event.cdnFailCount = CDNHitManager.getCDNFailCnt(host);
        event.cdnSuccessCount = CDNHitManager.getCDNSuccessCnt(host);
        event.loadStatus = mLoadStatus;
        event.networkCost = mNetworkCost;
        event.totalCost = mTotalCost;
        event.dnsCost = mDnsCost;
        event.connectCost = mConnectCost;
        event.photoId = TextUtils.emptyIfNull(mPhotoId);
        // extraMessage takes the first non-empty of the caller's extra message, the exception's
        // stack trace and the exception's own message; with neither an extra message nor an
        // exception it stays at the proto default.
        if (!TextUtils.isEmpty(mExtraMsg)) {
            event.extraMessage = mExtraMsg;
        } else if (mException != null) {
            // Log.getStackTraceString can return an empty string, for example when an
            // UnknownHostException is in the cause chain, which is why the message fallback
            // follows.
            event.extraMessage = Log.getStackTraceString(mException);
            if (TextUtils.isEmpty(event.extraMessage)) {
                event.extraMessage = TextUtils.emptyIfNull(mException.getMessage());
            }
        }
        event.downloadType = mDownloadType;
        event.videoDuration = mVideoDuration;
        event.rank = mRank;
        event.requestId = TextUtils.emptyIfNull(mId);
        event.retryTimes = mRetryTimes;
        event.musicDetailPackage = mMusicDetailPackage;
        event.urlPackage = mUrlPackage;
        event.summary = TextUtils.emptyIfNull(mSummary);
        // Logs the whole event at debug level on every build, so this output includes the full
        // URL, IP and error text.
        Log.d(TAG, "event: " + event);
        return event;

    }


    public CdnResourceLoadStatEventBuilder connectCost(long connectCost) {
        mConnectCost = connectCost;
        return this;
    }

    public CdnResourceLoadStatEventBuilder dnsCost(long dnsCost) {
        mDnsCost = dnsCost;
        return this;
    }

    public CdnResourceLoadStatEventBuilder downloadType(int downloadType) {
        mDownloadType = downloadType;
        return this;
    }

    public CdnResourceLoadStatEventBuilder downloadedSize(long downloadedSize) {
        mDownloadedSize = downloadedSize;
        return this;
    }

    public CdnResourceLoadStatEventBuilder exception(Throwable exception) {
        mException = exception;
        return this;
    }

    public CdnResourceLoadStatEventBuilder expectedSize(long expectedSize) {
        mExpectedSize = expectedSize;
        return this;
    }

    public CdnResourceLoadStatEventBuilder extraMsg(String extraMsg) {
        mExtraMsg = extraMsg;
        return this;
    }

    public CdnResourceLoadStatEventBuilder host(String host) {
        mHost = host;
        return this;
    }

    public CdnResourceLoadStatEventBuilder id(String id) {
        mId = id;
        return this;
    }

    /**
     * Stores the number as its decimal string, so id(42) and id("42") give the same requestId.
     */
    public CdnResourceLoadStatEventBuilder id(int id) {
        mId = String.valueOf(id);
        return this;
    }

    public CdnResourceLoadStatEventBuilder ip(String ip) {
        mIp = ip;
        return this;
    }

    public CdnResourceLoadStatEventBuilder lastUrl(boolean lastUrl) {
        mLastUrl = lastUrl;
        return this;
    }

    public CdnResourceLoadStatEventBuilder loadSource(int loadSource) {
        mLoadSource = loadSource;
        return this;
    }

    public CdnResourceLoadStatEventBuilder loadStatus(int loadStatus) {
        mLoadStatus = loadStatus;
        return this;
    }

    /**
     * Clears the name on the package object passed in, so the caller's own instance is changed
     * too, not only the event's.
     */
    public CdnResourceLoadStatEventBuilder musicDetailPackage(ClientContent.MusicDetailPackage musicDetailPackage) {
        mMusicDetailPackage = musicDetailPackage;
        if (mMusicDetailPackage != null) {
            mMusicDetailPackage.name = "";
        }
        return this;
    }

    public CdnResourceLoadStatEventBuilder networkCost(long networkCost) {
        mNetworkCost = networkCost;
        return this;
    }

    public CdnResourceLoadStatEventBuilder photoId(String photoId) {
        mPhotoId = photoId;
        return this;
    }

    public CdnResourceLoadStatEventBuilder queueCost(long queueCost) {
        mQueueCost = queueCost;
        return this;
    }

    public CdnResourceLoadStatEventBuilder rank(int rank) {
        mRank = rank;
        return this;
    }

    public CdnResourceLoadStatEventBuilder ratio(float ratio) {
        mRatio = ratio;
        return this;
    }

    public CdnResourceLoadStatEventBuilder resourceType(int resourceType) {
        mResourceType = resourceType;
        return this;
    }

    public CdnResourceLoadStatEventBuilder retryTimes(int retryTimes) {
        mRetryTimes = retryTimes;
        return this;
    }

    public CdnResourceLoadStatEventBuilder summary(String summary) {
        mSummary = summary;
        return this;
    }

    public CdnResourceLoadStatEventBuilder totalCost(long totalCost) {
        mTotalCost = totalCost;
        return this;
    }

    public CdnResourceLoadStatEventBuilder totalFileSize(long totalFileSize) {
        mTotalFileSize = totalFileSize;
        return this;
    }

    public CdnResourceLoadStatEventBuilder url(String url) {
        mUrl = url;
        return this;
    }

    public CdnResourceLoadStatEventBuilder urlPackage(ClientEvent.UrlPackage urlPackage) {
        mUrlPackage = urlPackage;
        return this;
    }

    public CdnResourceLoadStatEventBuilder videoDuration(int videoDuration) {
        mVideoDuration = videoDuration;
        return this;
    }
}
