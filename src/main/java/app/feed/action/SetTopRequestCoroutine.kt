/*
 * Suspending request that changes the pinned state of one feed item.
 */
package app.feed.action

import app.api.ItemTopApi
import com.zensarel.hlg.model.main.feed.Feed

class SetTopRequestCoroutine(private val feed: Feed, private val top: Boolean) {
    suspend operator fun invoke(params: HashMap<String, Any>): @JvmSuppressWildcards Any? {
        // Sends 0 when top is true and 1 otherwise.
        return ItemTopApi.create().setItemTop(feed.itemId, if (top) 0 else 1)
    }
}
