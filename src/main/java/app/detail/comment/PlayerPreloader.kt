/*
 * Queues prefetch tasks for a few videos ahead of the current position in the detail feed list,
 * replacing any earlier tasks.
 */
package app.detail.comment

import app.detail.charge.DetailCommonViewModel
import com.kwai.video.ksvodplayerkit.prefetcher.KSPrefetcher
import com.kwai.video.ksvodplayerkit.prefetcher.NomalPrefetchModel
import app.log.AppLogger
import kotlin.math.min

class PlayerPreloader {

    fun preloadNextVideos(detailModel: DetailCommonViewModel) {
        // 预加载当前位置之后第2到第4个视频
        KSPrefetcher.getInstance().removeAll()
        // The window runs from position+2 to position+4, clipped to the last index. Position 5 in
        // a list of 8 gives 7..7. If start passes end, the loop does nothing.
        val start = detailModel.currentPosition + 2
        val end = min(detailModel.feedList.size - 1, detailModel.currentPosition + 4)

        for (i in start..end) {
            // An item with an empty media list throws here and is skipped.
            try {
                // 只取第一个媒体的视频信息
                detailModel.feedList[i].mediaInfoList[0].videoInfo?.let {
                    val url = it.url
                    if (url == null) return@let
                    // URLs starting with "/" are logged but not queued.
                    if (!url.startsWith("/")) {
                        KSPrefetcher.getInstance().addTask(NomalPrefetchModel(url , detailModel.feedList[i].itemId,  0))
                    }
                    AppLogger.d("hlg player preload $i ${detailModel.feedList[i].itemId} $url")
                }
            } catch (e: Exception) {
            }
        }

    }
}
