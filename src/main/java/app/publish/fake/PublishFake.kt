/*
 * Stores and looks up draft FakeWork records through PublishCraft's fakeWorkDao and builds display
 * feeds from them. The lookups and insert run on the caller's thread. The delete and update
 * methods start a coroutine on the IO dispatcher and call fin on the Main dispatcher when the work
 * is done. A delete removes the database row and then the draft's cover file. toFeed fills in a
 * Feed's covers and its video from the draft's local files.
 */
package app.publish.fake

import app.craft.storage.PublishCraft
import app.log.AppLogger
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.model.media.FeedMediaInfo
import com.zensarel.hlg.model.media.ImageInfo
import com.zensarel.hlg.model.media.VideoInfo
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PublishFake {

    fun findByCreationId(creationId: String) = PublishCraft.fakeWorkDao().findByCreationId(creationId)

    fun findByItemId(itemId: String) = PublishCraft.fakeWorkDao().findByItemId(itemId)

    fun insert(fakeWork: FakeWork) = PublishCraft.fakeWorkDao().insert(fakeWork)

    /**
     * The call returns at once. If no record matches itemId, nothing is deleted and fin is never
     * called.
     */
    fun deleteByItemId(itemId: String, fin: () -> Unit = {}) {
        CoroutineScope(Dispatchers.IO).launch {
            PublishCraft.fakeWorkDao().findByItemId(itemId)?.let {
                deleteWorker(it, fin)
            }
        }
    }

    fun deleteByCreationId(creationId: String, fin: () -> Unit = {}) {
        CoroutineScope(Dispatchers.IO).launch {
            PublishCraft.fakeWorkDao().findByCreationId(creationId)?.let {
                deleteWorker(it, fin)
            }
        }
    }

    /**
     * The lock only covers launching the coroutine, so DAO writes from separate calls can still
     * run at the same time.
     */
    @Synchronized
    fun update(fakeWork: FakeWork, fin: () -> Unit = {}) {
        CoroutineScope(Dispatchers.IO).launch {
            PublishCraft.fakeWorkDao().update(fakeWork)
            withContext(Dispatchers.Main) {
                fin()
            }
        }
    }

    /**
     * The row is deleted before the cover file. If the file is missing, only the row goes and fin
     * still runs.
     */
    suspend fun deleteWorker(fake: FakeWork, fin: () -> Unit) {
        withContext(Dispatchers.IO) {
            val deletePath = fake.videoCover
            AppLogger.log("video fake remove cover ${fake.itemId} $deletePath")
            PublishCraft.fakeWorkDao().delete(fake)
            File(deletePath).let {
                if (it.exists()) {
                    it.delete()
                }
            }
            withContext(Dispatchers.Main) {
                fin()
            }
        }
    }

    /**
     * 将初稿转换为Feed：封面为空时用初稿封面填充，本地视频存在时替换mediaInfo中的视频
     */
    fun toFeed(feed: Feed, fake: FakeWork): Feed {
        /**
         * 思路是如果feed中的 cover和 staticCover都是空 则生成cover进去展示
         */
        val checkFeedCoverNull = feed.cover.any { it.url.isNotBlank() } || feed.staticCover?.any { it.url.isNotBlank() } == true

        // Feed covers are kept if any cover or static cover has a non-blank url. Otherwise both
        // lists become one ImageInfo built from the draft's cover.
        val staticCover = if (checkFeedCoverNull) feed.staticCover else listOf(ImageInfo(fake.height, fake.width, fake.videoCover, taskId = null))
        val cover = if (checkFeedCoverNull) feed.cover else listOf(ImageInfo(fake.height, fake.width, fake.videoCover, taskId = null))

        // 判断video路径是否存在 && mediaInfoList是否不为空 不符合就不需要进行任何修改 保持原样
        val realCover: String? =
            fake.videoPath.let {
                // If the draft's video file is missing, or the feed has no media, the feed keeps
                // its own media list.
                if (it != null && File(it).exists()) {
                    if (feed.mediaInfoList.isNotEmpty()) {
                        it
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

        val realMediaInfoList = realCover?.let {
            // Only the first media entry is kept, with its video pointing at the local file. A
            // feed with three entries comes back with one.
            listOf(feed.mediaInfoList[0].copy(videoInfo = VideoInfo(fake.height, fake.width, realCover)))
        } ?: feed.mediaInfoList

        return feed.copy(staticCover = staticCover, cover = cover, mediaInfoList = realMediaInfoList)
    }

}
