/*
 * For each received feed with item status 1, deletes the matching PublishFake entry by item id. A
 * null list is ignored.
 */
package app.feed.epoxy.models

import androidx.lifecycle.Observer
import app.publish.fake.PublishFake
import com.zensarel.hlg.model.main.feed.Feed

object FeedExposureObserver : Observer<List<Feed>> {

    override fun onChanged(feeds: List<Feed>?) {
        feeds?.onEach { feed -> if(feed.itemStatus == 1) PublishFake.deleteByItemId(feed.itemId)
        }
    }
}
