/*
 * Plays a feed's media through StateMediaPlayer, choosing a fetcher by feed type and opening
 * whatever URL that fetcher currently points at. open(feed) releases the previous fetcher, builds
 * a new one, records its cache key, makes it the cache progress listener, and then opens its
 * current URL. Later URL switches reported by the fetcher reopen the player through the same
 * openFetch path. Each URL's original host is kept in mCurrentHost and passed to the player
 * together with the data source.
 */
package com.velbeno.plugin.tag.music.v2.player.imp

import android.content.Context
import android.net.Uri
import com.kuaishou.android.model.feed.ImageFeed
import com.kuaishou.android.model.feed.VideoFeed
import com.kwai.framework.model.feed.BaseFeed
import com.kwai.video.player.IMediaPlayer
import com.kwai.video.player.KsMediaPlayer
import com.velbeno.plugin.tag.music.v2.player.StateMediaPlayer
import util.collection.HeaderMap
import java.io.IOException

class MediaFeedPlayer(appContext: Context) : StateMediaPlayer(appContext) {

    private var mCurrentCacheKey: String? = null

    private var mCurrentFetcher: BaseFeedFetcher<*>? = null
    var videoSizeChangedListener: IMediaPlayer.OnVideoSizeChangedListener? = null

    /**
     * Headers handed to the player; carries the Host of the current resolved URL.
     */
    private var mCurrentHost: HeaderMap<String, String> = HeaderMap<String, String>()
    var isLooping: Boolean = false

    /**
     * The option is applied only when the player is a KsMediaPlayer; for any other player the cast
     * throws and the exception is ignored.
     */
    private fun configCodecFlag(player: IMediaPlayer?) {

        try {
            (player as KsMediaPlayer).setOption(4, "islive", 0L)
        } catch (e: Exception) {
        }
    }

    private fun openFetch(fetcher: BaseFeedFetcher<*>) {
        // A fetcher with no URL left opens nothing. The header map is refilled only for URLs that
        // are actually opened, so the Host header always matches the last opened URL, even when
        // that URL uses an IP address.
        val url = fetcher.current ?: return
        mCurrentHost.clear()
        mCurrentHost.put("Host", url?.mHost)
        open(Uri.parse(url?.mUrl))
    }

    override fun createSuitableMediaPlayer(): IMediaPlayer {
        val player = super.createSuitableMediaPlayer()
        // isLooping is read only here, so changing it affects only players created afterwards.
        player.setLooping(isLooping)
        configCodecFlag(player)
        return player
    }

    override fun getCurrentCacheKey(): String? = mCurrentCacheKey

    fun open(feed: BaseFeed) {
        mCurrentFetcher?.release()

        val fetchListener = object : BaseFeedFetcher.UrlSwitchListener {
            override fun onUrlSwitch(fetcher: BaseFeedFetcher<*>) {
                openFetch(fetcher)
            }
        }

        val fetcher = when (feed) {
            is VideoFeed -> VideoFeedFetcher(feed, fetchListener)
            is ImageFeed -> ImageFeedFetcher(feed, fetchListener)
            else -> throw  IllegalStateException("UnSupport Feed type")
        }
        mCurrentFetcher = fetcher
        mCurrentCacheKey = fetcher.getCurrentCacheKey()
        mCacheProgressListener = fetcher
        openFetch(fetcher)
    }


    @Throws(IOException::class)
    override fun setDataToPlayer(mediaPlayer: IMediaPlayer, context: Context, uri: Uri) {
        mediaPlayer.setDataSource(context, uri, mCurrentHost)
    }

    override fun onVideoSizeChanged(width: Int, height: Int, sarNum: Int, sarDen: Int) {
        super.onVideoSizeChanged(width, height, sarNum, sarDen)
        videoSizeChangedListener?.onVideoSizeChanged(mMediaPlayer, width, height, sarNum, sarDen)
    }
}
