/*
 * Singleton strategy that shares a feed as a plain link. It loads a thumbnail from the feed's
 * first cover and fetches a share link through the base class, passing 4. It then builds a
 * ShareRequest whose cover thumb is the locally cached file for the feed.
 */
package app.share

import android.content.Context
import android.graphics.Bitmap
import com.kwai.middleware.sharekit.model.ShareImage
import com.kwai.middleware.sharekit.model.ShareMessage
import com.kwai.middleware.sharekit.model.ShareRequest
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.model.share.ShareLink

object FeedImageShareStrategy : ShareBasePlatform() {

    override suspend fun loadThumb(context: Context, feed: Feed): Bitmap? {
        // Only the first cover is used, so an empty cover list throws IndexOutOfBoundsException.
        return getImageThumb(context, feed.cover[0].url)
    }

    override suspend fun requestShareLink(
        shareId: String,
        context: Context
    ): ShareLink {
        return fetchShareLink(4, shareId, context)
    }

    /**
     * The flag is ignored, so every call returns the same link request.
     */
    override fun buildShareRequest(context: Context, flag: Int, feedData: Feed): ShareRequest {
        return buildLinkRequest(context, feedData)
    }

    private fun buildLinkRequest(context: Context, shareData: Feed): ShareRequest {
        return ShareRequest.builder()
            .shareType(2)
            .onlyClientShare(ShareHelper2.isEnabled)
            .throughSystemShare(false)
            .message(
                ShareMessage.builder()
                    .title(shareDesc)
                    .subTitle(shareUrl)
                    .shareUrl(shareTitle)
                    .coverThumb(ShareImage.createLocal(getCacheFile(context, shareData)))
                    .build()
            ).build()
    }
}
