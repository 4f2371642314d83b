package app.feed.hashtag

import android.view.ViewParent
import com.zensarel.hlg.model.main.feed.Feed

/**
 * The Epoxy model HashTagCardModel generates, as FeedListController builds it for a hashtag card
 * of the grid list (layout 2131493327): setFeedItem the feed, viewWidth the list width the cover
 * is sized from (coverSize), clickAction the card click; setRequestId keeps the list's request id
 * with the model.
 */
class HashTagCardModel_ : HashTagCardModel() {
    private var requestId: String? = null

    // R.layout.hidden_2131493327
    override fun getDefaultLayout(): Int = 2131493327

    override fun createNewHolder(parent: ViewParent): HashTagHolder = HashTagHolder()

    fun setFeedItem(feedItem: Feed): HashTagCardModel_ {
        onMutation()
        this.feedItem = feedItem
        return this
    }

    fun setRequestId(requestId: String?): HashTagCardModel_ {
        onMutation()
        this.requestId = requestId
        return this
    }

    fun viewWidth(viewWidth: Int): HashTagCardModel_ {
        onMutation()
        this.coverSize = viewWidth
        return this
    }

    fun clickAction(coverClick: () -> Unit): HashTagCardModel_ {
        onMutation()
        this.coverClick = coverClick
        return this
    }

    override fun id(id: CharSequence?): HashTagCardModel_ {
        super.id(id)
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HashTagCardModel_ || !super.equals(other)) return false
        return feedItem == other.feedItem && coverSize == other.coverSize && requestId == other.requestId
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + feedItem.hashCode()
        result = 31 * result + coverSize
        result = 31 * result + (requestId?.hashCode() ?: 0)
        return result
    }
}
