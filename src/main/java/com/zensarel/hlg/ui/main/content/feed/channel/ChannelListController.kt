/*
 * Renders the channel hashtags as an Epoxy list. Setting either property schedules a rebuild.
 * buildModels then emits one clickable item per hashtag, marks the one equal to currentChannel as
 * selected, and ends with a fixed bottom spacer.
 */
package com.zensarel.hlg.ui.main.content.feed.channel

import app.feed.channelswitch.item.ChannelItemModel_
import app.feed.space.SpaceModel
import com.airbnb.epoxy.EpoxyController
import com.zensarel.hlg.model.feedback.HashTagIndexDto

class ChannelListController(
        private val clickListener: (HashTagIndexDto) -> Unit
) : EpoxyController() {

    /**
     * Every assignment, even of the same value, calls requestModelBuild, so the selection
     * highlight updates with no further calls.
     */
    var currentChannel: HashTagIndexDto? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var list: List<HashTagIndexDto>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        list?.let {
            // Selection is decided by ==, so HashTagIndexDto's equals determines which item is
            // highlighted.
            it.forEach { hashTagIndexDto ->
                ChannelItemModel_()
                    .id(hashTagIndexDto.hashTagName)
                    .onChannelClick(clickListener) // 使用构造函数传入的回调
                    .hashTagIndex(hashTagIndexDto)
                    .selected(currentChannel == hashTagIndexDto)
                    .addTo(this)
            }
        }
        // The spacer is added even when list is null, leaving a 16 dp gap below any items.
        SpaceModel()
            .applyLayoutHeightDp(16)
            .id("spaceBottom")
            .addTo(this)
    }
}
