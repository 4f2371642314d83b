/*
 * Feeds an Epoxy list with one CollectionVideoModel per Feed in feedList, in list order. Assigning
 * feedList requests a rebuild, and tapping a card passes that card's Feed to jumpDetailActivity
 * when the callback is set.
 */
package com.zensarel.hlg.ui.main.content.profile.aicollection

import androidx.lifecycle.LifecycleOwner
import app.profile.collection.card.CollectionVideoModel
import com.airbnb.epoxy.EpoxyController
import com.zensarel.hlg.model.main.feed.Feed

class AICollectionVideoController(
  val jumpDetailActivity: ((Feed) -> Unit)? = null,
  private var lifecycleOwner: LifecycleOwner? = null,
) : EpoxyController() {
  var feedList: List<Feed>? = null
    set(value) {
      field = value
      // A rebuild happens only when a new list is assigned, so a changed list shows only after
      // reassignment.
      requestModelBuild()
    }

  /**
   * Assigning this set does not request a rebuild. Each model built afterwards gets the same set
   * instance.
   */
  var visibleItemList: Set<String> = linkedSetOf()

  override fun buildModels() {
    // A null list builds no models. The id joins modelType and itemId, so two feeds that match on
    // both would get the same id, and Epoxy needs ids to be unique.
    feedList?.forEachIndexed(
      { index, feedItem ->
        add(
          CollectionVideoModel()
            .setFeedItem(feedItem)
            .setPosition(index)
            .setPositionCallback {
              jumpDetailActivity?.invoke(feedItem)
            }
            .setLifecycleOwner(lifecycleOwner)
            .setVisibleItemList(visibleItemList)
            .id("${feedItem.modelType}:${feedItem.itemId}")
        )
      },
    )
  }
}
