package app.share

import com.zensarel.hlg.model.main.feed.Feed

/** What a share callback reads from the screen that shared: the shared feed item. */
fun interface ShareHost {
    fun getFeed(): Feed
}
