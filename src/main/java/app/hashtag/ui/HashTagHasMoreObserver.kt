/*
 * Copies every emitted hasMore flag onto the list activity's controller.
 */
package app.hashtag.ui

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.hashtag.HashTagListActivity

/**
 * 是否有更多数据观察者
 */
class HashTagHasMoreObserver(private val activity: HashTagListActivity) : Observer<Boolean> {
    override fun onChanged(hasMore: Boolean) {
        activity.controller.hasMore = hasMore
    }
}
