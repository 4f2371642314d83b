/*
 * Builds share requests for a feed on top of ShareBasePlatform. buildShareRequest picks a
 * mini-program request when the inherited shareType is 1 and a link request otherwise.
 * requestShareLink and loadThumb get the link and the thumbnail through inherited helpers. Both
 * request builders read the inherited shareTitle, shareDesc and shareUrl when they run, together
 * with the file getCacheFile returns for the feed, so whatever values those hold at that moment go
 * into the request.
 */
package app.share

import android.content.Context
import android.graphics.Bitmap
import com.kwai.middleware.share.wechat.ShareExpandMiniProgramModel
import com.kwai.middleware.sharekit.model.ShareImage
import com.kwai.middleware.sharekit.model.ShareMessage
import com.kwai.middleware.sharekit.model.ShareRequest
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.model.share.ShareLink

object ShareRequestFactory : ShareBasePlatform() {
    /**
     * Used as the mini program's userName in createMiniProgramRequest.
     */
    private const val WX_MINI_PROGRAM_ID: String = "YOUR_WX_MINI_PROGRAM_ID"

    /**
     * Mini-program request: shareTitle becomes the program path, shareDesc the title, shareUrl the
     * subtitle and the first cover's URL the message shareUrl; the same local file serves as both
     * thumbnail and image. Indexing cover[0] throws if the feed has no cover.
     */
    fun Context.createMiniProgramRequest(feed: Feed): ShareRequest {
        return ShareRequest.builder()
            .shareType(7)
            .onlyClientShare(ShareHelper2.isEnabled)
            .throughSystemShare(false)
            .message(
                ShareMessage.builder()
                    .shareExpandModel(
                        ShareExpandMiniProgramModel.builder()
                            .userName(WX_MINI_PROGRAM_ID)
                            .path(shareTitle)
                            .type(0)
                            .build()
                    )
                    .title(shareDesc)
                    .subTitle(shareUrl)
                    .shareUrl(feed.cover[0].url)
                    .coverThumb(ShareImage.createLocal(getCacheFile(this, feed)))
                    .shareImage(ShareImage.createLocal(getCacheFile(this, feed)))
                    .build()
            ).build()
    }

    /**
     * Link request: shareTitle is passed as the message shareUrl, shareDesc as the title and
     * shareUrl as the subtitle, and the local file is used only as the thumbnail.
     */
    fun Context.createLinkRequest(feed: Feed): ShareRequest {
        return ShareRequest.builder()
            .shareType(2)
            .onlyClientShare(ShareHelper2.isEnabled)
            .throughSystemShare(false)
            .message(
                ShareMessage.builder()
                    .title(shareDesc)
                    .subTitle(shareUrl)
                    .shareUrl(shareTitle)
                    .coverThumb(ShareImage.createLocal(getCacheFile(this, feed)))
                    .build()
            ).build()
    }

    /**
     * Delegates to the inherited fetchShareLink, passing 1 as its first argument together with the
     * URL and context.
     */
    override suspend fun requestShareLink(shareUrl: String, context: Context): ShareLink {
        return fetchShareLink(1, shareUrl, context)
    }

    override suspend fun loadThumb(context: Context, feed: Feed): Bitmap? {
        // Uses only the first cover's URL; a feed with an empty cover throws on this index instead
        // of returning null.
        return getImageThumb(context, feed.cover[0].url)
    }

    override fun buildShareRequest(context: Context, shareChannel: Int, feed: Feed): ShareRequest {
        // shareChannel is not used here; the choice depends only on shareType. For example, 1
        // gives the mini-program request, while 2, any other value or null gives the link request.
        return when (shareType?.toInt()) {
            1 -> context.createMiniProgramRequest(feed)
            else -> context.createLinkRequest(feed)
        }
    }
}
