package app.feed.menu

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModel
import com.zensarel.hlg.model.main.feed.Feed

/**
 * The Epoxy model MultiFeedBinder generates, as FeedListController builds it for a feed card of the
 * grid list (layout 2131493353): feedItem the feed, requestId the list's request id its reports
 * carry (pageFrom), viewWidth the list width the cover is sized from (screenWidth), showHashTag
 * whether the first hashtag heads the title, hashTagWithColor whether that hashtag is highlighted,
 * clickAction the card click (coverClick, whose position argument the controller does not need).
 */
class MultiFeedBinder_ : MultiFeedBinder() {

    // R.layout.hidden_2131493353
    override fun getDefaultLayout(): Int = 2131493353

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    fun feedItem(feedItem: Feed): MultiFeedBinder_ {
        onMutation()
        this.feedItem = feedItem
        return this
    }

    fun requestId(requestId: String?): MultiFeedBinder_ {
        onMutation()
        this.pageFrom = requestId
        return this
    }

    fun viewWidth(viewWidth: Int): MultiFeedBinder_ {
        onMutation()
        this.screenWidth = viewWidth
        return this
    }

    fun showHashTag(showHashTag: Boolean): MultiFeedBinder_ {
        onMutation()
        this.showHashTag = showHashTag
        return this
    }

    fun hashTagWithColor(hashTagWithColor: Boolean): MultiFeedBinder_ {
        onMutation()
        this.highlighted = hashTagWithColor
        return this
    }

    fun clickAction(clickAction: () -> Unit): MultiFeedBinder_ {
        onMutation()
        this.coverClick = { clickAction() }
        return this
    }

    override fun id(id: CharSequence?): MultiFeedBinder_ {
        super.id(id)
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MultiFeedBinder_ || !super.equals(other)) return false
        return feedItem == other.feedItem && pageFrom == other.pageFrom &&
            screenWidth == other.screenWidth && showHashTag == other.showHashTag &&
            highlighted == other.highlighted
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + feedItem.hashCode()
        result = 31 * result + (pageFrom?.hashCode() ?: 0)
        result = 31 * result + screenWidth
        result = 31 * result + showHashTag.hashCode()
        result = 31 * result + highlighted.hashCode()
        return result
    }
}
