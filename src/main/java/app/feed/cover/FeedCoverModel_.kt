package app.feed.cover

import android.view.ViewParent
import com.zensarel.hlg.model.main.feed.Feed

/**
 * The Epoxy model FeedCoverModel generates, as FeedListController builds it for a scheme card of
 * the grid list (layout 2131493328): setFeedItem the feed, viewWidth the list width the cover is
 * sized from, setClickAction the cover click; setRequestId keeps the list's request id with the
 * model.
 */
class FeedCoverModel_ : FeedCoverModel() {
    private var requestId: String? = null

    // R.layout.hidden_2131493328
    override fun getDefaultLayout(): Int = 2131493328

    override fun createNewHolder(parent: ViewParent): FeedCoverHolder = FeedCoverHolder()

    fun setFeedItem(feedItem: Feed): FeedCoverModel_ {
        onMutation()
        this.feedItem = feedItem
        return this
    }

    fun setRequestId(requestId: String?): FeedCoverModel_ {
        onMutation()
        this.requestId = requestId
        return this
    }

    fun viewWidth(viewWidth: Int): FeedCoverModel_ {
        onMutation()
        this.width = viewWidth
        return this
    }

    fun setClickAction(coverClick: () -> Unit): FeedCoverModel_ {
        onMutation()
        this.coverClick = coverClick
        return this
    }

    override fun id(id: CharSequence?): FeedCoverModel_ {
        super.id(id)
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FeedCoverModel_ || !super.equals(other)) return false
        return feedItem == other.feedItem && width == other.width && requestId == other.requestId
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + feedItem.hashCode()
        result = 31 * result + width
        result = 31 * result + (requestId?.hashCode() ?: 0)
        return result
    }
}
