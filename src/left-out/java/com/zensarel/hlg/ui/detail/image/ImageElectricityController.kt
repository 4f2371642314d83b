/*
 * Builds an Epoxy list of at most eight author rows from feedItemDetail, followed by one icon row
 * that is always added. Setting either property schedules a rebuild, and every row shares onClick,
 * which by default opens the "/app/chargeList" route with the current feed item id.
 */
package com.zensarel.hlg.ui.detail.image

import com.airbnb.epoxy.EpoxyController
import app.comment.ui.ImageElectricityIconHolder
import app.comment.ui.ImageElectricityUserHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.model.main.feed.FeedItemDetail

class ImageElectricityController : EpoxyController() {

    companion object {
        const val MAX_USER = 8
    }

    var feedItemDetail: FeedItemDetail? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var feedItemId: String? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * The default reads feedItemId at click time, not at build time, so it always passes the
     * latest id.
     */
    var onClick: () -> Unit = {
        ARouter.getInstance().build("/app/chargeList").withString("feed_item_id", feedItemId).navigation()
    }

    override fun buildModels() {
        // A null detail or author list gives null and adds no user rows, and ten authors would be
        // cut to the first eight.
        val list = feedItemDetail?.authorList?.take(MAX_USER)
        if (!list.isNullOrEmpty()) {
            list.forEach {
                add(ImageElectricityUserHolder().apply {
                    id(it.userId)
                    setAuthor(it)
                    onItemClick(this@ImageElectricityController.onClick)
                })
            }
        }
        add(ImageElectricityIconHolder().apply {
            id("image_electricity_icon_holder")
            setFeedItemId(this@ImageElectricityController.feedItemId)
            onItemClick(this@ImageElectricityController.onClick)
        })
    }
}
