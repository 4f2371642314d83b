/*
 * Decides which of several registered feeds plays. Each feed registers play and release callbacks,
 * then reports a position through insertWeight. Entries stay sorted by ascending pos. The entry at
 * the end of the list is played, and every other registered feed is released.
 */
package app.common

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class FeedPlayManager {


    private data class WeightPair(
        val feedId: String,
        val pos: Int,
    )

    private val playCallbacks = ConcurrentHashMap<String, (feedId: String) -> Unit>()
    private val releaseCallbacks = ConcurrentHashMap<String, (feedId: String) -> Unit>()
    /**
     * Copy-on-write, so the forEachIndexed in insertWeight walks a snapshot and may insert into
     * the list mid-loop.
     */
    private val weights = CopyOnWriteArrayList<WeightPair>()

    fun register(feedId: String, playFun: (feedId: String) -> Unit, releaseFun: (feedId: String) -> Unit) {
        playCallbacks[feedId] = playFun
        releaseCallbacks[feedId] = releaseFun
    }

    fun unregister(feedId: String) {
        playCallbacks.remove(feedId)
        releaseCallbacks.remove(feedId)
        weights.removeAll { it.feedId == feedId }
    }

    fun removeAndPlayTop(feedId: String) {
        // The removed feed is released even if the list is now empty; otherwise the new last entry
        // plays.
        weights.removeAll { it.feedId == feedId }
        releaseCallbacks[feedId]?.invoke(feedId)
        if(weights.isNotEmpty()) {
            val topFeedId = weights.last().feedId
            playCallbacks[topFeedId]?.invoke(topFeedId)
            // 释放其他
            releaseCallbacks.forEach {
                if(it.key != topFeedId) it.value(it.key)
            }
        }
    }

    fun insertWeight(feedId: String, pos: Int) {
        val newWeight = WeightPair(feedId, pos)
        // Only an identical (feedId, pos) pair is skipped; the same feed with a different pos gets
        // another entry.
        if (!weights.contains(newWeight)) {
            if(weights.isEmpty()) {
                weights.add(newWeight)
            } else {
                // Inserts before the first entry whose pos is not smaller. For example, with pos
                // [1, 3], inserting 2 lands at index 1, giving [1, 2, 3], so 3 stays last and
                // nothing plays; inserting 5 falls through to the append and is played.
                weights.forEachIndexed {index, it ->
                    if(it.pos < newWeight.pos) {
                    } else if (!weights.contains(newWeight)) {
                        weights.add(index, newWeight)
                    }
                }

                if(!weights.contains(newWeight)) weights.add(newWeight)
            }
        }
        if(weights.last() == newWeight) {
            // 播放
            playCallbacks[newWeight.feedId]?.invoke(newWeight.feedId)
            // 释放其他
            releaseCallbacks.forEach {
                if(it.key != newWeight.feedId) it.value(it.key)
            }
        }
    }


}
