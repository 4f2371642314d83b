package app.feed.channelswitch.item

import android.view.ViewParent
import com.zensarel.hlg.R
import com.zensarel.hlg.model.feedback.HashTagIndexDto

/**
 * Epoxy's generated model for ChannelItemModel, as the processor would make it: one channel of
 * the video list's channel page (hashTagIndex), whether it is the one playing (selected) and the
 * tap (onChannelClick), bound into the channel item layout.
 */
class ChannelItemModel_ : ChannelItemModel() {

    override fun id(id: CharSequence?): ChannelItemModel_ {
        super.id(id)
        return this
    }

    fun onChannelClick(onChannelClick: (HashTagIndexDto) -> Unit): ChannelItemModel_ {
        onMutation()
        clickListener = onChannelClick
        return this
    }

    fun hashTagIndex(hashTagIndex: HashTagIndexDto): ChannelItemModel_ {
        onMutation()
        channel = hashTagIndex
        return this
    }

    fun selected(selected: Boolean): ChannelItemModel_ {
        onMutation()
        isSelected = selected
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.hidden_2131493304

    override fun createNewHolder(parent: ViewParent): ChannelItemHolder = ChannelItemHolder()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelItemModel_ || !super.equals(other)) return false
        return isSelected == other.isSelected && channel == other.channel
    }

    override fun hashCode(): Int = (super.hashCode() * 31 + channel.hashCode()) * 31 + isSelected.hashCode()
}
