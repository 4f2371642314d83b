/*
 * Supplies candidate video URLs for a video feed and recovers from HTTP 403 failures by fetching
 * fresh feed info. The first switcher is built from the feed during construction. On a forbidden
 * error, refresh requests the feed again, and onRefreshSuccess builds a new switcher from the
 * result, copies its video model into the held feed and asks the listener to reopen. After a
 * success, refreshes are limited to one per REQUEST_INTERVAL, and a pending request is disposed on
 * release or when a new request starts.
 */
package com.velbeno.plugin.tag.music.v2.player.imp

import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import com.kuaishou.android.model.feed.VideoFeed
import com.kwai.framework.player.config.PhotoPlayerConfig
import com.kwai.video.player.kwai_player.Util
import com.velbeno.gifshow.model.CDNUrl
import com.velbeno.gifshow.model.DnsResolvedUrl
import com.velbeno.gifshow.retrofit.consumer.ErrorToastConsumer
import com.velbeno.gifshow.util.KwaiFileUtil
import com.velbeno.httpdns.DnsResolver
import com.velbeno.httpdns.ResolvedIP
import com.velbeno.utility.NetworkUtils
import com.velbeno.utility.Switcher
import com.velbeno.utility.singleton.Singleton
import app.feed.api.FeedHostService
import app.feed.cover3.VideoMetaUtils
import app.player.source.dns.UrlSwitcher
import app.thread.ThreadSchedulers
import io.reactivex.disposables.Disposable

class VideoFeedFetcher(private val mFeed: VideoFeed, private val mUrlSwitchListener: BaseFeedFetcher.UrlSwitchListener) : BaseFeedFetcher<VideoFeed>(mFeed, mUrlSwitchListener) {

    private val TAG = "VideoFeedFetcher"

    private var refreshDisposable: Disposable? = null

    private val REQUEST_INTERVAL = 5 * 60 * 1000L
    /**
     * Starting at minus the interval makes the first check compare elapsed time against zero, so
     * the first refresh is allowed.
     */
    private var mLastRefreshSuccessTime = -REQUEST_INTERVAL

    override fun release() {
        super.release()
        if (refreshDisposable?.isDisposed == false)
            refreshDisposable?.dispose()
    }

    private fun refresh() {
        // Only a success moves the window. After a success at 1,000,000 ms, refreshes are refused
        // until elapsed time exceeds 1,300,000 ms, but a failed request leaves the next 403 free
        // to try again at once.
        if (SystemClock.elapsedRealtime() > mLastRefreshSuccessTime + REQUEST_INTERVAL) {
            Log.d(TAG, "refresh start")
            if (refreshDisposable != null && !refreshDisposable!!.isDisposed) {
                refreshDisposable?.dispose()
            }
            refreshDisposable = Singleton.get(FeedHostService::class.java)
                .getPhotoInfos(mFeed.id)
                .observeOn(ThreadSchedulers.defaultScheduler)
                .subscribe({ baseFeed ->
                    if (baseFeed != null && baseFeed is VideoFeed) {
                        onRefreshSuccess(baseFeed as VideoFeed)
                    }
                }, ErrorToastConsumer())
        } else {
            Log.d(TAG, "refresh time limit")
        }
    }


    private fun onRefreshSuccess(feed: VideoFeed) {
        mLastRefreshSuccessTime = SystemClock.elapsedRealtime()
        val switcher = UrlSwitcher<DnsResolvedUrl>()
        initSwitcher(switcher, feed)
        // The model is copied into the held feed so that getCurrentCacheKey, which reads mFeed,
        // follows the refreshed data.
        mFeed.mVideoModel = feed.mVideoModel
        mSwitcher = switcher
        // mSwitcher is replaced before the listener is notified, so current returns the first URL
        // of the fresh list.
        mUrlSwitchListener.onUrlSwitch(this@VideoFeedFetcher)
        Log.d(TAG, "refresh success")
    }

    override fun getCurrentCacheKey(): String {
        val cacheKey = KwaiFileUtil.getProxyCacheKey(mFeed)
        return cacheKey ?: ""
    }

    override fun onFailed(errorCode: Int) {
        //403处理
        if (Util.isHttpForbiddenErrorInMediaPlayer(0, errorCode)) {
            refresh()
        } else {
            super.onFailed(errorCode)
        }
    }

    override fun initSwitcher(switcher: Switcher<DnsResolvedUrl>, feed: VideoFeed) {
        super.initSwitcher(switcher, feed)
        val urls: MutableList<DnsResolvedUrl> = ArrayList()
        val playableUrls: Array<CDNUrl>? = VideoMetaUtils.playableUrls(feed.mVideoModel)
        val singleVideoUrl: CDNUrl? = VideoMetaUtils.firstVideoUrl(feed.mVideoModel)
        if (playableUrls != null) {
            for (url in playableUrls) {
                val urlString = url.url
                val host = NetworkUtils.getHost(urlString)
                // IP-substituted variants are added only when the retry type is zero or below;
                // otherwise each playable URL contributes only its host form.
                if (PhotoPlayerConfig.getHodorRetryType() <= 0) {
                    val resolvedIPs: List<ResolvedIP> = Singleton.get<DnsResolver?>(DnsResolver::class.java)
                        .resolveHost(host)
                    for (ip in resolvedIPs) {
                        val ipUrl = urlString.replaceFirst(host, ip.mIP)
                        urls.add(DnsResolvedUrl(host, ipUrl, ip, url.isFreeTrafficCdn, url.mFeature))
                    }
                }
                urls.add(DnsResolvedUrl(host, urlString, null, url.isFreeTrafficCdn, url.mFeature))
            }
        }
        // The first video URL goes last, after all playable URLs, even if it repeats one of them.
        if (singleVideoUrl != null) {
            val url = singleVideoUrl.url
            if (!TextUtils.isEmpty(url)) {
                val host = NetworkUtils.getHost(url)
                urls.add(DnsResolvedUrl(host, url, null, singleVideoUrl.isFreeTrafficCdn, singleVideoUrl.mFeature))
            }
        }
        if (!urls.isEmpty()) {
            switcher.append(urls)
        }
    }

}
