/*
 * Swaps the feed at index for a version merged with its PublishFake record, if one exists.
 */
package app.feed.action

import app.log.AppLogger
import app.publish.fake.PublishFake
import com.zensarel.hlg.model.main.feed.Feed

class ValidateFeedCoroutine(
    private val feed: Feed,
    private val list: MutableList<Feed>,
    private val index: Int
) {
    /**
     * Returns null and leaves the list unchanged when no fake matches the item id; otherwise it
     * returns Unit.
     */
    suspend operator fun invoke(): Unit? {
        val fake = PublishFake.findByItemId(feed.itemId)
        return fake?.let {
            list[index] = PublishFake.toFeed(feed, it)
            AppLogger.log("video fake get feed ${feed.itemId} ${it.videoCover} ${it.width} ${it.height}")
        }
    }
}
