/*
 * A feed list callback that accepts the list and does nothing.
 */
package app.feed.action

import com.zensarel.hlg.model.main.feed.Feed

class FeedEnterEmptyLambda() : (List<Feed>) -> Unit {
    override fun invoke(p1: List<Feed>) {
        return
    }
}
