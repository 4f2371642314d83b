/*
 * Singleton share strategy for feeds. It loads a thumbnail from the first cover and fetches a
 * share link through the base class, passing 3. It then builds either a QQ mini program request or
 * a link request. The choice comes from the inherited shareType at the moment buildShareRequest
 * runs, not from the flag argument.
 */
package app.share

import android.content.Context
import android.graphics.Bitmap
import com.kwai.middleware.share.qq.ShareExpandQQMiniProgramModel
import com.kwai.middleware.sharekit.model.ShareImage
import com.kwai.middleware.sharekit.model.ShareMessage
import com.kwai.middleware.sharekit.model.ShareRequest
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.model.share.ShareLink

object FeedShareStrategy : ShareBasePlatform() {

    override suspend fun loadThumb(context: Context, feed: Feed): Bitmap? {
        // Only the first cover is read, so an empty cover list throws IndexOutOfBoundsException.
        return getImageThumb(context, feed.cover[0].url)
    }

    override suspend fun requestShareLink(shareId: String, context: Context): ShareLink {
        return fetchShareLink(3, shareId, context)
    }

    /**
     * The flag is unused, so two calls with the same shareType and feed build the same kind of
     * request.
     */
    override fun buildShareRequest(context: Context, flag: Int, feedData: Feed): ShareRequest {
        // shareType 为 1 时分享 QQ 小程序，否则分享链接
        return if (shareType == 1) {
            buildQqMiniProgramRequest(context, feedData)
        } else buildLinkRequest(context, feedData)
    }


    /**
     * Share type 7 carries the cached feed file both as cover thumb and as share image. It adds a
     * mini program expansion of type 3 whose path is the inherited shareTitle, the same value
     * placed in shareUrl.
     */
    fun buildQqMiniProgramRequest(context: Context, feedData: Feed): ShareRequest {
        return ShareRequest.builder()
            .shareType(7)
            .message(
                ShareMessage.builder()
                    .title(shareDesc)
                    .subTitle(shareUrl)
                    .shareUrl(shareTitle)
                    .coverThumb(ShareImage.createLocal(getCacheFile(context, feedData)))
                    .shareImage(ShareImage.createLocal(getCacheFile(context, feedData)))
                    .shareExpandModel(
                        ShareExpandQQMiniProgramModel
                            .builder()
                            .appId("YOUR_QQ_MINI_PROGRAM_APP_ID")
                            .path(shareTitle)
                            .type(3)
                            .build()
                    )
                    .build()
            )
            .build()
    }

    /**
     * This differs from the image strategy's link request only in also attaching the cached file
     * as the share image. onlyClientShare follows ShareHelper2.isEnabled, whose getter returns
     * true, and the system share sheet is bypassed.
     */
    fun buildLinkRequest(context: Context, shareData: Feed): ShareRequest {
        return ShareRequest.builder()
            .shareType(2)
            .onlyClientShare(ShareHelper2.isEnabled)
            .throughSystemShare(false)
            .message(
                ShareMessage.builder()
                    .title(shareDesc)
                    .subTitle(shareUrl)
                    .shareUrl(shareTitle)
                    .shareImage(ShareImage.createLocal(getCacheFile(context, shareData)))
                    .coverThumb(ShareImage.createLocal(getCacheFile(context, shareData)))
                    .build()
            ).build()
    }
}
