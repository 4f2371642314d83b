/*
 * Base for feed fetchers that hold an ordered URL switcher and receive cache callbacks. Subclasses
 * fill the switcher and decide how to react to failures.
 */
package com.velbeno.plugin.tag.music.v2.player.imp

import com.kwai.framework.model.feed.BaseFeed
import com.kwai.video.cache.AcCallBackInfo
import com.kwai.video.cache.AwesomeCacheCallback
import com.velbeno.gifshow.model.DnsResolvedUrl
import com.velbeno.utility.Switcher
import app.player.source.dns.UrlSwitcher

open class BaseFeedFetcher<T : BaseFeed>(private val mFeed: T, private val mUrlSwitchListener: UrlSwitchListener) : AwesomeCacheCallback() {

    interface UrlSwitchListener {
        fun onUrlSwitch(fetcher: BaseFeedFetcher<*>)
    }

    var mSwitcher: UrlSwitcher<DnsResolvedUrl> = UrlSwitcher()

    /**
     * initSwitcher runs during base construction, so overrides must work only from the feed
     * argument and not from the subclass's own fields.
     */
    init {
        initSwitcher(mSwitcher, mFeed)
    }

    open fun initSwitcher(switcher: Switcher<DnsResolvedUrl>, feed: T) {}

    val current: DnsResolvedUrl?
        get() = if (mSwitcher.currentPosition < mSwitcher.size()) mSwitcher.current else null

    open fun release() {}

    override fun onSessionProgress(info: AcCallBackInfo?) {}
    override fun onDownloadFinish(info: AcCallBackInfo?) {
        if (info != null) {
            onFailed(info.errorCode)
        }
    }

    open fun onFailed(errorCode: Int) {}

    open fun getCurrentCacheKey(): String = ""

}
