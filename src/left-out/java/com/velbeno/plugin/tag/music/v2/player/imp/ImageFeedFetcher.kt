/*
 * Turns an image feed's music sources into an ordered list of candidate URLs for a Switcher, so
 * playback can move from one source to the next. The feed's shape picks the source: a single
 * picture, a karaoke track, or an atlas. Only the atlas case also adds a default CDN as the final
 * fallback.
 */
package com.velbeno.plugin.tag.music.v2.player.imp

import android.text.TextUtils
import com.kuaishou.android.model.feed.ImageFeed
import com.kuaishou.android.model.mix.ImageMetaExt
import com.velbeno.gifshow.model.CDNUrl
import com.velbeno.gifshow.model.DnsResolvedUrl
import com.velbeno.httpdns.DnsResolver
import com.velbeno.httpdns.ResolvedIP
import com.velbeno.utility.NetworkUtils
import com.velbeno.utility.Switcher
import com.velbeno.utility.singleton.Singleton

class ImageFeedFetcher(private val mFeed: ImageFeed, private val mUrlSwitchListener: BaseFeedFetcher.UrlSwitchListener) : BaseFeedFetcher<ImageFeed>(mFeed, mUrlSwitchListener) {

    override fun initSwitcher(switcher: Switcher<DnsResolvedUrl>, feed: ImageFeed) {
        super.initSwitcher(switcher, feed)
        val urls: MutableList<DnsResolvedUrl> = ArrayList()
        var cdns: Array<CDNUrl>? = null
        var defaultCDN: CDNUrl? = null
        if (feed.mExtMeta.isSinglePicture) {
            cdns = ImageMetaExt.getSinglePictureMusicCdn(feed.mExtMeta.mSinglePicture)
        } else {
            if (feed.mPhotoMeta.karaokeInfo != null) {
                cdns = ImageMetaExt.createCdn(feed.mPhotoMeta.karaokeInfo.mCdnList, feed.mPhotoMeta.karaokeInfo.mMusic)
            } else {
                cdns = ImageMetaExt.getAtlasMusicCdn(feed.mExtMeta.mAtlas)
                defaultCDN = ImageMetaExt.getDefaultCdnUrl(feed.mExtMeta.mAtlas)
            }
        }
        // For each CDN, the DNS-resolved IP variants come first and the plain host URL follows
        // them. For example, a URL on host h with two resolved IPs yields three entries: h
        // replaced by the first IP, then by the second IP, then the original URL.
        if (cdns != null) {
            for (cnd in cdns) {
                val url = cnd.url
                val host = NetworkUtils.getHost(url)
                val resolvedIPs: List<ResolvedIP> = Singleton.get<DnsResolver?>(DnsResolver::class.java).resolveHost(host)
                for (ip in resolvedIPs) {
                    // replaceFirst swaps only the first occurrence of the host and leaves the path
                    // intact. The original host stays in the DnsResolvedUrl, and MediaFeedPlayer
                    // later sends it as the Host header.
                    val ipUrl = url.replaceFirst(host, ip.mIP)
                    urls.add(DnsResolvedUrl(host, ipUrl, ip, cnd.isFreeTrafficCdn, cnd.mFeature))
                }
                urls.add(DnsResolvedUrl(host, url, null, cnd.isFreeTrafficCdn, cnd.mFeature))
            }
        }

        if (defaultCDN != null) {
            val url = defaultCDN.url
            if (!TextUtils.isEmpty(url)) {
                val host = NetworkUtils.getHost(url)
                urls.add(DnsResolvedUrl(host, url, null, defaultCDN.isFreeTrafficCdn, defaultCDN.mFeature))
            }
        }
        if (!urls.isEmpty()) {
            switcher.append(urls)
        }
    }
}
